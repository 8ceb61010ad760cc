/*
 * Binds a card row by giving its nested RecyclerView a new CredentialContentAdapter over the
 * card's content list, with the card row as parent so each content element is paired with this
 * card in clicks.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.FragmentRecyclerviewInCardBinding
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent

class CardHolder(group: ViewGroup,binding:(LayoutInflater,ViewGroup?,Boolean)->FragmentRecyclerviewInCardBinding) : Holder<CredentialRow,Pair<CredentialRow, CredentialRowContent>,FragmentRecyclerviewInCardBinding>(group,binding) {

    override fun bind(
        item: CredentialRow,
        action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
    ) {
        // Any row that is not a Card throws ClassCastException here.
        val card = item as CredentialRow.Card
        binding.recyclerView.adapter =
            CredentialContentAdapter(binding.recyclerView.context, item, card.content, action)
        // Turns off nested scrolling for the inner list.
        binding.recyclerView.isNestedScrollingEnabled = false
    }

}
