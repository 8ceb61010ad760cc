/*
 * A pager page that shows a vehicle's credentials and turns taps on them into actions. It watches
 * vehicleCredentialStateView on the shared detail view model. handleClick acts only on Item rows
 * whose model is a VehicleCredential. The primary button shows one card's images, the secondary
 * button logs an event and navigates to enable a driver, and the contact entry opens a fixed web
 * page.
 */
package com.soltario.mobile.feature.vehicles.ui.detail.fragment

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.logEvent
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.features.credential.domain.model.VehicleCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialSection
import kotlinx.coroutines.flow.StateFlow

class VehicleCredentialFragment : PagerFragment() {
    companion object {}

    override fun getScreenName(): String {
        return "vehicle_credential_screen"
    }

    override fun observeState(): StateFlow<PagerStateView> {
        return detailViewModel.vehicleCredentialStateView
    }

    override fun handleClick(rowAndContent: Pair<CredentialRow, CredentialRowContent>) {
        val row = rowAndContent.first
        val model = rowAndContent.second
        // Any other row type, model type or content type falls through and is ignored.
        if(row is CredentialRow.Item) {
            val item = row.model
            if(item is VehicleCredential) {
                when(model) {
                    is CredentialRowContent.PrimaryButton -> {
                        // Takes the first element of the first list that has one, checking
                        // cedulasAzules, then cedulasVerdes, then cedulasHabilitado. For example,
                        // an empty cedulasAzules and a cedulasVerdes of [x] gives x. If no list
                        // has an element, nothing is shown.
                        val vehicleCard = item.cedulasAzules?.firstOrNull() ?: item.cedulasVerdes?.firstOrNull() ?: item.cedulasHabilitado?.firstOrNull()
                        if(vehicleCard != null) {
                            val allowImages = mutableListOf<String?>()
                            // Images are added in the order frente, dorso, qr, with nulls
                            // included; with no images object the list stays empty.
                            vehicleCard.images?.let { allowImages.add(it.frente) }
                            vehicleCard.images?.let { allowImages.add(it.dorso) }
                            vehicleCard.images?.let { allowImages.add(it.qr) }
                            showCredentialImages(allowImages, CredentialSection(getString(R.string.my_vehicles_detail_allow_card_value, vehicleCard.idNumber), R.color.primaryColor, R.color.primaryColor))
                        }
                    }
                    is CredentialRowContent.SecondaryButton -> {
                        logEvent("vehicle_enable_driver",  bundleOf(
                            "domain" to item.dominio
                        ))
                        // A null dominio is passed here as an empty string, while the event above
                        // still logs it unchanged.
                        findNavController().navigateSafely(
                            VehicleDetailFragmentDirections.actionEnableDriverFragment(item.dominio ?: "")
                        )
                    }
                    is CredentialRowContent.InformationContact -> {
                        IntentUtils.openUrl(requireContext(), "https://www.argentina.gob.ar/soltario/servicios/cedulas-de-tu-vehiculo-digital/consultas-por-la-cedula-digital-en-mi-argentina")
                    }
                    else -> {}
                }
            }
        }
    }
}
