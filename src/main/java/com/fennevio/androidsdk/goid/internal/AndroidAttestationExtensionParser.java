package com.fennevio.androidsdk.goid.internal;

/**
 * Runnable that hands the stored request to the stored dispatcher when run.
 */
final class AndroidAttestationExtensionParser implements Runnable {
  /**
   * Dispatcher and request are fixed at construction, so each run() hands over the same pair.
   */
  private final AttestationDispatcher attestation;
  private final AttestationDispatcher.Request request;

  public AndroidAttestationExtensionParser(
      AttestationDispatcher attestation,
      AttestationDispatcher.Request request) {
    this.attestation = attestation;
    this.request = request;
  }

  /**
   * Does no work of its own; any threading comes from whoever runs this Runnable.
   */
  @Override
  public final void run() {
    AttestationDispatcher.dispatch(attestation, request);
  }
}
