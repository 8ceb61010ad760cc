/*
 * Header click listener whose type picks the branch: type 0 logs the side-menu event and passes
 * the menu action id, and any other value logs the profile-image event and passes the profile
 * action id. Both pass the fragment's NavController to f.navigate.
 */
package com.soltario.mobile.feature.home

import android.view.View
import androidx.camera.view.f
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.logEvent

class HomeFragmentClickListener(private val fragment: HomeFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                fragment.logEvent("header_side_menu", null)
                f.navigate(
                    R.id.action_home_fragment_to_menu_fragment,
                    fragment.findNavController()
                )
            }
            else -> {
                fragment.logEvent("header_image_profile", null)
                f.navigate(
                    R.id.action_homeFragment_to_profileFragment,
                    fragment.findNavController()
                )
            }
        }
    }
}
