package com.soltario.webkit.core.chromeclient

import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.soltario.mobile.feature.credentials.ui.DispatchAction
import com.soltario.webkit.core.image.ImageSelector
import com.soltario.webkit.core.permission.RequestPermission

/**
 * A custom WebChromeClient that handles file selection and permission requests for WebView content.
 *
 * @property requestCameraPermission An instance of [RequestPermission] to handle camera permissions.
 * @property imageSelector An instance of [ImageSelector] to handle image selection.
 */
class WLChromeClient(private val requestCameraPermission: RequestPermission, val imageSelector: ImageSelector) : WebChromeClient(), RequestPermission.Listener {
    /**
     * Holds the latest file-chooser request. Each onShowFileChooser replaces it, and it is never
     * cleared here, so onResult reruns the most recent one.
     */
    private var pendingFileChooser: DispatchAction? = null

    init {
        // Registered on construction so permission results reach onResult.
        requestCameraPermission.addListener(this)
    }

    /**
     * Called when the permission request result is received.
     *
     * Executes the pending file chooser action if available.
     */
    override fun onResult() {
        // Runs the stored chooser whatever the permission outcome, since onResult carries no grant
        // flag.
        pendingFileChooser?.invoke()
    }

    /**
     * Called when a permission request is received from the WebView.
     *
     * Grants or denies the permission based on the requested resources.
     *
     * @param request The permission request from the WebView.
     */
    override fun onPermissionRequest(request: PermissionRequest?) {
        // A null request or resource list is left unanswered.
        request?.resources?.let {
            if (it.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                // Only video capture is granted, even if other resources were also requested. Any
                // request without video capture is denied outright.
                request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
            } else {
                request.deny()
            }
        }
    }

    /**
     * Handles a request from the WebView to show a file chooser.
     *
     * Requests camera permission if not already granted and prepares the file chooser action.
     *
     * @param webView The WebView that initiated the request.
     * @param filePathCallback Callback to return the result of the file chooser.
     * @param fileChooserParams Parameters for the file chooser.
     * @return Always `true`.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        webView?.let {
            it.context?.let { context ->
                pendingFileChooser = DispatchAction(this@WLChromeClient, context,10, filePathCallback)
                requestCameraPermission.apply {
                    // If the camera permission is already held, the chooser opens at once.
                    // Otherwise the launcher asks for it and onResult opens it later.
                    if (ContextCompat.checkSelfPermission(context, this.cameraPermission) == PackageManager.PERMISSION_GRANTED) {
                        pendingFileChooser?.invoke()
                    } else {
                        permissionLauncher.launch(this.cameraPermission)
                    }
                }
            }
        }
        // Returning true tells the WebView this client owns filePathCallback. It is returned even
        // when the view or context is null, and then the callback is never invoked.
        return true
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
