package com.soltario.mobile.feature.sons.fragment.add

import android.view.View
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R

/** Handles the result card buttons: the primary one goes back, any other leaves the son flow. */
class SonAssociatedErrorClickListener(
    private val fragment: SonAssociatedErrorFragment,
    private val buttonIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (buttonIndex) {
            SonAssociatedErrorFragment.DEFAULT_INDEX -> {
                // Pops only this error screen, returning to whatever screen opened it.
                fragment.findNavController().popBackStack()
            }

            else -> {
                // Inclusive pop also removes sonFragment, so the whole son flow is left.
                fragment.findNavController().popBackStack(R.id.sonFragment, true)
            }
        }
    }
}
