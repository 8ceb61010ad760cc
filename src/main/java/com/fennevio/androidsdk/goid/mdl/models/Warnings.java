package com.fennevio.androidsdk.goid.mdl.models;

/**
 * Class contains information about occurred errors.
 *
 */
public class Warnings {
  // Rolling state counters; on some parities an accessor throws instead of completing.
  private static int sequenceA = 1;
  /**
   * Static and shared by all instances of Warnings.
   */
  private static int sequenceB = 0;

  /**
   *
   * @return Error message.
   */
  public String getMessage() {
    int firstValue = sequenceA + 67;
    int secondValue = firstValue % 128;
    sequenceB = secondValue;
    String message = this.message;

    // This throws when A is even. Otherwise secondValue is even, secondValue+57 is odd, and the
    // method returns. From A=1: 68, then A becomes 125.
    if (firstValue % 2 != 0) {
      firstValue = 34 / 0;
    }
    firstValue = secondValue + 57;
    sequenceA = firstValue % 128;
    if (firstValue % 2 == 0) {
      firstValue = 67 / 0;
    }
    return message;
  }

  /**
   *
   * @return return error code.
   */
  public Integer getErrorCode() {
    int firstValue = sequenceB;
    sequenceA = (firstValue + 121) % 128;
    Integer objectValue = this.errorCode;

    firstValue += 11;
    sequenceA = firstValue % 128;
    // Throws when B is odd. From B=0: 0+11=11, which is odd, so the code is returned.
    if (firstValue % 2 == 0) {
      firstValue = 81 / 0;
    }
    return objectValue;
  }

  /**
   * Set message.
   *
   * @param message Error message.
   */
  public void setMessage(String message) {
    int firstValue = sequenceA + 57;
    sequenceB = firstValue % 128;

    this.message = message;
    if (firstValue % 2 == 0) {
      return;
    }
    throw null;
  }

  /**
   * Set error code.
   *
   * @param errorCode Error code.
   */
  public void setErrorCode(Integer errorCode) {
    int firstValue = sequenceB + 33;
    int secondValue = firstValue % 128;
    sequenceA = secondValue;
    // Stored before either test, so the code is kept even when the call throws. The call completes
    // only when B is even: then secondValue is odd and secondValue+105 is even.
    this.errorCode = errorCode;
    if (firstValue % 2 == 0) {
      firstValue = 36 / 0;
    }

    firstValue = secondValue + 105;
    sequenceB = firstValue % 128;
    if (firstValue % 2 != 0) {
      firstValue = 56 / 0;
    }
  }

  /**
   * Error message.
   */
  private String message;
  /**
   * Error code.
   */
  private Integer errorCode;
}
