/*
 * Shows the screen reached when a DNI request fails, choosing its title, subtitle, buttons and
 * footer from the HTTP status code in its navigation arguments. The arguments are read lazily
 * through navArgs, which parses the fragment's bundle with DniAlreadyExistsFragmentArgs.fromBundle
 * on first access in onViewCreated. The overrides supply BaseFragment with the screen name, title,
 * toolbar and toolbar colour, and the view model comes from Koin.
 */
package com.soltario.mobile.feature.dni.fragment.activation

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.extentions.setVisible
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentDniAlreadyExistsBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.dni.DniViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DniAlreadyExistsFragment :
    BaseFragment<FragmentDniAlreadyExistsBinding, MainActivity, DniViewModel>(FragmentDniAlreadyExistsBinding::inflate) {

    /**
     * Parsed on first access, so reading it with a bundle that lacks isResponsible or error throws
     * IllegalArgumentException from fromBundle.
     */
    val args by navArgs<DniAlreadyExistsFragmentArgs>()
    override val viewModel by viewModel<DniViewModel>()

    /**
     * Returns the same Koin-provided instance as the viewModel property, typed as BaseViewModel.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getScreenName(): String {
        return SCREEN_NAME
    }

    override fun getTitle(): String {
        return getString(R.string.lb_smart_dni_request_title)
    }

    override fun getToolbar(): Toolbar? {
        return binding.header.toolbar
    }

    @ColorRes
    override fun getToolbarColor(): Int {
        return R.color.primaryColor
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // HTTP status codes returned by the DNI request
        when(args.error) {
            // Only 410, 409, 426 and 404 have a branch; any other code leaves every view with the
            // text and visibility its layout gives it.
            410 -> { // Gone
                binding.tvTitle.text = getString(R.string.lb_smart_dni_request_error)
                binding.tvSubtitle.setGone()
                binding.btnAction.text = getString(R.string.go_to_documents)
            }
            409 -> { // Conflict
                binding.tvTitle.text = getString(R.string.dni_already_exists_title)
                // The wording depends on who is asking: for example, error 409 with isResponsible
                // false shows dni_already_exists_body_no_responsible.
                binding.tvSubtitle.text = if(args.isResponsible) {
                    getString(R.string.dni_already_exists_body)
                } else {
                    getString(R.string.dni_already_exists_body_no_responsible)
                }
                binding.btnAction.text = getString(R.string.go_to_documents)
                // FROM_HTML_MODE_LEGACY turns the resource's HTML markup into styled text, and
                // this is the only branch that makes the footer visible.
                binding.tvChangeDeviceInfo.text = HtmlCompat.fromHtml(getString(R.string.dni_change_phone_body), HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.footer.setVisible()
            }
            // 426 shares the 404 branch; this is the only branch that shows btnSecondaryAction and
            // moves the documents action onto it.
            426, // Upgrade Required
            404 -> { // Not Found
                binding.btnAction.text = getString(R.string.lb_smart_contact_renaper)
                binding.btnSecondaryAction.text = getString(R.string.go_to_documents)
                binding.btnSecondaryAction.setVisible()
                binding.tvTitle.text = HtmlCompat.fromHtml(getString(R.string.lb_smart_dni_request_change_device_description), HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.tvSubtitle.setGone()
            }
        }


        // The footer opens the change of device; the buttons run DniAlreadyExistsActions' other
        // actions for the error code.
        binding.footer.setDebouncedClickListener(DniAlreadyExistsActions(this, 0))
        binding.btnAction.setDebouncedClickListener(DniAlreadyExistsActions(this, 1))
        binding.btnSecondaryAction.setDebouncedClickListener(DniAlreadyExistsActions(this, 2))
    }

    private fun onAction() {
        findNavController().navigateUp()
    }

    companion object {
        /**
         * Returned by getScreenName.
         */
        const val SCREEN_NAME = "dni_already_exists_screen"
    }
}
