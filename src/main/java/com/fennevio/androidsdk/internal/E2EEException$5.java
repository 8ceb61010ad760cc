/*
 * Serves as the concatMap step for a stop request. After each response, it asks the parser for the
 * next one, using the owner's current attempt count.
 */
package com.fennevio.androidsdk.internal;

import rx.Observable;
import rx.functions.Func1;

final class E2EEException$5 implements Func1<isOverLimit, Observable<isOverLimit>> {
    E2EEException$5(E2EEException owner) {
        this.owner = owner;
    }

    public final Observable<isOverLimit> call(isOverLimit response) {

        // Errors are first replaced by the udo1_lastOnlineTime fallback, and the owner's
        // retryHandler decides whether to resubscribe.
        Observable<isOverLimit> next = owner.parser.setPingTimeout(owner.attempts).onErrorResumeNext(new udo1_lastOnlineTime()).retryWhen(owner.retryHandler);
        return next;
    }

    private E2EEException owner;
}
