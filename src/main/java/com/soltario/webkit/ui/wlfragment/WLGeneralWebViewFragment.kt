/*
 * Shows one URL in a configured web view. onViewCreated reads client info and configures the web
 * view with the shared interceptors, this fragment's cookie manager and a chrome client for camera
 * permission and image picking. It then styles the progress bar from an optional argument model
 * and installs the back handler. When the cookie manager calls onComplete, the URL from the
 * arguments is loaded, falling back to the built-in default.
 */
package com.soltario.webkit.ui.wlfragment

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.versionedparcelable.VersionedParcel

import com.google.android.material.progressindicator.LinearProgressIndicator
import com.soltario.core.clientInfo.WLClientInfoProvider
import com.soltario.webkit.R
import com.soltario.webkit.core.WLWebViewBackHandler
import com.soltario.webkit.core.chromeclient.WLChromeClient
import com.soltario.webkit.core.cookie.WLCookieManager
import com.soltario.webkit.core.errorhandler.WLNetworkCallbackHandler
import com.soltario.webkit.core.image.ImageSelector
import com.soltario.webkit.core.permission.RequestPermission
import com.soltario.webkit.databinding.WebviewFragmentBinding
import com.soltario.webkit.ui.WLWebView
import com.soltario.webkit.ui.model.ProgressBarModel

internal class WLGeneralWebViewFragment : PageLoaderFragment<WebviewFragmentBinding>(),
    WLCookieManager.Listener {

    /**
     * This fragment is passed to the factory and, as a WLCookieManager.Listener, receives
     * onComplete, which starts the page load.
     */
    private val cookieManager = WLCookieManager.Factory.create(this)
    override val networkCallbackHandler: WLNetworkCallbackHandler =
        WLNetworkCallbackHandler(this)

    override fun createBinding(): WebviewFragmentBinding {
        return WebviewFragmentBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be set before configure below, which receives it.
        clientInfo = WLClientInfoProvider.getClientInfo(requireContext())

        val chromeClient = WLChromeClient(
            requestCameraPermission = RequestPermission(this),
            imageSelector = ImageSelector(this),
        )
        this.view?.let { root ->
            val webView = root.requireViewById<WLWebView>(R.id.wlWebView)
            wlWebView = webView
            // Registers this fragment as the web view's page loader.
            webView.addPageLoader(this)
            webView.configure(
                interceptors = interceptors,
                definitionDispatcher = null,
                cookieManager = cookieManager,
                clientInfo = clientInfo,
                chromeClient = chromeClient,
                scriptJs = null,
            )
        }

        // The cast requires the layout's loading view to be a LinearProgressIndicator.
        loadingView = view.requireViewById<View>(R.id.wlLoadingView).also { indicator ->
            (indicator as LinearProgressIndicator).let {
                // Colors apply only when a ProgressBarModel argument exists, and each color is
                // optional: a model with indicatorColor "#FF0000" and a null trackColor sets only
                // the indicator. A bad cast or an unparsable color string is caught, so any color
                // not yet set keeps its default.
                val serializable = arguments?.getSerializable(PROGRESS_BAR_MODEL_KEY)
                if (serializable != null) {
                    try {
                        val model = serializable as ProgressBarModel
                        model.indicatorColor?.apply { it.setIndicatorColor(Color.parseColor(this)) }
                        model.trackColor?.apply { it.trackColor = Color.parseColor(this) }
                    } catch (ex: IllegalArgumentException) {

                    } catch (ex: VersionedParcel.ParcelException) {

                    } catch (ex: Exception) {

                    }
                }
            }
        }
        connectionErrorBanner = view.requireViewById(R.id.wlConnectionErrorBanner)
        // Built after wlWebView is assigned because it receives the web view, and it must exist
        // before onResume attaches it.
        onBackPressedCallback = WLWebViewBackHandler(wlWebView, null)

        // super runs last, after every lateinit view has been set.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onComplete(success: Boolean) {
        // Falls back to PROD_BAPI_URL when there are no arguments or the url key is missing or
        // null; success is not checked, so the page loads either way.
        wlWebView.loadUrl(arguments?.getString(URL_KEY, PROD_BAPI_URL) ?: PROD_BAPI_URL)
    }

    private companion object {
        const val URL_KEY = "url"
        const val PROD_BAPI_URL = "https://web.example/"
        const val PROGRESS_BAR_MODEL_KEY = "PROGRESS_BAR_MODEL_KEY"
    }
}
