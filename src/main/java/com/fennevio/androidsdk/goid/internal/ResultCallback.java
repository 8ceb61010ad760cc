/*
 * Kotlin callback that casts its argument to kotlin.Result and passes it, with the stored
 * AsyncResultHandler, to AsyncResultHandler.onResult, returning whatever that call returns.
 */
package com.fennevio.androidsdk.goid.internal;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

final class ResultCallback implements Function1 {
    private final AsyncResultHandler handler;

    public ResultCallback(AsyncResultHandler resultHandler) {
        this.handler = resultHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        return AsyncResultHandler.onResult(this.handler, (Result) obj);
    }
}
