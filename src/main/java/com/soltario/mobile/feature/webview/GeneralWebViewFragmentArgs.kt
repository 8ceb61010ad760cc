/*
 * Turns a navigation Bundle into typed arguments. All four keys are required, and url and title
 * must also be non-null; otherwise fromBundle throws IllegalArgumentException naming the key. The
 * checks run in declaration order, so the first missing key is the one reported.
 */
package com.soltario.mobile.feature.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class GeneralWebViewFragmentArgs(
  val url: String,
  val statusBarColor: Int,
  val progressBarColor: Int,
  val title: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GeneralWebViewFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(GeneralWebViewFragmentArgs::class.java.classLoader)
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __statusBarColor : Int
            if (bundle.containsKey("statusBarColor")) {
                // getInt runs only after containsKey succeeds, so a missing key throws instead of
                // quietly giving 0. For example, a bundle holding url, statusBarColor and title
                // but no progressBarColor throws at the progressBarColor check.
                __statusBarColor = bundle.getInt("statusBarColor")
            } else {
                throw IllegalArgumentException("Required argument \"statusBarColor\" is missing and does not have an android:defaultValue")
            }
            val __progressBarColor : Int
            if (bundle.containsKey("progressBarColor")) {
                __progressBarColor = bundle.getInt("progressBarColor")
            } else {
                throw IllegalArgumentException("Required argument \"progressBarColor\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed in the same order as the constructor parameters.
            return GeneralWebViewFragmentArgs(__url, __statusBarColor, __progressBarColor, __title)
        }
    }
}
