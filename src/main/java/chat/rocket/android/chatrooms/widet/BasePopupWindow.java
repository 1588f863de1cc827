/*
 * A PopupWindow base class whose constructors all lead into the five-argument one. If no content
 * view is given, it inflates the layout id from setContentViewId using the given context or the
 * application context. It then calls bindView, the window setup, initView, initData and
 * initListener in that order, all during construction. The show helpers place the popup against
 * the anchor's window bottom or to the left of the anchor, measuring the content to work out
 * offsets. dimBehind darkens what lies behind a popup that is already showing.
 */
package chat.rocket.android.chatrooms.widet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import chat.rocket.android.directory.util.ApplicationContext;

/**
 * <p>封装PopupWindow</p>
 * <p>定义 : 方便开发</p>
 * <p>使用 : 自行查看</p>
 */
public abstract class BasePopupWindow extends PopupWindow {
    protected View contentView;

    /**
     * Goes through the single-view constructor, so the size is wrap-content, the popup is
     * focusable and the content is inflated from the application context.
     */
    public BasePopupWindow() {
        this(null);
    }

    public BasePopupWindow(int width, int height) {
        this(null, null, width, height, true);
    }

    @Deprecated
    public BasePopupWindow(View contentView) {
        this(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BasePopupWindow(Context context, View contentView) {
        this(context, contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Deprecated
    public BasePopupWindow(View contentView, int width, int height) {
        this(null, contentView, width, height, true);
    }

    public BasePopupWindow(Context context, View contentView, int width, int height) {
        this(context, contentView, width, height, true);
    }

    /**
     * Create a new popup mWindow which can display the <tt>contentView</tt>.
     */
    public BasePopupWindow(Context context, View contentView, int width, int height, boolean focusAble) {
        // 所有构造方法都调用它
        super(contentView, width, height, focusAble);

        // 当下面的都没传入布局才做处理
        if (contentView == null) {
            // 使用子类设置的布局
            this.contentView = View.inflate(context == null
                            ? ApplicationContext.getApplicationContext()
                            : context,
                    setContentViewId()
                    , null);
        } else {
            this.contentView = contentView;
        }

        // Set again because the superclass got a null view whenever the layout was inflated here.
        setContentView(this.contentView);
        // These hooks run inside the superclass constructor, before any subclass field
        // initializers, so subclass fields still hold their default values in them.
        bindView();
        initPopupWindow();
        initView();
        initData();
        initListener();
    }

    public Context getContext() {
        return contentView.getContext();
    }

    // 获得布局文件的id
    protected abstract int setContentViewId();

    protected void bindView() {
        // 动态填充数据用
    }

    // 初始化popupWindow
    private void initPopupWindow() {
        // The background drawable lets outside touches dismiss the popup. Whether a background is
        // set also decides how far up the view tree dimBehind looks.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable is set to true here whatever focusAble value the constructor received.
        setFocusable(true);
        setTouchable(true); // 设置PopupWindow可触摸
        setOutsideTouchable(true);
    }

    // 初始化view
    public abstract void initView();

    // 初始化data
    public abstract void initData();

    // 初始化监听事件
    public abstract void initListener();

    public void showTopCenter(View showAsView) {
        if (isShowing()) {
            return;
        }
        // The anchor supplies only the window. The popup sits against that window's bottom, raised
        // by the anchor's height.
        showAtLocation(showAsView, Gravity.BOTTOM, 0, showAsView.getHeight());
    }

    public void showTopCenter(View showAsView, int upOffeset) {
        showAtLocation(showAsView, Gravity.BOTTOM, 0, showAsView.getHeight() + upOffeset);
    }

    // popupWindow 的位置可在showAsView的左侧
    public void showLeft(View showAsView) {
        showLeft(showAsView, 0);
    }

    public void showLeft(View showAsView, final int leftOffest) {
        if (isShowing()) {
            return;
        }

        final int[] size = getWidthAndHeight();

        final int[] pos = new int[2];
        showAsView.getLocationOnScreen(pos);
        showAsView.measure(View.MeasureSpec.UNSPECIFIED
                , View.MeasureSpec.UNSPECIFIED);

        // With the anchor at x=800, y=400, a measured height of 100, a popup size of 300x200 and
        // an offset of 10: x = 800 - 300 - 10 = 490 and y = 400 + 50 - 100 = 350. The popup is
        // centred vertically on the anchor and ends 10 px to its left.
        showAtLocation(showAsView, Gravity.NO_GRAVITY
                , pos[0] - size[0] - leftOffest
                , pos[1] + showAsView.getMeasuredHeight() / 2 - size[1] / 2);
    }

    public int[] getWidthAndHeight() {
        final int[] size = new int[2];
        // UNSPECIFIED lets the content report its natural size, even before it is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        size[0] = contentView.getMeasuredWidth();
        size[1] = contentView.getMeasuredHeight();
        return size;
    }

    /**
     * Changes the popup's window layout, so it has effect only after the popup is shown;
     * WindowManager rejects updating a view that is not attached.
     */
    public void dimBehind() {
        View container;

        // From Android M the popup wraps its content in a decor view, plus a background view when
        // a background is set. The view holding the window params is therefore one or two levels
        // up; before M only the background wrapper exists.
        if (getBackground() == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                container = (View) getContentView().getParent();
            } else {
                container = getContentView();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                container = (View) getContentView().getParent().getParent();
            } else {
                container = (View) getContentView().getParent();
            }
        }

        WindowManager windowManager = (WindowManager) getContentView().getContext()
                .getSystemService(Context.WINDOW_SERVICE);

        WindowManager.LayoutParams param = (WindowManager.LayoutParams) container.getLayoutParams();
        // FLAG_DIM_BEHIND is added to the flags already set on that window.
        param.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        param.dimAmount = 0.3f; // dim的值，0.0 - 1.0
        windowManager.updateViewLayout(container, param);
    }
}
