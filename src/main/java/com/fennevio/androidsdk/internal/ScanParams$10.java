/*
 * Runnable that calls the static ScanParams.access$3900 without using its stored GATT handle or
 * ints, and steps two static counters around the call.
 */
package com.fennevio.androidsdk.internal;

import android.bluetooth.BluetoothGatt;

final class ScanParams$10 implements Runnable {
    private static int state = 0;
    private static int counter = 1;
    private ScanParams scanParams;
    private BluetoothGatt gatt;
    private int firstValue;
    private int secondValue;

    ScanParams$10(ScanParams scanParams, BluetoothGatt bluetoothGatt, int i, int i2) {
        this.scanParams = scanParams;
        this.gatt = bluetoothGatt;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override
    public final void run() {
        // Obfuscated counter updates around the call
        int current = counter;
        // Equals counter + 35, so the first run sets state to 36.
        int next = (current ^ 0x23) + ((current & 0x23) << 1);
        state = next % 128;
        int parity = next % 2;
        ScanParams.access$3900();
        int previous = state;
        int sum = (previous & 4) + (previous | 4);
        // Equals sum - 1, which is state + 3; from 36 this sets counter to 39.
        int updated = ((sum | 0xffffffff) << 1) - ~sum;
        counter = updated % 128;
        int updatedParity = updated % 2;
    }
}
