/*
 * Models the rows of a credentials screen as one closed set of variants. The variants are
 * credential items with a Header and a list of CredentialRowContent, cards, announcements, titles,
 * turn rows, empty states, and spacing and divider rows that carry no data.
 */
package com.soltario.mobile.feature.credentials.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.soltario.mobile.R
import com.soltario.mobile.arch.features.credential.domain.model.CredentialModel
import com.soltario.mobile.arch.features.credential.domain.model.TurnModel

sealed class CredentialRow {

    /**
     * As an object, Padding16 is a single shared instance, so every Padding16 row is equal to
     * every other.
     */
    object Padding16 : CredentialRow()

    data class Item(
        val model: CredentialModel,
        val header: Header,
        val content: List<CredentialRowContent>
    ) : CredentialRow()

    data class Turn(
        val model: TurnModel?
    ): CredentialRow()

    data class Title(
        val title: CharSequence
    ) : CredentialRow()

    /**
     * Divider and the padding classes below are plain classes, so two instances compare by
     * identity and are never equal.
     */
    class Divider : CredentialRow()

    class Padding8 : CredentialRow()

    class Padding6 : CredentialRow()

    class Padding4 : CredentialRow()

    data class Announcement(
        val model: CredentialModel,
        @DrawableRes
        val iconRes: Int,
        val text: String,
        @ColorRes
        val backgroundColor: Int,
        val isHtml: Boolean = true
    ) : CredentialRow()

    /**
     * title and buttonPrimary have no defaults, so callers must pass them even when the value is
     * null.
     */
    data class Empty(
        val iconRes: Int = R.drawable.ic_cancel_turn_success,
        val iconColor: Int? = null,
        val title: String?,
        val subtitle: String? = null,
        val buttonPrimary: CredentialRowContent.PrimaryButton?,
        val secondaryButton: CredentialRowContent.SecondaryButton? = null,
        val tertiaryButton: CredentialRowContent.TertiaryButton? = null
    ) : CredentialRow()

    data class Card(
        val model: CredentialModel?,
        val content: List<CredentialRowContent>
    ) : CredentialRow()
}
