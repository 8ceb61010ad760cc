/*
 * Holds a nonce string and its NonceStatus, returned by two getters that also advance two static
 * counters shared by every instance. No code here assigns nonce or status, so on a fresh instance
 * both getters return null.
 */
package com.fennevio.androidsdk.goid.ris;

public class GoIDRISNonce {
  // Integrity counters; an unexpected state makes the getters throw.
  private static int counterB = 1;
  private static int counterA;
  private String nonce;
  private NonceStatus status;

  public String getNonce() {
    int current = counterA;
    // The bit arithmetic reduces to counterA plus 7; from the initial 0 it gives 7, which is
    // stored in counterB.
    int next = (current & 0x7) - (~-(-(current | 0x7))) - 1;
    int updated = counterB = next % 128;
    int parity = next % 2;

    String str = nonce;
    // Adding 121 brings counterA back to its start if no other call intervened: 7 plus 121 is 128,
    // which reduces to 0.
    int following = updated + 122 - 1;
    counterA = following % 128;
    int followingParity = following % 2;
    return str;
  }

  public NonceStatus getNonceStatus() {
    int current = counterB;
    int low = current & 0x29;
    int mixed = current ^ 0x29 | low;
    // Reduces to counterB plus 41 (0x29); from the initial 1 that is 42, which is even, so status
    // is returned.
    int next = ((low | mixed) << 1) - (low ^ mixed);
    counterA = next % 128;

    NonceStatus nonceStatus;
    if (next % 2 == 0) {
      nonceStatus = status;
    } else {
      nonceStatus = status;
      // An odd sum reaches this division by zero, which throws ArithmeticException before anything
      // is returned.
      int trap = 36 / 0;
    }
    int bits = current & 0x3;
    int rest = (current | 0x3) & ~bits;
    int shifted = bits << 1;
    // Reduces to counterB plus 3 and overwrites the counterA written above; from 1 it leaves
    // counterA at 4.
    int following = ((rest | shifted) << 1) - (rest ^ shifted);
    counterA = following % 128;
    int parity = following % 2;
    return nonceStatus;
  }
}
