/*
 * Adapts DataHandler.dispatch to a Kotlin one-argument function: invoke packs the owner and the
 * byte[] argument with two fixed ints and the truncated current time, and returns dispatch's
 * result cast to Unit.
 */
package com.fennevio.androidsdk.goid.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ByteArrayUnitFunction implements Function1 {

    private final DataHandler owner;

    public ByteArrayUnitFunction(final DataHandler owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o) {
        return (Unit) DataHandler.dispatch(
                new Object[]{
                        owner,
                        (byte[]) o
                },
                -1705045014,
                1705045020,
                (int) System.currentTimeMillis()
        );
    }
}
