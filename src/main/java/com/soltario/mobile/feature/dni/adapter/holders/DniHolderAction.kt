/*
 * Wraps a DniHolder in a no-argument function returning Any, so the caller gets Unit or a
 * DniViewAdapter and must cast the result itself.
 */
package com.soltario.mobile.feature.dni.adapter.holders

import androidx.core.view.isVisible
import com.soltario.mobile.databinding.ItemDniDigitalBinding
import com.soltario.mobile.feature.dni.ui.adapter.DniViewAdapter

// Kind 0 toggles the QR code, any other kind creates the view adapter.
class DniHolderAction(val holder: DniHolder, val kind: Int) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                (holder.binding as ItemDniDigitalBinding).qr.isVisible =
                    !(holder.binding as ItemDniDigitalBinding).qr.isVisible
                Unit
            }
            else -> DniViewAdapter(holder.itemView.context)
        }
}
