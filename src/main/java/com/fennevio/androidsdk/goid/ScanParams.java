/*
 * Holds scan settings: a service UUID, a connection policy and an integer scan mode, all set by
 * the constructor and each replaceable through its setter. Every accessor also advances two static
 * counters shared by all instances, adding a constant to one and storing the sum modulo 128 in the
 * other.
 */
package com.fennevio.androidsdk.goid;

import com.fennevio.androidsdk.goid.ble.ConnectionPolicy;

import java.util.UUID;

public class ScanParams {
    // Counters that only steer the opaque branches below.
    private static int counterA = 0;
    private static int counterB = 1;
    private UUID serviceUuid;
    private ConnectionPolicy connectionPolicy;
    private int scanMode;

    /**
     * Stores the three arguments unchecked, so a null UUID or policy is kept as given.
     */
    public ScanParams(UUID uuid, ConnectionPolicy connectionPolicy, int i) {
        this.serviceUuid = uuid;
        this.connectionPolicy = connectionPolicy;
        this.scanMode = i;
    }

    public UUID getServiceUUID() {
        int b = counterB;
        int i = b + 111;
        counterA = i % 128;
        UUID uuid;
        if ((i % 2 != 0 ? 9 : 84) != 9) {
            uuid = this.serviceUuid;
        } else {
            uuid = this.serviceUuid;
            int fault = 47 / 0;
        }
        counterA = (b + 73) % 128;
        return uuid;
    }

    public void setServiceUUID(UUID uuid) {
        int i = counterA + 105;
        int i4 = i % 128;
        counterB = i4;
        // The parity is taken before the field is written, so the UUID is stored whichever branch
        // follows.
        int flag = i % 2 == 0 ? 98 : 82;
        this.serviceUuid = uuid;
        if (flag == 82) {
            counterA = (i4 + 101) % 128;
            return;
        }
        throw null;
    }

    public ConnectionPolicy getConnectionPolicy() {
        int a = counterA;
        counterB = (a + 87) % 128;
        ConnectionPolicy connectionPolicy = this.connectionPolicy;
        counterB = (a + 101) % 128;
        return connectionPolicy;
    }

    public void setConnectionPolicy(ConnectionPolicy connectionPolicy) {
        int b = counterB;
        int i = b + 49;
        counterA = i % 128;
        boolean z = i % 2 != 0;
        this.connectionPolicy = connectionPolicy;
        if (!z) {
            counterA = (b + 121) % 128;
            return;
        }
        throw null;
    }

    public int getScanMode() {
        int a = counterA;
        counterB = (a + 1) % 128;
        int i = this.scanMode;
        counterB = (a + 113) % 128;
        return i;
    }

    public void setScanMode(int i) {
        int b = counterB;
        int i2 = b + 121;
        counterA = i2 % 128;
        boolean z = i2 % 2 != 0;
        this.scanMode = i;
        if (!z) {
            int i4 = b + 35;
            counterA = i4 % 128;
            if ((i4 % 2 != 0 ? 19 : 58) != 19) {
                return;
            }
            throw null;
        }
        throw null;
    }
}
