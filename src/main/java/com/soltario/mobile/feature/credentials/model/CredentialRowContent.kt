/*
 * Models the rows of a credential display as value holders. Most subclasses pass a
 * CredentialRowContentType tag to the base constructor, so code holding a CredentialRowContent can
 * read contentType to tell row kinds apart. Rows with content are data classes compared by value,
 * the spacer and Divider rows are single objects, and item rows carry their CredentialModel.
 */
package com.soltario.mobile.feature.credentials.model

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable

import com.soltario.mobile.R
import com.soltario.mobile.arch.features.credential.domain.model.CredentialModel

import org.joda.time.LocalDateTime

/**
 * contentType is nullable: Footer, Padding6 and TitleSubtitle pass null, so code that switches on
 * it must handle a row with no tag.
 */
abstract class CredentialRowContent(val contentType: CredentialRowContentType?) {
    data class Logo(
        val logoRes: Int = R.mipmap.logo_cne
    ) : CredentialRowContent(CredentialRowContentType.LOGO)

    class Footer protected constructor() : CredentialRowContent(null)

    data class HeaderDni(
        val avatar: Bitmap?,
        val barCode: Bitmap?
    ) : CredentialRowContent(CredentialRowContentType.HEADER_DNI)

    /**
     * qr is a String, not a Bitmap like HeaderDni's images; lastUpdate is a Joda LocalDateTime
     * with no time zone, and validity stays null unless given.
     */
    data class QR(
        val lastUpdate: LocalDateTime,
        val qr: String,
        val validity: String? = null
    ) : CredentialRowContent(CredentialRowContentType.QR)

    /**
     * The Int fields default to 0, which Android never uses as a resource id, so an unset iconRes,
     * iconResRight or titleRes means no resource; iconColor and title default to null.
     */
    data class Header(
        val iconRes: Int = 0,
        val iconResRight: Int = 0,
        val iconColor: Int? = null,
        val titleRes: Int = 0,
        val title: String? = null,
        val showDivider: Boolean = false
    ) : CredentialRowContent(CredentialRowContentType.HEADER)

    data class Validity(
        val iconRes: Int = 0,
        val iconColor: Int? = null,
        val title: CharSequence?
    ) : CredentialRowContent(CredentialRowContentType.VALIDITY)

    data class Section(
        val titleRes: Int = 0,
        val title: String? = null,
        val titleColor: Int? = null,
        val subTitleRes: Int = 0,
        val subTitle: String? = null,
        val subTitleColor: Int? = null
    ) : CredentialRowContent(CredentialRowContentType.SECTION)

    /**
     * Unlike its siblings, Body is not a data class, so two Body rows with equal fields are not
     * equal. textColor defaults to the platform white colour resource.
     */
    class Body(
        val text: String,
        val textColor: Int = android.R.color.white,
        val isBold: Boolean = false,
        val isItalic: Boolean = false
    ) : CredentialRowContent(CredentialRowContentType.BODY)

    data class BodyIconDescription(
        val iconRes: Int,
        val iconColor: Int?,
        val textRes: Int = 0,
        val text: CharSequence?
    ) : CredentialRowContent(CredentialRowContentType.BODY_ICON)

    /**
     * The item rows keep the CredentialModel itself, not just its text, so whoever handles the row
     * has the model at hand.
     */
    data class ItemRow(
        val iconRes: Int,
        val iconColor: Int?,
        val text: CharSequence?,
        val model: CredentialModel
    ) : CredentialRowContent(CredentialRowContentType.ITEM_ROW)

    /**
     * buttonStateInitial has no default, so every caller must choose the button's starting state.
     */
    data class ItemButtonRow(
        val iconRes: Int,
        val iconColor: Int? = null,
        val text: CharSequence?,
        val buttonText: CharSequence?,
        val buttonStateInitial: Boolean,
        val model: CredentialModel
    ) : CredentialRowContent(CredentialRowContentType.ITEM_BUTTON_ROW)

    /**
     * Unlike PrimaryButton and SecondaryButton, textRes defaults to a real string resource.
     * buttonId is Any?, so callers may tag the button with any value.
     */
    data class TertiaryButton(
        val textRes: Int = R.string.turns_cancel_the_appointment,
        val text: CharSequence? = null,
        val buttonId: Any? = null
    ) : CredentialRowContent(CredentialRowContentType.TERTIARY_BUTTON)

    /**
     * Column is itself a row type, so the same class serves as each half here and as a standalone
     * COLUMN row.
     */
    data class DoubleColumn(
        val left: Column,
        val right: Column
    ) : CredentialRowContent(CredentialRowContentType.DOUBLE_COLUMN)

    data class Column(
        val title: Int,
        val description: CharSequence,
        val icon: Int? = null,
        val textColor: Int? = null,
        val iconShape: GradientDrawable? = null
    ) : CredentialRowContent(CredentialRowContentType.COLUMN)

    data class ItemRowDouble(
        val title: CharSequence?,
        val subtitle: CharSequence?,
        val model: CredentialModel
    ) : CredentialRowContent(CredentialRowContentType.ITEM_ROW_DOUBLE)

    data class ItemRowDoubleHeight(
        val iconRes: Int = 0,
        val iconColor: Int? = null,
        val iconBackground: Int? = null,
        val title: CharSequence?,
        val subtitle: CharSequence?,
        val model: CredentialModel,
        val subTitleColor: Int?
    ) : CredentialRowContent(CredentialRowContentType.ITEM_ROW_DOUBLE_HEIGHT)

    /**
     * subTitleIsHtml defaults to true, so subtitle is treated as HTML unless a caller passes
     * false.
     */
    data class ItemRowEmpty(
        val iconRes: Int = R.drawable.ic_medical_prescription,
        val title: CharSequence?,
        val subtitle: CharSequence?,
        val subTitleIsHtml: Boolean = true,
        val model: CredentialModel
    ) : CredentialRowContent(CredentialRowContentType.ITEM_ROW_EMPTY)

    data class PrimaryButton(
        val textRes: Int = 0,
        val text: CharSequence? = null,
        val buttonId: Any? = null
    ) : CredentialRowContent(CredentialRowContentType.PRIMARY_BUTTON)

    data class SecondaryButton(
        val textRes: Int = 0,
        val text: CharSequence? = null,
        val buttonId: Any? = null
    ) : CredentialRowContent(CredentialRowContentType.SECONDARY_BUTTON)

    /**
     * One shared instance with the PADDING_4 type; instance is the same object.
     */
    object Padding4 : CredentialRowContent(CredentialRowContentType.PADDING_4) {
        val instance: Padding4 get() = this
    }

    /**
     * As an object it has exactly one instance, so every PADDING_8 row is the same object.
     */
    object Padding8 : CredentialRowContent(CredentialRowContentType.PADDING_8) {
        val instance: Padding8 get() = this
    }

    object Padding16 : CredentialRowContent(CredentialRowContentType.PADDING_16) {
        val instance: Padding16 get() = this
    }

    class Padding6 protected constructor() : CredentialRowContent(null)

    data class Title(
        val text: String,
        val background: Int? = null,
        val setPadding: Boolean = false
    ) : CredentialRowContent(CredentialRowContentType.TITLE)

    data class Source(
        val title: String,
        val source: String,
        val textColor: Int? = null,
        val disclaimer: String? = null
    ) : CredentialRowContent(CredentialRowContentType.SOURCE)

    /**
     * isHtml defaults to false here, the opposite of ItemRowEmpty's subTitleIsHtml default.
     */
    data class InformationContact(
        val informationId: String? = null,
        val text: String,
        val isHtml: Boolean = false,
        val textColor: Int? = null,
        val iconColor: Int? = null,
        val icon: Int? = null
    ) : CredentialRowContent(CredentialRowContentType.INFORMATION_CONTACT)

    /**
     * The shared Divider carries DIVIDER; instance is the same object.
     */
    object Divider : CredentialRowContent(CredentialRowContentType.DIVIDER) {
        val instance: Divider get() = this
    }

    /**
     * Like Footer and Padding6, this class passes null as contentType and has only a protected
     * constructor.
     */
    class TitleSubtitle protected constructor() : CredentialRowContent(null)
}
