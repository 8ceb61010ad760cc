/*
 * Shows the screen reached after DNI activation, titled with lb_smart_dni_activate_title, with a
 * primary-coloured status bar. It uses the activity-scoped DniViewModel, so its state is shared
 * with other fragments in the same activity. When its view is created, it signals a document
 * refresh. Its button pops back to the previous destination.
 */
package com.soltario.mobile.feature.dni.fragment.activation

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentDniActivatedBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.dni.DniViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DniActivatedFragment :
  BaseFragment<FragmentDniActivatedBinding, MainActivity, DniViewModel>(
    FragmentDniActivatedBinding::inflate
  ) {

  // Shared with the hosting activity
  private val dniViewModel: DniViewModel by activityViewModel()

  override fun getStatusBarColor(): Int = R.color.primaryColor

  override fun getToolbar(): Toolbar = binding.header.toolbar

  /**
   * Gives the base class the activity-shared instance, not a fragment-scoped one.
   */
  override fun getViewModel(): BaseViewModel = dniViewModel

  override fun getScreenName(): String = "dni_activated_screen"

  override fun getTitle(): String = getString(R.string.lb_smart_dni_activate_title)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This runs on every view creation, including recreation. Any listener for this key therefore
    // gets an empty bundle that acts only as a signal.
    setFragmentResult("REFRESH_DOCUMENTS", bundleOf())
    binding.btnDownloadDni.setDebouncedClickListener {
      findNavController().popBackStack()
    }
  }

}
