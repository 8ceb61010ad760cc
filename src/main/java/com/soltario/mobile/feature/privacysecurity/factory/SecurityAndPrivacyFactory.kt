/*
 * Turns a list of security and privacy item models into a single credential card. buildCard lays
 * out an optional header, then one row per item with dividers between them, and wraps the rows
 * with a freshly created SecurityAndPrivacy model. Row texts are resolved from string resources
 * through the resources provider. The button row's label and its initial state both depend on
 * whether the session manager reports a JWT FID.
 */
package com.soltario.mobile.feature.privacysecurity.factory

import android.content.Context
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.credential.domain.model.SecurityAndPrivacy
import com.soltario.mobile.arch.features.credential.domain.model.SecurityAndPrivacyItemModel
import com.soltario.mobile.feature.credentials.factory.CredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.CredentialRowContentType
import org.koin.core.annotation.Factory

@Factory
class SecurityAndPrivacyFactory(
    private val resourcesProvider: ResourcesProvider,
    private val sessionManager: SessionManager,
    val context: Context,
) : CredentialFactory<SecurityAndPrivacyItemModel>() {

    fun buildCard(
        list: List<SecurityAndPrivacyItemModel>,
        showHeader: Boolean,
        sectionTitleResId: Int?
    ): CredentialRow.Card {
        // The card gets a new model built with no arguments, so it carries no data from the items;
        // each row keeps its own item model instead.
        val model = SecurityAndPrivacy()
        val rows = buildList {
            // The header needs both the flag and a title resource, so a null title drops it even
            // when showHeader is true.
            if (showHeader && sectionTitleResId != null) {
                add(
                    CredentialRowContent.Header(
                        titleRes = sectionTitleResId,
                    )
                )
            }
            // Dividers depend only on the index, so every item after the first gets one before it;
            // a header with three items gives Header, row, Divider, row, Divider, row, six
            // entries, and an empty list leaves at most the header.
            list.forEachIndexed { index, itemModel ->
                if (index > 0) {
                    add(CredentialRowContent.Divider)
                }

                // View types other than these two add no row.
                when (itemModel.viewType) {
                    CredentialRowContentType.ITEM_ROW -> add(
                        CredentialRowContent.ItemRow(
                            iconRes = itemModel.icon,
                            iconColor = null,
                            text = resourcesProvider.getString(itemModel.text),
                            model = itemModel
                        )
                    )

                    // The label uses the deactivate string when a JWT FID is present and the
                    // activate string otherwise, and buttonStateInitial follows the same check.
                    CredentialRowContentType.ITEM_BUTTON_ROW -> {
                        add(
                            CredentialRowContent.ItemButtonRow(
                                iconRes = itemModel.icon,
                                text = resourcesProvider.getString(itemModel.text),
                                buttonText =
                                    if (sessionManager.hasJwtFid())
                                        resourcesProvider.getString(R.string.security_and_privacy_face_id_deactivate)
                                    else
                                        resourcesProvider.getString(R.string.security_and_privacy_face_id_activate),
                                buttonStateInitial = sessionManager.hasJwtFid(),
                                model = itemModel
                            )
                        )
                    }

                    else -> Unit
                }
            }
        }

        return CredentialRow.Card(
            model = model,
            content = rows
        )
    }

}
