/*
 * Defers a deferred-attestation run: calling run passes the stored service and callback to
 * AttestationService.runDeferredAttestation, on whichever thread executes this Runnable.
 */
package com.fennevio.androidsdk.goid.internal;

final class DeferredAttestation implements Runnable {
    private final AttestationService.Callback KeyAttestationResponseHandler;
    private final AttestationService service;

    public DeferredAttestation(AttestationService service, AttestationService.Callback callback) {
        this.service = service;
        KeyAttestationResponseHandler = callback;
    }

    @Override
    public final void run() {
        AttestationService.runDeferredAttestation(service, KeyAttestationResponseHandler);
    }
}
