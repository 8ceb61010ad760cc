/*
 * Carries selfie captures and a face-match value, together with app and device details. The field
 * initializers fill those details from BrowserHelper when the object is built, so each new
 * instance takes a snapshot of the device data at that moment.
 */
package ar.gob.selrorel.models.renaper;

import ar.gob.selrorel.helpers.BrowserHelper;

import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class FacialProfile {

    /**
     * Starts as an empty list, so callers can add selfies without a null check.
     */
    public List<SelfieBody> selfies = new ArrayList<>();
    public String faceMatch;
    public String packageType;

    public String versionName = BrowserHelper.getVersionName();
    public String deviceOperativeSystem = BrowserHelper.getDeviceOperativeSystem();
    public String deviceOperativeSystemVersion = BrowserHelper.getDeviceOperativeSystemVersion();
    public String deviceManufacture = BrowserHelper.getDeviceManufacture();
    public String deviceName = BrowserHelper.getDeviceName();
    /**
     * Fixed at 1 for every instance; nothing here changes it.
     */
    public int appPlatformId = 1;
    public String deviceId = BrowserHelper.getDeviceId();
    public String packageName = BrowserHelper.getPackageName();
    public String sdkVersion =  BrowserHelper.getSdkVersion();
}
