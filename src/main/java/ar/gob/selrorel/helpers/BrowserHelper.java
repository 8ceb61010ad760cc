/*
 * Answers questions about the device by asking the application's PackageManager, and reports app
 * version and hardware facts from PackageInfo and Build. Every method that needs a context reads
 * it through AppApplication.getInstance, so these must not run before the application exists.
 * Failed package lookups become false, an empty string or zero rather than exceptions.
 */
package ar.gob.selrorel.helpers;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

/**
 * What the device offers (browser, custom tabs, map apps) and the device facts the server logs.
 */
public final class BrowserHelper {

    private static final String CUSTOM_TABS_SERVICE = "android.support.customtabs.action.CustomTabsService";

    private BrowserHelper() {}

    private static PackageManager packageManager() {
        return AppApplication.getInstance().getPackageManager();
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, and that exception is the
     * not-installed answer.
     */
    public static boolean isInstalled(String packageName) {
        try {
            packageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when some activity can handle a dial intent, checked by resolving it without launching
     * anything.
     */
    public static boolean isAvailable() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0"));
        return intent.resolveActivity(packageManager()) != null;
    }

    /**
     * Looks for a browser that both handles an https view intent and exposes the custom tabs
     * service. The first such package settles the answer, and no browsers at all means false.
     */
    public static boolean isCustomTabsSupported() {
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
        List<android.content.pm.ResolveInfo> browsers = packageManager().queryIntentActivities(browser, 0);
        for (android.content.pm.ResolveInfo info : browsers) {
            Intent service = new Intent(CUSTOM_TABS_SERVICE).setPackage(info.activityInfo.packageName);
            if (packageManager().resolveService(service, 0) != null) {
                return true;
            }
        }
        return false;
    }

    private static PackageInfo packageInfo() {
        try {
            return packageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getPackageName() {
        return AppApplication.getInstance().getPackageName();
    }

    /**
     * An unreadable own package gives an empty name here and 0 from getVersionCode.
     */
    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getDeviceOperativeSystem() {
        return "Android";
    }

    public static String getDeviceOperativeSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getDeviceManufacture() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(AppApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId() {
        return getAndroidId();
    }
}
