/*
 * Shows the About Us screen with its title, analytics screen name and toolbar. It fills in the
 * version text and gives each of its three buttons its own AboutUsClickListener, with indices 0, 1
 * and 2.
 */
package com.soltario.mobile.feature.aboutUs

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.databinding.FragmentAboutUsBinding
import com.soltario.mobile.feature.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutUsFragment : BaseFragment<FragmentAboutUsBinding, MainActivity, AboutUsViewModel>(
    FragmentAboutUsBinding::inflate
) {
    override val title: String
        get() = getString(R.string.about_us_about_this_app)
    override val screenName: String
        get() = "about_us_screen"
    override val viewModel: AboutUsViewModel by viewModel()

    override val toolbar: Toolbar
        get() = binding.header.toolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvVersionApp.text = getString(R.string.about_us_version_name, "7.16.0")
        // While the session is not validated, this button is disabled, so the index-0 path (the
        // result and the return to home) cannot run.
        binding.btHowToUseThisApp.isEnabled = sessionManager.isValidated()
        binding.btHowToUseThisApp.setOnClickListener(AboutUsClickListener(this, DEFAULT_INDEX))
        binding.btRateThisApp.setOnClickListener(AboutUsClickListener(this, DEFAULT_INDEX.inc()))
        // 0 + 2 gives 2, which matches neither named case in the listener and so falls to its
        // developer-page branch.
        binding.btDownloadMoreApps.setOnClickListener(AboutUsClickListener(this, DEFAULT_INDEX + 2))
    }

    companion object {
        /**
         * The base index that AboutUsClickListener's when compares against, so both classes must
         * agree on it.
         */
        const val DEFAULT_INDEX = 0
    }
}
