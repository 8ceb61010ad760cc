/*
 * Adapts KeyManager.createKey into a no-argument Kotlin function by keeping the manager and
 * passing it on every invoke.
 */
package com.fennevio.androidsdk.goid.internal;

import kotlin.jvm.functions.Function0;

final class CreateKeyFunction implements Function0 {
    private final KeyManager owner;

    public CreateKeyFunction(KeyManager keyManager) {
        this.owner = keyManager;
    }

    @Override
    public final Object invoke() {
        return KeyManager.createKey(this.owner);
    }
}
