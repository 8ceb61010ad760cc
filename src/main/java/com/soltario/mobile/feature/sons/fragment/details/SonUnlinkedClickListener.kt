/*
 * Pops the owning fragment's navigation back stack on click, choosing by type. Type 0 returns to
 * sonFragment and keeps it, type 1 pops one entry, and any other value also removes sonFragment.
 */
package com.soltario.mobile.feature.sons.fragment.details

import android.view.View
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R

class SonUnlinkedClickListener(private val fragment: SonUnlinkedResultFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> fragment.findNavController().popBackStack(R.id.sonFragment, false)
            1 -> fragment.findNavController().popBackStack()
            else -> fragment.findNavController().popBackStack(R.id.sonFragment, true)
        }
    }
}
