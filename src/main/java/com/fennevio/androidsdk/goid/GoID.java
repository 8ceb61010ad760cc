package com.fennevio.androidsdk.goid;

import rx.Observable;

/**
 * The wallet SDK's entry point as the other app version's application holds it: whether the SDK
 * is active, and stopping it. GoIDDefault implements it.
 */
public interface GoID {

    Observable<Boolean> activationChanged();

    void stop();

    /**
     * Whether the user has set the digital DNI's PIN.
     */
    boolean isPinSet();
}
