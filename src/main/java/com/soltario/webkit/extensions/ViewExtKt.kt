package com.soltario.webkit.extensions

import android.view.View

// hide leaves the view's space in the layout; setGone removes it.
fun View.hide() {
    visibility = View.INVISIBLE
}

/**
 * show and setVisible do the same thing: both set VISIBLE.
 */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}
