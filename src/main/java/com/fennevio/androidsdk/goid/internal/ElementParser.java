/*
 * Adapts NameElement.parse to a java.util.function.Function, so QualifiedName.parse can map each
 * inner text part through the shared INSTANCE.
 */
package com.fennevio.androidsdk.goid.internal;

import java.util.function.Function;

final class ElementParser implements Function {
    public static final ElementParser INSTANCE = new ElementParser();

    public ElementParser() {}

    @Override
    public final Object apply(Object o) {
        // A non-String argument throws ClassCastException before parsing.
        return NameElement.parse((String) o);
    }
}
