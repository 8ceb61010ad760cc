/*
 * Turns a result-card button index into a NavController action on the success fragment.
 * DEFAULT_INDEX (0) pops back to sonFragment and keeps it. Index 1 pops only the current screen.
 * Any other index, such as the 2 sent by the tertiary button, also removes sonFragment from the
 * back stack.
 */
package com.soltario.mobile.feature.sons.fragment.add

import android.view.View
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R

/** Handles the result card buttons by their index (primary, secondary, tertiary). */
class SonAssociatedSuccessClickListener(
    private val fragment: SonAssociatedSuccessFragment,
    private val buttonIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (buttonIndex) {
            SonAssociatedSuccessFragment.DEFAULT_INDEX -> {
                fragment.findNavController()
                    .popBackStack(R.id.sonFragment, false)
            }

            1 -> {
                fragment.findNavController()
                    .popBackStack()
            }

            else -> {
                fragment.findNavController().popBackStack(R.id.sonFragment, true)
            }
        }
    }
}
