/*
 * View helpers: visibility shortcuts, animated hiding and showing of a BottomNavigationView, click
 * debouncing and a default RecyclerView divider. Hide and show animate a bitmap snapshot of the
 * bar in the parent's overlay rather than the bar itself, and remove the snapshot when the
 * animation ends. In hide the real view goes GONE at once; in show it becomes VISIBLE only after
 * the slide finishes.
 */
package com.soltario.mobile.arch.app.extentions

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.koin.init.DrawableBoundsAnimatorListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soltario.mobile.R

fun View.setVisible() {
    this.visibility = View.VISIBLE
}

fun View.setGone() {
    this.visibility = View.GONE
}

fun BottomNavigationView.hide() {
    // Already hidden: nothing to animate.
    if (visibility == View.GONE) return

    try {
        // The snapshot is taken while the bar is still visible and laid out, since drawToBitmap
        // throws otherwise.
        val bitmapDrawable = BitmapDrawable(context.resources, drawToBitmap())
        val parent = parent as ViewGroup

        // The snapshot starts exactly over the bar, so hiding the real view causes no visible
        // jump.
        bitmapDrawable.setBounds(left, top, right, bottom)
        parent.overlay.add(bitmapDrawable)
        visibility = View.GONE

        // The snapshot slides from the bar's top down to the parent's bottom edge.
        ValueAnimator.ofInt(top, parent.height).apply {
            startDelay = 100
            duration = 200
            interpolator = AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_linear_in)

            addUpdateListener(DrawableBoundsAnimatorListener(bitmapDrawable, this@hide, 0))

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    parent.overlay.remove(bitmapDrawable)
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            start()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun BottomNavigationView.show() {
    if (visibility == View.VISIBLE) return

    val parent = parent as ViewGroup
    // A bar never laid out has no size to draw, so it is measured at the parent's full width, at
    // most its height, and placed on the parent's bottom edge.
    if (!isLaidOut) {
        measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.AT_MOST)
        )
        layout(parent.left, parent.height - measuredHeight, parent.right, parent.height)
    }

    val bitmapDrawable = BitmapDrawable(context.resources, drawToBitmap())
    // The snapshot starts just below the parent, out of view.
    bitmapDrawable.setBounds(left, parent.height, right, parent.height + height)
    parent.overlay.add(bitmapDrawable)

    ValueAnimator.ofInt(parent.height, top).apply {
        startDelay = 100
        duration = 300
        interpolator = AnimationUtils.loadInterpolator(context, android.R.interpolator.linear_out_slow_in)

        addUpdateListener(DrawableBoundsAnimatorListener(bitmapDrawable, this@show, 1))

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                parent.overlay.remove(bitmapDrawable)
                // The real bar appears only once the snapshot has reached its place.
                visibility = View.VISIBLE
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        start()
    }
}

fun View.setDebouncedClickListener(onClickListener: () -> Any?) {
    // Each call keeps its own last-click time, so separate listeners do not share the window.
    var lastClickTime = 0L

    val withDebounce = View.OnClickListener {
        val currentTime = SystemClock.elapsedRealtime()
        // Clicks within 500 ms of the last accepted one are dropped: at 1000, 1300 and 1600 ms,
        // 1300 is dropped and 1600 runs.
        if (currentTime - lastClickTime > 500) {
            onClickListener.invoke()
            // Only accepted clicks reset the window, so steady tapping every 300 ms still fires
            // every second tap.
            lastClickTime = currentTime
        }
    }

    setOnClickListener(withDebounce)
}

/**
 * Adds the lists' vertical divider, drawn with item_decoration.
 */
fun androidx.recyclerview.widget.RecyclerView.addDefaultItemDecoration() {
    addItemDecoration(
        DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
            // If the drawable cannot be loaded, the divider keeps its default look.
            ContextCompat.getDrawable(context, R.drawable.item_decoration)?.let { setDrawable(it) }
        }
    )
}

/**
 * Same divider under another name.
 */
fun androidx.recyclerview.widget.RecyclerView.addItemDecoration() = addDefaultItemDecoration()

fun View.gone() = setGone()

fun View.visible() = setVisible()
