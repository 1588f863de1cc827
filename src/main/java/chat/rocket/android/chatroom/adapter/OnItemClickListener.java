/*
 * Callback reporting a clicked list item's view and adapter position.
 */
package chat.rocket.android.chatroom.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);

}
