/*
 * Interface exposing a scanned device's address, advertisement bytes, names, last scan timestamp
 * and rssi value.
 */
package com.fennevio.androidsdk.goid.models;

public interface GoIDDevice {
    String address();

    byte[] advertisementData();

    String deviceName();

    String getAdvertisedName();

    long lastScanTimeStamp();

    int rssi();
}
