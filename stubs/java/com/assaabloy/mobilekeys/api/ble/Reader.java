// Stand-in for the mobile-keys SDK's BLE Reader (no registry serves com.assaabloy): a reader seen in a scan; no radio here.
package com.assaabloy.mobilekeys.api.ble;

public class Reader {
    private final String name;
    private final String address;
    private final int rssi;
    private final byte[] scanResponseData;

    public Reader(String name, String address, int rssi, byte[] scanResponseData) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        this.scanResponseData = scanResponseData;
    }

    public String getName() {
        return name;
    }

    public String address() {
        return address;
    }

    public int rssi() {
        return rssi;
    }

    public byte[] getOptionalScanResponseData() {
        return scanResponseData;
    }
}
