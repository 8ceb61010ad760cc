package com.fennevio.androidsdk.goid.internal;

/**
 * Error whose status XOR error code is passed to the superclass in the upper 32 bits.
 */
@Deprecated
public final class GOIDError extends CodedError {

  private final int code;

  /**
   * The cast to long comes before the shift, so the XOR keeps all 32 bits and the low 32 bits stay
   * zero; status 1 and errCode 3 give 2L << 32 = 8589934592.
   */
  public GOIDError(int errCode, int status, int serverCode) {
    super((long) (status ^ errCode) << 32, serverCode);
    this.code = errCode;
  }
}
