/*
 * Runnable that forwards its stored GATT handle and its second int argument to ScanParams.valueOf.
 */
package com.fennevio.androidsdk.internal;

import android.bluetooth.BluetoothGatt;

final class ScanParams$7 implements Runnable {
    private static int counter = 1;
    private static int state = 0;
    private ScanParams scanParams;
    private BluetoothGatt gatt;
    private int value;

    ScanParams$7(ScanParams scanParams, BluetoothGatt bluetoothGatt, int i, int i2) {
        this.scanParams = scanParams;
        this.gatt = bluetoothGatt;
        // The first int argument is not stored, so only the second one reaches valueOf.
        this.value = i2;
    }

    @Override
    public final void run() {
        // Obfuscated counter update; an odd result ends in a NullPointerException
        int current = counter;
        // Equals counter + 9; counter is never assigned in this class, so state is always set to
        // 10.
        int next = (current & 9) + (current | 9);
        state = next % 128;
        int parity = next % 2;
        this.scanParams.valueOf(this.gatt, this.value);
        int previous = counter;
        int masked = previous & 0x77;
        int rest = (previous | 0x77) & ~masked;
        int doubled = masked << 1;
        // Reduces to previous + 119, which with counter fixed at 1 is always 120, an even number,
        // so every run returns after the call.
        int updated = (rest ^ doubled) + ((rest & doubled) << 1);
        state = updated % 128;
        if (updated % 2 == 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }
}
