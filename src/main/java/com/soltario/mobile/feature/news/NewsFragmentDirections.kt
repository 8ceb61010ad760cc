/*
 * Builds the NavDirections that the news screen hands to its NavController. A data class carries
 * the four detail-screen strings and exposes them as a Bundle keyed by property name. The
 * companion offers factory functions for the detail and profile actions, and the private
 * constructor makes the companion the only entry point.
 */
package com.soltario.mobile.feature.news

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltario.mobile.R

class NewsFragmentDirections private constructor() {
    data class ActionNewsFragmentToNewsDetailFragment(
        val title: String,
        val image: String,
        val date: String,
        val html: String,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_newsFragment_to_newsDetailFragment

        /**
         * The Bundle is rebuilt on each read, using the property names as keys.
         */
        override val arguments: Bundle
            get() = bundleOf("title" to title, "image" to image, "date" to date, "html" to html)
    }

    companion object {
        fun actionNewsFragmentToNewsDetailFragment(title: String, image: String, date: String, html: String): NavDirections =
            ActionNewsFragmentToNewsDetailFragment(title, image, date, html)

        fun actionNewsFragmentToProfileFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_newsFragment_to_profileFragment)
    }
}
