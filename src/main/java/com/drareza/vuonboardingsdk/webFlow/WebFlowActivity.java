/*
 * Runs a web onboarding flow in a WebView, loading the URL from the "webFlowUrl" extra with
 * JavaScript and DOM storage turned on. Page permission requests are granted only to the scheme,
 * host and port of that URL. The camera permission is checked on each resume, either by asking
 * directly or by showing a rationale snackbar. A denial shows a dialog that ends the activity.
 * Every exit goes through finishWithError with RESULT_CANCELED, an errorCode and an errorNumber of
 * 500 plus a reason number.
 */
package com.drareza.vuonboardingsdk.webFlow;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.document.ActivityStringsClickListener;

import java.util.regex.Matcher;

public class WebFlowActivity extends AppCompatActivity {

    /**
     * Lets a resume load the URL at most once per instance. This covers recreation, where onCreate
     * skips loading.
     */
    private boolean initialLoad = true;
    WebView webView;

    /**
     * Runs from onResume, so the camera permission is re-checked each time the activity comes
     * back.
     */
    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermissionWithRationale();
        } else {
            if (initialLoad) {
                loadWebFlowUrl();
                initialLoad = false;
            }
        }
    }

    /**
     * Uses request code 2, the code handled in onRequestPermissionsResult.
     */
    private static void askForCameraPermission(Activity activity, String[] permissions, View view) {
        int requestId = 2;
        ActivityCompat.requestPermissions(activity, permissions, requestId);
    }

    /**
     * Gives errorNumber 505.
     */
    private void onCameraPermissionDenied(DialogInterface dialog, int which) {
        finishWithError("CAMERA_PERMISSION_DENIED", 5);
    }

    /**
     * A null code becomes USER_CANCELLED. The number is offset by 500, so INCORRECT_URL with 2
     * returns 502.
     */
    public void finishWithError(String errorCode, int errorNumber) {
        if (errorCode == null) {
            errorCode = "USER_CANCELLED";
        }
        Intent data = new Intent();
        data.putExtra("errorCode", errorCode);
        data.putExtra("errorNumber", 500 + errorNumber);
        setResult(RESULT_CANCELED, data);

        finish();
    }

    /**
     * When the system says no rationale is needed, the request is made at once. Otherwise an
     * indefinite snackbar shows the rationale, and its OK action goes to
     * ActivityStringsClickListener with the permission array and 3.
     */
    private void requestCameraPermissionWithRationale() {
        final String[] requiredPermission = new String[]{Manifest.permission.CAMERA};

        if (!ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, requiredPermission, 2);
            return;
        }
        final View.OnClickListener listener = new ActivityStringsClickListener(this, requiredPermission, 3);
        int stringId = R.string.permission_camera_rationale;
        View view = getWindow().getDecorView();
        Snackbar.make(
                view,
                stringId,
                Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.ok, listener).show();
    }

    public static void askCameraPermission(Activity activity, String[] permissions, View view) {
        WebFlowActivity.askForCameraPermission(activity, permissions, view);
    }

    /**
     * Gives errorNumber 501.
     */
    public void cancelFlow() {
        finishWithError("USER_CANCELLED", 1);
    }

    public static class UrlLoadingClient extends WebViewClient {
        public UrlLoadingClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false keeps every navigation inside this WebView.
            return false;
        }
    }

    /**
     * Compares scheme and host case-insensitively and the effective port; the path is ignored. An
     * https flow URL with no port and an origin with the same host and an explicit port of 443
     * both resolve to 443 and match. A missing URL or origin never matches.
     */
    private boolean isWebFlowOrigin(Uri origin) {
        String urlString = getIntent().getStringExtra("webFlowUrl");
        if (origin == null || urlString == null) {
            return false;
        }
        Uri flowUri = Uri.parse(urlString);
        return origin.getScheme() != null && origin.getScheme().equalsIgnoreCase(flowUri.getScheme())
                && origin.getHost() != null && origin.getHost().equalsIgnoreCase(flowUri.getHost())
                && originPort(origin) == originPort(flowUri);
    }

    /**
     * An unset port falls back to 443 for https and 80 for http. Other schemes without a port give
     * -1, which is still compared for equality.
     */
    private static int originPort(Uri uri) {
        int port = uri.getPort();
        if (port != -1) {
            return port;
        }
        if ("https".equalsIgnoreCase(uri.getScheme())) {
            return 443;
        }
        return "http".equalsIgnoreCase(uri.getScheme()) ? 80 : -1;
    }

    /**
     * A missing URL, or one not matching Patterns.WEB_URL in full, ends the flow with 502 instead
     * of loading.
     */
    public void loadWebFlowUrl() {
        String urlString = getIntent().getStringExtra("webFlowUrl");
        Matcher matcher = urlString == null ? null : Patterns.WEB_URL.matcher(urlString);
        if (matcher != null && matcher.matches()) {
            webView.loadUrl(urlString);
        } else {
            finishWithError("INCORRECT_URL", 2);
        }
    }

    @Override
    public void onBackPressed() {
        // Walks back through the page history first and cancels with 501 only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        cancelFlow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vu_activity_web_flow);
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new UrlLoadingClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // The grant or deny decision is posted to the UI thread.
                runOnUiThread(() -> grantPermissionRequest(request));
            }

            private void grantPermissionRequest(PermissionRequest request) {
                // All requested resources are granted together, and only to the flow's own origin.
                if (isWebFlowOrigin(request.getOrigin())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }
        });
        // Loads only on a fresh start; after recreation, loading is left to checkCameraPermission.
        if (savedInstanceState == null) {
            loadWebFlowUrl();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A grant needs nothing more here; loading stays with checkCameraPermission and the
        // initialLoad flag.
        if (requestCode == 2) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Empty results, from an interrupted request, count as a denial; OK on the dialog
            // finishes with 505.
            DialogInterface.OnClickListener listener = (dialog, which) -> WebFlowActivity.this.onCameraPermissionDenied(dialog, which);
            new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(R.string.no_camera_permission).setPositiveButton(R.string.ok, listener).show();
        } else {
            // Other request codes, such as one from the rationale snackbar's listener, go to the
            // base handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkCameraPermission();
    }
}
