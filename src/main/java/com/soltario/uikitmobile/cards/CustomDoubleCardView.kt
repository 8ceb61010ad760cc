/*
 * Builds a card from an inflated layout holding an image, two text lines and three buttons, and
 * configures those child views from XML attributes once, in init. After that, the Kotlin
 * properties, Java-style setters and the static helper all change the same child views through the
 * shared binding. Each attribute acts only when it is present in the XML, so anything left out
 * keeps the layout's own default. The text properties for the bottom line and the buttons also
 * switch that view between GONE and VISIBLE, so later calls can undo what the attributes set.
 */
package com.soltario.uikitmobile.cards

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.soltario.uikitmobile.R
import com.soltario.uikitmobile.databinding.CustomDoubleCardViewItemBinding

@Suppress("UNUSED")
class CustomDoubleCardView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : CardView(context, attrs, defStyle) {

  /**
   * Declared before init, so the inflated child views already exist when init reads the
   * attributes; they are inflated with this card as their parent.
   */
  private val binding = CustomDoubleCardViewItemBinding.inflate(LayoutInflater.from(context), this)

  init {
    // The TypedArray is recycled in finally, so it is released even if a lookup throws.
    context.obtainStyledAttributes(attrs, R.styleable.CustomDoubleCardView).apply {
      try {
        val imageOnTop = getDrawable(R.styleable.CustomDoubleCardView_imageOnTop)
        // The hasValue guard keeps the layout's drawable when the attribute is missing, instead of
        // replacing it with the null that getDrawable returns.
        if (hasValue(R.styleable.CustomDoubleCardView_imageOnTop)) {
          binding.ivImageCard.setImageDrawable(imageOnTop)
        }

        val subtitle = getText(R.styleable.CustomDoubleCardView_subtitle)
        if (hasValue(R.styleable.CustomDoubleCardView_subtitle)) {
          binding.tvSubtitle.text = subtitle
        }

        val subtitleBottom = getText(R.styleable.CustomDoubleCardView_subtitleBottom)
        if (hasValue(R.styleable.CustomDoubleCardView_subtitleBottom)) {
          binding.tvSubtitleBottom.text = subtitleBottom
          // Supplying bottom text in XML is what makes the line visible; without the attribute its
          // visibility stays as the layout declares it.
          binding.tvSubtitleBottom.visibility = View.VISIBLE
        }

        val titleOfButton = getText(R.styleable.CustomDoubleCardView_titleOfButton)
        if (hasValue(R.styleable.CustomDoubleCardView_titleOfButton)) {
          binding.btnAction.text = titleOfButton
        }

        // The boolean flags act only when true, so an explicit false leaves the radius, elevation
        // or padding that CardView set in its own constructor. getDimension returns pixels as a
        // float, and the same 8dp dimension feeds both radius and elevation.
        val isSetCornerRadius = getBoolean(R.styleable.CustomDoubleCardView_hasCornerRadiusThisCard, false)
        if (hasValue(R.styleable.CustomDoubleCardView_hasCornerRadiusThisCard)) {
          if (isSetCornerRadius) {
            val elevationInt = resources.getDimension(R.dimen.x8dp)
            radius = elevationInt
          }
        }

        val isSetElevation = getBoolean(R.styleable.CustomDoubleCardView_hasElevationThisCard, false)
        if (hasValue(R.styleable.CustomDoubleCardView_hasElevationThisCard)) {
          if (isSetElevation) {
            val elevationInt = resources.getDimension(R.dimen.x8dp)
            elevation = elevationInt
          }
        }

        val isSetUseCompatPadding = getBoolean(R.styleable.CustomDoubleCardView_hasUseCompatPaddingThisCard, false)
        if (hasValue(R.styleable.CustomDoubleCardView_hasUseCompatPaddingThisCard)) {
          if (isSetUseCompatPadding) {
            useCompatPadding = true
          }
        }

        // This flag can only reveal the secondary button, never hide it; hasTertiaryButton below
        // works the same way.
        val isSetSecondaryButton = getBoolean(R.styleable.CustomDoubleCardView_hasSecondaryButton, false)
        if (hasValue(R.styleable.CustomDoubleCardView_hasSecondaryButton)) {
          if (isSetSecondaryButton) {
            binding.btnSecondaryAction.visibility = View.VISIBLE
          }
        }

        val titleOfSecondaryButton = getText(R.styleable.CustomDoubleCardView_titleOfSecondaryButton)
        if (hasValue(R.styleable.CustomDoubleCardView_titleOfSecondaryButton)) {
          binding.btnSecondaryAction.text = titleOfSecondaryButton
        }

        // Applied after the primary button's title, so a title in XML does not stop the button
        // from being hidden.
        val isHiddenButtonPrimary = getBoolean(R.styleable.CustomDoubleCardView_hideButtonPrimary, false)
        if (hasValue(R.styleable.CustomDoubleCardView_hideButtonPrimary)) {
          if (isHiddenButtonPrimary) {
            binding.btnAction.visibility = View.GONE
          }
        }

        val isSetTertiaryButton = getBoolean(R.styleable.CustomDoubleCardView_hasTertiaryButton, false)
        if (hasValue(R.styleable.CustomDoubleCardView_hasTertiaryButton)) {
          if (isSetTertiaryButton) {
            binding.btnTertiaryAction.visibility = View.VISIBLE
          }
        }

        val titleOfTertiaryButton = getText(R.styleable.CustomDoubleCardView_titleOfTertiaryButton)
        if (hasValue(R.styleable.CustomDoubleCardView_titleOfTertiaryButton)) {
          binding.btnTertiaryAction.text = titleOfTertiaryButton
        }

        // The default 0 is never used because of the hasValue guard. The tint is applied as a
        // color filter, which is separate from the tint list that setImageTint sets.
        val imageOnTopTint = getColor(R.styleable.CustomDoubleCardView_imageOnTopTint, 0)
        if (hasValue(R.styleable.CustomDoubleCardView_imageOnTopTint)) {
          binding.ivImageCard.setColorFilter(imageOnTopTint)
        }
      } finally {
        recycle()
      }
    }
  }

  var image: Drawable?
    get() = binding.ivImageCard.drawable
    set(value) {
      binding.ivImageCard.setImageDrawable(value)
    }

  /**
   * Unlike the other text properties, setting this line never changes its visibility.
   */
  var topText: CharSequence?
    get() = binding.tvSubtitle.text
    set(value) {
      binding.tvSubtitle.text = value
    }

  /**
   * Null or empty text hides the line with GONE, which frees its space. For example, bottomText =
   * "" sets GONE, and bottomText = "Info" sets VISIBLE.
   */
  var bottomText: CharSequence?
    get() = binding.tvSubtitleBottom.text
    set(value) {
      binding.tvSubtitleBottom.text = value
      binding.tvSubtitleBottom.visibility =
        if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

  /**
   * A non-empty value makes the primary button visible again, even if hideButtonPrimary hid it.
   */
  var buttonText: CharSequence?
    get() = binding.btnAction.text
    set(value) {
      binding.btnAction.text = value
      binding.btnAction.visibility =
        if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

  var secondaryButtonText: CharSequence?
    get() = binding.btnSecondaryAction.text
    set(value) {
      binding.btnSecondaryAction.text = value
      binding.btnSecondaryAction.visibility =
        if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

  var tertiaryButtonText: CharSequence?
    get() = binding.btnTertiaryAction.text
    set(value) {
      binding.btnTertiaryAction.text = value
      binding.btnTertiaryAction.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

  /**
   * Each call replaces the button's previous listener.
   */
  fun setOnClickButton(listener: OnClickListener) {
    binding.btnAction.setOnClickListener(listener)
  }

  fun setOnClickSecondaryButton(listener: OnClickListener) {
    binding.btnSecondaryAction.setOnClickListener(listener)
  }

  fun setOnClickTertiaryButton(listener: OnClickListener) {
    binding.btnTertiaryAction.setOnClickListener(listener)
  }

  /**
   * Goes through bottomText, so an empty string also hides the description.
   */
  fun setDescription(text: String) {
    bottomText = text
  }

  fun setTextPrimaryButton(text: String) {
    buttonText = text
  }

  fun setTextSecondaryButton(text: String) {
    secondaryButtonText = text
  }

  fun setTextTertiaryButton(text: String) {
    tertiaryButtonText = text
  }

  fun setTitle(text: String) {
    topText = text
  }

  /**
   * The color resource is resolved against this view's context at call time and becomes a
   * single-color tint list for every state.
   */
  fun setImageTint(@ColorRes colorRes: Int) {
    ImageViewCompat.setImageTintList(
      binding.ivImageCard,
      ColorStateList.valueOf(
        ContextCompat.getColor(context, colorRes)
      )
    )
  }

  companion object {
    @JvmStatic
    fun applyImageResource(view: CustomDoubleCardView, resource: Int) {
      view.binding.ivImageCard.setImageResource(resource)
    }
  }
}
