/*
 * Converts `Resource` results from vehicle, vehicle filing and insurance lookups into lists of
 * `CredentialRow` entries built from `CredentialRowContent` blocks: paddings, titles, QR codes,
 * columns, buttons and dividers. Each public method takes a `Resource<*>` and, on `Success`, casts
 * its data to one expected model, assembles fresh row lists and wraps them in `Resource.success`.
 * On `Error`, three of the mappers pass the `httpCode` and exception through unchanged, while
 * `mapInsurance` turns every error into a successful list holding an explanatory card. Visible
 * strings come from the injected `ResourcesProvider`. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.soltario.mobile.arch.features.vehicles.repository.mapper

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.ErrorInsurance
import com.soltario.mobile.arch.app.commons.Mapper
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.Resource.Error
import com.soltario.mobile.arch.app.commons.Resource.Success
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.features.credential.domain.model.CredentialModel
import com.soltario.mobile.arch.features.credential.domain.model.FilingCredential
import com.soltario.mobile.arch.features.credential.domain.model.InsuranceCredential
import com.soltario.mobile.arch.features.credential.domain.model.VehicleCredential
import com.soltario.mobile.arch.features.vehicles.domain.model.MyVehiclesResponse
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.Header
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class MyVehiclesFactory(
    private val resourcesProvider: ResourcesProvider,
    private val crashAnalyticsManager: CrashAnalyticsManager
) : Mapper<MyVehiclesResponse, List<CredentialRow>>() {

    /**
     * On `Error`, the exception is sent to crash analytics inside `also`, and the same `httpCode`
     * and exception are returned. On `Success`, the data must be a `MyVehiclesResponse`, or the
     * cast throws. Its `results` values are split into three buckets and turned into up to three
     * cards. An empty `results` map gives a success with an empty list.
     */
    fun mapVehicles(resource: Resource<*>): Resource<*> = when (resource) {
        is Error<*> -> Resource.error<Any>(resource.httpCode, resource.exception.also { crashAnalyticsManager.recordException(it) })
        is Success<*> -> {
            // The buckets keep the iteration order of `results.values`, and that order becomes the
            // order of rows inside each card.
            val greenCard = mutableListOf<VehicleCredential>()
            val blueCard = mutableListOf<VehicleCredential>()
            val allowCard = mutableListOf<VehicleCredential>()
            (resource.data as MyVehiclesResponse).results.values.forEach { credential ->
                when {
                    // Each vehicle lands in at most one bucket, checked as blue, then green, then
                    // allowed. A vehicle with both blue and green cards goes only to `blueCard`. A
                    // vehicle whose three lists are all null or empty is dropped.
                    !credential.cedulasAzules.isNullOrEmpty() -> blueCard.add(credential)
                    !credential.cedulasVerdes.isNullOrEmpty() -> greenCard.add(credential)
                    !credential.cedulasHabilitado.isNullOrEmpty() -> allowCard.add(credential)
                }
            }

            // Cards are appended as green, then blue, then allowed, whatever order the buckets
            // were checked in. A bucket with no vehicles produces no card at all.
            with(mutableListOf<CredentialRow>()) {
                if (greenCard.isNotEmpty()) this.add(
                    CredentialRow.Card(
                        model = null,
                        content = with(mutableListOf<CredentialRowContent>()) {
                            // Layout is `Padding16`, `Title`, `Padding8`, then the vehicles with a
                            // `Divider` between neighbours. For three vehicles that gives item,
                            // divider, item, divider, item: eight content entries in all.
                            this.add(CredentialRowContent.Padding16.instance)
                            this.add(CredentialRowContent.Title(resourcesProvider.getString(R.string.vehicles_registered_under_my_name)))
                            this.add(CredentialRowContent.Padding8.instance)
                            // The divider is added only before the second and later items, so none
                            // appears before the first or after the last vehicle.
                            greenCard.forEachIndexed { index, value ->
                                if (index == 0) this.add(value.toDoubleHeightItem())
                                else this.add(CredentialRowContent.Divider.instance).also {
                                    this.add(value.toDoubleHeightItem())
                                }
                            }
                            // `with` returns the value of its last expression, so returning `this`
                            // hands the filled list itself to `content`.
                            this
                        }
                    )
                )
                // Same layout as the green card, under the blue-card title.
                if (blueCard.isNotEmpty()) this.add(
                    CredentialRow.Card(
                        model = null,
                        content = with(mutableListOf<CredentialRowContent>()) {
                            this.add(CredentialRowContent.Padding16.instance)
                            this.add(CredentialRowContent.Title(resourcesProvider.getString(R.string.vehicles_blue_card_for_driving)))
                            this.add(CredentialRowContent.Padding8.instance)
                            blueCard.forEachIndexed { index, value ->
                                if (index == 0) this.add(value.toDoubleHeightItem())
                                else this.add(CredentialRowContent.Divider.instance).also {
                                    this.add(value.toDoubleHeightItem())
                                }
                            }
                            this
                        }
                    )
                )
                // Same layout again, under the title for vehicles the user is allowed to drive.
                if (allowCard.isNotEmpty()) this.add(
                    CredentialRow.Card(
                        model = null,
                        content = with(mutableListOf<CredentialRowContent>()) {
                            this.add(CredentialRowContent.Padding16.instance)
                            this.add(
                                CredentialRowContent.Title(
                                    resourcesProvider.getString(
                                        R.string.vehicles_allowed_for_driving
                                    )
                                )
                            )
                            this.add(CredentialRowContent.Padding8.instance)
                            allowCard.forEachIndexed { index, value ->
                                if (index == 0) this.add(value.toDoubleHeightItem())
                                else this.add(CredentialRowContent.Divider.instance).also {
                                    this.add(value.toDoubleHeightItem())
                                }
                            }
                            this
                        }
                    )
                )
                // This is the last expression of the outer `with`, so the `Resource` wrapping the
                // assembled rows becomes the value of the `Success` branch.
                Resource.success(this)
            }
        }
    }

    /**
     * Keeping the mapper as an extension in the companion lets it be called on any
     * `VehicleCredential` without an instance of the factory.
     */
    companion object {
        /**
         * Uses `marca` as the title and `dominio` as a subtitle coloured with `primaryColor`. The
         * whole credential is kept as the row's `model`.
         */
        fun VehicleCredential.toDoubleHeightItem(): CredentialRowContent.ItemRowDoubleHeight =
            CredentialRowContent.ItemRowDoubleHeight(
                title = this.marca,
                subtitle = this.dominio,
                subTitleColor = R.color.primaryColor,
                model = this
            )
    }

    /**
     * Unlike `mapVehicles`, errors are passed through here without being recorded. The data must
     * be a `VehicleCredential`. One detail `Item` is chosen using the same priority as
     * `mapVehicles` (blue, then green, then allowed), so the list holds either one item or none.
     */
    fun mapVehicleCard(resource: Resource<*>): Resource<*> =
        when (resource) {
            is Error<*> -> Resource.error<Any>(resource.httpCode,resource.exception)
            is Success<*> -> {
                (resource.data as VehicleCredential).run {
                    val item: CredentialRow.Item? = when {
                        !this.cedulasAzules.isNullOrEmpty() -> {
                            // Only the first blue card is shown; any further entries in
                            // `cedulasAzules` are ignored.
                            val vehicleMainCard = this.cedulasAzules.firstOrNull()
                            CredentialRow.Item(
                                model = this,
                                header = Header(
                                    icon = R.drawable.ic_blue_card,
                                    iconColor = R.color.primaryColor,
                                    titleRes = R.string.vehicle_details_blue_card
                                ),
                                content = with(mutableListOf<CredentialRowContent>()) {
                                    // Inside `run`, `this` refers to the card, so the content list
                                    // must be addressed as `this@with`. A QR block is added only
                                    // when the card has images with a non-null `qr`. Its
                                    // `lastUpdate` is converted by Joda's `LocalDateTime`
                                    // constructor.
                                    vehicleMainCard?.run {
                                        images?.qr?.let { qr ->
                                            this@with.add(
                                                CredentialRowContent.QR(
                                                    lastUpdate = LocalDateTime(this.lastUpdate),
                                                    qr = qr
                                                )
                                            )
                                        }
                                    }

                                    // From here on, the blocks are added whether or not a QR was
                                    // found, so the padding after it is always present.
                                    this@with.add(CredentialRowContent.Padding16.instance)
                                    // `orEmpty` turns a missing card or a null `idNumber` into an
                                    // empty description, so the column never receives null.
                                    this@with.add(
                                        CredentialRowContent.Column(
                                            title = R.string.vehicle_details_number_card,
                                            description = vehicleMainCard?.idNumber.orEmpty()
                                        )
                                    )
                                    this@with.add(CredentialRowContent.Padding16.instance)

                                    // This button carries only a text resource and no `buttonId`,
                                    // unlike the link buttons in `mapFilingCredential`.
                                    this@with.add(
                                        CredentialRowContent.PrimaryButton(
                                            textRes = R.string.my_vehicles_see_allow_card
                                        )
                                    )

                                    // Padding, divider and padding frame the more-information
                                    // contact block, and a final `Padding16` closes the item.
                                    this@with.add(CredentialRowContent.Padding16.instance)
                                    this@with.add(CredentialRowContent.Divider.instance)
                                    this@with.add(CredentialRowContent.Padding16.instance)
                                    this@with.add(
                                        CredentialRowContent.InformationContact(
                                            text = resourcesProvider.getString(R.string.vehicle_details_more_information),
                                            textColor = R.color.primaryColor,
                                        )
                                    )
                                    this@with.add(CredentialRowContent.Padding16.instance)
                                    this@with
                                }
                            )
                        }

                        // The green branch adds a two-column row and an extra secondary button,
                        // which the blue and allowed branches lack.
                        !this.cedulasVerdes.isNullOrEmpty() -> {
                            val vehicleMainCard = this.cedulasVerdes.firstOrNull()
                            CredentialRow.Item(
                                model = this,
                                header = Header(
                                    icon = R.drawable.ic_green_card,
                                    iconColor = R.color.primaryColor,
                                    titleRes = R.string.vehicle_details_green_card
                                ),
                                content = with(mutableListOf<CredentialRowContent>()) {
                                    vehicleMainCard?.run {
                                        images?.qr?.let { qr ->
                                            this@with.add(
                                                CredentialRowContent.QR(
                                                    lastUpdate = LocalDateTime(this.lastUpdate),
                                                    qr = qr
                                                )
                                            )
                                        }
                                    }

                                    this@with.add(CredentialRowContent.Padding16.instance)

                                    // The left column always shows the `state_current` text and
                                    // the valid icon. Nothing in the card data is consulted for
                                    // it.
                                    this@with.add(
                                        CredentialRowContent.DoubleColumn(
                                            left = CredentialRowContent.Column(
                                                title = R.string.state,
                                                description = resourcesProvider.getString(R.string.state_current),
                                                icon = R.drawable.ic_valid
                                            ),
                                            right = CredentialRowContent.Column(
                                                title = R.string.vehicle_details_number_card,
                                                description = vehicleMainCard?.idNumber.orEmpty()
                                            )
                                        )
                                    )

                                    this@with.add(CredentialRowContent.Padding16.instance)
                                    this@with.add(
                                        CredentialRowContent.PrimaryButton(
                                            textRes = R.string.my_vehicles_see_allow_card
                                        )
                                    )
                                    // This second button appears only for green cards.
                                    this@with.add(
                                        CredentialRowContent.SecondaryButton(
                                            textRes = R.string.my_vehicles_green_card_enable_driver
                                        )
                                    )

                                    this@with.add(CredentialRowContent.Padding16.instance)
                                    this@with.add(CredentialRowContent.Divider.instance)
                                    this@with.add(CredentialRowContent.Padding16.instance)
                                    this@with.add(
                                        CredentialRowContent.InformationContact(
                                            text = resourcesProvider.getString(R.string.vehicle_details_more_information),
                                            textColor = R.color.primaryColor,
                                        )
                                    )
                                    this@with.add(CredentialRowContent.Padding16.instance)
                                    this@with
                                }
                            )
                        }

                        // If `firstOrNull` yields null, `let` is skipped and `item` stays null,
                        // giving an empty list.
                        !this.cedulasHabilitado.isNullOrEmpty() -> {
                            this.cedulasHabilitado.firstOrNull()
                                ?.let { vehicleMainCard ->
                                    CredentialRow.Item(
                                        model = this,
                                        header = Header(
                                            icon = R.drawable.ic_green_card,
                                            iconColor = R.color.primaryColor,
                                            titleRes = R.string.vehicle_details_allow_card
                                        ),
                                        content = with(mutableListOf<CredentialRowContent>()) {
                                            // Here the card is named explicitly, so
                                            // `vehicleMainCard` is used directly inside `run`.
                                            // `this@with` is still needed for the list.
                                            vehicleMainCard.run {
                                                vehicleMainCard.images?.qr?.let { qr ->
                                                    this@with.add(
                                                        CredentialRowContent.QR(
                                                            lastUpdate = LocalDateTime(vehicleMainCard.lastUpdate),
                                                            qr = qr
                                                        )
                                                    )
                                                }
                                            }

                                            this@with.add(CredentialRowContent.Padding16.instance)
                                            // `idNumber` is passed without `orEmpty`, unlike the
                                            // blue and green branches.
                                            this@with.add(
                                                CredentialRowContent.Column(
                                                    title = R.string.vehicle_details_number_card,
                                                    description = vehicleMainCard.idNumber
                                                )
                                            )
                                            this@with.add(CredentialRowContent.Padding16.instance)
                                            this@with.add(
                                                CredentialRowContent.PrimaryButton(
                                                    textRes = R.string.my_vehicles_see_allow_card
                                                )
                                            )
                                            this@with.add(CredentialRowContent.Padding16.instance)
                                            this@with.add(CredentialRowContent.Divider.instance)
                                            this@with.add(CredentialRowContent.Padding16.instance)
                                            this@with.add(
                                                CredentialRowContent.InformationContact(
                                                    text = resourcesProvider.getString(R.string.vehicle_details_more_information),
                                                    textColor = R.color.primaryColor,
                                                )
                                            )
                                            this@with.add(CredentialRowContent.Padding16.instance)
                                            this@with
                                        }
                                    )
                                }
                        }
                        else -> null
                    }
                    // When no card list was filled, `item` is null and the success carries an
                    // empty list.
                    val list = mutableListOf<CredentialRow>().apply {
                        item?.let { this.add(item) }
                    }
                    Resource.success(list)
                }
            }
        }

    /**
     * The same `data` object is cast both to `FilingCredential`, for its fields, and to
     * `CredentialModel`, used as the card model. A failing cast throws. The result is a detail
     * card, an optional card of links, then a trailing padding row.
     */
    fun mapFilingCredential(resource: Resource<*>): Resource<*> =
        when (resource) {
            is Error<*> -> Resource.error<Any>(resource.httpCode, resource.exception)
            is Success<*> -> {
                val filing = (resource.data as FilingCredential)
                val credential = (resource.data as CredentialModel)
                val list = mutableListOf<CredentialRow>()
                // These shared spacing instances are placed many times in the same list. Each
                // `instance` is taken once and reused.
                val padding4 = CredentialRowContent.Padding4.instance
                val divider = CredentialRowContent.Divider.instance
                val padding8 = CredentialRowContent.Padding8.instance
                val padding16 = CredentialRowContent.Padding16.instance

                // Fields appear in a fixed order, each `Column` separated by `Padding8`: domain,
                // vehicle type, registry section code, street, locality, province, postal code,
                // phone and office hours. A divider and the data-source line follow.
                val detailContent =
                    mutableListOf<CredentialRowContent>(
                        padding4,
                        CredentialRowContent.Header(titleRes = R.string.vehicle_details_radiation),
                        divider,
                        padding8,
                        CredentialRowContent.Column(
                            title = R.string.vehicle_details_domain,
                            description = filing.dominio
                        ),
                        padding8,
                        CredentialRowContent.Column(
                            title = R.string.vehicle_details_Type,
                            description = filing.tipoVehiculo
                        ),
                        padding8,
                        CredentialRowContent.Column(
                            title = R.string.vehicle_details_register_sectional,
                            description = filing.codigoRegistroSeccional
                        ),
                        padding8,
                        CredentialRowContent.Column(
                            title = R.string.address,
                            description = filing.calle
                        ),
                        padding8,
                        CredentialRowContent.Column(
                            title = R.string.city,
                            description = filing.localidad
                        ),
                        padding8,
                        CredentialRowContent.Column(
                            title = R.string.province,
                            description = filing.provincia
                        ),
                        padding8,
                        CredentialRowContent.Column(
                            title = R.string.postal_code,
                            description = filing.codigoPostal
                        ),
                        padding8,
                        CredentialRowContent.Column(title = R.string.phone, description = filing.telefono),
                        padding8,
                        CredentialRowContent.Column(
                            title = R.string.vehicle_details_office_hours,
                            description = filing.horario
                        ),
                        padding16,
                        divider,
                        CredentialRowContent.Source(
                            title = resourcesProvider.getString((R.string.credential_source_data)),
                            source = resourcesProvider.getString((R.string.dnrpa))
                        )
                    )

                // The detail card is always added first, whatever the link fields contain.
                list.add(CredentialRow.Card(model = credential, content = detailContent))

                // The link card is created when any of the three link names is non-empty. A name
                // with an empty URL still creates the card, just without that button. For example,
                // `nombreDelLink1 = "pago"` with `link1 = ""` gives a card with header, body and
                // paddings but no buttons.
                if (filing.link.nombreDelLink1.isNotEmpty() || filing.link.nombreDelLink2.isNotEmpty() || filing.link.nombreDelLink3.isNotEmpty()
                ) {
                    // Every link card starts with the same header, description and padding, before
                    // any buttons are added.
                    val linkContent = mutableListOf<CredentialRowContent>(
                        padding4,
                        CredentialRowContent.Header(titleRes = R.string.my_vehicles_detail_tax),
                        CredentialRowContent.Body(resourcesProvider.getString((R.string.my_vehicles_detail_radiation_description))),
                        padding16
                    )

                    if (
                        filing.link.nombreDelLink1.isNotEmpty() &&
                        filing.link.link1.isNotEmpty()
                    )
                        // A button needs both its name and its URL. The first link becomes the
                        // primary button, with its name run through `capitalizeWords` and the URL
                        // used as `buttonId`.
                        linkContent.add(
                            CredentialRowContent.PrimaryButton(
                                text = filing.link.nombreDelLink1.capitalizeWords(),
                                buttonId = filing.link.link1,
                            )
                        )

                    if (
                        filing.link.nombreDelLink2.isNotEmpty() &&
                        filing.link.link2.isNotEmpty()
                    )
                        // The second and third links both render as secondary buttons.
                        linkContent.add(
                            CredentialRowContent.SecondaryButton(
                                text = filing.link.nombreDelLink2.capitalizeWords(),
                                buttonId = filing.link.link2,
                            )
                        )

                    if (
                        filing.link.nombreDelLink3.isNotEmpty() &&
                        filing.link.link3.isNotEmpty()
                    )
                        linkContent.add(
                            CredentialRowContent.SecondaryButton(
                                text = filing.link.nombreDelLink3.capitalizeWords(),
                                buttonId = filing.link.link3,
                            )
                        )

                    // Closing padding goes after whichever buttons were added.
                    linkContent.add(padding16)

                    list.add(CredentialRow.Card(
                        model = credential,
                        content = linkContent
                    ))
                }

                // A standalone `Padding16` row is always appended after the cards.
                list.add(CredentialRow.Padding16)

                Resource.success(list)
            }
        }


    /**
     * Every path returns `Resource.success`, so callers never see `Resource.error` from this
     * method. A `Success` carrying a QR gives a detail card, and one without a QR gives an empty
     * list. A 404 whose message parses as `ErrorInsurance` JSON gives a card showing that error.
     * Any other error gives a generic warning card. Any other `Resource` subtype gives an empty
     * list.
     */
    fun mapInsurance(resource: Resource<*>): Resource<List<CredentialRow>> {
        // This colour is used both for a non-current status text and for the warning icon of the
        // generic error card.
        val errorColor = R.color.color_DF3F2C
        when (resource) {
            is Success<*> -> {
                val insurance = (resource.data as InsuranceCredential)
                val qr = insurance.imagenes?.qr
                // A null `qr` skips the whole card, even when the other insurance fields are
                // filled.
                if (qr != null)
                (resource.data as CredentialModel).apply {
                    val list = mutableListOf<CredentialRow>()
                    // Null text fields are replaced by `""`. The status is compared to `vigente`
                    // ignoring case: `VIGENTE` gets the valid icon and the green colour. Any other
                    // value, including null, gets the invalid icon and `errorColor`, because the
                    // nullable-receiver `equals` returns false for null here.
                    val detailContent = mutableListOf<CredentialRowContent>(
                        CredentialRowContent.Header(
                            titleRes = R.string.my_vehicles_detail_insurance_header
                        ),
                        CredentialRowContent.QR(
                            lastUpdate = LocalDateTime(insurance.lastUpdate),
                            qr = qr.toString()
                        ),
                        CredentialRowContent.Padding8.instance,
                        CredentialRowContent.DoubleColumn(
                            left =
                            CredentialRowContent.Column(
                                title = R.string.state,
                                description = insurance.estado ?: "",
                                icon = if (insurance.estado.equals("vigente", ignoreCase = true)) R.drawable.ic_valid else R.drawable.ic_invalid,
                                textColor = if (insurance.estado.equals("vigente", ignoreCase = true)) R.color.color_38B76F else errorColor
                            ),
                            right =
                            CredentialRowContent.Column(
                                title = R.string.my_vehicles_detail_insurance_policy_number,
                                description = insurance.nroPoliza ?: ""
                            )
                        ),
                        CredentialRowContent.Padding8.instance,
                        CredentialRowContent.DoubleColumn(
                            left = CredentialRowContent.Column(
                                title = R.string.my_vehicles_detail_insurance_company,
                                description = insurance.nombreCompania ?: ""
                            ),
                            right = CredentialRowContent.Column(
                                title = R.string.expiry_date,
                                description = insurance.fechaVigenciaHasta ?: ""
                            )
                        ),
                        CredentialRowContent.Padding16.instance,
                        CredentialRowContent.PrimaryButton(
                            textRes = R.string.my_vehicles_detail_insurance_see_policy
                        ),
                        CredentialRowContent.SecondaryButton(
                            textRes = R.string.download_credential
                        ),
                        CredentialRowContent.Padding16.instance
                    )

                    list.add(CredentialRow.Card(model = this@apply, content = detailContent))
                    return Resource.success(list)
                }
                else{
                    return Resource.success(emptyList<CredentialRow>())
                }
            }
            is Error<*> -> {
                // Only a 404 may carry a readable `ErrorInsurance` body. Every other code falls
                // through to the generic card.
                if (resource.httpCode == 404) {
                    // A null exception message becomes the text `null`. That parses as JSON null,
                    // Gson then maps it to null, and so the check below is false.
                    val message = resource.exception.message.toString()
                    // The error body is only shown when it parses as an ErrorInsurance JSON
                    val isErrorInsuranceJson = message.isNotEmpty() && try {
                        // Malformed text makes the parser throw `JsonSyntaxException`, caught
                        // below as false. An empty message is rejected before parsing.
                        JsonParser.parseString(message)
                        try {
                            // The inner catch turns any failure to map valid JSON onto
                            // `ErrorInsurance` into false, instead of letting it escape.
                            Gson().fromJson(message, ErrorInsurance::class.java) != null
                        } catch (e: Exception) {
                            false
                        }
                    } catch (e: JsonSyntaxException) {
                        false
                    }
                    // The check kept only a Boolean, so the message is parsed again to obtain the
                    // object.
                    if (isErrorInsuranceJson) {
                        val gson = Gson()
                        // If this second parse fails, a substitute `ErrorInsurance` is built from
                        // the exception's message, so a card is still produced.
                        val errorInsurance = try {
                            gson.fromJson(message, ErrorInsurance::class.java)
                        } catch (e: Exception) {
                            ErrorInsurance(
                                errorMessage = e.message.toString(),
                                errorDescription = "UnknownException"
                            )
                        }
                        val list = mutableListOf<CredentialRow>()

                        // The error card shows the insurance header and the text from
                        // `getErrorMessage`, padded above and below.
                        val detailContent = mutableListOf<CredentialRowContent>(
                            CredentialRowContent.Header(
                                titleRes = R.string.my_vehicles_detail_insurance_header
                            ),
                            CredentialRowContent.Padding16.instance,
                            CredentialRowContent.Body(text = errorInsurance.getErrorMessage()),
                            CredentialRowContent.Padding16.instance
                        )

                        // No insurance data exists on this path, so a default-constructed
                        // `InsuranceCredential` serves as the card model.
                        list.add(
                            CredentialRow.Card(
                                model = InsuranceCredential(), // default
                                content = detailContent
                            )
                        )

                        return Resource.success(list)
                    }
                }
                //generar modelo default
                val list = mutableListOf<CredentialRow>()
                // Reached for every non-404 error, and for a 404 whose message is not
                // `ErrorInsurance` JSON. For example, a 500 shows the warning icon and the
                // service-error string.
                val detailContent = mutableListOf<CredentialRowContent>(
                    CredentialRowContent.Header(
                        titleRes = R.string.my_vehicles_detail_insurance_header
                    ),
                    CredentialRowContent.BodyIconDescription(
                        iconRes = R.drawable.ic_warning,
                        iconColor = errorColor,
                        text = resourcesProvider.getString(R.string.my_vehicles_detail_insurance_service_error)
                    )
                )
                // As on the 404 path, the card's model is a default `InsuranceCredential`.
                list.add(
                    CredentialRow.Card(
                        model = InsuranceCredential(), // por default
                        content = detailContent
                    )
                )

                // Even this failure is returned as a success, so callers receive a renderable card
                // rather than an error resource.
                return Resource.success(list)
            }

            else -> return Resource.success(emptyList<CredentialRow>())
        }
    }
}
