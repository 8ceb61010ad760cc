/*
 * Binds a document row: the holder's name, a paged card rendered from the document, a last-update
 * stamp, the details and revoke buttons, and an optional QR image. Both button clicks go to
 * DniRowClickAction with the item, the adapter's callback and an index. The QR container is shown
 * only when the item carries a QR string, and tapping it then toggles the image.
 */
package com.soltario.mobile.feature.dni.adapter.holders

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.BitmapUtils
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.app.extentions.gone
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.extentions.visible
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.ItemDniDigitalBinding
import com.soltario.mobile.feature.dni.adapter.DniItems
import com.soltario.mobile.feature.dni.adapter.DniRowContent
import com.soltario.mobile.feature.dni.ui.adapter.DniViewAdapter
import com.soltario.mobile.feature.dni.ui.renderer.ArgentinaNationalIdRenderer
import com.soltario.mobile.feature.dni.ui.renderer.IdentityCardRenderer
import com.soltario.mobile.feature.dni.ui.widget.idcard.ICAODocument
import org.joda.time.LocalDateTime

class DniHolder(
    private val parent: ViewGroup
) : Holder<DniItems, Pair<DniItems, DniRowContent>,
        ItemDniDigitalBinding>(
    parent,
    ItemDniDigitalBinding::inflate
) {
    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Created on first use and kept for the life of the holder; each bind only swaps its renderer
     * for the new item.
     */
    private val viewAdapter: DniViewAdapter by lazy {
        DniViewAdapter(parent.context)
    }

    override fun bind(item: DniItems, action: (Pair<DniItems, DniRowContent>) -> Unit) {
        if (item !is DniItems.Dni) return

        // The name is lowercased before capitalizeWords, so the casing of the source fields does
        // not carry over.
        binding.name.text =
            String.format("${item.document.givenName} ${item.document.familyName}".lowercase()
                .capitalizeWords())
        viewAdapter.renderer = IdentityCardRenderer<ICAODocument>(ArgentinaNationalIdRenderer(), item.document)

        binding.cardViewPager.apply {
            adapter = viewAdapter
            // Keeps two pages on each side of the current page alive in the pager.
            offscreenPageLimit = 2
        }
        binding.pageIndicatorView.apply {
            setViewPager(binding.cardViewPager)
        }

        // Formats the device's current time at bind time, not a time taken from the document, so
        // every rebind refreshes the stamp.
        binding.lastUpdate.text =
            parent.context.getString(
                R.string.lb_last_update,
                DateFormatter.formatLocalDateTime(
                    LocalDateTime(),
                    "dd/MM/yyyy HH:mm"
                )
            )

        // The index picks the row action: 0 here for details, 1 below for revoke.
        binding.details.setDebouncedClickListener {
            DniRowClickAction(item, action, 0).invoke()
        }

        // The revoke action rebuilds the document as a DniDigital with its number, name and photo.
        binding.revoke.setDebouncedClickListener {
            DniRowClickAction(item, action, 1).invoke()
        }

        binding.containerQr.run {
            // Null when the item has no QR object, no data, or no QR string; in each of these
            // cases the container is hidden.
            val qr = item.qr?.datos?.qr
            if (qr != null) {
                visible()
                binding.qr.setImageBitmap(BitmapUtils.decodeBase64Bitmap(qr))
                setDebouncedClickListener {
                    // Each tap flips the QR image between visible and hidden.
                    binding.qr.isVisible = !binding.qr.isVisible
                }
                // Returns from bind itself, because run is inline, so the gone() below runs only
                // when there is no QR.
                return
            }
            // Holders are recycled, so a row reused from an item that had a QR must hide the
            // container again.
            gone()
        }
    }
}
