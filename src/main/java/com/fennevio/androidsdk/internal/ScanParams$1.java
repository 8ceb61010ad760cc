/*
 * Runnable that calls ScanParams.AdvertisementParams with two stored ints and updates a pair of
 * static counters around the call.
 */
package com.fennevio.androidsdk.internal;

import android.bluetooth.BluetoothGatt;

final class ScanParams$1 implements Runnable {
    private static int state = 0;
    private static int counter = 1;
    private ScanParams scanParams;
    private int firstValue;
    private int secondValue;

    ScanParams$1(ScanParams scanParams, BluetoothGatt bluetoothGatt, int i, int i2) {
        this.scanParams = scanParams;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override
    public final void run() {
        // Obfuscated counter update; an odd result ends in a NullPointerException
        int current = counter;
        // Equals counter + 121, so from 1 this gives 122, which is even, and the first branch
        // runs. That branch sets counter to next % 128 + 123, which keeps counter odd, so every
        // run takes it.
        int next = (current ^ 0x7a) + ((current & 0x7a) << 1) - 1;
        state = next % 128;
        if (next % 2 == 0) {
            this.scanParams.AdvertisementParams(this.firstValue, this.secondValue);
            int previous = state;
            int updated = (previous & 0x7c) + (previous | 0x7c) - 1;
            counter = updated % 128;
            int parity = updated % 2;
            return;
        }
        this.scanParams.AdvertisementParams(this.firstValue, this.secondValue);
        Object obj = null;
        obj.hashCode();
    }
}
