/*
 * CardView dialog with a title, a message and an action button, configured once from XML
 * attributes at construction. Init inflates the binding into the card. Then the private
 * TypedArray.setValues fills in the texts and the card styling before the array is recycled. At
 * runtime, the only hook is the action button's click listener.
 */
package com.soltario.uikitmobile.cards

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.cardview.widget.CardView
import com.soltario.uikitmobile.R
import com.soltario.uikitmobile.databinding.CardViewDialogBinding
import com.soltario.uikitmobile.text.CustomTextView

class CardViewDialog @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CardView(context, attrs, defStyle) {

    private val viewBinding: CardViewDialogBinding

    init {
        viewBinding = CardViewDialogBinding.inflate(
            LayoutInflater.from(context),
            this
        )

        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(
                attributeSet,
                R.styleable.CardViewDialog
            ).apply {
                try {
                    setValues(viewBinding.btnAction, viewBinding.tvMessage, viewBinding.tvTitle)
                } finally {
                    recycle()
                }
            }
        }
    }

    /**
     * Replaces any listener set earlier on the action button.
     */
    fun setOnClickButton(listener: OnClickListener) {
        viewBinding.btnAction.setOnClickListener(listener)
    }

    /**
     * set values
     */
    private fun TypedArray.setValues(action: Button, message: CustomTextView, title: CustomTextView) {
        with(R.styleable.CardViewDialog_titleCardDialog) {
            if (hasValue(this)) {
                title.text = getText(this)
            } else {
                title.visibility = View.GONE
            }
        }

        with(R.styleable.CardViewDialog_messageCardDialog) {
            if (hasValue(this)) {
                message.text = getText(this)
            } else {
                message.visibility = View.GONE
            }
        }

        // action button
        with(R.styleable.CardViewDialog_titleButton) {
            if (hasValue(this)) {
                action.text = getText(this)
                action.visibility = View.VISIBLE
            }
        }

        // The three boolean flags can only enable a setting: false or missing leaves radius,
        // elevation and compat padding as inflated. True sets radius and elevation to the x8dp
        // dimension. radius and elevation resolve to the enclosing CardView, not to the TypedArray
        // receiver.
        with(R.styleable.CardViewDialog_hasCornerRadius) {
            if (hasValue(this)) {
                val cornerRadius = getBoolean(this, false)
                if (cornerRadius) {
                    radius = resources.getDimension(R.dimen.x8dp)
                }
            }
        }

        with(R.styleable.CardViewDialog_hasElevation) {
            if (hasValue(this)) {
                val hasElevation = getBoolean(this, false)
                if (hasElevation) {
                    elevation = resources.getDimension(R.dimen.x8dp)
                }
            }
        }

        with(R.styleable.CardViewDialog_hasUseCompatPadding) {
            if (hasValue(this)) {
                val hasUseCompatPadding = getBoolean(this, false)
                if (hasUseCompatPadding) {
                    useCompatPadding = true
                }
            }
        }
    }
}
