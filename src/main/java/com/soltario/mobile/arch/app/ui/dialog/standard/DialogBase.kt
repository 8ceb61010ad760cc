/*
 * Abstract DialogFragment base whose content comes from a view binding that the subclass creates,
 * and which shows itself through showDialog. showDialog uses the manager passed to the
 * constructor, or else parentFragmentManager, and commits synchronously under the subclass tag. If
 * state is already saved, it reports to crash analytics and shows nothing. During the lifecycle,
 * onCreateView removes the title and builds the binding, onViewCreated runs initViews and then
 * setupListeners, and onStart centres, dims and sizes the window. These lifecycle methods are
 * final, so subclasses customise the dialog only through the abstract hooks and dialogWidth.
 */
package com.soltario.mobile.arch.app.ui.dialog.standard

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
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.soltario.mobile.arch.app.analytics.EventLogger
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import org.koin.android.ext.android.inject

/**
 * Basic abstract class that encapsulates all the logic related to creating a [DialogFragment] beyond the UI.
 *
 * This dialog must be shown using the [showDialog] method.
 */
abstract class DialogBase<T : DialogFragment?, V : ViewBinding> protected constructor(manager: FragmentManager?) : DialogFragment() {

    // --- Properties ---------------------------------------------------------------------------------------------- ||

    private val fragmentManager: FragmentManager? = manager

    private val eventLogger by inject<EventLogger>()
    /**
     * Resolved lazily from Koin on first access, which happens only when showDialog refuses to
     * show.
     */
    private val crashAnalytics by inject<CrashAnalyticsManager>()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: V

    /**
     * Defaults to 85% of the screen width, e.g. 1080 px gives 918 px.
     */
    open val dialogWidth: Int
        get() = (resources.displayMetrics.widthPixels * 0.85).toInt()

// --- Initialization ------------------------------------------------------------------------------------------ ||

    // region ::: Lifecycle ::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The feature request must come before any content is set, so it precedes returning the
        // binding root.
        requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = createBinding()

        return binding.root
    }

    final override fun onStart() {
        super.onStart()

        // The window is expected to exist by onStart; the !! throws otherwise.
        requireDialog().window!!.apply {
            val layoutParams = attributes!!
            layoutParams.gravity = Gravity.CENTER
            layoutParams.dimAmount = 0.75f
            attributes = layoutParams

            setLayout(
                dialogWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

            // Replaces the default window background so only the binding's layout draws.
            val colorDrawable = ColorDrawable(Color.TRANSPARENT)
            setBackgroundDrawable(colorDrawable)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches no longer close the dialog, so closing is left to
        // button listeners.
        isCancelable = false
        initViews()
        setupListeners()
    }

    // endregion ::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::

// --- UI methods ---------------------------------------------------------------------------------------------- ||

    abstract fun initViews()

    protected abstract fun createBinding(): V

    protected abstract fun setupListeners()

    protected abstract fun getDialogTag(): String

    // --- Utils --------------------------------------------------------------------------------------------------- ||


    fun showDialog() {
        // parentFragmentManager throws if this fragment is not attached to a manager.
        val fragmentManager = fragmentManager ?: parentFragmentManager
        // Committing after state is saved would throw, so the attempt is logged and skipped.
        if (fragmentManager.isStateSaved) {
            crashAnalytics.logBreadcrumb("DIALOG_BASE", mapOf(Pair("message", "Cannot display dialog")))
            crashAnalytics.recordException(Exception("Cannot display dialog"))
            return
        }

        // showNow commits immediately, so the dialog is added before showDialog returns.
        super.showNow(fragmentManager, getDialogTag())
    }
}
