/*
 * Compound ConstraintLayout card that shows an optional icon, title and subtitle. The init block
 * inflates the binding into this view, then reads the XML attributes once through the private
 * TypedArray.setValues, recycling the array even if reading throws. The public setters later
 * override those values and toggle visibility. The text setters hide a view when its text is null
 * or empty, and the icon setters always make the icon visible.
 */
package com.soltario.uikitmobile.cards

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.soltario.uikitmobile.R
import com.soltario.uikitmobile.databinding.CardCustomInfoItemsBinding
import com.soltario.uikitmobile.text.CustomTextView

class CardCustomInfoItems @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val viewBinding: CardCustomInfoItemsBinding

    /**
     * The binding must exist before the attributes are read, because setValues writes into its
     * views.
     */
    init {
        viewBinding = CardCustomInfoItemsBinding.inflate(
            LayoutInflater.from(context),
            this
        )

        // When the view is created in code without attrs, nothing is applied, and the inflated
        // views keep their layout state.
        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(
                attributeSet,
                R.styleable.CardCustomInfoItems
            ).apply {
                try {
                    setValues(viewBinding.tvSubtitle, viewBinding.ivIcon)
                } finally {
                    recycle()
                }
            }
        }
    }

    /**
     * Sets the drawable as the icon's background rather than its image, so any image set earlier
     * is drawn on top of it.
     */
    fun setIconGradientDrawable(drawable: GradientDrawable) {
        viewBinding.ivIcon.background = drawable
        viewBinding.ivIcon.visibility = View.VISIBLE
    }

    fun setIconSubtitle(@DrawableRes id: Int) {
        viewBinding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, id))
        viewBinding.ivIcon.visibility = View.VISIBLE
    }

    fun setOnClickSubtitleButton(listener: OnClickListener) {
        viewBinding.tvSubtitle.setOnClickListener(listener)
    }

    /**
     * For example, null or "" hides the subtitle, and any non-empty text shows it.
     */
    fun setSubtitleText(resource: CharSequence?) {
        viewBinding.tvSubtitle.text = resource
        viewBinding.tvSubtitle.visibility =
            if (resource != null && !resource.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Setea el color del texto.
     */
    fun setSubtitleTextColor(@ColorRes color: Int) {
        try {
            viewBinding.tvSubtitle.setTextColor(ContextCompat.getColor(context, color))
        } catch (e: Exception) {
            // Not a color resource: use the value as a raw color
            viewBinding.tvSubtitle.setTextColor(color)
        }
    }

    /**
     * Visibility is judged from the text after setText, so a resource that resolves to an empty
     * string hides the title.
     */
    fun setTitleRes(@StringRes id: Int) {
        viewBinding.tvTitle.setText(id)
        viewBinding.tvTitle.visibility =
            if (viewBinding.tvTitle.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setTitleText(text: String?) {
        viewBinding.tvTitle.text = text
        viewBinding.tvTitle.visibility =
            if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Unlike setSubtitleTextColor, there is no fallback here, so an id that is not a color
     * resource makes getColor throw.
     */
    fun setTitleTextColor(@ColorRes color: Int) {
        viewBinding.tvTitle.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Each attribute is applied only when present, so a missing attribute keeps the inflated
     * default. The exceptions are the icon and the subtitle, which are hidden when their attribute
     * is missing.
     */
    private fun TypedArray.setValues(subtitle: CustomTextView, icon: ImageView) {
        with(R.styleable.CardCustomInfoItems_iconSubtitle) {
            // The drawable is read before hasValue is checked; for a missing attribute the value
            // is simply not used.
            val viewColor = getDrawable(this)
            if (hasValue(this)) {
                icon.setImageDrawable(viewColor)
                icon.visibility = View.VISIBLE
            } else {
                icon.visibility = View.GONE
            }
        }

        with(R.styleable.CardCustomInfoItems_titleInfo) {
            if (hasValue(this)) {
                viewBinding.tvTitle.text = getText(this)
            }
        }

        with(R.styleable.CardCustomInfoItems_colorTitleInfo) {
            if (hasValue(this)) {
                // This is guarded by hasValue, so the black default is not used for a missing
                // attribute.
                viewBinding.tvTitle.setTextColor(
                    getColor(this, ContextCompat.getColor(context, android.R.color.black))
                )
            }
        }

        with(R.styleable.CardCustomInfoItems_subtitleInfo) {
            if (hasValue(this)) {
                subtitle.text = getText(this)
            } else {
                subtitle.visibility = View.GONE
            }
        }

        with(R.styleable.CardCustomInfoItems_colorSubtitleInfo) {
            if (hasValue(this)) {
                subtitle.setTextColor(
                    getColor(this, ContextCompat.getColor(context, android.R.color.black))
                )
            }
        }
    }
}
