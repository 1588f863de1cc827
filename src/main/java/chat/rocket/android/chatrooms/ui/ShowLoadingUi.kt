/*
 * Shows the loading image by loading the loading drawable into view_loading with Glide and making
 * it visible, only when activity, view and context exist.
 */
package chat.rocket.android.chatrooms.ui

import android.view.View
import android.widget.ImageView
import chat.rocket.android.R
import com.bumptech.glide.Glide

internal fun ChatRoomsFragment.showLoadingUi()=activity?.let {
    if(view != null && context != null) {
        Glide.with(this).load(R.drawable.loading)
            .into(requireView().findViewById<View>(R.id.view_loading) as ImageView)
        requireView().findViewById<ImageView>(R.id.view_loading).visibility = View.VISIBLE
    }
}
