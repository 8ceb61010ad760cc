/*
 * Inflates a phone card row and binds one PhoneContent to it: the number, a title from a string
 * resource, and a row click that calls the given action.
 */
package com.soltario.mobile.feature.phones.ui.holder

import android.view.ViewGroup
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.arch.features.phone.domain.model.Phone
import com.soltario.mobile.databinding.PhoneCardViewItemBinding
import com.soltario.mobile.feature.phones.ui.actions.PhoneAction
import com.soltario.mobile.feature.phones.ui.content.PhoneContent

internal class PhoneHolder(
    private val parent: ViewGroup,
) : Holder<PhoneContent, Phone, PhoneCardViewItemBinding>(parent, PhoneCardViewItemBinding::inflate) {

    companion object {
        internal const val VIEW_TYPE = 0
    }

    /**
     * With a null phone the recycled view has its text and click listener cleared.
     */
    override fun bind(item: PhoneContent, action: PhoneAction) {
        val phone = item.phone
        if (phone != null) {
            binding.tvPhoneNumber.text = phone.phone
            // description is a string resource id, resolved through the parent's context.
            binding.tvTitle.text = parent.context.getString(phone.description)
            // The lambda captures the local non-null phone, so the click reports this row's phone.
            binding.root.setDebouncedClickListener { action(phone)}
        } else {
            binding.tvPhoneNumber.text = null
            binding.tvTitle.text = null
            // Dropping the old listener stops a reused view from firing the action for a previous
            // phone.
            binding.root.setOnClickListener(null)
        }
    }
}
