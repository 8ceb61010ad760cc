/*
 * Builds the rows of the subsidy detail screen from three reason lists, for luz, gas and garrafa.
 * The result is a title row followed by two cards. The first card holds one block per non-empty
 * reason list, then the data source and a contact footer. The second card holds a bold description
 * and a primary button. All texts come from the injected ResourcesProvider, and joinReasons turns
 * each reason list into bulleted text.
 */
package com.soltario.mobile.feature.procedure

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.ProcedureSubsidyApplicationModel
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import credentials.CredentialRowFactory
import org.koin.core.annotation.Factory

@Factory
class SubsidyDetailFactory(val resourcesProvider: ResourcesProvider) {
    /**
     * With all three lists empty, the first card still holds the leading padding, the source block
     * between dividers and the footer, so the rows always number three.
     */
    fun buildRows(
        luzReasons: List<String>,
        gasReasons: List<String>,
        garrafaReasons: List<String>,
    ): ArrayList<CredentialRow> {
        val rows = ArrayList<CredentialRow>()
        rows.add(
            CredentialRow.Title(
                title = resourcesProvider.getString(R.string.procedure_subsidy_application_indicators_title)
            )
        )
        val contents = ArrayList<CredentialRowContent>()
        contents.add(CredentialRowContent.Padding16)
        // Each reason block follows the same pattern: a section header with the shared
        // verification subtitle, 8 padding, the italic bulleted reasons, then 16 padding. That
        // trailing padding spaces consecutive blocks.
        if (luzReasons.isNotEmpty()) {
            contents.add(
                CredentialRowContent.Section(
                    title = resourcesProvider.getString(R.string.procedure_subsidy_application_why_no_light),
                    titleColor = R.color.color_333333,
                    subTitle = resourcesProvider.getString(R.string.procedure_subsidy_application_verification_message),
                    subTitleColor = R.color.color_6B737E
                )
            )
            contents.add(CredentialRowContent.Padding8)
            contents.add(
                CredentialRowContent.Body(
                    text = joinReasons(luzReasons),
                    textColor = R.color.color_F8F8F8,
                    isItalic = true
                )
            )
            contents.add(CredentialRowContent.Padding16)
        }
        if (gasReasons.isNotEmpty()) {
            contents.add(
                CredentialRowContent.Section(
                    title = resourcesProvider.getString(R.string.procedure_subsidy_application_why_no_gas),
                    titleColor = R.color.color_333333,
                    subTitle = resourcesProvider.getString(R.string.procedure_subsidy_application_verification_message),
                    subTitleColor = R.color.color_333333
                )
            )
            contents.add(CredentialRowContent.Padding8)
            contents.add(
                CredentialRowContent.Body(
                    text = joinReasons(gasReasons),
                    isItalic = true
                )
            )
            contents.add(CredentialRowContent.Padding16)
        }
        if (garrafaReasons.isNotEmpty()) {
            contents.add(
                CredentialRowContent.Section(
                    title = resourcesProvider.getString(R.string.procedure_subsidy_application_why_no_garrafa),
                    titleColor = R.color.color_333333,
                    subTitle = resourcesProvider.getString(R.string.procedure_subsidy_application_verification_message),
                    subTitleColor = R.color.color_333333
                )
            )
            contents.add(CredentialRowContent.Padding8)
            contents.add(
                CredentialRowContent.Body(
                    text = joinReasons(garrafaReasons),
                    isItalic = true
                )
            )
            contents.add(CredentialRowContent.Padding16)
        }
        // Dividers on both sides set the data source apart from the reason blocks above and the
        // footer below.
        contents.add(CredentialRowContent.Divider)
        contents.add(
            CredentialRowContent.Source(
                title = resourcesProvider.getString(R.string.procedure_subsidy_application_data_source_title),
                source = resourcesProvider.getString(R.string.procedure_subsidy_application_data_source_value)
            )
        )
        contents.add(CredentialRowContent.Divider)
        contents.add(CredentialRowContent.Padding8)
        // The footer string is marked as HTML and drawn in primaryColor.
        contents.add(
            CredentialRowContent.InformationContact(
                text = resourcesProvider.getString(R.string.procedure_subsidy_application_inscription_footer),
                isHtml = true,
                textColor = R.color.primaryColor
            )
        )
        contents.add(CredentialRowContent.Padding16)
        // The card model is an empty ProcedureSubsidyApplicationModel, so the card's appearance
        // comes entirely from the content list.
        rows.add(
            CredentialRow.Card(
                model = ProcedureSubsidyApplicationModel(listOf(), null),
                content = contents
            )
        )
        rows.add(
            CredentialRow.Card(
                model = ProcedureSubsidyApplicationModel(listOf(), null),
                content = buildList<CredentialRowContent> {
                    add(CredentialRowContent.Padding8)
                    add(
                        CredentialRowContent.Body(
                            text = resourcesProvider.getString(R.string.procedure_subsidy_application_tad_revision_description),
                            isBold = true,
                            isItalic = true
                        )
                    )
                    add(CredentialRowContent.Padding16)
                    CredentialRowFactory.appendPrimaryButton(R.string.procedure_subsidy_application_tad_revision_button, null, null, this)
                    add(CredentialRowContent.Padding16)
                }
            )
        )
        return rows
    }

    companion object {
        /**
         * Prefixes each reason with a bullet and joins the results with <br> tags. For example,
         * ["a", "b"] becomes "• a<br>• b". Callers only pass non-empty lists.
         */
        private fun joinReasons(reasons: List<String>) =
            reasons.joinToString(separator = "<br>") { "• $it" }
    }
}
