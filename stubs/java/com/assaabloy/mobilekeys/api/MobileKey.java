// Stand-in for the mobile-keys SDK's MobileKey (no registry serves com.assaabloy): a key provisioned on the device.
package com.assaabloy.mobilekeys.api;

public class MobileKey {
    private final String externalId;

    public MobileKey(String externalId) {
        this.externalId = externalId;
    }

    public String getExternalId() {
        return externalId;
    }
}
