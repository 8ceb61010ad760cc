/*
 * Shows the confirmation screen after a DNI revocation. It plugs into BaseFragment through
 * overrides for the screen name, title, background colour, toolbar and back-button visibility.
 * Both the result card's button and navigateToDocuments lead to the same exit: a breadcrumb is
 * logged and the back stack is popped down to myDocsFragment. That fragment stays on screen
 * because inclusive is false.
 */
package com.soltario.mobile.feature.dni.fragment.revoke

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.databinding.FragmentDniRevokedSuccessBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.dni.DniViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DniRevokedSuccessFragment :
    BaseFragment<FragmentDniRevokedSuccessBinding, MainActivity,DniViewModel>(FragmentDniRevokedSuccessBinding::inflate) {

    /**
     * Resolved through Koin and handed to BaseFragment by getViewModel; this screen never reads
     * its state itself.
     */
    private val mViewModel by viewModel<DniViewModel>()


    override fun getScreenName(): String {
        return "dni_revoked_success_screen"
    }

    override fun getViewModel(): DniViewModel {
        return mViewModel
    }

    override fun getTitle(): String {
        return getString(R.string.revoke_dni)
    }

    override fun getBackgroundColor(): Int {
        return R.color.primaryColor
    }

    override fun navigateToDocuments() {
        getCrashAnalyticsManager()?.logBreadcrumb(
            "DNI_REVOKE",
            mapOf("message" to "Physical button go to Documents")
        )
        // If myDocsFragment is not on the back stack, popBackStack returns false and nothing is
        // popped, leaving this screen in place.
        findNavController().popBackStack(R.id.myDocsFragment, false)
    }

    override fun shouldShowBackButton(): Boolean = true

    override fun getToolbar(): Toolbar = binding.toolbar.toolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses navigateToDocuments so that the card button logs the same breadcrumb.
        binding.cardResult.setOnClickButton {
            navigateToDocuments()
        }
    }
}
