/*
 * Checked exception that forwards its caller's message to Exception and nothing more.
 */
package com.fennevio.androidsdk.goid.pin;

public class PinAlreadySetException extends Exception {

  public PinAlreadySetException(String message) {
    super(message);
  }
}
