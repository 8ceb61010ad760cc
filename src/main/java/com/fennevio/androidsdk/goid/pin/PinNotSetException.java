/*
 * Checked exception with no message and no fields of its own.
 */
package com.fennevio.androidsdk.goid.pin;

public class PinNotSetException extends Exception {}
