/*
 * Base bottom sheet that fixes the lifecycle order and leaves the content to subclasses. onCreate
 * applies the app's bottom sheet theme. onCreateDialog adds an expand-on-show listener, lets the
 * subclass configure the dialog and makes it non-cancelable. onCreateView inflates the binding
 * through createBinding, and onViewCreated wires actions before initializing views. The lifecycle
 * overrides are final, so subclasses take part only through the abstract hooks.
 */
package com.soltario.mobile.arch.app.ui.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import bottomsheet.BottomSheetExpandOnShow
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.analytics.EventLogger
import com.soltario.mobile.arch.app.ui.BaseActivity
import org.koin.android.ext.android.getKoin

abstract class BaseBottomSheetFragment<T : BottomSheetDialogFragment, B : ViewBinding, A: BaseActivity<*>> : BottomSheetDialogFragment() {

    private val eventLogger: EventLogger by lazy { getKoin().get(EventLogger::class) }
    /**
     * Assigned in onCreateView; configureDialog runs earlier, in onCreateDialog, so it must not
     * read binding.
     */
    lateinit var binding: B
        private set

    abstract fun createBinding(): B

    abstract fun configureDialog()

    abstract fun initView()

    abstract fun bindActions()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, for the theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetExpandOnShow(dialog))
        configureDialog()
        // Back presses and touches outside the sheet will not dismiss it.
        isCancelable = false
        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding()
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindActions()
        initView()
    }

    fun show(manager: FragmentManager) {
        // Every instance is shown under this same tag.
        super.show(manager, BOTTOM_SHEET_NOTIFICATION_PERMISSION)
    }

    companion object {
        const val BOTTOM_SHEET_NOTIFICATION_PERMISSION = "BOTTOM_SHEET_NOTIFICATION_PERMISSION"
    }
}
