/*
 * Shows a link-style card with an icon, a title and a subtitle, inflated into this FrameLayout.
 * When created from XML, the constructor reads the CustomCardViewLinks attributes once, styles the
 * card root (radius, elevation, compat padding) and fills the icon and texts only for attributes
 * that are present, then recycles the array. No public setters exist, so the content can only be
 * set through XML.
 */
package com.soltario.uikitmobile.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.soltario.uikitmobile.R
import com.soltario.uikitmobile.databinding.CustomCardViewLinksItemBinding

/**Ejemplo de uso:
 *
 * <com.soltario.uikitmobile.cards.CustomCardViewLinks
            android:id="@+id/custom_card_link"
            android:layout_width="wrap_content"
            android:layout_height="wrap_content"
            android:layout_marginTop="30dp"
            app:titleOfCard="titleTitle"
            app:iconOfCard="@drawable/icon_lock"
            app:SubTitleOfCard="subtitle subtitle"
            />

 * */
class CustomCardViewLinks  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared above init because initializers run in declaration order and init uses binding.
     */
    private val binding = CustomCardViewLinksItemBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {

        // Without attributes the view shows the layout's defaults.
        if (attrs != null) {

            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCardViewLinks)

            try {
                // Fetched unconditionally, but set on the icon only when the attribute is present.
                val icon_sample = typedArray.getDrawable(R.styleable.CustomCardViewLinks_iconOfCard)

                // Radius and elevation share the x8dp dimension in pixels; false leaves the layout
                // value.
                if (typedArray.hasValue(R.styleable.CustomCardViewLinks_hasThisCornerRadiusCardView)) {
                    if (typedArray.getBoolean(R.styleable.CustomCardViewLinks_hasThisCornerRadiusCardView, false)) {
                        binding.root.radius = resources.getDimension(R.dimen.x8dp)
                    }
                }

                if (typedArray.hasValue(R.styleable.CustomCardViewLinks_hasThisElevationCardView)) {
                    if (typedArray.getBoolean(R.styleable.CustomCardViewLinks_hasThisElevationCardView, false)) {
                        binding.root.elevation = resources.getDimension(R.dimen.x8dp)
                    }
                }

                // A true value only turns compat padding on; false never turns it off.
                if (typedArray.hasValue(R.styleable.CustomCardViewLinks_useCompatPaddingCardView)) {
                    if (typedArray.getBoolean(R.styleable.CustomCardViewLinks_useCompatPaddingCardView, false)) {
                        binding.root.useCompatPadding = true
                    }
                }

                if (typedArray.hasValue(R.styleable.CustomCardViewLinks_iconOfCard)) {

                    binding.ivIconCard.setImageDrawable(icon_sample)

                }

                if (typedArray.hasValue(R.styleable.CustomCardViewLinks_titleOfCard)) {

                    binding.tvTitle.text = typedArray.getText(R.styleable.CustomCardViewLinks_titleOfCard)

                }

                if (typedArray.hasValue(R.styleable.CustomCardViewLinks_SubTitleOfCard)) {

                    binding.tvSubtitle.text = typedArray.getText(R.styleable.CustomCardViewLinks_SubTitleOfCard)

                }

            } finally {
                // Runs even if a read throws, so the TypedArray is always returned for reuse.
                typedArray.recycle()
            }
        }

    }

}
