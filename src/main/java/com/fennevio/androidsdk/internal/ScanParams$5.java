/*
 * Runnable whose constructor keeps none of its arguments and whose run only updates the static
 * state counter.
 */
package com.fennevio.androidsdk.internal;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

final class ScanParams$5 implements Runnable {
    private static int counter = 1;
    private static int state = 0;

    ScanParams$5(ScanParams scanParams, BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
    }

    @Override
    public final void run() {
        // Obfuscated counter update only
        int current = counter;
        int sum = ((current | 0x48) << 1) - (current ^ 0x48);
        // sum is counter + 72 and next is sum - 1; because counter stays fixed at 1, state becomes
        // 72 on every run.
        int next = ~sum + ((sum & ~0) << 1);
        state = next % 128;
        int parity = next % 2;
    }
}
