package com.soltario.mobile.feature.news

import android.view.View
import androidx.camera.view.f
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R

/**
 * This class represents a [NewsNavigationListener] where the following actions represents the
 * main navigate menu actions:
 * - 0 navigates to the profile screen view.
 * - any other value navigates to the home screen view.
 *
 * @param fragment: represents a parent fragment where we need the navigation.
 * @param action: represents the kind of navigation that we can perform.
 */
class NewsNavigationListener(
    private val fragment: NewsFragment,
    private val action: Int
) : View.OnClickListener {
    /**
     * This function allows us to execute the desire action.
     */
    override fun onClick(view: View?) {
        // The view argument is ignored. The target is fixed at construction: only 0 goes to
        // profile, and every other value goes home.
        when (action) {
            0 ->
                f.navigate(
                    R.id.action_newsFragment_to_profileFragment,
                    fragment.findNavController()
                )
            else ->
                f.navigate(
                    R.id.action_newsFragment_to_homeFragment,
                    fragment.findNavController()
                )
        }
    }
}
