/*
 * Declares the display operations a web-view screen provides: showing the web view, toggling the
 * loading view and posting visual-state callbacks.
 */
package com.soltario.webkit.ui.wlfragment

interface WlWebViewContext {
    fun showWebView()
    fun postWithCallback(value: Int?, callback: (() -> Unit)?)
    fun hideLoadingView()
    fun showLoadingView()
    fun setProgressVisible(visible: Boolean)
}
