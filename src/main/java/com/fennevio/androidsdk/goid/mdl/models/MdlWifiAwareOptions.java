package com.fennevio.androidsdk.goid.mdl.models;

/**
 * Configuration options for Wi-Fi Aware engagement.
 *
 * Specifies password, operation class and channel number.
 */
public class MdlWifiAwareOptions {
  // Rolling state counters; on some parities an accessor throws instead of completing.
  private static int sequenceA = 1;
  /**
   * Static and shared by all instances; updates are taken mod 128, so parity survives the
   * reduction.
   */
  private static int sequenceB = 0;

  /**
   * @return Channel number.
   */
  public Integer getChannelNumber() {
    // From A=1: 1+87=88, which is even, so the channel is returned and B becomes 88.
    int partialSequence = sequenceA + 87;
    sequenceB = partialSequence % 128;
    if (partialSequence % 2 == 0) {
      return this.channelNumber;
    }
    throw null;
  }

  /**
   * Set channel number.
   *
   * @param channel Channel number.
   */
  public void setChannelNumber(Integer channel) {
    int seqInterator = sequenceB;
    int partialSequence = seqInterator + 45;
    int current = partialSequence % 128;
    sequenceA = current;
    this.channelNumber = channel;
    // An odd sum gives an odd current, and odd+51 is even. So the setter returns exactly when B is
    // even; otherwise it throws after storing.
    if (partialSequence % 2 != 0) {
      partialSequence = current + 51;
      sequenceB = partialSequence % 128;
      if (partialSequence % 2 == 0) {
        return;
      }
    }
    throw null;
  }

  /**
   * @return Password.
   */
  public String getPassword() {
    int seqInterator = sequenceB + 3;
    sequenceA = seqInterator % 128;
    if (seqInterator % 2 != 0) {
        return this.password;
    }
    throw null;
  }

  /**
   * Set password.
   *
   * @param password Password.
   */
  public void setPassword(String password) {
      int partialSequence = sequenceB + 87;
      int seqIterator = partialSequence % 128;
      sequenceA = seqIterator;
      // No parity test: the password is always stored.
      this.password = password;
      sequenceB = (seqIterator + 5) % 128;
  }

  /**
   * @return Operation class.
   */
  public Integer getOperationClass() {
      // No parity test: this always returns the operation class, null if unset.
      int seqInterator = sequenceB;
      sequenceA = (seqInterator + 95) % 128;
      Integer partialInteger = this.operationClass;
      sequenceA = (seqInterator + 47) % 128;
      return partialInteger;
  }


  /**
   * Set operation class.
   *
   * @param operationClass operation class.
   */
  public void setOperationClass(Integer operationClass) {
      int seqInterator = sequenceA;
      sequenceB = (seqInterator + 111) % 128;
      // Assigned before the parity test, so the value is kept even when the call then throws.
      this.operationClass = operationClass;
      int partialSequence = seqInterator + 61;
      sequenceB = partialSequence % 128;
      if (partialSequence % 2 == 0) {
          return;
      }
      seqInterator = 82 / 0;
  }

  /**
   * Operation class.
   */
  private Integer operationClass;
  /**
   * Password.
   */
  private String password;
  /**
   * Channel number.
   */
  private Integer channelNumber;
}
