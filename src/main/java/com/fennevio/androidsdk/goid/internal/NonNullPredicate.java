/*
 * Supplies one shared Predicate that accepts an object only when it is non-null, by delegating to
 * Objects.nonNull.
 */
package com.fennevio.androidsdk.goid.internal;

import java.util.Objects;
import java.util.function.Predicate;

final class NonNullPredicate implements Predicate<Object> {
    public static final NonNullPredicate INSTANCE = new NonNullPredicate();

    public NonNullPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return Objects.nonNull(obj);
    }
}
