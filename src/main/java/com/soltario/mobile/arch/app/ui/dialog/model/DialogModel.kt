/*
 * Immutable holder of a dialog's texts, two button labels, result state and primary-button
 * visibility flag.
 */
package com.soltario.mobile.arch.app.ui.dialog.model

import com.soltario.mobile.arch.app.ui.dialog.enums.DialogResultType

data class DialogModel(
    val title: String,
    val description: String,
    val primary: String,
    val secondary: String,
    val state: DialogResultType,
    val showPrimaryButton: Boolean
) {}
