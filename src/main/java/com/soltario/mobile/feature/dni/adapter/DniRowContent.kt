/*
 * Lists the row actions that a click can report: show details, revoke a document, or update.
 */
package com.soltario.mobile.feature.dni.adapter

import com.soltario.mobile.feature.dni.model.DniDigital

sealed class DniRowContent {
    class Details(val dni: String) : DniRowContent()
    class RevokeDni(val dniDigital: DniDigital) : DniRowContent()
    data object Update : DniRowContent()
}
