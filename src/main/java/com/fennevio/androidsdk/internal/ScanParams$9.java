/*
 * Runnable that forwards its stored GATT handle, characteristic and int to ScanParams.valueOf,
 * stepping two static counters around the call.
 */
package com.fennevio.androidsdk.internal;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

final class ScanParams$9 implements Runnable {
    private static int counter = 1;
    private static int state = 0;
    private ScanParams scanParams;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic characteristic;
    private int value;

    ScanParams$9(ScanParams scanParams, BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int i) {
        this.scanParams = scanParams;
        this.gatt = bluetoothGatt;
        this.characteristic = bluetoothGattCharacteristic;
        this.value = i;
    }

    @Override
    public final void run() {
        // Obfuscated counter update; an odd result ends in a NullPointerException
        int current = state;
        // Equals state + 15, so the first run sets counter to 15.
        int next = (current & 0xf) + (current | 0xf);
        counter = next % 128;
        int parity = next % 2;
        this.scanParams.valueOf(this.gatt, this.characteristic, this.value);
        int previous = counter;
        int masked = previous & 0x67;
        // Reduces to previous + 103, so the first run gives 118 and state becomes 118. Since state
        // + 15 + 103 has the same parity as state, and state starts at 0, updated is always even
        // and every run returns after the call.
        int updated = ((previous | 0x67) & ~masked) + (masked << 1);
        state = updated % 128;
        if (updated % 2 == 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }
}
