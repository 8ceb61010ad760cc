/*
 * Runnable that captures a client and callback and, when run, passes both to
 * AttestationClient.deliverResult; nothing is delivered before run.
 */
package com.fennevio.androidsdk.goid.internal;

final class AttestationResultTask implements Runnable {

    private final AttestationClient attestation;

    private final AttestationClient.Callback callback;

    public AttestationResultTask(AttestationClient attestation, AttestationClient.Callback callback) {
        this.attestation = attestation;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AttestationClient.deliverResult(attestation, callback);
    }
}
