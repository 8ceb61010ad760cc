/*
 * Shows a web page inside a fragment. When the view is created, it registers an authentication
 * cookie provider from the session's bearer token. It then configures the WebView with a chrome
 * client, the cookie manager and a script bridge, and colours the toolbar and loading indicator
 * from the navigation arguments. The page is loaded in onComplete, not in onViewCreated. Script
 * events open an external URL or navigate onward, and refresh-token states from the landing view
 * model either re-add the cookies or leave the screen.
 */
package com.soltario.mobile.feature.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.auth.DefinitionDispatcher
import com.soltario.core.clientInfo.WLClientInfoProvider
import com.soltario.mobile.BuildConfig
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.app.webview.cookies.AuthenticationCookiesProvider
import com.soltario.mobile.databinding.FragmentProfileBinding
import com.soltario.mobile.feature.landing.LandingViewModel
import com.soltario.mobile.feature.landing.RefreshTokenStateView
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
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch

class GeneralWebViewFragment : PageLoaderFragment<FragmentProfileBinding>(), WLCookieManager.Listener {
    private val sessionManager : SessionManager by inject()
    /**
     * Created when the fragment is constructed, with this fragment as its listener, so its
     * onComplete callback reaches this class. The same instance is given to the WebView and reused
     * when the token is refreshed.
     */
    private val cookieManager = WLCookieManager.Factory.create(this)
    private val landingViewModel : LandingViewModel by viewModel()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onComplete(complete: Boolean) {
        // Always loads the start URL, not the current page, so after a cookie refresh the page
        // starts over. The default address is used when there are no arguments or the "url" key is
        // missing.
        this.wlWebView.loadUrl(arguments?.getString("url", "https://webapp.example/") ?: "https://webapp.example/")
    }

    override fun onHistoryUpdated(view: WebView?, url: String?, isReload: Boolean?) {
        // Reaching the start URL again clears the WebView's back/forward list, so pages visited
        // before it can no longer be reached by going back.
        if (url == arguments?.getString("url", "https://webapp.example/") ?: "https://webapp.example/") {
            view?.clearHistory()
        }
        super.onHistoryUpdated(view, url, isReload)
    }

    override fun createBinding(): FragmentProfileBinding = FragmentProfileBinding.inflate(layoutInflater)

    override val networkCallbackHandler: WLNetworkCallbackHandler = WLNetworkCallbackHandler(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must be assigned before configure below, which receives clientInfo.
        clientInfo = WLClientInfoProvider.getClientInfo(requireContext())
        // A provider is registered only when a bearer exists and its token is non-null; otherwise
        // no authentication cookie provider is added here. It goes into the same factory that the
        // refresh collector below builds cookies from.
        sessionManager.getBearer()?.let {
            it.token?.let {
                CompositeCookiesProviderFactory.register(
                    AuthenticationCookiesProvider(
                        BuildConfig.DOMAINS.toCollection(ArrayList()),
                        accessToken = it
                    )
                )
            }
        }
        val webChromeClient = WLChromeClient(
            RequestPermission(
                this
            ), ImageSelector(this)
        )

        // onComplete and the back handler both work through wlWebView, so it must point at the
        // bound view.
        wlWebView = binding.webView
        binding.webView.addPageLoader(pageLoader = this)
        binding.webView.configure(
            interceptors = interceptors,
            definitionDispatcher = DefinitionDispatcher(20),
            cookieManager = cookieManager,
            clientInfo = clientInfo,
            chromeClient = webChromeClient,
            scriptJs = ScriptJs(
                supportedModules = listOf(
                    "OpenUrl",
                    "OpenSection"
                ),
                linkPress = object : WebViewCustomEvent {
                    override fun onEvent(event: EventWeb) {
                        when (event.name) {
                            "OpenUrl" -> {
                                // A missing or null "url" parameter passes an empty string to
                                // openUrl. A non-null value that is not a String makes the cast
                                // throw.
                                IntentUtils.openUrl(requireContext(), event.parameters["url"] as String? ?: "")
                            }
                            "OpenSection" -> {
                                // Navigation is posted to the UI thread, and if the fragment has
                                // no activity the event is dropped.
                                activity?.runOnUiThread {
                                    findNavController().navigate(R.id.action_profileFragment_to_externalProfileFragmentUC)
                                }
                            }
                        }
                    }
                }
            )
        )

        requireContext().let {
            // The argument is used as a colour resource id and resolved through ContextCompat.
            activity?.window?.statusBarColor = ContextCompat.getColor(
                it,
                arguments?.getInt("statusBarColor") ?: R.color.primaryColor
            )
        }

        // If the title is missing, the toolbar title is blank.
        binding.toolbar.toolbar.title = arguments?.getString("title") ?: ""
        binding.toolbar.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), arguments?.getInt("statusBarColor") ?: R.color.primaryColor
            )
        )
        binding.loadingIndicator.setIndicatorColor(
            ContextCompat.getColor(
                requireContext(),
                arguments?.getInt("progressBarColor") ?: R.color.primaryColor
            )
        )
        // The track colour is fixed and does not come from the arguments.
        binding.loadingIndicator.trackColor = ContextCompat.getColor(requireContext(), R.color.color_D1D1D1)

        // These views are assigned to inherited properties so the base class can show loading and
        // connection-error states.
        loadingView = binding.loadingIndicator
        connectionErrorBanner = binding.connectionErrorBanner
        onBackPressedCallback = WLWebViewBackHandler(this.wlWebView, null)

        binding.toolbar.toolbar.setNavigationOnClickListener {
            // The toolbar's navigation icon leaves the screen directly, without going back through
            // the web history.
            findNavController().popBackStack()
        }

        // Collection follows the view's lifecycleScope. A refreshed token rebuilds all
        // registered cookies and reloads the page, and a refresh error leaves the screen.
        viewLifecycleOwner.lifecycleScope.launch {
            // Idle states are ignored.
            landingViewModel.refreshTokenStateView.collect {
                when (it) {
                    is RefreshTokenStateView.RefreshToken -> {
                        CompositeCookiesProviderFactory
                            .create(requireContext())
                            .getCookies()
                            .apply {
                                // removeSession = true drops the old session cookies; the manager's
                                // onComplete then reloads the page with the new ones.
                                cookieManager.addCookies(this, removeSession = true)
                            }
                    }
                    RefreshTokenStateView.Idle -> { /* do nothing */ }
                    is RefreshTokenStateView.Error -> { findNavController().popBackStack() }
                }
            }
        }

        // The base class is called last, after wlWebView, the loading views and the back handler
        // are all set.
        super.onViewCreated(view, savedInstanceState)
    }
}
