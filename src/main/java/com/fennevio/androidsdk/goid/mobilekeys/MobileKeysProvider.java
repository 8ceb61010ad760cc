/*
 * An interface that declares no methods of its own.
 */
package com.fennevio.androidsdk.goid.mobilekeys;

public interface MobileKeysProvider {
}
