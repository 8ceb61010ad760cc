/*
 * Adapts an Android PresentationSession to ReaderSession by passing the reader's ephemeral public
 * key and the session transcript on unchanged. The class is marked for API 33, the level at which
 * PresentationSession was added, and any InvalidKeyException from the platform reaches the caller.
 */
package com.fennevio.androidsdk.goid.internal;

import android.security.identity.PresentationSession;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.security.InvalidKeyException;
import java.security.PublicKey;

@RequiresApi(33)
public final class PlatformReaderSession extends ReaderSession {
    private final PresentationSession sourceSafEntry;

    public PlatformReaderSession(PresentationSession presentationSession) {
        this.sourceSafEntry = presentationSession;
    }

    @Override
    public final void setReaderEphemeralPublicKey(@NonNull PublicKey publicKey) throws InvalidKeyException {
        this.sourceSafEntry.setReaderEphemeralPublicKey(publicKey);
    }

    @Override
    public final void setSessionTranscript(@NonNull byte[] sessionTranscript) {
        this.sourceSafEntry.setSessionTranscript(sessionTranscript);
    }
}
