/*
 * Shows a bottom dialog that tracks a file download. The state passed to downloadFileState sets
 * the title, the file-name text, the action label and a looping Lottie animation, and it stores
 * the state for the click handler. A click on the action opens the file only in the Downloaded
 * state, and the dialog is dismissed in every case. The binding is created in onCreate, so
 * downloadFileState must not be called before the dialog has been shown.
 */
package com.soltario.uikitmobile.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.RawRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.soltario.uikitmobile.R
import com.soltario.uikitmobile.databinding.DialogDownloadFileBinding
import java.io.File

class DownloadFileDialog(
  context: Context,
  private val openDownloadFile: (File) -> Unit
) : AlertDialog(context) {

  private lateinit var binding: DialogDownloadFileBinding

  /**
   * Starting as Downloading means a click before any update only dismisses the dialog.
   */
  private var downloadFileState: DownloadFileState = DownloadFileState.Downloading

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DialogDownloadFileBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // The transparent background lets the layout's own shape show. With BOTTOM gravity, y lifts
    // the dialog 50dp above the bottom edge.
    window?.setGravity(Gravity.BOTTOM)
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    window?.attributes?.apply {
      windowAnimations = R.style.DialogSlideUpDownAnimation
    }
    window?.attributes?.apply {
      y = context.resources.getDimension(R.dimen.x50dp).toInt()
    }
    window?.attributes?.apply {
      dimAmount = 0f
    }

    // Gravity.TOP is one of the two values that make DialogGesture clear the dim and let outside
    // touches through.
    DialogGesture.allowGesture(
      this,
      binding.root,
      Gravity.TOP,
      { unitCallback() }
    )

    binding.tvOpenFile.setOnClickListener(this::onActionClick)
  }

  override fun show() {
    // Sets the slide animation again right before the window appears.
    window?.attributes?.apply {
      windowAnimations = R.style.DialogSlideUpDownAnimation
    }
    super.show()
  }

  fun downloadFileState(state: DownloadFileState) {
    this.downloadFileState = state
    // The Downloading branch hides the action but leaves the file-name view as it was. The failure
    // branch reuses that view for the error description and relabels the action as close.
    if (state is DownloadFileState.Downloading) {
      binding.title.text = context.getString(R.string.certificate_downloading)
      binding.tvOpenFile.isVisible = false
      animation(R.raw.credential_downloading)
    } else if (state is DownloadFileState.Downloaded) {
      binding.title.text = context.getString(R.string.certificate_downloaded)
      binding.tvOpenFile.isVisible = true
      binding.tvOpenFile.text = context.getString(R.string.certificate_open_file)
      // The file name view shows the downloaded file's name, replacing any earlier text.
      binding.fileName.text = state.file.name
      binding.fileName.isVisible = true
      animation(R.raw.credential_download_success)
    } else if (state is DownloadFileState.DownloadFailed) {
      binding.title.text = context.getString(R.string.certificate_downloaded_failed)
      binding.fileName.text = context.getString(R.string.certificate_downloaded_failed_description)
      binding.tvOpenFile.text = context.getString(R.string.certificate_downloaded_failed_close)
      binding.tvOpenFile.isVisible = true
      binding.fileName.isVisible = true
      animation(R.raw.credential_download_failed)
    }
  }

  private fun animation(@RawRes animationRes: Int) {
    binding.lottie.apply {
      // Cancelling first stops any animation that is still running before the new resource is
      // loaded and played from the start.
      cancelAnimation()
      setAnimation(animationRes)
      playAnimation()
    }
  }

  private fun onActionClick(view: View) {
    when (val state = downloadFileState) {
      is DownloadFileState.Downloaded -> openDownloadFile(state.file)
      is DownloadFileState.DownloadFailed -> {}
      is DownloadFileState.Downloading -> {}
    }
    // Runs after the state check, so every click closes the dialog, including after
    // openDownloadFile returns.
    dismiss()
  }

  override fun dismiss() {
    super.dismiss()
  }

  companion object {
    private fun unitCallback() {}

    @JvmStatic
    fun initialState(): DownloadFileState = DownloadFileState.Downloading
  }
}
