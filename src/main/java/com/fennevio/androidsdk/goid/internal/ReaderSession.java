/*
 * Abstract reader session: subclasses accept the reader's ephemeral public key, which they may
 * reject with InvalidKeyException, and the bytes of the session transcript.
 */
package com.fennevio.androidsdk.goid.internal;

import androidx.annotation.NonNull;

import java.security.InvalidKeyException;
import java.security.PublicKey;

public abstract class ReaderSession {
    public abstract void setReaderEphemeralPublicKey(@NonNull PublicKey publicKey) throws InvalidKeyException;

    public abstract void setSessionTranscript(@NonNull byte[] sessionTranscript);
}
