package ar.gob.selrorel.ui.views.chrometabs;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import ar.gob.selrorel.helpers.BrowserHelper;
import ar.gob.selrorel.helpers.IntentHelper;

/**
 * Opens pages in a custom tab when the device offers one, otherwise in the app's web view.
 */
public class CustomTabActivityHelper {

    /**
     * The custom tab shows the page's own title. Without custom tab support, the URL goes to
     * IntentHelper.
     */
    public void openCustomTab(String url, Activity activity, String title) {
        if (BrowserHelper.isCustomTabsSupported()) {
            new CustomTabsIntent.Builder().setShowTitle(true).build().launchUrl(activity, Uri.parse(url));
        } else {
            IntentHelper.openUrl(activity, url);
        }
    }

    /**
     * Same as openCustomTab.
     */
    public void openUrl(String url, Activity activity, String title) {
        openCustomTab(url, activity, title);
    }
}
