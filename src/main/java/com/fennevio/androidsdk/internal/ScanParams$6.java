/*
 * Runnable that calls the static ScanParams.access$3700, leaving its stored GATT handle,
 * descriptor and int unused, with counter steps around the call.
 */
package com.fennevio.androidsdk.internal;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;

final class ScanParams$6 implements Runnable {
    private static int state = 0;
    private static int counter = 1;
    private ScanParams scanParams;
    private BluetoothGatt gatt;
    private BluetoothGattDescriptor descriptor;
    private int value;

    ScanParams$6(ScanParams scanParams, BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int i) {
        this.scanParams = scanParams;
        this.gatt = bluetoothGatt;
        this.descriptor = bluetoothGattDescriptor;
        this.value = i;
    }

    @Override
    public final void run() {
        // Obfuscated counter updates around the call
        int current = state;
        int xored = current ^ 0x37;
        // Reduces to current + 55, so the first run sets counter to 55.
        int next = ((current & 0x37 | xored) << 1) - ~-xored - 1;
        counter = next % 128;
        int parity = next % 2;
        ScanParams.access$3700();
        int previous = counter;
        int masked = previous & 0x7b;
        int combined = previous ^ 0x7b | masked;
        // Reduces to previous + 123; from 55 this gives 178, so state becomes 50 and the next run
        // starts from 50.
        int updated = (masked ^ combined) + ((combined & masked) << 1);
        state = updated % 128;
        int updatedParity = updated % 2;
    }
}
