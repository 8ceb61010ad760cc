/*
 * Holds per-session data for a presentation. The session transcript and the reader ephemeral key
 * can each be set once, and a second set throws IllegalStateException. The transcript is copied on
 * entry, so later changes to the caller's array do not reach it.
 */
package com.fennevio.androidsdk.goid.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Presentation session that keeps the session transcript and reader ephemeral key set on it.
 */
final class DocumentRequest extends PresentationSessionBase {

    private final Context context;

    private final File file;

    private final int formatVersion;

    private byte[] sessionTranscript;

    private PublicKey readerEphemeralKey;

    /**
     * LinkedHashMap keeps entries in insertion order, so iteration follows the order in which
     * requests were added.
     */
    @NonNull private final Map<String, RequestEntry> requests = new LinkedHashMap<>();

    private boolean cached = false;

    private boolean finished = false;

    public DocumentRequest(@NonNull Context context, @NonNull File file, int formatVersion) {
        this.context = context;
        this.file = file;
        this.formatVersion = 1;
    }

    @Override
    public final void setSessionTranscript(@NonNull byte[] sessionTranscript) {
        if (this.sessionTranscript != null) {
            throw new IllegalStateException("SessionTranscript already set");
        }
        this.sessionTranscript = sessionTranscript.clone();
    }

    @Override
    public final void setReaderEphemeralKey(@NonNull PublicKey readerEphemeralKey) throws InvalidKeyException {
        if (this.readerEphemeralKey != null) {
            throw new IllegalStateException("Reader ephemeral key already set");
        }
        // The key is stored by reference. InvalidKeyException is declared, but this method never
        // throws it.
        this.readerEphemeralKey = readerEphemeralKey;
    }


}
