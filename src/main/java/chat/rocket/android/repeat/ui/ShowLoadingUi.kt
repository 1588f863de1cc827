/*
 * Shows an animated loading image in the fragment's view_loading ImageView, which hideLoadingUi
 * later hides.
 */
package chat.rocket.android.repeat.ui

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import chat.rocket.android.R
import com.bumptech.glide.Glide

fun RepeatFragment.showLoadingUi (uiFragment: Fragment) {
    if (uiFragment.activity != null &&uiFragment.view != null && uiFragment.context != null) {
        (uiFragment.requireActivity()).apply {

            // Glide.with(fragment) ties the request to the fragment's lifecycle, so loading stops
            // when the fragment is destroyed.
            Glide.with(this@showLoadingUi).load(R.drawable.loading).into(view!!.findViewById<ImageView>(R.id.view_loading))
            val textTips = view!!.findViewById<ImageView>(R.id.view_loading)
            // Visibility is set after the load is started, on the same view the load targets.
            textTips.setVisibility(View.VISIBLE)


        }
    }
}
