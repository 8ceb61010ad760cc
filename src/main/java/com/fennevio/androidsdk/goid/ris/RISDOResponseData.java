/*
 * Carries a customer name, an array of requested DOs and a Gson JsonObject response, all set once
 * by the constructor and read through three getters. Each getter also advances two static counters
 * shared by all instances, and ends in throw null instead of returning when the counter parity is
 * wrong.
 */
package com.fennevio.androidsdk.goid.ris;

import com.google.gson.JsonObject;

public class RISDOResponseData {
  // Integrity counters; an unexpected state makes the getters throw.
  private static int counterA = 1;
  private static int counterB;
  private JsonObject risResponse;
  private String customerName;
  private String[] requestedDOs;

  /**
   * The array reference is stored as given, so later changes the caller makes to it show through
   * getRequestedDOs.
   */
  public RISDOResponseData(String customerName, String[] requestedDOs, JsonObject risResponse) {
    this.customerName = customerName;
    this.requestedDOs = requestedDOs;
    this.risResponse = risResponse;
  }

  public String getCustomerName() {
    int current = counterA;
    int low = current & 0x7;
    // Reduces to counterA plus 7; from the initial 1 it gives 8, which is even, so the name is
    // returned, while an odd sum reaches throw null.
    int next = ((current | 0x7) & ~low) + (low << 1);
    counterB = next % 128;
    if (next % 2 == 0) {
      return customerName;
    }
    throw null;
  }

  public String[] getRequestedDOs() {
    int next = counterB + 67;
    int reduced = next % 128;
    counterA = reduced;
    int parity = next % 2;

    String[] dos = requestedDOs;
    int low = reduced & 0x49;
    // low plus mixed equals reduced plus 73 (0x49); this second write to counterB is the one the
    // parity test checks.
    int mixed = -(-(reduced ^ 0x49 | low));
    int following = (low & mixed) + (mixed | low);
    counterB = following % 128;
    if (following % 2 == 0) {
      return dos;
    }
    throw null;
  }

  public JsonObject getRisResponseJSON() {
    int current = counterB;
    int low = current & 0x2F;
    // Reduces to counterB plus 47; from the initial 0 that is 47, which is odd, so the branch with
    // the division by zero is skipped.
    int next = (~low & (current | 0x2F)) - ~-(-(low << 1)) - 1;
    counterA = next % 128;

    JsonObject risResponse;
    if (next % 2 == 0) {
      risResponse = this.risResponse;
      int trap = 96 / 0;
    } else {
      risResponse = this.risResponse;
    }
    int bits = current & 0x33;
    // Reduces to counterB plus 51, so from 0 counterA ends at 51, which is odd, and the object is
    // returned.
    int following = bits + (current ^ 0x33 | bits);
    counterA = following % 128;
    if (following % 2 != 0) {
      return risResponse;
    }
    throw null;
  }
}
