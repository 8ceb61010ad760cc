/*
 * Pairs a renderer, typed as IdentityCardRendererBase, with the document it should draw; the type
 * parameter E is not used.
 */
package com.soltario.mobile.feature.dni.ui.renderer

import com.soltario.mobile.feature.dni.ui.widget.idcard.ICAODocument

class IdentityCardRenderer<E : ICAODocument>(
    base: ArgentinaNationalIdRenderer,
    entity: ICAODocument
) {
    val renderer: IdentityCardRendererBase<in ICAODocument> = base
    val document: ICAODocument = entity
}
