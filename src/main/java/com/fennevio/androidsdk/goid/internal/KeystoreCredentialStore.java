/*
 * Credential store backed by an Android Context and a storage directory. It hands out keystore
 * reader sessions and loads named credentials from that directory, returning null when no data
 * could be loaded for the name.
 */
package com.fennevio.androidsdk.goid.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public final class KeystoreCredentialStore extends CredentialStore {

    private final File storageDir;

    private final Context context;

    public KeystoreCredentialStore(@NonNull Context context, @NonNull File storageDir) {
        this.context = context;
        this.storageDir = storageDir;
    }

    @Override
    @NonNull
    public final ReaderSession createReaderSession() throws CredentialStoreException {
        // Each call returns a new session over the same context and directory.
        return new KeystoreReaderSession(this.context, this.storageDir, 1);
    }

    @Override
    @NonNull
    public final String getName() {
        return "keystore";
    }

    @Override
    @Nullable
    public final StoredCredential loadCredential(@NonNull String credentialName) throws CredentialStoreException {
        // A new credential object is built on every call and nothing is cached, so two loads of
        // the same name give separate objects.
        KeystoreCredential credential = new KeystoreCredential(this.context, this.storageDir, credentialName, 1);
        // The credential is only returned when its stored data could be loaded.
        if ((credential.credentialData = CredentialDataLoader.load(credential.context,
                credential.storageDir, credential.credentialName)) != null) {
            return credential;
        }
        return null;
    }
}
