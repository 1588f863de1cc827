/*
 * Base presenter that holds a view reference and a helper that collects Rx disposables. The
 * constructor attaches the view, subclasses register subscriptions with addDisposable, and
 * onDestroy drops the view and then disposes everything registered. The start, resume, stop and
 * pause hooks do nothing here, so subclasses override only those they need.
 */
package chat.rocket.android.directory.mvp;

import chat.rocket.android.directory.util.RxDisposableHelper;

import io.reactivex.disposables.Disposable;

public class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {
    protected final String TAG = getClass().getSimpleName();
    protected V view;
    /**
     * Created along with the presenter, so the null checks below matter only if a subclass sets it
     * to null.
     */
    protected RxDisposableHelper disposableHelper = new RxDisposableHelper();

    public BasePresenter(V view) {
        attachView(view);
    }

    protected V viewInterface() {
        return view;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    /**
     * 添加订阅管理
     */
    public void addDisposable(Disposable disposable) {
        if (null != disposableHelper) {
            disposableHelper.addDisposable(disposable);
        }
    }

    @Override
    public void onDestroy() {
        detachView();
        disposeAllApiRequest();
    }

    /**
     * Dispose对正在运行的接口请求
     */
    @Override
    public final void disposeAllApiRequest() {
        if (null != disposableHelper) {
            disposableHelper.dispose();
        }
    }

}
