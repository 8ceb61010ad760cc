/*
 * Checked exception whose only content is the message given by its caller.
 */
package com.fennevio.androidsdk.goid.pin;

public class InvalidChallengesException extends Exception {

  public InvalidChallengesException(String message) {
    super(message);
  }
}
