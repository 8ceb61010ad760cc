/*
 * Callback contract that is handed a Bluetooth device through values.
 */
package com.fennevio.androidsdk.internal;

import android.bluetooth.BluetoothDevice;

public interface VerifierLicence {

  void values(BluetoothDevice device);
}
