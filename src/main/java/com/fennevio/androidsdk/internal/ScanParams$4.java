/*
 * Runnable that forwards its stored GATT handle and int to ScanParams.getServiceType.
 */
package com.fennevio.androidsdk.internal;

import android.bluetooth.BluetoothGatt;

final class ScanParams$4 implements Runnable {
    private static int state = 0;
    private static int counter = 1;
    private ScanParams scanParams;
    private BluetoothGatt gatt;
    private int value;

    ScanParams$4(ScanParams scanParams, BluetoothGatt bluetoothGatt, int i) {
        this.scanParams = scanParams;
        this.gatt = bluetoothGatt;
        this.value = i;
    }

    @Override
    public final void run() {
        // Obfuscated counter update; an odd result ends in a NullPointerException
        int current = counter;
        int masked = current & 9;
        // Reduces to current + 9, and counter is never assigned here, so next is always 10, which
        // is even, and every run takes the first branch.
        int next = masked - ~(current ^ 9 | masked) - 1;
        state = next % 128;
        if (next % 2 == 0) {
            this.scanParams.getServiceType(this.gatt, this.value);
            return;
        }
        this.scanParams.getServiceType(this.gatt, this.value);
        Object obj = null;
        obj.hashCode();
    }
}
