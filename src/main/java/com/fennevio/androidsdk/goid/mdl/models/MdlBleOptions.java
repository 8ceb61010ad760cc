package com.fennevio.androidsdk.goid.mdl.models;

import java.util.UUID;

/**
 * Configuration options for BLE engagement.
 * Specifies the preferred BLE mode and the central and peripheral mode UUIDs.
 */
public class MdlBleOptions {

  // Rolling state counters; on some parities an accessor throws instead of completing.
  private static int sequenceA = 1;
  /**
   * Both counters are static, so a call on any instance changes the outcome of later calls on
   * every instance. Each update is taken mod 128, which keeps values in 0..127 and leaves parity
   * unchanged.
   */
  private static int sequenceB = 0;

  /**
   * @return UUID of central mode.
   */
  public java.util.UUID getCentralModeUUID() {
    // From the initial counters (A=1, B=0): 0+121=121, then 121+85=206, which is even, so the UUID
    // is returned and B becomes 78.
    int value = sequenceB + 121;
    int secondValue = value % 128;
    sequenceA = secondValue;

    UUID u = centralUuid;
    value = secondValue + 85;
    sequenceB = value % 128;
    if (value % 2 == 0) {
      return u;
    }
    throw null;
  }
  /**
   * Set UUID of center mode.
   * @param uuid Central mode UUID.
   */
  public void setCentralModeUUID(java.util.UUID uuid) {
    int secondValue = sequenceB;
    int value = secondValue + 109;
    sequenceA = value % 128;
    boolean value3 = value % 2 == 0;
    centralUuid = uuid;
    if (!value3) {
      value = secondValue + 23;
      sequenceA = value % 128;
      return;
    }
    throw null;
  }

  /**
   * Stays CENTRAL until setPreferredMode runs; the setter stores null as given.
   */
  private MdlBlePreference preferredMode = MdlBlePreference.CENTRAL;

  /**
   * @return preferred BLE mode for communication.
   */
  public MdlBlePreference getPreferredMode() {
    int value = sequenceA + 119;
    sequenceB = value % 128;
    MdlBlePreference centralMode = preferredMode;
    if (value % 2 != 0) {
      // Integer division by zero throws ArithmeticException whenever A+119 is odd.
      int cast = 13 / 0;
    }
    return centralMode;
  }
  /**
   * Set preferred BLE mode.
   * @param mode Selected mode.
   */
  public void setPreferredMode(MdlBlePreference mode) {
    int value = sequenceA + 101;
    int secondValue = value % 128;
    sequenceB = secondValue;

    this.preferredMode = mode;
    value = secondValue + 25;
    sequenceA = value % 128;
  }
  /**
   * @return UUID of peripheral mode.
   */

  public UUID getPeripheralModeUUID() {
    int value = sequenceA + 85;
    sequenceB = value % 128;
    if (value % 2 == 0) {
      return peripheralUuid;
    }
    throw null;
  }
  /**
   * Set peripheral UUID.
   *
   * @param uuid UUID of peripheral mode.
   */
  public void setPeripheralModeUUID(java.util.UUID uuid) {
    // No parity test here, so the UUID is always stored; B ends as A+13 mod 128.
    int value = sequenceA;
    sequenceB = (value + 7) % 128;
    peripheralUuid = uuid;
    sequenceB = (value + 13) % 128;
  }

  private UUID centralUuid;
  private UUID peripheralUuid;
}
