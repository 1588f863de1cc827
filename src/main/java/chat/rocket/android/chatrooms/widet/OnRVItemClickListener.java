/*
 * Item click and long-click callback, given the position and bean.
 */
package chat.rocket.android.chatrooms.widet;

public interface OnRVItemClickListener<B> {
    void onRVItemClick(int position, B bean) throws Exception;

    void onRVItemLongClick(int position, B bean) throws Exception;
}
