/*
 * Inflates the spacer layout and wraps its root in ItemPadding8Binding, matching the binding
 * factory signature Padding8Holder takes.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.ItemPadding8Binding

internal object Padding8HolderInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemPadding8Binding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemPadding8Binding {
    // The layout is inflated unattached and added by hand afterwards. When attachToParent is true,
    // the parent must be non-null or the !! throws.
    val view = inflater.inflate(R.layout.item_padding_8, parent, false)
    if (attachToParent) {
      parent!!.addView(view)
    }
    if (view == null) {
      throw NullPointerException("rootView")
    }
    return ItemPadding8Binding(view)
  }
}
