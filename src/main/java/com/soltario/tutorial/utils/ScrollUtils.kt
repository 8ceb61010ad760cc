/*
 * Scrolls the scrolling ancestors of a view so that the view comes into sight. The private
 * View.scrollToView walks up the parent chain. At each ScrollView, NestedScrollView or
 * HorizontalScrollView parent, it scrolls that container so the target's relative position, minus
 * the remaining offset, lands at the container's top-left. It then passes the offset, reduced by
 * how far that container actually moved, on to the next ancestor.
 */
package com.soltario.tutorial.utils

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import com.soltario.tutorial.ext.relativeLeft
import com.soltario.tutorial.ext.relativeTop

/**
 * Places the view xOffset/yOffset inside this container, using relativeLeft/relativeTop. Returns
 * the real scroll delta, which can be smaller than requested when scrollTo is clamped at the
 * content edge.
 */
fun ScrollView.scrollToView(view: View, xOffset: Int, yOffset: Int): Point {
    val oldScrollX = scrollX
    val oldScrollY = scrollY
    scrollTo(view.relativeLeft(this) - xOffset, view.relativeTop(this) - yOffset)
    return Point(scrollX - oldScrollX, scrollY - oldScrollY)
}

fun NestedScrollView.scrollToView(view: View, xOffset: Int, yOffset: Int): Point {
    val oldScrollX = scrollX
    val oldScrollY = scrollY
    scrollTo(view.relativeLeft(this) - xOffset, view.relativeTop(this) - yOffset)
    return Point(scrollX - oldScrollX, scrollY - oldScrollY)
}

fun HorizontalScrollView.scrollToView(view: View, xOffset: Int, yOffset: Int): Point {
    val oldScrollX = scrollX
    val oldScrollY = scrollY
    scrollTo(view.relativeLeft(this) - xOffset, view.relativeTop(this) - yOffset)
    return Point(scrollX - oldScrollX, scrollY - oldScrollY)
}

/**
 * Recursion stops at the first parent that is not a View. A parent that is not a scroll container
 * counts as Point(0, 0), so the offset reaches the next ancestor unchanged.
 */
private fun View.scrollToView(view: View, xOffset: Int = 0, yOffset: Int = 0) {
    val scrolled = when (parent) {
        is ScrollView -> (parent as ScrollView).scrollToView(view, xOffset, yOffset)
        is NestedScrollView -> (parent as NestedScrollView).scrollToView(view, xOffset, yOffset)
        is HorizontalScrollView -> (parent as HorizontalScrollView).scrollToView(view, xOffset, yOffset)
        else -> Point(0, 0)
    }
    (parent as? View)?.scrollToView(view, xOffset - scrolled.x, yOffset - scrolled.y)
}

/**
 * True when at least part of this view is not clipped, as reported by getLocalVisibleRect.
 */
fun View.isInVisibleArea(): Boolean {
    return this.getLocalVisibleRect(android.graphics.Rect())
}

/**
 * Scroll to current view, if is in:
 *
 *      ScrollView
 *
 *      NestedScrollView
 *
 *      HorizontalScrollView
 *
 *e.g: viewToScroll.scrollToThis()
 */
fun View.scrollToThis(xOffset: Int = 0, yOffset: Int = 0) {
    this.scrollToView(this, xOffset, yOffset)
}
