/*
 * Shows the result card after a son is associated. It wires the primary, secondary and tertiary
 * buttons to SonAssociatedSuccessClickListener with indexes 0, 1 and 2, and sends back navigation
 * to sonFragment.
 */
package com.soltario.mobile.feature.sons.fragment.add

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.databinding.FragmentSonAssociatedSuccessBinding
import com.soltario.mobile.feature.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SonAssociatedSuccessFragment :
    BaseFragment<FragmentSonAssociatedSuccessBinding, MainActivity, SonAddViewModel>(
        FragmentSonAssociatedSuccessBinding::inflate
    ) {

    override val viewModel: SonAddViewModel by viewModel()
    override val toolbar: Toolbar
        get() = binding.header.toolbar

    override fun getTitle(): String = getString(R.string.son_add)

    override fun getScreenName() = "son_associated_success_screen"

    override fun usesBackNavigation() = true

    /**
     * Pops every destination above sonFragment but leaves sonFragment on the stack. This is the
     * same place the primary button's index 0 reaches.
     */
    override fun navigateBack() {
        findNavController().popBackStack(R.id.sonFragment, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cardResult.setOnClickButton(SonAssociatedSuccessClickListener(this, DEFAULT_INDEX))
        binding.cardResult.setOnClickSecondaryButton(SonAssociatedSuccessClickListener(this, 1))
        // Index 2 matches no explicit branch in the listener, so the tertiary button pops
        // sonFragment itself as well.
        binding.cardResult.setOnClickTertiaryButton(SonAssociatedSuccessClickListener(this, 2))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
