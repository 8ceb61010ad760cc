/*
 * Runnable that calls the static ScanParams.access$3800 without using its stored GATT handle or
 * int, with counter steps before and after the call.
 */
package com.fennevio.androidsdk.internal;

import android.bluetooth.BluetoothGatt;

final class ScanParams$3 implements Runnable {
    private static int state = 0;
    private static int counter = 1;
    private ScanParams scanParams;
    private BluetoothGatt gatt;
    private int value;

    ScanParams$3(ScanParams scanParams, BluetoothGatt bluetoothGatt, int i) {
        this.scanParams = scanParams;
        this.gatt = bluetoothGatt;
        this.value = i;
    }

    @Override
    public final void run() {
        // Obfuscated counter update; an even result ends in a NullPointerException
        int next = state + 107;
        counter = next % 128;
        int parity = next % 2;
        ScanParams.access$3800();
        int current = state;
        int doubled = (current ^ 7 | current & 7) << 1;
        int negated = -(~current & 7 | current & ~7);
        // With current at 0, doubled is 14 and negated is -7, which gives 7; since this never
        // changes, every run returns normally.
        int updated = (doubled & negated) + (negated | doubled);
        counter = updated % 128;
        if (updated % 2 != 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }
}
