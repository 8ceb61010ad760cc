/*
 * Collects identifiers of the running app and device when a Device is constructed.
 */
package ar.gob.selrorel.models.notifications;

import android.os.Build;

import ar.gob.selrorel.helpers.BrowserHelper;

public class Device {
    public String androidId;
    public String deviceModel;
    public String packageId;
    public int osVersion;
    public int platformId;
    public int versionCode;
    public String versionName;

    /**
     * Each field is filled at construction from BrowserHelper and Build, so every new Device reads
     * the current values. deviceModel joins brand and model with one space, and osVersion is the
     * Android API level.
     */
    public Device() {
        androidId = BrowserHelper.getAndroidId();
        deviceModel = BrowserHelper.getDeviceBrand() + " " + BrowserHelper.getDeviceModel();
        packageId = BrowserHelper.getPackageName();
        platformId = 1;
        versionCode = BrowserHelper.getVersionCode();
        versionName = BrowserHelper.getVersionName();
        osVersion = Build.VERSION.SDK_INT;
    }
}
