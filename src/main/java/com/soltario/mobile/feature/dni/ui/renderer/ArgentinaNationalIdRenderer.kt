/*
 * Inflates the front and back card layouts and fills each with an ICAODocument's details, serving
 * as the IdentityCardRendererBase implementation. Each create call inflates a new view that is not
 * attached to the parent (attachToRoot is false), so the caller must add it. reset has no state to
 * clear.
 */
package com.soltario.mobile.feature.dni.ui.renderer

import android.widget.RelativeLayout
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.getLayoutInflater
import com.soltario.mobile.feature.dni.ui.widget.idcard.ICAODocument
import com.soltario.mobile.feature.dni.ui.widget.idcard.NationalIdCardViewBack
import com.soltario.mobile.feature.dni.ui.widget.idcard.NationalIdCardViewFront

class ArgentinaNationalIdRenderer : IdentityCardRendererBase<ICAODocument> {
    override fun createFrontCard(parent: RelativeLayout, entity: ICAODocument): NationalIdCardViewFront? {
        val context = parent.context
        val cardView = context.getLayoutInflater().inflate(R.layout.id_card_front, parent, false) as NationalIdCardViewFront
        // Looks up R.id.card within the inflated view, and the !! throws if the layout has no view
        // with that id.
        cardView.findViewById<NationalIdCardViewFront>(R.id.card)!!.setICAODocumentDetails(entity)
        return cardView
    }

    override fun createBackCard(parent: RelativeLayout, entity: ICAODocument): NationalIdCardViewBack? {
        val context = parent.context
        val cardView = context.getLayoutInflater().inflate(R.layout.id_card_back, parent, false) as NationalIdCardViewBack
        cardView.findViewById<NationalIdCardViewBack>(R.id.card)!!.setICAODocumentDetails(entity)
        return cardView
    }

    override fun reset() {
    }
}
