// Stand-in for the mobile-keys SDK's RssiSensitivity (no registry serves com.assaabloy): how close a reader must be.
package com.assaabloy.mobilekeys.api.ble;

public enum RssiSensitivity {
    LOW, NORMAL, HIGH
}
