/*
 * Interface with a single no-argument, no-result method, lock, whose action implementers define.
 */
package com.fennevio.androidsdk.goid.mobilekeys;

public interface MobileKeysLock {
    void lock();
}
