// Stand-in for the mobile-keys SDK's DeviceEligibilityException (no registry serves com.assaabloy).
package com.assaabloy.mobilekeys.api;

public class DeviceEligibilityException extends Exception {
    public DeviceEligibilityException(String message) {
        super(message);
    }
}
