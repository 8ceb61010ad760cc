/*
 * Turns PhoneContent rows from the base adapter's items list into PhoneHolder views, passing every
 * holder the one detailsAction given at construction.
 */
package com.soltario.mobile.feature.phones.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.soltario.mobile.arch.app.ui.adapters.CollectionAdapter
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.arch.features.phone.domain.model.Phone
import com.soltario.mobile.feature.phones.ui.actions.PhoneAction
import com.soltario.mobile.feature.phones.ui.content.PhoneContent
import com.soltario.mobile.feature.phones.ui.holder.PhoneHolder

class PhoneAdapter(
    context: Context,
    private val detailsAction: PhoneAction,
): CollectionAdapter<PhoneContent, Phone, Holder<PhoneContent, Phone, *>>(context = context) {

    override fun bindItem(item: PhoneContent, holder: Holder<PhoneContent, Phone, *>, position: Int) {
        holder.bind(item, detailsAction)
    }

    /**
     * viewType is ignored: every row gets a PhoneHolder.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): Holder<PhoneContent, Phone, *> {
        return PhoneHolder(parent = parent)
    }

    /**
     * With PHONE as the only enum entry, this returns 0 for each row.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType.value
    }
}
