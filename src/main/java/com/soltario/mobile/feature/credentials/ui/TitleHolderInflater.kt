/*
 * Inflates the title layout, checks that it has the required text view and builds the
 * ItemTitleBinding that TitleHolder writes into.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.soltario.mobile.R
import com.soltario.mobile.databinding.ItemTitleBinding
import com.soltario.uikitmobile.text.CustomTextView

internal object TitleHolderInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemTitleBinding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemTitleBinding {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // needs a non-null parent.
    val view = inflater.inflate(R.layout.item_title, parent, false)
    if (attachToParent) {
      parent!!.addView(view)
    }
    val viewid = R.id.text
    // A layout without R.id.text fails here with that id's resource name in the message, instead
    // of failing later in bind.
    val title = ViewBindings.findChildViewById<CustomTextView>(view, viewid)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(viewid)))
    // The layout's top element must be a ConstraintLayout or this cast throws.
    return ItemTitleBinding(view as ConstraintLayout, title)
  }
}
