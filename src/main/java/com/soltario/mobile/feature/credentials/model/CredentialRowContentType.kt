/*
 * Lists 28 kinds of credential row content. A constant's ordinal follows declaration order, so
 * inserting or reordering entries shifts every later ordinal.
 */
package com.soltario.mobile.feature.credentials.model

enum class CredentialRowContentType {

    HEADER,

    SECTION,

    QR,

    DOUBLE_COLUMN,

    COLUMN,

    PRIMARY_BUTTON,

    SECONDARY_BUTTON,

    TERTIARY_BUTTON,

    FOOTER,

    BODY,

    SOURCE,

    LOGO,

    INFORMATION_CONTACT,

    TITLE,

    TITLE_SUBTITLE,

    DIVIDER,

    PADDING_4,

    PADDING_6,

    PADDING_8,

    PADDING_16,

    BODY_ICON,

    VALIDITY,

    ITEM_ROW,

    ITEM_BUTTON_ROW,

    ITEM_ROW_DOUBLE_HEIGHT,

    HEADER_DNI,

    ITEM_ROW_DOUBLE,

    ITEM_ROW_EMPTY
}
