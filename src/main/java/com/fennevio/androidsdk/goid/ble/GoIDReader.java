/*
 * Holds one scanned reader's address, name, scan timestamp, signal strength and advertisement
 * bytes, assigned only in the constructor and read back through accessor methods. Each accessor
 * also advances the static counters stateCounter and stateFlag, which every instance shares, so
 * whether an accessor returns depends on all earlier accessor calls.
 */
package com.fennevio.androidsdk.goid.ble;

public class GoIDReader {
    private String address;
    private String deviceName;
    private long lastScanTimeStamp;
    private int rssi;
    private byte[] advertisementData;
    // Call counters updated by the getters; only their parity is checked.
    private static int stateCounter = 1;
    private static int stateFlag;

    public GoIDReader(String address, String deviceName, long lastScanTimeStamp, int rssi, byte[] advertisementData) {
        this.address = address;
        this.deviceName = deviceName;
        this.lastScanTimeStamp = lastScanTimeStamp;
        this.rssi = rssi;
        this.advertisementData = advertisementData;
    }

    public String address() {
        int i = stateCounter;
        // Doubling (i | 81) and subtracting (i ^ 81) gives i + 81; from the initial stateCounter
        // of 1 this stores 82, and i3 is 1 + 49 = 50, which is even, so the address is returned.
        int i2 = (((i | 81) << 1) - (i ^ 81)) % 128;
        stateFlag = i2;
        int i3 = (i & 49) + (i | 49);
        if (i3 % 2 == 0) {
            return address;
        }
        throw null;
    }

    public byte[] advertisementData() {
        int i = (stateFlag + 104) - 1;
        stateCounter = i % 128;
        // The stored array itself is returned, so writes by the caller change this reader's data.
        byte[] data = advertisementData;
        int i2 = stateFlag;
        int i3 = ((i2 & 87) + (i2 | 87)) % 128;
        stateCounter = i3;
        if ((i3 % 2 == 0 ? (char) 18 : ':') != 18) {
            return data;
        }
        int i4 = 70 / 0;
        return data;
    }

    public String deviceName() {
        int i = ((stateCounter ^ 9) + ((stateCounter & 9) << 1)) % 128;
        stateFlag = i;
        int i2 = ((i & 31) + (i | 31)) % 128;
        stateCounter = i2;
        if ((i2 % 2 == 0 ? (char) 'A' : ')') != 'A') {
            return deviceName;
        }
        throw null;
    }

    public long lastScanTimeStamp() {
        int i = ((stateCounter ^ 85) + ((stateCounter & 85) << 1)) % 128;
        stateFlag = i;
        if (i % 2 == 0) {
            return lastScanTimeStamp;
        }
        throw null;
    }

    public int rssi() {
        int i = stateFlag;
        int i2 = (((i & ~87) | (~i & 87)) + ((i & 87) << 1)) % 128;
        stateCounter = i2;
        if (i2 % 2 == 0) {
            int i3 = 48 / 0;
        }
        int i4 = rssi;
        stateCounter = ((i & 59) + (i | 59)) % 128;
        return i4;
    }
}
