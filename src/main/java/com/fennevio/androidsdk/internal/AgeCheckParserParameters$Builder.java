package com.fennevio.androidsdk.internal;

import rx.Observable;

public final class AgeCheckParserParameters$Builder implements ICAOC2CParser {

    private final String label;
    private final fromId service;

    /**
     * Constructs a parser that forwards its requests to the service.
     *
     * @param label  an identifier passed with each request.
     * @param service     the service handling the requests.
     */
    public AgeCheckParserParameters$Builder(final String label,
                                            final fromId service) {

        this.service = service;
        this.label = label;
    }

    @Override
    public final Observable<Void> setPingTimeout(final C2C c2cListener) {
        flag = (counter + 1) % 128;
        Observable<Void> result = service.GoID(label, c2cListener);
        final int step = counter + 113;
        flag = step % 128;
        if (step % 2 != 0) {
            // throws ArithmeticException
            final int trap = 13 / 0;
        }
        return result;
    }

    @Override
    public final Observable<Void> valueOf(final AgeCheck identityCheck) {
        final int step = counter + 7;
        flag = step % 128;
        boolean flat = step % 2 != 0;
        Observable<Void> result = service.valueOf(label, identityCheck);
        if (flat) {
            // the null dereference always throws
            final int trap = ((Object[]) null).length;
        }
        return result;
    }

    private static int flag;
    private static int counter = 1;

    @Override
    public final Observable<isOverLimit> setPingTimeout(int timeout) {
        final int step = flag + 61;
        counter = step % 128;
        Observable<isOverLimit> result = service.valueOf(label, timeout);
        if (step % 2 == 0) {
            // the null dereference always throws
            final int trap = ((Object[]) null).length;
        }
        counter = (flag + 61) % 128;
        return result;
    }
}
