package com.soltario.mobile.feature

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.soltario.mobile.AppDriver
import com.soltario.mobile.R
import org.junit.Assert.assertTrue

/** What the feature tests do on the main screen as the user: wait for a text, tap a text, reach a destination. */
object Screen {

    fun nav(activity: Activity): NavController =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The fragment the main graph shows. */
    fun screen(activity: Activity): Fragment =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    /** Taps the clickable view around the first visible text containing [text] under [root] (scrolling its lists down to find it). */
    fun tap(root: () -> View, text: String): Boolean {
        val tapped = AppDriver.runUntil(10) {
            // When the text isn't found, `scroll(...) && false` scrolls the lists down a step and
            // still yields false, so runUntil tries again.
            var view = find(root(), text) ?: return@runUntil scroll(root()) && false
            // Climbs to the nearest clickable ancestor, stopping at the top view if none is
            // clickable.
            while (!view.isClickable && view.parent is View) view = view.parent as View
            // performClick's result ends the wait: false (no click listener ran) retries for up to
            // 10 seconds.
            view.performClick()
        }
        // The condition is never true, so this always waits out the full second, letting the
        // click's effects settle.
        AppDriver.runUntil(1) { false }
        return tapped
    }

    fun tap(activity: Activity, text: String) = tap({ activity.window.decorView }, text)

    fun tap(root: View, text: String) = tap({ root }, text)

    /** Waits until [activity] shows a text containing [text]. */
    fun shows(activity: Activity, text: String) = AppDriver.runUntil(10) { AppDriver.texts(activity).any { it.contains(text) } }

    /** Waits until [text] shows on [activity]'s screen (scrolling its lists down); fails with what shows otherwise. */
    fun waitFor(activity: Activity, text: String, seconds: Long = 20) {
        // Same pattern as tap: while the text isn't found, each round scrolls a step and returns
        // false.
        val shown = AppDriver.runUntil(seconds) { find(activity.window.decorView, text) != null || scroll(activity.window.decorView) && false }
        assertTrue("'$text' not in ${AppDriver.texts(activity)}", shown)
    }

    /** The destination the main graph shows, once it is [id]. */
    fun reaches(activity: Activity, id: Int) = AppDriver.runUntil(10) { nav(activity).currentDestination?.id == id }

    /** Scrolls the screen's list to its end, as a user would to see the rows below. */
    fun scrollDown(activity: Activity) {
        val list = screen(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Throws when the screen has no R.id.recyclerView or its list has no adapter.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppDriver.runUntil(1) { false }
    }

    /** Clicks the view [id] of the dialog the screen shows. */
    fun tapInDialog(activity: Activity, id: Int): Boolean = AppDriver.runUntil(10) {
        // The last DialogFragment in the screen's parent manager. While none has a dialog yet,
        // this yields false and the wait retries.
        val dialog = screen(activity).parentFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog
        dialog?.findViewById<View>(id)?.performClick() ?: false
    }

    /** Scrolls each list under [view] down a little; true when one moved. */
    private fun scroll(view: View): Boolean {
        if (view is RecyclerView && view.canScrollVertically(1)) {
            view.scrollBy(0, 400)
            return true
        }
        // map before any: every list under the view is scrolled, not just the first one that
        // moves.
        return view is ViewGroup && (0 until view.childCount).map { scroll(view.getChildAt(it)) }.any { it }
    }

    private fun find(view: View, text: String): View? {
        // An invisible or gone view is skipped together with all of its children.
        if (view.visibility != View.VISIBLE) return null
        // isShown also rules out a view whose ancestor is hidden or which isn't attached to a
        // window.
        if (view is TextView && view.isShown && view.text.toString().contains(text)) return view
        // Depth-first, so the first match in child order wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
