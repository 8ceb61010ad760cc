/*
 * Contract for building the front and back views of an identity card from an ICAODocument, plus a
 * reset hook. ArgentinaNationalIdRenderer implements it, and either side may be returned as null.
 */
package com.soltario.mobile.feature.dni.ui.renderer

import android.widget.RelativeLayout
import com.soltario.mobile.feature.dni.ui.widget.idcard.ICAODocument
import com.soltario.mobile.feature.dni.ui.widget.idcard.NationalIdCardViewBack
import com.soltario.mobile.feature.dni.ui.widget.idcard.NationalIdCardViewFront

interface IdentityCardRendererBase<E : ICAODocument> {
    fun createFrontCard(parent: RelativeLayout, doc: ICAODocument): NationalIdCardViewFront?
    fun createBackCard(parent: RelativeLayout, doc: ICAODocument): NationalIdCardViewBack?
    fun reset()
}
