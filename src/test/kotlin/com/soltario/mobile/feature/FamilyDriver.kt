package com.soltario.mobile.feature

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.soltario.mobile.AppDriver
import com.soltario.mobile.R

/** What the vehicles' and children's tests do on the main screen as the user. */
object FamilyDriver {

    /** Taps the clickable view around the first visible text containing [text] under [root]; waits for it. */
    fun tap(root: () -> View, text: String): Boolean = AppDriver.runUntil(10) {
        var view = find(root()) { it is TextView && it.isShown && it.text.contains(text) } ?: return@runUntil false
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    fun tap(activity: Activity, text: String) = tap({ activity.window.decorView }, text)

    /** Waits until [activity] shows a text containing [text]. */
    fun shows(activity: Activity, text: String) = AppDriver.runUntil(10) { AppDriver.texts(activity).any { it.contains(text) } }

    /** The destination the main graph shows, once it is [id]. */
    fun reaches(activity: Activity, id: Int) = AppDriver.runUntil(10) { (activity as MainActivity).navController.currentDestination?.id == id }

    /** The fragment the main graph shows. */
    fun screen(activity: Activity): Fragment =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    /** Scrolls the screen's list to its end, as a user would to see the rows below. */
    fun scrollDown(activity: Activity) {
        val list = screen(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppDriver.runUntil(1) { false }
    }

    /** Clicks the view [id] of the dialog the screen shows. */
    fun tapInDialog(activity: Activity, id: Int): Boolean = AppDriver.runUntil(10) {
        val dialog = screen(activity).parentFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog
        dialog?.findViewById<View>(id)?.performClick() ?: false
    }

    private fun find(v: View, match: (View) -> Boolean): View? {
        if (v.visibility != View.VISIBLE) return null
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }
}
