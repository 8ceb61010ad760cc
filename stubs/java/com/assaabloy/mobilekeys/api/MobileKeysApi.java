// Stand-in for the mobile-keys SDK's MobileKeysApi (no registry serves com.assaabloy): the eligibility checks only; every device is eligible with normal sensitivity.
package com.assaabloy.mobilekeys.api;

import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.RssiSensitivity;

public final class MobileKeysApi {
    private MobileKeysApi() {}

    public static DeviceEligibility checkEligibility(Context context) throws DeviceEligibilityException {
        return defaultEligibility(context);
    }

    public static DeviceEligibility defaultEligibility(Context context) {
        return new DeviceEligibility(RssiSensitivity.NORMAL);
    }
}
