/*
 * Kotlin two-argument function that casts its arguments to LoggerLogPrinter and PrinterArgument
 * and builds a PrinterResult through PrinterResultFactory.instance.create; INSTANCE is one shared
 * copy with no fields.
 */
package com.fennevio.androidsdk.goid.internal;

import kotlin.jvm.functions.Function2;

final class ObjectPairFunction implements Function2 {

    public static final ObjectPairFunction INSTANCE = new ObjectPairFunction();

    public ObjectPairFunction() {
    }

    @Override
    public final Object invoke(final Object a, final Object b) {
        final PrinterResult value = (PrinterResult) PrinterResultFactory.instance.create(new Object[]{(LoggerLogPrinter) a, (PrinterArgument) b}, 572089421, -572089420, (int) System.currentTimeMillis());
        return value;
    }
}
