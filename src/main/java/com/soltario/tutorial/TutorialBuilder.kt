/*
 * Gathers a tutorial's settings through chained setters, each returning the same builder, and
 * build passes them to Tutorial's constructor. Only the parent must be set; the other settings
 * keep their defaults.
 */
package com.soltario.tutorial

import android.graphics.Color
import android.view.ViewGroup
import androidx.annotation.AnimRes
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.soltario.tutorial.listener.SimpleTutorialListener

/**
 * Collects the tutorial's parent, listener and popup look; build() needs a parent.
 */
class TutorialBuilder {
    private var parent: ViewGroup? = null
    private var listener = SimpleTutorialListener()
    /**
     * 0 means no layout was chosen, and Tutorial inflates this value whenever a step gives no
     * layout of its own.
     */
    @LayoutRes private var popupLayout = 0
    @AnimRes private var appearAnimation = 0
    @AnimRes private var disappearAnimation = 0
    private var cornerRadius = 0f
    /**
     * Transparent by default, so the overlay tints nothing unless a color is set.
     */
    @ColorInt private var overlayColor = Color.TRANSPARENT

    fun withParent(parent: ViewGroup) = apply { this.parent = parent }

    fun withListener(listener: SimpleTutorialListener) = apply { this.listener = listener }

    fun withPopupLayout(@LayoutRes layout: Int) = apply { popupLayout = layout }

    fun withPopupAppearAnimation(@AnimRes animation: Int) = apply { appearAnimation = animation }

    fun withPopupDisappearAnimation(@AnimRes animation: Int) = apply { disappearAnimation = animation }

    fun withPopupCornerRadius(radius: Float) = apply { cornerRadius = radius }

    fun withOverlayColor(@ColorInt color: Int) = apply { overlayColor = color }

    /**
     * requireNotNull throws an IllegalArgumentException when withParent was never called.
     */
    fun build() = Tutorial(
        requireNotNull(parent), listener, popupLayout, appearAnimation, disappearAnimation, cornerRadius, overlayColor
    )
}
