/*
 * Supplies the shared lifecycle for web-page screens. The subclass builds the view binding, which
 * becomes the fragment's root view, and must assign the web view, loading view, error banner and
 * back callback before the fragment resumes. On resume the back callback is attached to the
 * activity's dispatcher and the network handler is registered for internet-capable networks; on
 * pause both are detached again. When the view is destroyed, the web view is stopped and torn down
 * before the fragment's own view teardown.
 */
package com.soltario.webkit.ui.wlfragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.soltario.core.clientInfo.model.ClientInfo
import com.soltario.webkit.core.errorhandler.WLNetworkCallbackHandler
import com.soltario.webkit.core.interceptor.ExternalUrlWebViewUrlInterceptor
import com.soltario.webkit.core.interceptor.LoginWebViewUrlInterceptor
import com.soltario.webkit.core.interceptor.PhoneCallWebViewUrlInterceptor
import com.soltario.webkit.core.interceptor.WebViewUrlInterceptor
import com.soltario.webkit.core.interceptor.WhatsAppWebViewUrlInterceptor
import com.soltario.webkit.ui.errorbanner.ConnectionErrorBannerView

abstract class BaseWebViewFragment<B : ViewBinding> : Fragment() {

    /**
     * A fixed list, created once per fragment instance in this order, which subclasses hand to the
     * web view's configuration.
     */
    protected val interceptors = listOf<WebViewUrlInterceptor>(
        LoginWebViewUrlInterceptor(),
        WhatsAppWebViewUrlInterceptor(),
        PhoneCallWebViewUrlInterceptor(),
        ExternalUrlWebViewUrlInterceptor(),
    )
    protected lateinit var clientInfo: ClientInfo
    protected lateinit var binding: B
    /**
     * Must be assigned before onResume and onPause run, or the lateinit access throws.
     */
    protected lateinit var onBackPressedCallback: OnBackPressedCallback

    // The name the screens set the callback under.
    protected var backPressedCallback: OnBackPressedCallback
        get() = onBackPressedCallback
        set(value) {
            onBackPressedCallback = value
        }

    /**
     * Assigned by the subclass when its view is created; onDestroyView reads it, so a subclass
     * that never sets it fails at view teardown.
     */
    lateinit var wlWebView: WebView
    lateinit var loadingView: View
    lateinit var connectionErrorBanner: ConnectionErrorBannerView

    abstract val networkCallbackHandler: WLNetworkCallbackHandler

    abstract fun createBinding(): B

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        binding = createBinding()
        return binding.root
    }

    final override fun onDestroyView() {
        // The web view is destroyed before super so it does not keep loading after the view
        // hierarchy is gone.
        wlWebView.run {
            stopLoading()
            removeAllViews()
            destroy()
        }
        super.onDestroyView()
    }

    final override fun onPause() {
        // Paired with addCallback in onResume, so back presses reach this callback only while the
        // fragment is resumed.
        onBackPressedCallback.remove()
        val connectivityManager = requireContext().applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (connectivityManager != null) {
            // unregisterNetworkCallback throws when the handler was never registered, for example
            // when no ConnectivityManager was found at resume; that exception is swallowed so
            // pause always completes.
            try {
                connectivityManager.unregisterNetworkCallback(networkCallbackHandler)
            } catch (e: Exception) {
                // A failed unregistration is ignored.
            }
        }
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        val connectivityManager = requireContext().applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Only networks with internet capability are reported to the handler.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // When the service lookup yields null, nothing is registered, and the matching unregister
        // in onPause is skipped too.
        connectivityManager?.registerNetworkCallback(request, networkCallbackHandler)
    }
}
