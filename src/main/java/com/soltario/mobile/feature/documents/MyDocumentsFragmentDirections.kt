/*
 * Builds the navigation action from the documents screen to the general web view screen. It
 * bundles a fixed url, two colour resource ids and a title supplied by the caller. Callers go
 * through the companion factory, and the private outer constructor stops the outer class from
 * being instantiated. Equality, hash and string form all cover the same four values, so two
 * actions built with the same title compare equal.
 */
package com.soltario.mobile.feature.documents

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltario.mobile.R

class MyDocumentsFragmentDirections private constructor() {
    class ActionMyDocsFragmentToGeneralWebViewFragment(title: String) : NavDirections {
        /**
         * These values are fixed for every instance; only title varies between actions.
         */
        private val url: String = "https://front-app.argentina.gob.ar/solicitar-simbolo"

        private val statusBarColor: Int = R.color.primaryColor

        private val progressBarColor: Int = R.color.primaryColor

        private val title: String = title

        /**
         * Builds a fresh Bundle on every read rather than caching one.
         */
        override val arguments: Bundle
            get() {
                val result: Bundle = Bundle()
                result.putString("url", this.url)
                result.putInt("statusBarColor", this.statusBarColor)
                result.putInt("progressBarColor", this.progressBarColor)
                result.putString("title", this.title)
                return result
            }

        override val actionId: Int = R.id.action_myDocsFragment_to_generalWebViewFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMyDocsFragmentToGeneralWebViewFragment) return false
            
            val that: ActionMyDocsFragmentToGeneralWebViewFragment = other
            if (this.url != that.url) return false
            if (this.statusBarColor != that.statusBarColor) return false
            if (this.progressBarColor != that.progressBarColor) return false
            if (this.title != that.title) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the usual 31-multiplier hash over the same fields that equals compares, so
            // equal actions always get equal hashes.
            var result: Int = url.hashCode()
            result = 31 * result + statusBarColor
            result = 31 * result + progressBarColor
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return ("ActionMyDocsFragmentToGeneralWebViewFragment(" + "url=" +
                    this.url + ", " + "statusBarColor=" + this.statusBarColor + ", " +
                    "progressBarColor=" + this.progressBarColor + ", " + "title=" +
                    this.title + ")")
        }
    }

    companion object {
        /**
         * Returns the NavDirections interface type, so callers depend only on arguments and
         * actionId.
         */
        fun actionMyDocsFragmentToGeneralWebViewFragment(title: String): NavDirections =
            ActionMyDocsFragmentToGeneralWebViewFragment(title)
    }
}
