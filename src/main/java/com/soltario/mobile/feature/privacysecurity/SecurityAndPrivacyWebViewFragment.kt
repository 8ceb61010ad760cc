/*
 * Shows, in a configured web view under the security and privacy toolbar, the page whose URL
 * arrives as a navigation argument. onViewCreated reads client info and registers an
 * authentication cookie provider when a bearer token exists. It then wires the web view with
 * interceptors, the cookie manager, a chrome client and a script bridge, and sets loading,
 * error-banner and back handling before calling the superclass. The URL is loaded from onComplete,
 * the cookie manager's listener callback, not from onViewCreated.
 */
package com.soltario.mobile.feature.privacysecurity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltario.core.clientInfo.WLClientInfoProvider
import com.soltario.mobile.BuildConfig
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.app.webview.cookies.AuthenticationCookiesProvider
import com.soltario.mobile.databinding.FragmentProfileBinding
import com.soltario.webkit.core.WLWebViewBackHandler
import com.soltario.webkit.core.chromeclient.WLChromeClient
import com.soltario.webkit.core.cookie.WLCookieManager
import com.soltario.webkit.core.cookie.provider.common.CompositeCookiesProviderFactory
import com.soltario.webkit.core.errorhandler.WLNetworkCallbackHandler
import com.soltario.webkit.core.image.ImageSelector
import com.soltario.webkit.core.permission.RequestPermission
import com.soltario.webkit.core.scriptJs.ScriptJs
import com.soltario.webkit.core.scriptJs.WebViewCustomEvent
import com.soltario.webkit.model.EventWeb
import com.soltario.webkit.ui.wlfragment.PageLoaderFragment
import org.koin.android.ext.android.inject

class SecurityAndPrivacyWebViewFragment : PageLoaderFragment<FragmentProfileBinding>(), WLCookieManager.Listener {
    /**
     * Loads the URL whatever success is. It uses wlWebView, which is assigned in onViewCreated, so
     * the callback must not arrive before that.
     */
    override fun onComplete(success: Boolean) {
        wlWebView.loadUrl(navArgs.url)
    }

    private val navArgs: SecurityAndPrivacyWebViewFragmentArgs by navArgs()

    private val sessionManager: SessionManager by inject()
    /**
     * Created during construction with this fragment as its listener, so completion is reported to
     * onComplete here.
     */
    private val cookieManager = WLCookieManager.create(this)

    override val networkCallbackHandler = WLNetworkCallbackHandler(this)

    override fun createBinding() = FragmentProfileBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before webView.configure below, which receives clientInfo.
        clientInfo = WLClientInfoProvider.getClientInfo(requireContext())
        // Registers the cookie provider before configure receives cookieManager.
        configureCookies()
        val chromeClient = WLChromeClient(
            RequestPermission(this),
            ImageSelector(this)
        )

        with(binding) {
            // Assigns the inherited wlWebView field from the binding and registers this fragment
            // as the view's page loader in one chain.
            webView.also { wlWebView = it }.addPageLoader(this@SecurityAndPrivacyWebViewFragment)

            val scriptJs = ScriptJs(
                supportedModules = listOf(
                    "DeleteAccount",
                    "OpenSection"
                ),
                linkPress = object : WebViewCustomEvent {
                    override fun onEvent(event: EventWeb) {
                        // DeleteAccount opens an account page through IntentUtils.openUrl, outside
                        // this web view, and event names that match no branch are ignored.
                        when (event.name) {
                            "DeleteAccount" -> {
                                val url = "https://id.argentina.gob.ar/configurar-mi-cuenta/"
                                IntentUtils.openUrl(requireContext(), url)
                            }

                            "OpenSection" -> {
                                activity?.runOnUiThread {
                                }
                            }
                        }
                    }

                }
            )

            // The second argument is a lambda of two parameters that does nothing.
            webView.configure(
                interceptors,
                { _, _ -> },
                cookieManager,
                clientInfo,
                chromeClient,
                scriptJs
            )

            // The colour is set on the host activity's window, not only on this fragment's views.
            activity?.window?.statusBarColor = ContextCompat.getColor(
                requireContext(),
                R.color.primaryColor
            )

            loadingView = loadingIndicator
            toolbar.toolbar.title = getString(R.string.security_and_privacy)
            // The explicit receiver is needed because inside with(binding) the bare name would
            // refer to the binding's own connectionErrorBanner.
            this@SecurityAndPrivacyWebViewFragment.connectionErrorBanner = connectionErrorBanner

            // System back presses go to a handler built around this web view.
            backPressedCallback = WLWebViewBackHandler(wlWebView, null)

            // The toolbar's navigation icon pops the back stack directly and does not step back
            // through the web view's history.
            toolbar.toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }

        // Called last, so loadingView, connectionErrorBanner, backPressedCallback and wlWebView
        // are assigned before the base class code runs.
        super.onViewCreated(view, savedInstanceState)
    }

    private fun configureCookies() {
        // Registers nothing when there is no bearer or no token. Otherwise the provider covers
        // every domain listed in BuildConfig.DOMAINS.
        sessionManager.getBearer()?.token?.let { authToken ->
            CompositeCookiesProviderFactory.register(
                AuthenticationCookiesProvider(BuildConfig.DOMAINS.toList(), authToken)
            )
        }
    }

    companion object {
        private const val initialIndex = 0
    }
}
