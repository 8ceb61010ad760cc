// Stand-in for the mobile-keys SDK's ScanConfiguration (no registry serves com.assaabloy): reader scan settings, passed through only.
package com.assaabloy.mobilekeys.api.ble;

public class ScanConfiguration {
}
