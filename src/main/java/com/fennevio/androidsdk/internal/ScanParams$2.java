/*
 * Runnable that passes a stored characteristic and int to ScanParams.AdvertisementParams; the GATT
 * handle argument is not kept.
 */
package com.fennevio.androidsdk.internal;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

final class ScanParams$2 implements Runnable {
    private static int counter = 1;
    private static int state = 0;
    private ScanParams scanParams;
    private BluetoothGattCharacteristic characteristic;
    private int value;

    ScanParams$2(ScanParams scanParams, BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int i) {
        this.scanParams = scanParams;
        this.characteristic = bluetoothGattCharacteristic;
        this.value = i;
    }

    @Override
    public final void run() {
        // Obfuscated counter update; an even result ends in a NullPointerException
        int current = state;
        int combined = current | 0xb;
        int doubled = combined << 1;
        int negated = -(~(current & 0xb) & combined);
        // These steps reduce to current + 11. state is never assigned in this class, so next is
        // always 11, which is odd, and every run takes the first branch and returns after the
        // call.
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        counter = next % 128;
        if (next % 2 != 0) {
            this.scanParams.AdvertisementParams(this.characteristic, this.value);
            return;
        }
        this.scanParams.AdvertisementParams(this.characteristic, this.value);
        Object obj = null;
        obj.hashCode();
    }
}
