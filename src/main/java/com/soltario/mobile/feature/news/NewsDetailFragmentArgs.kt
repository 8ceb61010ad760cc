/*
 * Reads the news detail screen's four required string arguments from a bundle, failing if any one
 * is absent or null.
 */
package com.soltario.mobile.feature.news

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewsDetailFragmentArgs(
    val title: String,
    val image: String,
    val date: String,
    val html: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsDetailFragmentArgs {
            bundle.classLoader = NewsDetailFragmentArgs::class.java.classLoader
            // None of the four has a default, so a missing one fails here.
            val values = listOf("title", "image", "date", "html").map { key ->
                if (!bundle.containsKey(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
                // A key that is present but holds null fails with its own message.
                bundle.getString(key)
                    ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
            }
            // The list follows the key order above, so index 0 is title, 1 image, 2 date and 3
            // html; reordering the keys would swap the fields.
            return NewsDetailFragmentArgs(values[0], values[1], values[2], values[3])
        }
    }
}
