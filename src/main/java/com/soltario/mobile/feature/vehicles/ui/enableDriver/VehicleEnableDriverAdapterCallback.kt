/*
 * Passes each click pair unchanged to VehicleEnableDriverFragment.handleClick, so a row clicked
 * with no content part still arrives there with a null second value.
 */
package com.soltario.mobile.feature.vehicles.ui.enableDriver

import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent

/**
 * Hands the authorised drivers list's clicks to the screen.
 */
class VehicleEnableDriverAdapterCallback(private val fragment: VehicleEnableDriverFragment) :
    (Pair<CredentialRow, CredentialRowContent?>) -> Unit {
    override fun invoke(pair: Pair<CredentialRow, CredentialRowContent?>) = fragment.handleClick(pair)
}
