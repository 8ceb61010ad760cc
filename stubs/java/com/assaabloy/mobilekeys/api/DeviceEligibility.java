// Stand-in for the mobile-keys SDK's DeviceEligibility (no registry serves com.assaabloy): what the device supports.
package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.api.ble.RssiSensitivity;

public class DeviceEligibility {
    private final RssiSensitivity recommendedRssiSensitivity;

    public DeviceEligibility(RssiSensitivity recommendedRssiSensitivity) {
        this.recommendedRssiSensitivity = recommendedRssiSensitivity;
    }

    public RssiSensitivity recommendedRssiSensitivity() {
        return recommendedRssiSensitivity;
    }
}
