/*
 * Wraps a WalletKeySessionKeyContainer as a one-argument Kotlin function whose invoke ignores its
 * argument and returns what deleteKey gives for the captured container.
 */
package com.fennevio.androidsdk.goid.internal;

import kotlin.jvm.functions.Function1;

final class DeleteKeyFunction implements Function1 {
    private final WalletKeySessionKeyContainer $validatedWalletKeySessionKeyContainer;

    public DeleteKeyFunction(WalletKeySessionKeyContainer env) {
        this.$validatedWalletKeySessionKeyContainer = env;
    }

    @Override
    public final Object invoke(Object obj) {
        return WalletKeySessionKeyContainer.deleteKey(this.$validatedWalletKeySessionKeyContainer);
    }
}
