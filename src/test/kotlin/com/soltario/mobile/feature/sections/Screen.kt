package com.soltario.mobile.feature.sections

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.FragmentActivity
import com.soltario.mobile.AppDriver
import com.soltario.mobile.R
import org.junit.Assert.assertTrue

/** What the section tests do on a screen: wait for a text, tap a text, reach the nav controller. */
object Screen {

    fun nav(activity: Activity): NavController =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** Waits until [text] shows on [activity]'s screen (scrolling its lists down); fails with what shows otherwise. */
    fun waitFor(activity: Activity, text: String, seconds: Long = 20) {
        val shown = AppDriver.runUntil(seconds) { find(activity.window.decorView, text) != null || scroll(activity.window.decorView) && false }
        assertTrue("'$text' not in ${AppDriver.texts(activity)}", shown)
    }

    /** Scrolls each list under [view] down a little; true when one moved. */
    private fun scroll(view: View): Boolean {
        if (view is RecyclerView && view.canScrollVertically(1)) {
            view.scrollBy(0, 400)
            return true
        }
        return view is ViewGroup && (0 until view.childCount).map { scroll(view.getChildAt(it)) }.any { it }
    }

    /** Taps the view showing [text] (or its nearest clickable parent) under [root]. */
    fun tap(root: View, text: String) {
        AppDriver.runUntil(10) { find(root, text) != null || scroll(root) && false }
        var view: View? = find(root, text) ?: throw AssertionError("No view shows '$text'")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        AppDriver.runUntil(1) { false }
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    private fun find(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString().contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
