/*
 * Turns a loaded ID document into the rows of one detail card, or passes an error through.
 * toDetailResource takes the ICAODocument from a successful Resource and builds a flat list of row
 * contents: spacing, a header with the face photo and a barcode image, two-column pairs, a divider
 * and single-label columns. It then wraps that list in one CredentialRow.Card. A success with null
 * data is reported to the crash manager and still returns success, with an empty list. Context is
 * used only to read pixel sizes for the barcode.
 */
package com.soltario.mobile.arch.features.dni.factory

import android.content.Context
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.BitmapUtils
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.extentions.replaceUnderscores
import com.soltario.mobile.feature.credentials.factory.CredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.dni.ui.NationalIdUtil
import com.soltario.mobile.feature.dni.ui.widget.idcard.ICAODocument
import org.koin.core.annotation.Factory

@Factory
class DniDetailFactory(
    private val context: Context,
    private val crashAnalyticsManager: CrashAnalyticsManager,
): CredentialFactory<ICAODocument>() {

    /**
     * The when covers both Resource cases. Error is rebuilt from its httpCode and exception alone,
     * so any data it carried is dropped.
     */
    fun toDetailResource(resource: Resource<ICAODocument>): Resource<List<CredentialRow>> {
        // Stays empty unless the body is non-null, so a null body yields a success holding an
        // empty list rather than an error.
        val flow = mutableListOf<CredentialRow>()
        return when (resource) {
            is Resource.Success -> {
                val body = resource.data
                if (body != null) {

                    val rawList = mutableListOf<CredentialRowContent>()
                    // The order of additions to rawList is the order on screen, top to bottom,
                    // starting with two paddings.
                    rawList.add(CredentialRowContent.Padding16)
                    rawList.add(CredentialRowContent.Padding16)

                    // The header, and so the barcode too, is added only when a facial image
                    // exists. Without one, the card goes from three paddings straight to the
                    // number row.
                    if (body.facialImage != null) {
                        // The photo is decoded from the document's base64 text.
                        val bitmapJP2 =
                            BitmapUtils.decodeBase64Bitmap(body.facialImage)
                        // The barcode is drawn from the whole document, sized from dimension
                        // resources that getDimensionPixelSize converts to pixels for the screen
                        // density.
                        val bitmapLogoDni =
                            NationalIdUtil.getBarcodeBitmap(
                                document = body,
                                width = context.resources.getDimensionPixelSize(R.dimen.x200dp), //x200dp
                                height = context.resources.getDimensionPixelSize(R.dimen.x50dp)  //x50dp
                            )

                        rawList.add(CredentialRowContent.HeaderDni(bitmapJP2, bitmapLogoDni))
                    }

                    rawList.add(CredentialRowContent.Padding16)


                    // A missing document number or procedure number shows as an empty string, not
                    // as "-".
                    val valueOne = body.documentNumber.orEmpty()
                    val labelOne = R.string.lb_dni_detail_formality_DNI

                    val valueTwo = body.procedureNo.orEmpty()
                    val labelTwo = R.string.lb_dni_detail_formality_number

                    rawList.add(
                        CredentialRowContent.DoubleColumn(
                            left = CredentialRowContent.Column(
                                title = labelOne,
                                description = valueOne
                            ),
                            right = CredentialRowContent.Column(
                                title = labelTwo,
                                description = valueTwo
                            )
                        )
                    )

                    // Dates arrive as yyyy-MM-dd and are shown as dd/MM/yyyy, so "2030-04-15"
                    // becomes "15/04/2030". A null issue date shows "-".
                    val valueThree = body.dateOfIssue
                        ?.let { DateFormatter.convertDateFormat(it, "yyyy-MM-dd", "dd/MM/yyyy") }
                        ?: "-"
                    val labelThree = R.string.lb_dni_detail_formality_issue_date

                    // A null expiry date shows as an empty string, while a null issue date or
                    // birth date shows "-".
                    val valueFour = body.dateOfExpiry
                        ?.let { DateFormatter.convertDateFormat(it, "yyyy-MM-dd", "dd/MM/yyyy") }
                        .orEmpty()
                    val labelFour = R.string.lb_dni_detail_formality_expiration_date

                    rawList.add(
                        CredentialRowContent.DoubleColumn(
                            left = CredentialRowContent.Column(
                                title = labelThree,
                                description = valueThree
                            ),
                            right = CredentialRowContent.Column(
                                title = labelFour,
                                description = valueFour
                            )
                        )
                    )

                    // Padding, a divider and padding separate the document data above from the
                    // personal data below.
                    rawList.add(CredentialRowContent.Padding16)
                    rawList.add(CredentialRowContent.Divider)
                    rawList.add(CredentialRowContent.Padding16)



                    // Each personal field is a single column. Null text becomes an empty string,
                    // except sexLabel, which is passed as is, and the birth date, which falls back
                    // to "-".
                    rawList.add(
                        CredentialRowContent.Column(
                            R.string.lb_dni_detail_formality_name,
                            body.givenName.orEmpty()
                        )
                    )
                    rawList.add(
                        CredentialRowContent.Column(
                            R.string.lb_dni_detail_formality_surname,
                            body.familyName.orEmpty()
                        )
                    )
                    rawList.add(
                        CredentialRowContent.Column(
                            R.string.lb_dni_detail_formality_sex,
                            body.sexLabel
                        )
                    )

                    rawList.add(
                        CredentialRowContent.Column(
                            R.string.lb_dni_detail_formality_birthdate,
                            body.dateOfBirth?.let {
                                DateFormatter.convertDateFormat(
                                    it,
                                    "yyyy-MM-dd",
                                    "dd/MM/yyyy"
                                )
                            } ?: "-"
                        )
                    )

                    rawList.add(
                        CredentialRowContent.Column(
                            R.string.lb_dni_detail_formality_nationality,
                            body.nationality.orEmpty()
                        )
                    )

                    // replaceUnderscores runs first and removeDiacritics second. A null birthplace
                    // reaches removeDiacritics as an empty string.
                    rawList.add(
                        CredentialRowContent.Column(
                            R.string.lb_dni_detail_formality_birthplace,
                            NationalIdUtil.removeDiacritics(body.placeOfBirth?.replaceUnderscores().orEmpty())
                        )
                    )

                    // The address goes through the same two steps as the birthplace, in the same
                    // order.
                    rawList.add(
                        CredentialRowContent.Column(
                            R.string.lb_dni_detail_formality_address,
                            NationalIdUtil.removeDiacritics(
                                body.permanantAddress?.replaceUnderscores()
                                    .orEmpty()
                            )
                        )
                    )

                    // Two paddings close the card, matching the two at its top.
                    rawList.add(CredentialRowContent.Padding16)
                    rawList.add(CredentialRowContent.Padding16)


                    // All content goes into a single Card with no model, so flow never holds more
                    // than one row.
                    flow.add(
                        CredentialRow.Card(
                            model = null,
                            content = rawList
                        )
                    )
                } else {
                    // A null body is reported twice, as a DNI_DETAIL breadcrumb and as a recorded
                    // exception, but nothing is thrown.
                    val breadcrumbMessage = mapOf<String, Any?>(
                        "message" to "Dni Detail body is null"
                    )
                    crashAnalyticsManager.logBreadcrumb("DNI_DETAIL", breadcrumbMessage)
                    crashAnalyticsManager.recordException(Exception("Dni Detail body is null"))
                }
                // Returned for both null and non-null bodies.
                Resource.success(flow)
            }

            is Resource.Error -> {
                Resource.error(resource.httpCode, resource.exception)
            }
        }
    }
}
