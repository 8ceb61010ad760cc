/*
 * Shows the outcome of unlinking a son on one double card, configured from the required success
 * navigation argument. On success the card offers a single button back to sonFragment. On failure
 * it offers a retry button that pops one entry and a home button that removes sonFragment too.
 * These are the same three back-stack pops as SonUnlinkedClickListener's types 0, 1 and other, and
 * the toolbar back matches the success button.
 */
package com.soltario.mobile.feature.sons.fragment.details

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentSonUnlinkedResultBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.uikitmobile.cards.CustomDoubleCardView
import org.koin.androidx.viewmodel.ext.android.viewModel

class SonUnlinkedResultFragment :
    BaseFragment<FragmentSonUnlinkedResultBinding, MainActivity, SonDetailsViewModel>(FragmentSonUnlinkedResultBinding::inflate) {
    /**
     * Arguments are parsed lazily on first access; a bundle without success throws
     * IllegalArgumentException, so onViewCreated fails at once.
     */
    private val navArgs: SonUnlinkedResultFragmentArgs by navArgs()
    /**
     * The view model comes from Koin and is also handed to the base class through getViewModel.
     */
    override val viewModel: SonDetailsViewModel by viewModel()


    override fun getToolbar(): Toolbar = binding.header.toolbar
    override fun getViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (navArgs.success) {
            binding.cardResult.apply {
                CustomDoubleCardView.applyImageResource(this, R.drawable.ic_son_success)
                setTitle(getString(R.string.son_unlinked_title_success))
                setDescription(getString(R.string.son_unlinked_description_success))
                setTextPrimaryButton(getString(R.string.son_unlinked_go_to_associated_children))
                setOnClickButton {
                    // popBackStack with inclusive false stops at sonFragment and leaves it on top.
                    findNavController().popBackStack(R.id.sonFragment, false)

                }
            }
        } else {
            binding.cardResult.apply {
                CustomDoubleCardView.applyImageResource(this, R.drawable.ic_son_error)
                setTitle(getString(R.string.general_error))
                setTextPrimaryButton(getString(R.string.try_again))
                setTextSecondaryButton(getString(R.string.return_home))
                setOnClickButton {
                    findNavController().popBackStack()
                }
                setOnClickSecondaryButton {
                    // The inclusive pop removes sonFragment as well, leaving whatever destination
                    // was below it.
                    findNavController().popBackStack(R.id.sonFragment, true)
                }
            }
        }
    }

    override fun getTitle(): String {
        return getString(R.string.son_toolbar_details)
    }

    override fun hasBackNavigation() = true

    override fun navigateBack() {
        findNavController().popBackStack(R.id.sonFragment, false)
    }

    override fun getScreenName(): String {
        return "son_delete_screen"
    }

}
