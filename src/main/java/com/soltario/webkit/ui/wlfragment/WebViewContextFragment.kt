/*
 * Implements WlWebViewContext's display calls on the base fragment's web view and loading view.
 * The progress toggle and the visual-state callback are posted to the UI thread with
 * runOnUiThread, while the show and hide calls run on the caller's thread.
 */
package com.soltario.webkit.ui.wlfragment

import android.webkit.WebView

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.soltario.webkit.extensions.hide
import com.soltario.webkit.extensions.show

abstract class WebViewContextFragment<V : ViewBinding> : BaseWebViewFragment<V>(), WlWebViewContext {

    final override fun showWebView() {
        wlWebView.show()
    }

    final override fun postWithCallback(value: Int?, callback: (() -> Unit)?) {
        requireActivity().runOnUiThread {
            // The request id is value, or 0 when it is null. onComplete fires once the web view
            // has drawn the content committed up to this request, then runs the optional callback.
            wlWebView.postVisualStateCallback(
                (value ?: INITIAL_STATE).toLong(),
                object : WebView.VisualStateCallback() {
                    override fun onComplete(requestId: Long) {
                        callback?.invoke()
                    }
                },
            )
        }
    }

    final override fun hideLoadingView() {
        loadingView.hide()
    }

    final override fun showLoadingView() {
        loadingView.show()
    }

    final override fun setProgressVisible(visible: Boolean) {
        requireActivity().runOnUiThread { loadingView.isVisible = visible }
    }

    private companion object {
        const val INITIAL_STATE = 0
    }
}
