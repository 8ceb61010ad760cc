/*
 * Builds a card row by inflating its layout into this FrameLayout and, when created from XML,
 * copies the CardViewItems attributes onto the title, icon, second body text, separator, arrow and
 * the card root. The constructor reads the TypedArray once, applies each attribute only when the
 * XML sets it, and then recycles the array. After construction, the three public setters change
 * the icon image, title text and icon tint at runtime.
 */
package com.soltario.uikitmobile.cards

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.soltario.uikitmobile.R
import com.soltario.uikitmobile.databinding.CardViewItemBinding

@SuppressLint("UseCompatLoadingForDrawables")
class CardViewItems  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Must stay above the init block, because Kotlin runs property initializers and init blocks in
     * declaration order and init reads binding. Passing true attaches the inflated layout as this
     * view's child.
     */
    private val binding = CardViewItemBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {

        // A view built from code with no attributes keeps whatever the inflated layout defines.
        if (attrs != null) {

            // The finally block recycles the array even if one of the reads throws.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardViewItems)

            try {
                // Read before the presence check, but only applied at the iconCard branch below.
                val icon_sample = typedArray.getDrawable(R.styleable.CardViewItems_iconCard)

                if (typedArray.hasValue(R.styleable.CardViewItems_titleCard)) {
                    binding.tvTitle.text = typedArray.getText(R.styleable.CardViewItems_titleCard)
                }

                if (typedArray.hasValue(R.styleable.CardViewItems_iconCard)) {
                    binding.ivIcon.setImageDrawable(icon_sample)
                }

                // The value is read as a plain int and passed to setPadding, which takes pixels,
                // so 12 pads 12 px on all four sides, not 12 dp.
                if (typedArray.hasValue(R.styleable.CardViewItems_iconCardPadding)) {
                    binding.ivIcon.setPadding(
                        typedArray.getInt(R.styleable.CardViewItems_iconCardPadding, 0),
                        typedArray.getInt(R.styleable.CardViewItems_iconCardPadding, 0),
                        typedArray.getInt(R.styleable.CardViewItems_iconCardPadding, 0),
                        typedArray.getInt(R.styleable.CardViewItems_iconCardPadding, 0)
                    )
                }

                // Corner radius and elevation both use the x8dp dimension, which getDimension
                // returns as a pixel float; a false value leaves the layout's own value.
                if (typedArray.hasValue(R.styleable.CardViewItems_hasCardCornerRadius)) {
                    if (typedArray.getBoolean(R.styleable.CardViewItems_hasCardCornerRadius, false)) {
                        binding.root.radius = resources.getDimension(R.dimen.x8dp)
                    }
                }

                if (typedArray.hasValue(R.styleable.CardViewItems_hasCardElevation)) {
                    if (typedArray.getBoolean(R.styleable.CardViewItems_hasCardElevation, false)) {
                        binding.root.elevation = resources.getDimension(R.dimen.x8dp)
                    }
                }

                if (typedArray.hasValue(R.styleable.CardViewItems_hasCardUseCompatPadding)) {
                    if (typedArray.getBoolean(R.styleable.CardViewItems_hasCardUseCompatPadding, false)) {
                        binding.root.useCompatPadding = true
                    }
                }

                // The true default is never used, since the branch runs only when the attribute is
                // present; INVISIBLE keeps the separator's space in the layout.
                if (typedArray.hasValue(R.styleable.CardViewItems_hideSeparate)) {
                    if (typedArray.getBoolean(R.styleable.CardViewItems_hideSeparate, true)) {
                        binding.view.visibility = View.INVISIBLE
                    }
                }


                if (typedArray.hasValue(R.styleable.CardViewItems_showTextBody2)) {
                    if (typedArray.getBoolean(R.styleable.CardViewItems_showTextBody2, true)) {
                        binding.tvTextBody2.visibility = View.VISIBLE
                    }
                }

                if (typedArray.hasValue(R.styleable.CardViewItems_titleBody2)) {
                    binding.tvTextBody2.text = typedArray.getText(R.styleable.CardViewItems_titleBody2)
                }

                // Read as a drawable, so either a color or a drawable reference can serve as the
                // icon background.
                if (typedArray.hasValue(R.styleable.CardViewItems_iconBackgroundColor)) {

                    binding.iconBackgroundColor.background = typedArray.getDrawable(R.styleable.CardViewItems_iconBackgroundColor)

                }

                // Only presence is checked, so hideButtonArrow="false" also hides the arrow.
                if (typedArray.hasValue(R.styleable.CardViewItems_hideButtonArrow)) {
                    binding.ivGoTo.visibility = View.INVISIBLE
                }

                // Tints the whole icon through a color filter, the same call setIvIconTint uses.
                if (typedArray.hasValue(R.styleable.CardViewItems_iconTint)) {
                    binding.ivIcon.setColorFilter(typedArray.getColor(R.styleable.CardViewItems_iconTint, 0))
                }

            } finally {
                typedArray.recycle()
            }
        }

    }

    /**
     * Takes a drawable resource id and replaces any icon set from XML.
     */
    fun setIvIcon(icon: Int) {
        binding.ivIcon.setImageResource(icon)
    }

    fun setTitleCard(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * Replaces the filter set by the iconTint attribute.
     */
    fun setIvIconTint(color: Int) {
        binding.ivIcon.setColorFilter(color)
    }


}
