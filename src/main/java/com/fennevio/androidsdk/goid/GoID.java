package com.fennevio.androidsdk.goid;

import rx.Observable;

/**
 * The wallet SDK's entry point as the other app version's application holds it: whether the SDK
 * is active, and stopping it. GoIDDefault implements it.
 */
public interface GoID {

    /**
     * Each emission says whether the SDK is active.
     */
    Observable<Boolean> activationChanged();

    /**
     * activationChanged reports the resulting state.
     */
    void stop();

    /**
     * Whether the user has set the digital DNI's PIN.
     */
    boolean isPinSet();

    /**
     * Sets the digital DNI's PIN, with the answers to the security challenges.
     */
    void setPin(String pin, java.util.Map<String, String> challenges) throws Exception;

    /**
     * Checks a PIN; a failed check says how long until the next try.
     */
    com.fennevio.androidsdk.goid.pin.PinValidationStatus validatePin(String pin) throws Exception;
}
