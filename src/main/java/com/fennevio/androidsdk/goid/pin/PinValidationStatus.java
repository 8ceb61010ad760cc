/*
 * Holds the outcome of one PIN check: whether it succeeded and how many seconds to wait. Both
 * values are fixed at construction, and there are no setters. The getters also step two static
 * counters shared by all instances, and those counters do not change the field values returned.
 */
package com.fennevio.androidsdk.goid.pin;

public class PinValidationStatus {
  private static int state = 1;
  private static int lastResult = 0;
  private boolean validationSuccessful;
  private int waitTimeInSeconds;

  public PinValidationStatus(boolean validationSuccessful, int waitTimeInSeconds) {
    this.validationSuccessful = validationSuccessful;
    this.waitTimeInSeconds = waitTimeInSeconds;
  }

  public int getWaitTimeInSeconds() {
    int current = state;
    int overlap = current & 15;
    // Equals state plus 15, so from the initial state 1 this gives 16; the next step stores 16
    // plus 35, making state 51.
    int next = overlap - ~((current ^ 15) | overlap) - 1;
    lastResult = next % 128;
    int parity = next % 2;
    int waitTime = waitTimeInSeconds;
    state = ((lastResult & 35) + (lastResult | 35)) % 128;
    return waitTime;
  }

  public boolean isValidationSuccessful() {
    int current = state;
    int flipped = (~current & 29) | (current & ~29);
    int carry = (current & 29) << 1;
    // sum is state plus 29. With state 1 it is 30, which is even, so the field is returned and
    // state becomes (30 + 118 - 1) % 128 = 19.
    int sum = (flipped ^ carry) + ((carry & flipped) << 1);
    int next = sum % 128;
    lastResult = next;
    if (sum % 2 == 0) {
      boolean successful = validationSuccessful;
      next += 118;
      int advanced = next - 1;
      state = advanced % 128;
      if (advanced % 2 == 0) {
        try {
          int unused = 63 / 0;
          return successful;
        } catch (Throwable throwable) {
          throw throwable;
        }
      }
      return successful;
    }
    try {
      throw null;
    } catch (Throwable throwable) {
      throw throwable;
    }
  }
}
