package com.fennevio.androidsdk.goid.readers;

/**
 * Checked exception that carries only a message; since it extends Throwable directly, a catch of
 * Exception will not catch it.
 */
public class ParserException extends Throwable {

  public ParserException(String message) {
    super(message);
  }
}
