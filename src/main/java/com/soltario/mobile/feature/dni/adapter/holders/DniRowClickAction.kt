/*
 * Turns a click on a DNI list row into a (row, content) pair and passes it to the supplied
 * callback, which the list's owner dispatches on. Both branches cast the row to DniItems.Dni, so
 * any other row type throws ClassCastException. Both also skip the callback entirely when the
 * document number is null.
 */
package com.soltario.mobile.feature.dni.adapter.holders

import com.soltario.mobile.feature.dni.adapter.DniItems
import com.soltario.mobile.feature.dni.adapter.DniRowContent
import com.soltario.mobile.feature.dni.model.DniDigital

// Kind 0 reports a details click for the row, any other kind a revoke click.
class DniRowClickAction(
    val item: DniItems,
    val action: (Pair<DniItems, DniRowContent>) -> Unit,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val item = item as DniItems.Dni
                item.document.documentNumber?.let { dni ->
                    action(
                        this@DniRowClickAction.item to DniRowContent.Details(dni)
                    )
                }
            }
            else -> {
                val item = item as DniItems.Dni
                // Builds a DniDigital from the number, the given and family names joined by one
                // space, and the facial image; if a name part is null, the string template inserts
                // the text null.
                item.document.documentNumber?.let { dni ->
                    action(
                        this@DniRowClickAction.item to DniRowContent.RevokeDni(
                            DniDigital(
                                dni,
                                "${item.document.givenName} ${item.document.familyName}",
                                item.document.facialImage
                            )
                        )
                    )
                }
            }
        }
    }
}
