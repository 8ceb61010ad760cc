/*
 * Kotlin Function0 that, on every invoke, returns IdentifierHolder.getIdentifier for the holder
 * given at construction.
 */
package com.fennevio.androidsdk.goid.internal;

import kotlin.jvm.functions.Function0;

final class IdentifierSupplier implements Function0 {
    private final IdentifierHolder source;

    public IdentifierSupplier(IdentifierHolder source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return IdentifierHolder.getIdentifier(source);
    }
}
