package com.soltario.mobile.feature.news

import androidx.camera.view.f
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.feature.news.ui.actions.NewsDetailAction
import com.soltario.mobile.R
import com.soltario.mobile.feature.news.ui.adapter.NewsAdapter

/**
 * Fragment Action to trigger callback functions.
 *
 * @param fragment: represents the fragment that contains a reference to the callback.
 * @param action: represents the type of callback to be executed: 0 navigates to the main menu,
 * any other value creates the news adapter.
 */
class NewsFragmentAction(
    private val fragment: NewsFragment,
    private val action: Int
) : () -> Any {
    /**
     * Invoke the action depending on the specified parameter [action].
     */
    override fun invoke(): Any = when (action) {
        // Only 0 navigates; any other value builds an adapter. The return type is Any, so callers
        // must cast the result.
        0 -> f.navigate(
            R.id.action_newsFragment_to_menuFragment,
            fragment.findNavController()
        )
        else -> NewsAdapter(
            fragment.requireContext(),
            NewsDetailAction(
                fragment,
                2
            )
        )
    }
}
