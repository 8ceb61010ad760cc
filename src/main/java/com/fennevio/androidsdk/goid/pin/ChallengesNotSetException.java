/*
 * Checked exception holding the caller's message; it adds no state or behaviour.
 */
package com.fennevio.androidsdk.goid.pin;

public class ChallengesNotSetException extends Exception {

  public ChallengesNotSetException(String message) {
    super(message);
  }
}
