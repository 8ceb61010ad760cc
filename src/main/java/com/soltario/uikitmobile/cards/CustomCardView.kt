/*
 * Shows a card with an optional icon, a title, a message and at most one action button, chosen
 * between a primary and a secondary button in the layout. buttonType picks which of the two is
 * active, and the computed button property resolves it on every access, so buttonText and
 * setOnClickButton only ever touch the button of the current type. Because of this, order matters:
 * the XML type is applied before the button text, and in code the type should be set before the
 * text and before the click listener. Styling such as radius, elevation, dividers and colors goes
 * straight to the bound views.
 */
package com.soltario.uikitmobile.cards

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.soltario.uikitmobile.R
import com.soltario.uikitmobile.databinding.CustomCardViewItemBinding

/**Ejemplo de uso:
 *      <com.soltario.uikitmobile.cards.CustomCardView
 *          android:id="@+id/custom_card_view"
 *          android:layout_width="wrap_content"
 *          android:layout_height="wrap_content"
 *          android:layout_marginTop="16dp"
 *          app:iconCustomCard="@drawable/icon_lock"
 *          app:messageCustomCard="Bienvenida al nuevo UiKit!"
 *          app:hasThisCornerRadius="true"
 *          app:hasThisCardElevation="true"
 *          app:hasThisUseCompatPadding="true"
 *          />
 *
 *      Luego en el Fragment:
 *      binding.customCardView.titleTextColor = R.color.animal_planet
 *      binding.customCardView.setOnClickButton{
 *          //Lo que se quiere que suceda
 *      }
 * */
class CustomCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared first so the property setters and the init block below can use it.
     */
    private val binding = CustomCardViewItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The setter does not run for this initial value, so until the first assignment neither
     * button's visibility is changed here.
     */
    var buttonType: ButtonType = ButtonType.GONE
        set(value) {
            // Reassigning the current type does nothing, so it cannot re-show a button that was
            // hidden some other way.
            if (field == value) return
            // Hides the old button and carries its text over to the new one
            button?.visibility = View.GONE
            // Read before field is updated at the end, so button still resolves to the old button
            // here. Going from GONE the old text is null, so GONE to PRIMARY clears the primary
            // button's text.
            val oldText = button?.text
            val newBtn = when (value) {
                ButtonType.PRIMARY -> binding.btnActionPrimary
                ButtonType.SECONDARY -> binding.btnActionSecondary
                ButtonType.GONE -> null
            }
            newBtn?.text = oldText
            newBtn?.visibility = if(value == ButtonType.GONE) View.GONE else View.VISIBLE
            field = value
        }

    /**
     * Computed from buttonType each time rather than stored, so it never points at a button of an
     * older type.
     */
    private val button: Button?
        get() = when (buttonType) {
            ButtonType.PRIMARY -> binding.btnActionPrimary
            ButtonType.SECONDARY -> binding.btnActionSecondary
            ButtonType.GONE -> null
        }

    //getter/setter useful properties

    var message: CharSequence?
        get() = binding.tvMessageCustomCardView.text
        set(value) {
            binding.tvMessageCustomCardView.text = value
        }

    /**
     * Returns null and ignores writes while buttonType is GONE.
     */
    var buttonText: CharSequence?
        get() = button?.text
        set(value) {
            button?.text = value
        }

    var title: CharSequence?
        get() = binding.tvTitleCustomCardView.text
        set(value) {
            binding.tvTitleCustomCardView.text = value
        }

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCardView)
            try {
                if (typedArray.hasValue(R.styleable.CustomCardView_buttonType)) {
                    // Maps the XML integer to a ButtonType by ordinal, so 0 picks the first
                    // constant; a value past the last constant throws
                    // ArrayIndexOutOfBoundsException. It runs before titleButtonCard so that text
                    // lands on the chosen button.
                    buttonType = ButtonType.values()[typedArray.getInt(R.styleable.CustomCardView_buttonType, ButtonType.GONE.ordinal)]
                }

                // Called even without the attribute: a null drawable hides both the icon and the
                // vertical divider.
                setIcon(typedArray.getDrawable(R.styleable.CustomCardView_iconCustomCard))

                if (typedArray.hasValue(R.styleable.CustomCardView_titleCustomCard)) {
                    title = typedArray.getText(R.styleable.CustomCardView_titleCustomCard)
                }

                if (typedArray.hasValue(R.styleable.CustomCardView_messageCustomCard)) {
                    message = typedArray.getText(R.styleable.CustomCardView_messageCustomCard)
                }

                if (typedArray.hasValue(R.styleable.CustomCardView_titleButtonCard)) {
                    buttonText = typedArray.getText(R.styleable.CustomCardView_titleButtonCard)
                }

                if (typedArray.hasValue(R.styleable.CustomCardView_hasThisCornerRadius) &&
                    typedArray.getBoolean(R.styleable.CustomCardView_hasThisCornerRadius, false)
                ) {
                    binding.root.radius = resources.getDimension(R.dimen.x8dp)
                }

                if (typedArray.hasValue(R.styleable.CustomCardView_hasThisCardElevation) &&
                    typedArray.getBoolean(R.styleable.CustomCardView_hasThisCardElevation, false)
                ) {
                    binding.root.elevation = resources.getDimension(R.dimen.x8dp)
                }

                if (typedArray.hasValue(R.styleable.CustomCardView_hasThisUseCompatPadding) &&
                    typedArray.getBoolean(R.styleable.CustomCardView_hasThisUseCompatPadding, false)
                ) {
                    binding.root.useCompatPadding = true
                }

            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * Sets the listener only on the current button; with GONE it does nothing, and after a later
     * type change the new button has no listener until this is called again.
     */
    fun setOnClickButton(listener: OnClickListener) {
        button?.setOnClickListener(listener)
    }

    var titleTextColor: Int
        get() = binding.tvTitleCustomCardView.currentTextColor
        set(value) {
            // The setter takes a color resource id and resolves it. The getter returns the
            // resolved color value, not the id; an int that is not a color resource is used as
            // that color.
            try {
                binding.tvTitleCustomCardView.setTextColor(ContextCompat.getColor(context, value))
            } catch (e: Exception) {
                binding.tvTitleCustomCardView.setTextColor(value)
            }
        }

    var iconTintColor: Int
        get() = binding.ivIconCustomCardView.imageTintList?.defaultColor ?: 0
        set(value) {
            // Expects a color resource id; an int that is not a color resource is used as that
            // color. The tint is applied as a color filter, while the getter reads imageTintList.
            try {
                binding.ivIconCustomCardView.setColorFilter(ContextCompat.getColor(context, value))
            } catch (e: Exception) {
                binding.ivIconCustomCardView.setColorFilter(value)
            }
        }

    var showDivider: Boolean
        get() = binding.horizontalDivider.isVisible
        set(value) {
            // The isVisible extension uses GONE when false, so a hidden divider takes no space.
            binding.horizontalDivider.isVisible = value
        }

    var showVerticalDivider: Boolean
        get() = binding.verticalDivider.isVisible
        set(value) {
            // A later setIcon call overwrites this, since setIcon also sets the vertical divider's
            // visibility.
            binding.verticalDivider.isVisible = value
        }

    /**
     * The icon and vertical divider appear or vanish together: a null drawable sets both to GONE,
     * any drawable shows both.
     */
    fun setIcon(icon: Drawable?) {
        binding.ivIconCustomCardView.setImageDrawable(icon)
        binding.ivIconCustomCardView.isVisible = icon != null
        binding.verticalDivider.isVisible = icon != null
    }

}
