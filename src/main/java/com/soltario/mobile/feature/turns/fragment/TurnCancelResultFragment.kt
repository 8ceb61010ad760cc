/*
 * Shows the outcome of a turn cancellation, choosing the layout from the boolean success
 * navigation argument. On success the card shows a success image, a message and one back button.
 * On failure it shows an error image, a description, a retry button and a secondary back button.
 * Each button gets a CancelResultClickListener holding this fragment and its own integer code (0,
 * 1 or 2), so the listener can tell which button was pressed.
 */
package com.soltario.mobile.feature.turns.fragment

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentMyTurnsCancelResultBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.turns.TurnDetailsViewModel
import com.soltario.uikitmobile.cards.CustomDoubleCardView

class TurnCancelResultFragment :
    BaseFragment<FragmentMyTurnsCancelResultBinding, MainActivity, TurnDetailsViewModel>(FragmentMyTurnsCancelResultBinding::inflate) {

    /**
     * Read lazily from the fragment arguments; TurnCancelResultFragmentArgs.fromBundle throws if
     * success was not passed.
     */
    private val navArgs: TurnCancelResultFragmentArgs by navArgs()
    /**
     * Koin-injected instance that getViewModel hands to the base fragment in place of a
     * fragment-scoped one.
     */
    private val turnDetailsViewModel by inject<TurnDetailsViewModel>()

    override fun getColorRes(): Int = R.color.primaryColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            if (navArgs.success) {
                cardView.apply {
                    CustomDoubleCardView.applyImageResource(this, R.drawable.ic_cancel_turn_success)
                    topText = getString(R.string.turns_cancel_success)
                    buttonText = getString(R.string.my_turns_back)
                    // Code 0 marks the only button of the success layout.
                    setOnClickButton(CancelResultClickListener(this@TurnCancelResultFragment, 0))
                }
            } else {
                cardView.apply {
                    CustomDoubleCardView.applyImageResource(this, R.drawable.ic_cancel_turn_error)
                    topText = getString(R.string.turns_cancel_failed_title)
                    bottomText = getString(R.string.turns_cancel_failed_description)
                    bottomText = getString(R.string.try_in_a_few_minutes)
                    buttonText = getString(R.string.try_again)
                    secondaryButtonText = getString(R.string.my_turns_back)
                    // Codes 1 and 2 mark the retry and back buttons of the failure layout, keeping
                    // them apart from the success button's code 0.
                    setOnClickButton(CancelResultClickListener(this@TurnCancelResultFragment, 1))
                    setOnClickSecondaryButton(CancelResultClickListener(this@TurnCancelResultFragment, 2))
                }
            }
        }
    }

    override fun navigateBack() {
        // Pops every destination above myTurnsObtainedFragment but keeps that screen (inclusive is
        // false), before the base class's own back handling runs.
        findNavController().popBackStack(R.id.myTurnsObtainedFragment, false)
        super.navigateBack()
    }

    override fun getViewModel(): BaseViewModel = turnDetailsViewModel

    override fun isToolbarEnabled(): Boolean = true

    override fun getToolbar(): Toolbar = binding.header.toolbar

    override fun getTitle(): String = getString(R.string.my_turns)

    override fun getScreenName(): String = "turn_cancel_screen"
}
