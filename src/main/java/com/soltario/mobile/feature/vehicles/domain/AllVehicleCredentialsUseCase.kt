/*
 * Combines four credential sources into one ordered list of rows for the vehicles screen. Each
 * source is a one-shot flow tagged with a fixed index; merge passes results on as they arrive,
 * scan keeps the latest result per index in a sorted map, and map rebuilds the whole list after
 * every arrival. Announcements come first, then license and vehicle rows (or a placeholder card
 * when they are empty or failed), then symbol rows. The output is always wrapped as a success, so
 * a failed source shows only as missing rows or a placeholder card.
 */
package com.soltario.mobile.feature.vehicles.domain

import androidx.annotation.StringRes
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.domain.model.VehicleEmptyCredential
import com.soltario.mobile.arch.features.vehicles.domain.usecase.MyVehiclesUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.DriverLicenseUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MyVehiclesAnnouncementUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.SymbolCredentialUseCase
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import org.koin.core.annotation.Factory
import java.util.TreeMap

@Factory
class AllVehicleCredentialsUseCase(
    val resourcesProvider: ResourcesProvider,
    val driverLicenseUseCase: DriverLicenseUseCase,
    val myVehiclesUseCase: MyVehiclesUseCase,
    val symbolCredentialUseCase: SymbolCredentialUseCase,
    val myVehiclesAnnouncementUseCase: MyVehiclesAnnouncementUseCase
) : UseCase() {

    /**
     * Each emission is a full rebuilt list, not a delta. scan emits its empty seed map before any
     * source answers, so the first value is a success with an empty list.
     */
    fun execute(refresh: Boolean): Flow<Resource<List<CredentialRow>>> {
        // The indices 0 announcements, 1 license, 2 vehicles and 3 symbol only select the map
        // slot; display order is set later when the list is assembled.
        return merge<Pair<Int, Resource<List<CredentialRow>>?>>(
            flow { emit(0 to myVehiclesAnnouncementUseCase.execute()) },
            flow { emit(1 to driverLicenseUseCase.execute(refresh)) },
            flow { emit(2 to myVehiclesUseCase.execute(refresh) as Resource<List<CredentialRow>>) },
            flow { emit(3 to symbolCredentialUseCase.fetchSymbolCredential(false, refresh)) },
        ).scan(TreeMap<Int, Resource<List<CredentialRow>>?>()) { map, result ->
            // Keep the latest result of each source, keyed by its index
            map[result.first] = result.second
            map
        }.map { resources ->
            val announcementsResource = resources[0]
            val vehicleResource = resources[2]
            val licenseResource = resources[1]
            val symbolResource = resources[3]

            // Only Success data is used: a result that is not a Success, or one that has not
            // arrived yet, becomes null here.
            val vehicleCards = vehicleResource?.let { it as? Resource.Success<*>? }?.data as? List<CredentialRow>
            val licenseCards = licenseResource?.let { it as? Resource.Success<*>? }?.data as? List<CredentialRow>

            // An Error or an empty Success counts as empty; any other result, or one not yet
            // received, does not.
            val emptyLicence =
                licenseResource is Resource.Error || (licenseResource is Resource.Success && licenseResource.data.isEmpty())
            val emptyVehicles =
                vehicleResource is Resource.Error || (vehicleResource is Resource.Success && vehicleResource.data.isEmpty())

            // Placeholder cards are chosen only once both license and vehicle results exist; until
            // then, whichever rows are present are shown as they are.
            val licenseAndVehicleResults = if (vehicleResource != null && licenseResource != null) {
                when {
                    // Example: license Error and vehicles Success with an empty list give one
                    // combined card and no other rows.
                    emptyLicence && emptyVehicles -> {
                        buildCredentialCard(
                            R.string.add_new_services,
                            R.string.asociate_licence_and_vehicles,
                            R.string.add_new_services_action
                        )
                    }

                    // A missing license puts its card ahead of the vehicle rows.
                    emptyLicence -> {
                        buildCredentialCard(
                            R.string.add_new_services,
                            R.string.asociate_licence,
                            R.string.add_new_services_action
                        ) + (vehicleCards ?: emptyList())
                    }

                    // A missing vehicle puts the no-vehicles card ahead of the license rows, so
                    // the card still comes first.
                    emptyVehicles -> {
                        buildCredentialCard(
                            R.string.no_vehicles_to_show,
                            R.string.no_vehicles_to_show_description,
                            R.string.add_new_vehicles_action
                        ) + (licenseCards ?: emptyList())
                    }

                    else -> {
                        (licenseCards ?: emptyList()) + (vehicleCards ?: emptyList())
                    }
                }
            } else {
                (licenseCards ?: emptyList()) + (vehicleCards ?: emptyList())
            }


            // Announcements fall back to an empty list on a failed or pending source.
            val announcementsCards = announcementsResource?.let { it as? Resource.Success<*>? }
                ?.data as? List<CredentialRow> ?: listOf()

            val symbolCards = symbolResource?.let { it as? Resource.Success<*>? }?.data as? List<CredentialRow>

            // The final order is announcements, then license and vehicle rows, then symbol rows,
            // whatever order the sources answered in.
            val response =
                announcementsCards + licenseAndVehicleResults + (symbolCards ?: emptyList())
            Resource.success<List<CredentialRow>>(response)
        }
    }

    /**
     * Returns a one-element list so it can be joined with `+`. Title and message are resolved to
     * text here, while the button keeps the raw resource id.
     */
    private fun buildCredentialCard(
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes action: Int
    ): List<CredentialRow> {
        return listOf(
            CredentialRow.Card(
                model = VehicleEmptyCredential,
                content = listOf(
                    CredentialRowContent.Padding16.instance,
                    CredentialRowContent.Title(resourcesProvider.getString(title)),
                    CredentialRowContent.Padding8.instance,
                    CredentialRowContent.Body(resourcesProvider.getString(message)),
                    CredentialRowContent.Padding8.instance,
                    CredentialRowContent.PrimaryButton(
                        textRes = action
                    ),
                    CredentialRowContent.Padding16.instance
                )
            )
        )
    }
}
