/*
 * Defines the adapter's list entries: a document with an optional QR, or an empty placeholder with
 * a count.
 */
package com.soltario.mobile.feature.dni.adapter

import com.soltario.mobile.arch.features.dni.domain.model.DniQr
import com.soltario.mobile.feature.dni.ui.widget.idcard.ICAODocument

sealed class DniItems {
    class Dni(val document: ICAODocument, val qr: DniQr?) : DniItems()
    class Empty(val count: Int) : DniItems()
}
