/*
 * Turns a click on the cancel-result screen into navigation, with option choosing the route.
 */
package com.soltario.mobile.feature.turns.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R

class CancelResultClickListener(
    val fragment: TurnCancelResultFragment,
    val option: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            0 -> {
                // Option 0 sets CANCEL_TURN on the parent fragment, the key TurnsFragment listens
                // for on its parent to reload turns, then pops back to myTurnsObtainedFragment and
                // keeps it.
                fragment.parentFragment?.setFragmentResult("CANCEL_TURN", bundleOf())
                fragment.findNavController().popBackStack(R.id.myTurnsObtainedFragment, false)
            }
            1 -> fragment.findNavController().popBackStack()
            else -> fragment.findNavController().popBackStack(R.id.myTurnsObtainedFragment, false)
        }
    }
}
