/*
 * Binds a printer, a callback, a context and a text so that a Kotlin one-argument callback can
 * hand its PrinterResult to ForwardHandler.forward together with them and return whatever forward
 * returns.
 */
package com.fennevio.androidsdk.goid.internal;

import kotlin.jvm.functions.Function1;

final class ForwardFunction implements Function1 {

    private final LoggerLogPrinter printer;
    private final Callback callback;
    private final ForwardContext uuidFragment;
    private final String text;

    public ForwardFunction(
            final LoggerLogPrinter printer,
            final Callback callback,
            final ForwardContext uuidFragment,
            final String text) {

        this.printer = printer;
        this.callback = callback;
        this.uuidFragment = uuidFragment;
        this.text = text;
    }

    @Override
    public final Object invoke(final Object o) {
        // An argument of any type other than PrinterResult fails the cast with ClassCastException
        // before forward runs.
        return ForwardHandler.forward(
                printer,
                callback,
                uuidFragment,
                text,
                (PrinterResult) o
        );
    }
}
