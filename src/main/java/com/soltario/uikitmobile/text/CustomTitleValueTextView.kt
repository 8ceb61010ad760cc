/*
 * Shows a title above a value in a vertical layout. The constructor inflates the bound layout into
 * this view and fills both texts from optional XML attributes. After that, the getters and setters
 * read and replace those texts directly on the binding.
 */
package com.soltario.uikitmobile.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.soltario.uikitmobile.R
import com.soltario.uikitmobile.databinding.CustomTitleValueTextViewBinding

class CustomTitleValueTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Property initializers run in declaration order before the init block, so the binding exists
     * when the attributes are applied.
     */
    val binding = CustomTitleValueTextViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        this.context?.let { ctx ->
            val typedArray = ctx.obtainStyledAttributes(
                attrs, R.styleable.CustomTitleValueTextView, 0, 0
            )
            // orEmpty turns a missing attribute into empty text, so an unset title or value shows
            // blank rather than null.
            val titleText = typedArray.getString(R.styleable.CustomTitleValueTextView_titleText).orEmpty()
            val valueText = typedArray.getString(R.styleable.CustomTitleValueTextView_valueText).orEmpty()
            binding.title.text = titleText
            binding.value.text = valueText
            typedArray.recycle()
        }
    }

    fun setTitle(value: CharSequence?) {
        binding.title.text = value
    }

    fun setTitle(resId: Int) {
        binding.title.setText(resId)
    }

    fun getTitle(): CharSequence? {
        return binding.title.text
    }

    fun setValue(value: CharSequence?) {
        binding.value.text = value
    }

    fun getValue(): CharSequence? {
        return binding.value.text
    }
}
