/*
 * Turns a fetched Sons resource into the list of CredentialRow cards shown on screen. A success
 * with a positive total yields two cards: one listing every child, then one inviting the user to
 * add another. A zero total, or any error, yields a single empty-state card from buildEmptyCard.
 * Both outcomes come back as Resource.success, so the caller always receives cards rather than an
 * error.
 */
package com.soltario.mobile.arch.features.sons.repository.mapper

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Mapper
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.features.credential.domain.model.Son
import com.soltario.mobile.arch.features.sons.domain.model.Sons
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import org.koin.core.annotation.Factory

/**
 * Koin's Factory annotation makes a new instance on each injection, so the mapper keeps no state
 * between calls.
 */
@Factory
class SonsFactory(private val resourcesProvider: ResourcesProvider) : Mapper<Sons, List<CredentialRow>>() {

    override fun mapResource(value: Resource<Sons>): Resource<List<CredentialRow>> {

        return when (value) {
            is Resource.Success -> {
                val cardsList = mutableListOf<CredentialRow>()

                // The branch is chosen by total, not by the size of children. A total of 2 with an
                // empty children list still gives the title card, with no item rows, plus the add
                // card.
                if (value.data.total > 0) {
                    //  Sons data card
                    val rows = mutableListOf<CredentialRowContent>()
                    rows.add(CredentialRowContent.Padding16)
                    rows.add(CredentialRowContent.Title(resourcesProvider.getString(R.string.my_children)))
                    rows.add(CredentialRowContent.Padding8)

                    // A Divider is added before every row except the first, so three children give
                    // exactly two dividers.
                    value.data.children.forEachIndexed { index, it ->
                        if (index != 0) rows.add(CredentialRowContent.Divider)
                        rows.add(
                            CredentialRowContent.ItemRow(
                                iconRes = it.sex.lowercase().let {
                                    // The sex is lowercased before matching, so "M" and "m" both
                                    // get the son icon. Any other value, including an empty
                                    // string, gets the daughter icon.
                                    when (it) {
                                        "m" -> R.drawable.ic_son
                                        else -> R.drawable.ic_daughter
                                    }
                                },
                                iconColor = R.color.primaryColor,
                                text = String.format("%s %s", it.name.capitalizeWords(), it.lastName.capitalizeWords()),
                                model = it
                            )
                        )
                    }

                    // This list card carries a null model, while each ItemRow carries its own
                    // child. The action cards carry a blank Son() instead.
                    cardsList.add(CredentialRow.Card(null, content = rows))

                    //  Add button card
                    cardsList.add(

                        CredentialRow.Card(
                            Son(),
                            content = buildList {
                                add(
                                    CredentialRowContent.Header(
                                        iconRes = 0,
                                        iconColor = R.color.primaryColor,
                                        titleRes = R.string.son_list_do_you_have_other
                                    )
                                )
                                // The body text is resolved to a string here, while the header
                                // title and button text are passed as resource IDs.
                                add(CredentialRowContent.Body(resourcesProvider.getString(R.string.son_list_add_description)))
                                add(CredentialRowContent.Padding16)
                                add(CredentialRowContent.SecondaryButton(textRes = R.string.sons_empty_button))
                                add(CredentialRowContent.Padding16)
                            }
                        )
                    )
                } else {
                    //  Empty data card
                    cardsList.add(buildEmptyCard())
                }

                // cardsList holds either the two cards or the single empty card.
                Resource.success(data = cardsList)
            }
            is Resource.Error -> {
                // An error is not passed on. It is shown the same way as an empty list, with the
                // add button, and it is returned as success.
                val cardsList = mutableListOf<CredentialRow>()
                //  Empty data card
                cardsList.add(buildEmptyCard())

                Resource.success(data = cardsList)
            }
        }
    }

    /**
     * Both the zero-total branch and the error branch use this card. It matches the add card's
     * layout except for its title and body strings.
     */
    fun buildEmptyCard() = CredentialRow.Card(
        Son(),
        content = buildList {
            add(
                CredentialRowContent.Header(
                    iconRes = 0,
                    iconColor = R.color.primaryColor,
                    titleRes = R.string.sons_empty_title
                )
            )
            add(CredentialRowContent.Body(resourcesProvider.getString(R.string.sons_empty_description)))
            add(CredentialRowContent.Padding16)
            add(CredentialRowContent.SecondaryButton(textRes = R.string.sons_empty_button))
            add(CredentialRowContent.Padding16)
        }
    )
}
