package com.soltario.mobile.feature.home.adapter.holders

import com.soltario.mobile.feature.home.adapter.HomeItems
import com.soltario.mobile.feature.home.adapter.HomeRowContent
import kotlin.Pair

/**
 * Wraps a row's click as a no-argument block, passing the item together with which part of the row
 * was hit.
 */
class HomeItemClickAction(
    private val action: (Pair<HomeItems, HomeRowContent>) -> Unit,
    private val item: HomeItems,
    private val kind: Int
) : () -> Unit {
    // Kind 0 reports the close button, every other kind reports a click on the row body
    override fun invoke() = when (kind) {
        0 -> action(item to HomeRowContent.CloseButton(item))
        else -> action(item to HomeRowContent.Body(item))
    }
}
