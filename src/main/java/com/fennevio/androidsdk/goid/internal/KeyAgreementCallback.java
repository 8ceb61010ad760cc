/*
 * Kotlin one-argument callback bound to a single KeyAgreementSession. Each invocation casts its
 * argument to Boolean and returns KeyAgreementSession.keyAgreement for the bound session, whatever
 * the flag's value.
 */
package com.fennevio.androidsdk.goid.internal;

import kotlin.jvm.functions.Function1;

final class KeyAgreementCallback implements Function1 {
    private final KeyAgreementSession session;

    public KeyAgreementCallback(KeyAgreementSession session) {
        this.session = session;
    }

    @Override
    public final Object invoke(Object o) {
        KeyAgreementSession session = this.session;
        // A non-Boolean argument throws ClassCastException here.
        Boolean flag = (Boolean) o;
        return KeyAgreementSession.keyAgreement(session);
    }
}
