/*
 * Callback contract for a list view that reports a successful page load. Both default overloads
 * end in the deprecated three-int method, which is the one that implementers must supply.
 */
package chat.rocket.android.chatrooms.presentation;

public interface SingleMainListView {
    /** 加载成功 */
    @Deprecated
    void onLoadSuccess(int startPosition, int loadCount, int nextLoadCount);

    /** @param showTail 是否显示尾端 */
    default void onLoadSuccess(int startPosition, boolean enableLoadNext, boolean showTail) {
        // Uses a fixed page size of 20; enableLoadNext true gives nextLoadCount 20 and false gives
        // 0, so (40, false, true) becomes (40, 20, 0, true).
        onLoadSuccess(startPosition, 20, enableLoadNext ? 20 : 0, showTail);
        try {
            // The Throwable is caught at once and only its stack trace is printed, so every call
            // that reaches this default logs a reminder.
            throw new Throwable("覆写 onLoadSuccess(int page, boolean hasMore, boolean showTail)！！！再使用");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /** @param showTail 是否显示尾端 */
    @Deprecated
    default void onLoadSuccess(int startPosition, int loadCount, int nextLoadCount, boolean showTail) {
        // showTail is dropped here unless this overload is overridden.
        onLoadSuccess(startPosition, loadCount, nextLoadCount);
    }
}
