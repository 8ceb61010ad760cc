/*
 * Defers an attestation run: calling run hands the stored service and callback to
 * AttestationService.runAttestation, so the work happens on whichever thread executes this
 * Runnable.
 */
package com.fennevio.androidsdk.goid.internal;

final class AttestationTask implements Runnable {
    private final AttestationService.Callback KeyAttestationResponseHandler;
    private final AttestationService service;

    public AttestationTask(AttestationService service, AttestationService.Callback callback) {
        this.service = service;
        KeyAttestationResponseHandler = callback;
    }

    @Override
    public final void run() {
        AttestationService.runAttestation(service, KeyAttestationResponseHandler);
    }
}
