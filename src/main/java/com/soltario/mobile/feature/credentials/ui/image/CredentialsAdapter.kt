/*
 * Gives the view pager one page per bitmap in a fixed list, creating a CredentialViewHolder per
 * page and filling its image from the bitmap at that position.
 */
package com.soltario.mobile.feature.credentials.ui.image

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CredentialsAdapter(private val images: List<Bitmap>) :
    RecyclerView.Adapter<CredentialViewHolder>() {
    override fun getItemCount() = images.size

    override fun onBindViewHolder(holder: CredentialViewHolder, position: Int) {
        holder.binding.image.setImageBitmap(images[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CredentialViewHolder(parent)
}
