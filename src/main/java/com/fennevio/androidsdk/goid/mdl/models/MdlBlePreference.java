package com.fennevio.androidsdk.goid.mdl.models;

/**
 * The BLE role preferred for an mdoc session; MdlBleOptions starts with CENTRAL.
 */
public enum MdlBlePreference {
  /**
   * The only constant, so every preference is CENTRAL.
   */
  CENTRAL
}
