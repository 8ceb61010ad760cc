/*
 * Serves as an RxJava OnSubscribe: on each subscription it starts a VerificationEngine with a
 * callback and forwards what the engine reports to the subscriber as TransactionStatus values. It
 * sends a started status when the engine starts, a result holding the identity and a deadline when
 * an identity arrives, and a failed status on error. The deadline comes from the configured
 * timeout and the uptime from SystemTime. unsubscribe stops the engine. Most methods also rewrite
 * the static counter and marker fields, modulo 128.
 */
package com.fennevio.androidsdk.internal;

import com.fennevio.androidsdk.goid.models.identity.Identity;
import com.fennevio.androidsdk.goid.utils.SystemTime;
import com.fennevio.androidsdk.goid.verification.TransactionResult;
import com.fennevio.androidsdk.goid.verification.TransactionStatus;

import rx.Observable;
import rx.Subscriber;

final class Verifier implements Observable.OnSubscribe {
    private static int counter = 1;
    private static int marker;
    private final VerificationEngine roleDetails;
    /**
     * The timeout is added to SystemTime.uptimeMillis() to give a result's deadline; a negative
     * timeout gives no deadline.
     */
    private final long timeout;
    private final SystemTime time;
    private final KeySet keySet;

    Verifier(VerificationEngine roleDetails, long timeout, SystemTime time, KeySet keySet) {
        this.roleDetails = roleDetails;
        this.timeout = timeout;
        this.time = time;
        this.keySet = keySet;
    }

    /**
     * This static method gives the anonymous callback a way to build the result through the
     * private buildResult.
     */
    static TransactionResult<Identity> resultFor(Verifier verifier, Identity identity) {
        int current = Verifier.counter;
        int common = current & 0x5d;
        int sum = ((current ^ 0x5d | common) << 1) - ((current | 0x5d) & ~common);
        Verifier.marker = sum % 128;
        int parity = sum % 2;
        TransactionResult<Identity> result = verifier.buildResult(identity);
        int latest = Verifier.marker;
        int flipped = latest ^ 0x23;
        int carried = (latest & 0x23) << 1;
        int total = ((flipped | carried) << 1) - (carried ^ flipped);
        Verifier.counter = total % 128;
        if ((total % 2 == 0 ? 19 : 44) == 44) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The Verifier is registered with TransferStatus.track before the engine starts. No callback
     * completes the subscriber or calls its onError, so the stream stays open after a result or a
     * failure.
     */
    private void subscribe(final Subscriber<? super TransactionStatus<Identity>> subscriber) {
        TransferStatus.track(this);
        VerificationCallback callback = new VerificationCallback() {
            // The anonymous class has its own counter and marker, apart from Verifier's static
            // fields.
            private static int counter = 1;
            private static int marker = 0;

            @Override
            public final boolean onIdentity(Identity identity) {
                int current = counter;
                int sum = (current ^ 0x2f) + ((current & 0x2f) << 1);
                marker = sum % 128;
                if (sum % 2 != 0) {}
                // Each identity the engine delivers becomes its own result, with a deadline taken
                // from the current uptime.
                TransactionStatus result = TransactionStatus.result(Verifier.resultFor(Verifier.this, identity));
                subscriber.onNext(result);
                return false;
            }

            @Override
            public final void onStarted() {
                int current = marker;
                int common = current & 0x29;
                int sum = common + (current ^ 0x29 | common);
                counter = sum % 128;
                if ((sum % 2 == 0 ? 1 : 0) != 0) {
                    TransactionStatus started = TransactionStatus.started();
                    subscriber.onNext(started);
                    try {
                        int fault = 5 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    TransactionStatus started = TransactionStatus.started();
                    subscriber.onNext(started);
                }
            }

            @Override
            public final boolean onError(Throwable error) {
                int current = marker;
                int flipped = current & ~0x69 | ~current & 0x69;
                int carried = (current & 0x69) << 1;
                int sum = ((flipped | carried) << 1) - (carried ^ flipped);
                counter = sum % 128;
                int parity = sum % 2;
                // The error goes to TransferStatus.report first. The subscriber then gets a failed
                // status through onNext, not through onError, so the Rx stream itself does not
                // end.
                TransferStatus.report(error);
                TransactionStatus failed = TransactionStatus.failed();
                subscriber.onNext(failed);
                int latest = counter;
                int doubled = (latest ^ 0x6d | latest & 0x6d) << 1;
                int negated = -(~latest & 0x6d | latest & ~0x6d);
                int total = ((doubled | negated) << 1) - (negated ^ doubled);
                marker = total % 128;
                int totalParity = total % 2;
                return false;
            }
        };
        // The engine starts last, once the callback is fully built, and gets the KeySet passed in
        // at construction.
        this.roleDetails.start(callback, this.keySet);
        int current = Verifier.counter;
        int sum = (current & 0x33) + (current | 0x33);
        marker = sum % 128;
        int parity = sum % 2;
    }

    /**
     * Stops the engine that subscribe started. Nothing in this class calls this method.
     */
    public final void unsubscribe() {
        int current = Verifier.marker;
        int common = current & 0x6b;
        int either = current ^ 0x6b | common;
        int sum = (common ^ either) + ((either & common) << 1);
        counter = sum % 128;
        int parity = sum % 2;
        this.roleDetails.stop();
        int latest = Verifier.marker;
        int shared = latest & 0x63;
        int any = latest ^ 0x63 | shared;
        int total = (shared & any) + (any | shared);
        counter = total % 128;
        if ((total % 2 == 0 ? 76 : 38) == 38) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void call(Object obj) {
        int current = Verifier.marker;
        int common = current & 0x6b;
        int diff = (current | 0x6b) & ~common;
        int doubled = -(-(common << 1));
        int sum = ((diff | doubled) << 1) - (diff ^ doubled);
        Verifier.counter = sum % 128;
        int parity = sum % 2;
        subscribe((Subscriber) obj);
        int latest = Verifier.counter;
        int total = (latest ^ 0x56) + ((latest & 0x56) << 1) - 1;
        Verifier.marker = total % 128;
        int totalParity = total % 2;
    }

    // A negative timeout means the result has no deadline.
    private TransactionResult<Identity> buildResult(Identity identity) {
        int current = Verifier.counter;
        int doubled = (current | 0x51) << 1;
        int negated = -(current ^ 0x51);
        int sum = (doubled & negated) + (doubled | negated);
        marker = sum % 128;
        int parity = sum % 2;
        long deadline;
        int step;
        // This branch runs when timeout is negative.
        if ((this.timeout < 0L ? 0 : 1) != 1) {
            int common = current & 0x41;
            int either = current ^ 0x41 | common;
            int mixed = (common ^ either) + ((either & common) << 1);
            int mixedMod = marker = mixed % 128;
            int mixedParity = mixed % 2;
            // -1 marks a result that has no deadline.
            deadline = -1L;
            int next = mixedMod + 59 - 1;
            step = (next & ~0) + (next | 0xffffffff);
            Verifier.counter = step % 128;
        } else {
            long uptimeMillis = this.time.uptimeMillis();
            // The deadline is an absolute uptime. For example, a timeout of 30000 at uptime
            // 1000000 gives a deadline of 1030000.
            deadline = this.timeout + uptimeMillis;
            int latest = Verifier.counter;
            int either = latest | 0x13;
            int doubledEither = either << 1;
            int negatedPart = -(~(latest & 0x13) & either);
            step = (doubledEither & negatedPart) + (negatedPart | doubledEither);
            marker = step % 128;
        }
        int stepParity = step % 2;
        // The identity and the deadline are wrapped together, and the callback then sends the
        // result to the subscriber.
        TransactionResult<Identity> transactionResult = new TransactionResult<>(identity, deadline);
        int last = Verifier.counter;
        int high = (last ^ 0x69 | last & 0x69) << 1;
        int low = -(~last & 0x69 | last & ~0x69);
        int total = (high & low) + (low | high);
        marker = total % 128;
        int totalParity = total % 2;
        return transactionResult;
    }
}
