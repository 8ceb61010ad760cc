/*
 * An enum that declares no constants, so no value of it can exist.
 */
package com.fennevio.androidsdk.goid.verification;

public enum AdvertisingMode {
}
