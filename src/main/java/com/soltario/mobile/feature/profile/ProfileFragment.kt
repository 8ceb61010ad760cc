/*
 * Shows the profile web page in a web view and links the page's JavaScript events to native
 * navigation and view-model calls. In onViewCreated, a session bearer token first registers an
 * authentication cookie provider for the build's domains. The web view is then configured with the
 * cookie manager, client info, a chrome client and a script bridge. Last, the view model's state
 * flow is collected. The profile URL is loaded only from onComplete. A successful token refresh
 * re-adds cookies from the provider factory, and an error pops the back stack.
 */
package com.soltario.mobile.feature.profile

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.soltario.core.clientInfo.WLClientInfoProvider
import com.soltario.mobile.BuildConfig
import com.soltario.mobile.R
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
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : PageLoaderFragment<FragmentProfileBinding>(),
    WLCookieManager.Listener {
    private val sessionManager: SessionManager by inject()
    /**
     * Created with this fragment as its listener.
     */
    private val cookieManager = WLCookieManager.create(this)

    private val viewModel: ProfileViewModel by viewModel()

    override val networkCallbackHandler: WLNetworkCallbackHandler =
        WLNetworkCallbackHandler(this@ProfileFragment)

    /**
     * The state flag is ignored, so the profile URL loads whatever value arrives.
     */
    override fun onComplete(state: Boolean) {
        wlWebView.loadUrl("https://front-app.portal.example/profile")
    }

    override fun onHistoryUpdated(view: WebView?, url: String?, isReload: Boolean?) {
        // History is cleared whenever the profile URL is recorded, so web back navigation can't go
        // behind the profile page. The super call still runs for every URL, including null.
        if (url == "https://front-app.portal.example/profile"
            && view != null
        ) {
            view.clearHistory()
        }
        super.onHistoryUpdated(view, url, isReload)
    }

    override fun createBinding() = FragmentProfileBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, viewCreated: Bundle?) {
        clientInfo = WLClientInfoProvider.getClientInfo(requireContext())
        // The cookie provider is registered only when both the bearer and its token are non-null.
        // Each entry of BuildConfig.DOMAINS is converted to a string.
        sessionManager.bearer?.token?.let {
            CompositeCookiesProviderFactory.register(
                AuthenticationCookiesProvider(
                    ArrayList<String>().also { domains ->
                        for (domain in BuildConfig.DOMAINS) domains.add(
                            domain.toString()
                        )
                    }, it
                )
            )
        }
        val chromeClient = WLChromeClient(RequestPermission(this), ImageSelector(this))
        binding.webView.also { wlWebView = it }.addPageLoader(this)
        // The second argument is a no-op callback. Only the four event names listed in ScriptJs
        // are bridged.
        binding.webView.configure(
            interceptors,
            { _, _ -> },
            cookieManager,
            clientInfo,
            chromeClient,
            ScriptJs(
                listOf("UpdatePhoto","RenewToken","ClearHistory", "OpenSection"),
                object : WebViewCustomEvent {
                    override fun onEvent(eventWeb: EventWeb) {
                        // Event names other than the four handled here fall through the when and
                        // do nothing.
                        when (eventWeb.name) {
                            "OpenSection" -> {
                                // Runs on the UI thread. If the fragment has no activity, the
                                // event is dropped.
                                activity?.runOnUiThread {
                                    val fragment = eventWeb.parameters["value"]
                                    // The "value" parameter is looked up as an id resource name.
                                    // getIdentifier returns 0 for an unknown name, which equals
                                    // defaultValue. For example, a missing parameter gives null
                                    // and then 0, and an unknown name also gives 0. Both cases
                                    // skip navigation.
                                    val id = fragment?.let { resources.getIdentifier(  it , "id", "com.soltario.mobile") } ?: defaultValue
                                    if (id != defaultValue) activity?.findNavController(R.id.nav_host_fragment)?.navigate(id)
                                }

                            }
                            "RenewToken" -> {
                                // The outcome comes back through the profileStateView collector
                                // below, not here.
                                viewModel.refreshToken()
                            }
                            "ClearHistory" -> activity?.runOnUiThread { wlWebView.clearHistory() }
                            "UpdatePhoto" -> viewModel.updateProfile()
                        }
                    }
                }
            )
        )

        activity?.window?.statusBarColor = ContextCompat.getColor(
            requireContext(),
            com.soltario.mobile.R.color.primaryColor
        )

        loadingView = binding.loadingIndicator
        connectionErrorBanner = binding.connectionErrorBanner
        backPressedCallback = WLWebViewBackHandler(wlWebView, null)
        binding.toolbar.toolbar.apply { title = getString(R.string.profile) }
        binding.toolbar.toolbar.apply {
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }

        // Scoped to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.profileStateView.collect { employmentInputStateView ->
                if (employmentInputStateView != ProfileStateView.Idle && employmentInputStateView != ProfileStateView.Loading) {
                    if (employmentInputStateView is ProfileStateView.RefreshToken) {
                        val cookiesBundle =
                            CompositeCookiesProviderFactory.create(requireContext())
                        // Cookies are rebuilt from the registered providers, so the refreshed
                        // token reaches the web view.
                        cookieManager.addCookies(cookiesBundle.getCookies(), true)
                    } else if (employmentInputStateView is ProfileStateView.Error) {
                        findNavController().popBackStack()
                    }
                }
            }
        }

        // The super call comes last, after the web view, loading view, banner and back callback
        // have been assigned.
        super.onViewCreated(view, viewCreated)
    }

    companion object {
        /**
         * Matches the 0 that getIdentifier returns when no resource is found.
         */
        const val defaultValue = 0
    }
}
