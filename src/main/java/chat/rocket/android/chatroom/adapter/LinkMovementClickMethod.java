/*
 * Handles taps on links in a TextView. A finger-down on a ClickableSpan selects that span's text
 * and stamps the time. A finger-up fires the span only if it follows that down quickly and no
 * click fired recently. Touches away from links clear the selection and fall through to
 * LinkMovementMethod. Widgets that take the shared instance from getInstance also share its
 * timestamps.
 */
package chat.rocket.android.chatroom.adapter;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovementClickMethod extends LinkMovementMethod{
    /**
     * lastClickTime stamps the latest finger-down on a link; lastUpTime stamps the latest click
     * actually fired.
     */
    private long lastClickTime, lastUpTime;
    private final static long CLICK_DELAY = 500L;
    private static LinkMovementClickMethod sInstance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts view coordinates to layout coordinates: subtracting padding puts zero at
            // the text's edge, and adding scroll accounts for scrolled-away text.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                try{
                    // With CLICK_DELAY at 500, a down at 1000 ms and an up at 1300 ms gives 300 <
                    // 500 and fires if the previous click fired before 800 ms; an up at 1700 ms
                    // gives 700 and fires nothing.
                    if (action == MotionEvent.ACTION_UP) {
                        // Only a quick tap counts as a click, and clicks are throttled
                        if(System.currentTimeMillis()-lastClickTime<CLICK_DELAY  && System.currentTimeMillis()-lastUpTime >CLICK_DELAY) {
                            link[0].onClick(widget);
                            lastUpTime = System.currentTimeMillis();
                        }
                    }else if(action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer, buffer.getSpanStart(link[0]),buffer.getSpanEnd(link[0]));
                        lastClickTime = System.currentTimeMillis();
                    }
                }catch (Exception e){}
                // Touches on a link are consumed even when no click fires, so the default handler
                // never sees them.
                return true;
            }else {
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    public static LinkMovementClickMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LinkMovementClickMethod();
        }
        return sInstance;
    }
}
