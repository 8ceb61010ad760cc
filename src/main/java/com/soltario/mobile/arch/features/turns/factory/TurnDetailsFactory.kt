/*
 * Turns a booked turn and a procedure-details response into the ordered card rows of a turn
 * details screen, or passes an error through. On success it builds up to three cards, in this
 * order: the turn's own data ending in a primary button, a card with a tertiary button under a
 * "can't attend" header, and a requirements card. The requirements card is added only when the
 * first procedure result has requirements. Rows show in the same order as the add calls, with
 * padding rows spacing each column.
 */
package com.soltario.mobile.arch.features.turns.factory

import com.soltario.mobile.R
import credentials.CredentialRowFactory
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.features.credential.domain.model.ProcedureDetailsResponse
import com.soltario.mobile.arch.features.credential.domain.model.TurnModel
import com.soltario.mobile.feature.credentials.factory.CredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Body
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Column
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Header
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding16
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding4
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding8
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import org.koin.core.annotation.Factory

@Factory
class TurnDetailsFactory : CredentialFactory<ProcedureDetailsResponse>() {

    fun buildTurnDetails(
        turnModel: TurnModel,
        responseProcedureDetails: Resource<ProcedureDetailsResponse>
    ): Resource<List<CredentialRow>> {
        // The Error branch builds a new error from the same httpCode and exception, so its type
        // becomes a list of rows instead of the procedure response.
        return when (responseProcedureDetails) {
            is Resource.Success -> {
                // Only the first result is used. An empty result list gives null here, so the
                // header falls back to the turn model's procedure name and the requirements card
                // is skipped.
                val detailsModel = responseProcedureDetails.data.result.firstOrNull()
                val credentialRows = mutableListOf<CredentialRow>()

                // The first card is keyed by the turn model, and its content list is filled top to
                // bottom in display order.
                credentialRows.add(CredentialRow.Card(turnModel, buildList {
                    add(Padding8)
                    add(
                        Header(
                            iconRes = R.drawable.ic_my_turns,
                            iconColor = R.color.primaryColor,
                            title = detailsModel?.name
                                ?: turnModel.details.procedure.name.orEmpty(),
                        )
                    )
                    add(Padding4)
                    add(CredentialRowContent.Divider)
                    add(Column(R.string.turns_booking_code, turnModel.details.code))
                    add(Padding8)
                    // The date is written with Spanish day and month names as weekday, two-digit
                    // day, "de", then month name.
                    add(
                        Column(
                            R.string.date, turnModel.details.date.toString(
                                "EEEE dd 'de' MMMM", Locale("es", "ES")
                            )
                        )
                    )
                    add(Padding8)
                    // The time pattern prints hours and minutes with a dot and a trailing "h", so
                    // 9:05 becomes "09.05 h".
                    add(
                        Column(
                            R.string.turns_hour, DateTimeFormat.forPattern("HH.mm 'h'").print(
                                turnModel.details.time
                            )
                        )
                    )
                    add(Padding8)
                    add(Column(R.string.turns_atention_points, turnModel.details.place.name))
                    add(Padding8)
                    add(Column(R.string.address, turnModel.details.place.address))
                    add(Padding8)
                    // A null list and an empty list both show the single person field; only a
                    // non-empty list shows the companions' names instead.
                    val turns = turnModel.details.fields.turns
                    if (turns != null) {
                        if (turns.isEmpty()) {
                            add(Column(R.string.my_turns_turn_for, turnModel.details.fields.person))
                        } else {
                            // Names are joined as "Name Last - Name2 Last2", each piece passed
                            // through capitalizeWords. The isEmpty check keeps the separator off
                            // the first entry.
                            val title = StringBuilder()
                            turns.forEach {
                                if (title.isEmpty()) {
                                    title.append(
                                        String.format(
                                            "%s %s",
                                            it.name,
                                            it.lastName,
                                        ).capitalizeWords()
                                    )
                                } else {
                                    title.append(
                                        String.format(
                                            " - %s %s",
                                            it.name,
                                            it.lastName,
                                        ).capitalizeWords()
                                    )
                                }
                            }
                            add(Column(R.string.my_turns_turn_for, title.toString()))
                        }
                    } else {
                        add(Column(R.string.my_turns_turn_for, turnModel.details.fields.person))
                    }
                    add(Padding16)
                    // The builder list itself is passed in, so the helper appends the button rows
                    // directly between the two paddings.
                    CredentialRowFactory.appendPrimaryButton(R.string.turns_atention_points_how_to_get, null, null, this)
                    add(Padding16)
                }))
                // The second card is keyed by the possibly null first procedure result and is
                // added whatever that result holds.
                credentialRows.add(CredentialRow.Card(detailsModel, buildList {
                    add(Padding8)
                    add(
                        Header(
                            titleRes = R.string.turns_cant_you_attend
                        )
                    )
                    add(CredentialRowContent.TertiaryButton())
                    add(Padding16)
                }))
                // The safe call makes a null result count as empty, so the card needs a result
                // whose requirements are non-null and non-empty.
                if (!detailsModel?.requirements.isNullOrEmpty()) {
                    credentialRows.add(CredentialRow.Card(detailsModel, buildList {
                        add(Padding8)
                        add(Header(titleRes = R.string.turns_requirement_and_docs))
                        add(CredentialRowContent.Divider)
                        add(
                            Body(
                                detailsModel?.requirements.orEmpty(),
                                isItalic = true
                            )
                        )
                    }))
                }
                // Success holds two or three cards.
                Resource.success(credentialRows)
            }
            is Resource.Error -> Resource.error(
                responseProcedureDetails.httpCode,
                responseProcedureDetails.exception
            )
        }
    }
}
