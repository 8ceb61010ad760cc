/*
 * Shows a web page of services inside a configured web view, with authentication cookies built
 * from the session's bearer token. onViewCreated registers a cookie provider for the token, then
 * configures the web view with the cookie manager, chrome client and a script bridge. The cookie
 * manager reports back through onComplete, which either reloads the current page or loads the
 * services page. Web events are routed to the two view models, and a refreshed token feeds new
 * cookies back into the cookie manager. The host activity decides onboarding mode, which changes
 * the close menu item, back handling and toolbar.
 */
package com.soltario.mobile.feature.profile

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.auth.DefinitionDispatcher
import com.soltario.core.clientInfo.WLClientInfoProvider
import com.soltario.mobile.BuildConfig
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.app.ui.BaseActivity
import com.soltario.mobile.arch.app.webview.cookies.AuthenticationCookiesProvider
import com.soltario.mobile.databinding.FragmentServicesBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.authenticator.ui.AuthenticationActivity
import com.soltario.mobile.feature.landing.LandingActivity
import com.soltario.mobile.feature.landing.LandingViewModel
import com.soltario.mobile.feature.landing.RefreshTokenStateView
import com.soltario.mobile.feature.services.ui.AssociatedServicesStateView
import com.soltario.mobile.feature.services.ui.ServicesViewModel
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

class ServicesFragment : PageLoaderFragment<FragmentServicesBinding>(), WLCookieManager.Listener {

    private val sessionManager: SessionManager by inject()
    /**
     * The fragment is passed in as the listener, so the cookie manager's results arrive in
     * onComplete.
     */
    private val cookieManager: WLCookieManager = WLCookieManager.create(this)
    private val landingViewModel by viewModel<LandingViewModel>()
    private val servicesViewModel by viewModel<ServicesViewModel>()
    override val networkCallbackHandler = WLNetworkCallbackHandler(this)

    /**
     * When cookies changed, the current page is reloaded so its requests carry them; otherwise the
     * services page is loaded.
     */
    override fun onComplete(cookiesUpdated: Boolean) {
        if (cookiesUpdated) {
            wlWebView.reload()
        } else {
            wlWebView.loadUrl("https://front-app.argentina.gob.ar/services")
        }
    }

    override fun createBinding(): FragmentServicesBinding = FragmentServicesBinding.inflate(layoutInflater)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.toolbar_menu_close, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The close item opens MainActivity and finishes the host activity, returning true to consume
     * the event; other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.close) {
            requireActivity().apply {
                startActivity(Intent(requireContext(), MainActivity::class.java))
                finish()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The close item is shown only in the onboarding flow; requireActivity throws if the
        // fragment is not attached.
        menu.findItem(R.id.close).isVisible = isOnboardingFlow()
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {

        // clientInfo is set here because it is passed to configure below.
        clientInfo = WLClientInfoProvider.getClientInfo(requireContext())

        // With no bearer the token is null, no authentication cookie provider is registered, and
        // the page loads without those cookies.
        val token = sessionManager.getBearer()?.token

        // Register to configure Composite Cookie Provider
        token?.let { bearerToken ->
            CompositeCookiesProviderFactory.register(
                AuthenticationCookiesProvider(
                    BuildConfig.DOMAINS.map { it.toString() },
                    bearerToken,
                )
            )
        }

        // The chrome client handles permission requests and image picking on behalf of this
        // fragment.
        val chromeClient = WLChromeClient(
            RequestPermission(this),
            ImageSelector(this),
        )

        binding.wlWebView.apply {
            // The view is stored in the inherited field before addPageLoader and configure, since
            // onComplete and the back handlers read wlWebView.
            this@ServicesFragment.wlWebView = this
            addPageLoader(this@ServicesFragment)
            configure(
                interceptors = this@ServicesFragment.interceptors,
                definitionDispatcher = DefinitionDispatcher(21),
                cookieManager = cookieManager,
                clientInfo = clientInfo,
                chromeClient = chromeClient,
                scriptJs = ScriptJs(
                    supportedModules = listOf(
                        "UpdateAssociatedServices",
                        "RenewToken",
                        "OpenSection",
                    ),
                    linkPress = WebViewCustomEvent {
                        // Only the three names listed in supportedModules are handled; any other
                        // event name is ignored.
                        when (it.name) {
                            "UpdateAssociatedServices" -> servicesViewModel.updateServicesAssociated()
                            "RenewToken" -> landingViewModel.refreshToken()
                            "OpenSection" -> {
                                // openSection navigates, so it is posted to the UI thread; if the
                                // fragment has no activity the event is dropped.
                                activity?.runOnUiThread { openSection(it) }
                            }
                        }
                    },
                ),
            )
        }

        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.primaryColor)

        loadingView = binding.wlLoadingView
        connectionErrorBanner = binding.wlConnectionErrorBanner
        binding.header.toolbar.title = getString(R.string.subscribe_services)

        // In onboarding, back walks the web history first and, once it is empty, replaces the host
        // with MainActivity; otherwise the default web view back handler is used.
        backPressedCallback = if (isOnboardingFlow()) {
            ServicesOnBoardingWebViewBackHandler(wlWebView, object : ServicesOnBoardingWebViewBackHandler.BackInterceptor {
                override fun onBackIntercepted(webView: WebView) {
                    if (binding.wlWebView.canGoBack()) {
                        binding.wlWebView.goBack()
                    } else {
                        requireActivity().apply {
                            startActivity(Intent(requireContext(), MainActivity::class.java))
                            finish()
                        }
                    }
                }
            })
        } else {
            WLWebViewBackHandler(wlWebView, null)
        }

        // Only a BaseActivity host gets this toolbar as its action bar, which is where the options
        // menu above appears.
        if (activity is BaseActivity<*>) {
            (activity as BaseActivity<*>).setSupportActionBar(binding.header.toolbar)
        }

        // Onboarding removes the navigation icon and adds start padding in its place; otherwise
        // the navigation icon pops the back stack.
        if (isOnboardingFlow()) {
            binding.header.toolbar.navigationIcon = null
            binding.header.toolbar.setPaddingRelative(resources.getDimension(R.dimen.x16dp).toInt(), 0, 0, 0)
        } else {
            binding.header.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
            binding.header.toolbar.setTitle(R.string.subscribe_services)
        }

        // This collection is tied to the view lifecycle and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            servicesViewModel.associatedServicesStateView.collect {
                when (it) {
                    is AssociatedServicesStateView.Error -> {/*nothing*/ }
                    AssociatedServicesStateView.Idle -> {/*nothing*/ }
                    AssociatedServicesStateView.Loading -> {/*nothing*/ }
                    is AssociatedServicesStateView.Success -> {/*nothing*/ }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // An error leaves the screen by popping the back stack. A refreshed token rebuilds
            // cookies from the registered providers and gives them to the cookie manager with the
            // flag set to true, after which onComplete can reload the page.
            landingViewModel.refreshTokenStateView.collect {
                when (it) {
                    is RefreshTokenStateView.Error ->
                        findNavController().popBackStack()

                    RefreshTokenStateView.Idle -> {
                        /* Do nothing */
                    }

                    is RefreshTokenStateView.RefreshToken -> {
                        cookieManager.addCookies(
                            CompositeCookiesProviderFactory.create(requireContext()).getCookies(),
                            true,
                        )
                    }
                }
            }
        }

        // The superclass runs last, after wlWebView, loadingView, connectionErrorBanner and
        // backPressedCallback have been set.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Navigates to this same fragment again, passing the first value of the event's parameters
     * under the QRCodeScannedData key. For example, parameters {"id" to "abc"} give
     * QRCodeScannedData = "abc". Empty parameters give null, and with several parameters the map's
     * iteration order decides which value is used.
     */
    private fun openSection(event: EventWeb) {
        findNavController().navigate(
            R.id.action_servicesFragment_self,
            bundleOf("QRCodeScannedData" to event.parameters.values.firstOrNull()),
            androidx.navigation.navOptions {
                anim {
                    enter = R.anim.enter_anim
                    exit = R.anim.exit_anim
                    popEnter = R.anim.pop_enter_anim
                    popExit = R.anim.pop_exit_anim
                }
            },
        )
    }

    /**
     * True when the host is AuthenticationActivity or LandingActivity; it throws if called while
     * the fragment is not attached.
     */
    fun isOnboardingFlow(): Boolean =
        requireActivity() is AuthenticationActivity || requireActivity() is LandingActivity

    companion object {
        const val defaultValue = 0
    }
}
