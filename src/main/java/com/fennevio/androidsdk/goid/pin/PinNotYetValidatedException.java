/*
 * Checked exception that passes the caller's message straight to Exception.
 */
package com.fennevio.androidsdk.goid.pin;

public class PinNotYetValidatedException extends Exception{

  public PinNotYetValidatedException(String message) {
    super(message);
  }
}
