/*
 * Shows the screen that follows a removed DNI. Both the back action and the result card's button
 * pop the back stack to myDocsFragment, keeping it, so neither leads back into the delete screens.
 */
package com.soltario.mobile.feature.dni.fragment.delete

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentDniDeletedSuccessBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.dni.DniViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("WildcardImport")
class DniDeletedSuccessFragment :
  BaseFragment<FragmentDniDeletedSuccessBinding, MainActivity, DniViewModel>(
    FragmentDniDeletedSuccessBinding::inflate,
  ) {
  /**
   * Koin's viewModel delegate creates this lazily on first access, scoped to this fragment and not
   * shared with the activity. getViewModel hands the same instance to the base class.
   */
  val dniViewModel by viewModel<DniViewModel>()

  override fun isBackEnabled(): Boolean {
    return true
  }

  override fun getViewModel(): BaseViewModel {
    return dniViewModel
  }

  override fun getTitle(): String {
    return getString(R.string.lb_smart_dni_change_device_title)
  }

  override fun getToolbar(): Toolbar {
    return binding.header.toolbar
  }

  override fun getScreenName(): String {
    return "dni_delete_success_screen"
  }

  override fun getBackgroundColor(): Int {
    return R.color.primaryColor
  }

  override fun onBackPressed() {
    // Passing false keeps myDocsFragment on the stack. If that destination is not on the back
    // stack, nothing is popped.
    findNavController().popBackStack(R.id.myDocsFragment, false)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    binding.cardResult.setOnClickButton {
      // Uses the same destination as onBackPressed, so the button and the back action leave the
      // screen the same way.
      findNavController().popBackStack(R.id.myDocsFragment, false)
    }
  }
}
