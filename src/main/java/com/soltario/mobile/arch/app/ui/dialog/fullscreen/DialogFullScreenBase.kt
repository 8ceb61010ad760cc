/*
 * Base dialog fragment shown full screen over a dimmed background, with its content supplied by a
 * view binding. onCreateView makes the window transparent and title-less before inflating the
 * binding. onStart stretches the window to match its parent, centers it and sets the full-screen
 * and dim flags. onViewCreated wires actions before setting up views. The lifecycle overrides are
 * final, leaving subclasses the three abstract hooks.
 */
package com.soltario.mobile.arch.app.ui.dialog.fullscreen

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.soltario.mobile.arch.app.analytics.EventLogger
import org.koin.android.ext.android.getKoin

abstract class DialogFullScreenBase<T : DialogFragment, V : ViewBinding> : DialogFragment() {

    private val eventLogger: EventLogger by lazy { getKoin().get(EventLogger::class) }
    private lateinit var binding: V

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        requireDialog().window!!.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature must come before the dialog's content view is set, which
            // DialogFragment does after onCreateView returns.
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }

        binding = createBinding()

        return binding.root
    }

    final override fun onStart() {
        super.onStart()

        // Runs on every start, so the size and flags are applied again each time the dialog
        // becomes visible.
        requireDialog().window!!.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

            val windowParams = window.attributes.also {
                it.gravity = Gravity.CENTER
                // Assigning flags replaces any flags already on the window rather than adding to
                // them.
                it.flags = (WindowManager.LayoutParams.FLAG_FULLSCREEN.or(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND
                ))
                // dimAmount ranges from 0 for no dimming to 1 for fully dark, so 0.75 darkens the
                // content behind heavily.
                it.dimAmount = 0.75F
            }
            // Writing the attributes back makes the window apply the edited values.
            window.attributes = windowParams
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupActions()
        setupViews()
    }

    abstract fun createBinding(): V

    abstract fun setupViews()

    abstract fun setupActions()
}
