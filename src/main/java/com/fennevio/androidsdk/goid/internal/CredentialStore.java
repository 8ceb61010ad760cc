/*
 * Base for credential stores. Subclasses report a type name and look up credentials by display
 * name, and createPresentationSession throws UnsupportedOperationException unless overridden.
 */
package com.fennevio.androidsdk.goid.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CredentialStore {

    @NonNull
    public abstract String getType();

    @Nullable
    public abstract Credential getCredentialByName(@NonNull String displayName) throws CredentialStoreException;

    @NonNull
    public PresentationSessionBase createPresentationSession() throws CredentialStoreException {
        throw new UnsupportedOperationException();
    }

}
