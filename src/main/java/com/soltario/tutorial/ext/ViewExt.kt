package com.soltario.tutorial.ext

import android.view.View

/**
 * Left of this view measured in the coordinates of an ancestor, adding up each parent's offset.
 */
fun View.relativeLeft(ancestor: View): Int =
    if (parent === ancestor || parent !is View) left else left + (parent as View).relativeLeft(ancestor)

/**
 * This walks up like relativeLeft, adding tops until ancestor. If ancestor is not above this view,
 * the sum runs up to the topmost View.
 */
fun View.relativeTop(ancestor: View): Int =
    if (parent === ancestor || parent !is View) top else top + (parent as View).relativeTop(ancestor)
