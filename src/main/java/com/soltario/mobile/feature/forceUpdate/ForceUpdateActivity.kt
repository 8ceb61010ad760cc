/*
 * Shows an update prompt whose title, buttons and back behaviour depend on whether the
 * ForceUpdateVersion passed in marks the update as required. The arguments come lazily from
 * navArgs, which builds ForceUpdateActivityArgs from the launching intent's extras. The update
 * button opens the store listing. The optional button and back close the screen only when the
 * update is not required.
 */
package com.soltario.mobile.feature.forceUpdate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.navArgs
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.BaseActivity
import com.soltario.mobile.databinding.ActivityForceUpdateBinding

class ForceUpdateActivity : BaseActivity<ActivityForceUpdateBinding>() {

    /**
     * Resolved on first access, so a missing or null "data" extra throws from fromBundle here in
     * onCreate.
     */
    private val args: ForceUpdateActivityArgs by navArgs()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getViewBinding() = ActivityForceUpdateBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
        binding.apply {
            title.text = getString(
                if (args.data.updateRequired) {
                    R.string.force_update_force_title
                } else R.string.force_update_title
            )
            // When the update is required, this leaves the store button as the only action on
            // screen.
            btnOptional.isVisible = !args.data.updateRequired
            btnUpdate.setDebouncedClickListener {
                // Sends the user to the store listing of this app
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            }
            btnOptional.setDebouncedClickListener {
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(args.data.updateRequired) {
                override fun handleOnBackPressed() {
                    if (!args.data.updateRequired) finish()
                }
            }
        )
    }

}
