/*
 * Handles the About Us buttons and chooses what to do from the index fixed when the listener is
 * created. Index 0 posts a result and returns to home, 1 opens the app's store page, and any other
 * index opens the developer's store page.
 */
package com.soltario.mobile.feature.aboutUs

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.navigation.IntentUtils

class AboutUsClickListener(private val fragment: AboutUsFragment, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            AboutUsFragment.DEFAULT_INDEX -> {
                // The bundle is empty, so only the result key carries meaning. It is set before
                // popping back so the result is waiting for the home screen.
                fragment.setFragmentResult("SHOW_WHATS_NEWS", bundleOf())
                fragment.findNavController().popBackStack(R.id.homeFragment, false)
            }
            // DEFAULT_INDEX.inc() is 1, the index used by the rate button.
            AboutUsFragment.DEFAULT_INDEX.inc() -> IntentUtils.openUrl(
                fragment.requireContext(),
                "https://play.google.com/store/apps/details?id=com.example.app&hl=es_AR&gl=US"
            )
            else -> IntentUtils.openUrl(
                fragment.requireContext(),
                "https://play.google.com/store/apps/dev?id=0000000000000000000&hl=es_AR&gl=US"
            )
        }
    }
}
