/*
 * Turns the result of fetching a vehicle's enabled drivers into credential screen rows: a title
 * row, then one card that stacks a row for each driver with dividers between them. An error result
 * becomes a successful empty list, so callers get no rows instead of an error. The injected
 * resources provider supplies the localized title and button text.
 */
package com.soltario.mobile.arch.features.vehicles.repository.mapper

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Mapper
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.VehicleEnableDriversResponse
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import org.koin.core.annotation.Factory

@Factory
class VehicleEnableDriversFactory(
    val resources: ResourcesProvider
) : Mapper<VehicleEnableDriversResponse, List<CredentialRow>>() {

    fun mapEnableDrivers(value: Resource<VehicleEnableDriversResponse>): Resource<List<CredentialRow>> {
        return when (value) {
            is Resource.Error -> Resource.success(emptyList())
            is Resource.Success -> {
                val rows = mutableListOf<CredentialRow>()
                val data = value.data
                // If the reported count is zero, no rows are returned, not even the title. A null
                // count does not stop here, so the title and card are still built.
                if (data.count != null && data.count == 0) {
                    return Resource.success(rows)
                }
                rows.add(
                    CredentialRow.Title(
                        title = resources.getString(R.string.vehicle_enable_driver_list_enable_title)
                    )
                )
                val content = mutableListOf<CredentialRowContent>()

                // If the result is null, the card is still added, but with empty content.
                data.result?.let { driversList ->
                    driversList.forEachIndexed { index, driver ->

                        if (index != 0) {
                            // A divider goes before every driver except the first, so three
                            // drivers give driver, divider, driver, divider, driver.
                            content.add(
                                CredentialRowContent.Divider
                            )
                        }
                        // Each row starts with its button on and keeps the driver as its model.
                        // Its text is the driver's names and surname joined by one space.
                        content.add(
                            CredentialRowContent.ItemButtonRow(
                                iconRes = 0,
                                text = String.format("%s %s", driver.names, driver.surname),
                                buttonText = resources.getString(R.string.vehicle_enable_driver_list_enable_button_deactivate),
                                buttonStateInitial = true,
                                model = driver
                            )
                        )
                    }
                }

                rows.add(
                    CredentialRow.Card(
                        model = null,
                        content = content
                    )
                )
                return Resource.success(rows)
            }
        }
    }
}
