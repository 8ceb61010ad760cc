/*
 * Card view with an icon, a title, an expand indicator and a bottom content area that is filled on
 * demand. When the card is built, init reads XML attributes to set the title, icon, tint,
 * indicator icon, corner radius, elevation, compat padding and separator visibility. toggleContent
 * shows or hides the bottom bar and fills it through a caller-supplied binding factory only while
 * the bar is empty. After each show or hide, setToggle flips toggleAction and rotates the
 * indicator. The other setters and getters read or write the icon and title views in the binding
 * directly.
 */
package com.soltario.uikitmobile.item

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.soltario.uikitmobile.R
import com.soltario.uikitmobile.databinding.ItemCardWithContentBinding
import kotlin.properties.Delegates

/**
 * Item card with customizable content.
 */
class ItemCardWithContent @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?,
    defStyle: Int = 0,
) : CardView(context, attr, defStyle) {

    /**
     * Toggle state, flipped on each expand/collapse of the content.
     */
    private var toggleAction = true

    /**
     * Whether the indicator should not rotate.
     */
    var skipRotation = false

    /**
     * Whether the horizontal divider separating the different card sections should be visible.
     * When set `true` makes the divider visible between the top section and the content and vice
     * versa.
     */
    var showDivider = true

    /**
     * Passing this as parent attaches the inflated views to the card, and since this property is
     * declared before init, the binding views already exist when init reads attributes.
     */
    private val binding = ItemCardWithContentBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Both indicator drawables are resolved up front; the expand-less icon is shown at start
        // only when showItemContent is false.
        val goToIcon = ContextCompat.getDrawable(context, R.drawable.arrow_link)
        val goToIconUp = ContextCompat.getDrawable(context, R.drawable.ic_expand_less)
        attr?.let { attributeSet ->
            with(getContext().obtainStyledAttributes(attributeSet, R.styleable.ItemCardWithContent)) {
                // The finally block recycles the TypedArray even if reading an attribute throws.
                try {
                    val icon = getDrawable(R.styleable.ItemCardWithContent_iconItem)
                    // The attribute defaults to true, and it seeds the toggle state that setToggle
                    // flips on every expand or collapse. Without the attribute set, toggleAction
                    // keeps its default of true.
                    toggleAction = getBoolean(R.styleable.ItemCardWithContent_showItemContent, true)
                    binding.ivGoTo.setImageDrawable(if (!toggleAction) goToIconUp else goToIcon)
                    if (hasValue(R.styleable.ItemCardWithContent_titleItemCard)) {
                        binding.tvTitle.text =
                            getText(R.styleable.ItemCardWithContent_titleItemCard)
                    }
                    if (hasValue(R.styleable.ItemCardWithContent_iconItem)) {
                        binding.ivIcon.setImageDrawable(icon)
                    }
                    // Each of these flags takes effect only when it is set in XML and true;
                    // otherwise the card keeps CardView's own radius, elevation and padding.
                    if (hasValue(R.styleable.ItemCardWithContent_hasItemCardCornerRadius) &&
                        getBoolean(
                            R.styleable.ItemCardWithContent_hasItemCardCornerRadius,
                            false
                        )
                    ) {
                        radius = resources.getDimension(R.dimen.x8dp)
                    }
                    if (hasValue(R.styleable.ItemCardWithContent_hasItemCardElevation) &&
                        getBoolean(R.styleable.ItemCardWithContent_hasItemCardElevation, false)
                    ) {
                        // View elevation is given in pixels, so 18f is not scaled by screen
                        // density.
                        elevation = 18f
                    }
                    if (hasValue(R.styleable.ItemCardWithContent_hasItemCardUseCompatPadding) &&
                        getBoolean(R.styleable.ItemCardWithContent_hasItemCardUseCompatPadding, false)
                    ) {
                        useCompatPadding = true
                    }
                    if (hasValue(R.styleable.ItemCardWithContent_hideItemSeparate) &&
                        getBoolean(R.styleable.ItemCardWithContent_hideItemSeparate, true)
                    ) {
                        binding.verticalDivider.visibility = INVISIBLE
                    }
                    hasValue(R.styleable.ItemCardWithContent_iconItemBackgroundColor)
                    if (hasValue(R.styleable.ItemCardWithContent_iconItemTint)) {
                        // This overload applies the color with the SRC_ATOP mode, while
                        // setIconTint passes SRC_IN.
                        binding.ivIcon.setColorFilter(
                            getColor(
                                R.styleable.ItemCardWithContent_iconItemTint,
                                0
                            )
                        )
                    }
                } finally {
                    recycle()
                }
            }
        }
    }

    fun setIcon(value: Drawable?) = binding.ivIcon.setImageDrawable(value)

    fun setTitle(value: CharSequence?) = binding.tvTitle.setText(value)

    fun setIcon(@DrawableRes drawableRes: Int) {
        // Resource id 0 hides both the icon and the vertical divider; any other id shows both
        // again, undoing an earlier hide.
        if (drawableRes == 0) {
            binding.ivIcon.visibility = GONE
            binding.verticalDivider.visibility = GONE
        } else {
            binding.ivIcon.setImageResource(drawableRes)
            binding.ivIcon.visibility = VISIBLE
            binding.verticalDivider.visibility = VISIBLE
        }
    }

    fun setTitle(@StringRes textRes: Int) {
        binding.tvTitle.setText(textRes)
        // Setting a title from a resource also makes the title view visible.
        binding.tvTitle.visibility = VISIBLE
    }

    /**
     * Rotates the indicator unless skipRotation is set, and flips toggleAction: from true it goes
     * to 270 degrees and false, and from false to 90 degrees and true. For example, starting from
     * the default true, the first toggle gives 270 and the next gives 90.
     */
    private fun setToggle(toggleButton: ImageView) {
        if (toggleAction) {
            if (!skipRotation) toggleButton.rotation = 270f
            toggleAction = false
        } else {
            toggleAction = true
            if (!skipRotation) toggleButton.rotation = 90f
        }
    }

    /**
     * Expands/Collapses the content and inflates the [factory] layout.
     */
    fun <T : ViewBinding> toggleContent(
        factory: (
            LayoutInflater,
            ViewGroup,
            Boolean,
        ) -> T,
        configClosure: (T) -> Unit,
    ) {
        with(binding) {
            // A GONE bottom bar counts as collapsed, so this branch expands it.
            if (itemBottomBar.visibility == GONE) {
                horizontalDivider.visibility = if (showDivider) VISIBLE else GONE
                itemBottomBar.visibility = VISIBLE
                // Content is inflated only while the bar has no children, so factory and
                // configClosure run only on the first expand; later expands show the same views
                // again.
                if (itemBottomBar.childCount == 0) {
                    val inflater = LayoutInflater.from(context)
                    // Passing true as the attach flag adds the inflated root to itemBottomBar.
                    val content = itemBottomBar.run { factory(inflater, this, true) }
                    configClosure(content)
                }
            } else {
                horizontalDivider.visibility = GONE
                itemBottomBar.visibility = GONE
            }
            // Runs after both branches, so the indicator state flips on every call.
            setToggle(ivGoTo)
        }
    }

    fun getIcon(): Drawable? = binding.ivIcon.drawable

    fun getTitle(): CharSequence? = binding.tvTitle.text

    fun setIconBackground(background: Int?) {
        // A null value leaves the icon unchanged; otherwise the value is used as a drawable
        // resource, and x4dp padding on every side insets the image inside that background.
        background?.let {
            val padding = resources.getDimensionPixelSize(R.dimen.x4dp)
            binding.ivIcon.setPadding(padding, padding, padding, padding)
            binding.ivIcon.background = ContextCompat.getDrawable(context, it)
        }
    }

    fun setIconTint(@ColorRes colorRes: Int) {
        // The color resource is resolved against this context, and SRC_IN keeps only the icon's
        // shape, filled with that color.
        binding.ivIcon.setColorFilter(
            ContextCompat.getColor(context, colorRes),
            android.graphics.PorterDuff.Mode.SRC_IN,
        )
    }
}
