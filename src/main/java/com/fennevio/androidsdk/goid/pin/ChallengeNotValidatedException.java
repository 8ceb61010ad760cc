/*
 * Checked exception that only carries the message its caller passes in.
 */
package com.fennevio.androidsdk.goid.pin;

public class ChallengeNotValidatedException extends Exception {

  public ChallengeNotValidatedException(String message) {
    super(message);
  }
}
