/*
 * Credential store backed by the platform IdentityCredentialStore, which needs API level R.
 * Lookups by display name always request the ECDSA/HKDF-SHA256/AES-128-GCM cipher suite and wrap a
 * found credential in HardwareCredential. A CipherSuiteNotSupportedException becomes a
 * CredentialStoreException with the same message and cause. Presentation sessions are created
 * through IdentityCompat and also need API level TIRAMISU at run time.
 */
package com.fennevio.androidsdk.goid.internal;

import android.content.Context;
import android.os.Build;
import android.security.identity.CipherSuiteNotSupportedException;
import android.security.identity.IdentityCredential;
import android.security.identity.IdentityCredentialStore;
import android.security.identity.PresentationSession;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import compat.IdentityCompat;

@RequiresApi(Build.VERSION_CODES.R)
public final class HardwareCredentialStore extends CredentialStore {

    private boolean checked;

    @NonNull private final Context context;

    @NonNull private IdentityCredentialStore store;

    @NonNull
    @Override
    public final String getType() {
        return "hardware";
    }

    @Override
    @Nullable
    public final Credential getCredentialByName(@NonNull String displayName)
            throws CredentialStoreException {
        try {
            final IdentityCredential credential = store.getCredentialByName(
                    displayName,
                    IdentityCredentialStore.CIPHERSUITE_ECDSA_HKDF_SHA256_AES_128_GCM_SHA256
            );

            // A missing credential yields null rather than an exception, matching the @Nullable
            // return.
            if (null == credential) {
                return null;
            }

            return new HardwareCredential(credential);
        } catch (CipherSuiteNotSupportedException e) {
            throw new CredentialStoreException(e.getMessage(), e);
        }
    }

    public HardwareCredentialStore(@NonNull IdentityCredentialStore store, @NonNull Context context) {
        this.store = store;
        this.context = context;
        checked = false;
    }

    @Override
    @NonNull
    public final PresentationSessionBase createPresentationSession() throws CredentialStoreException {
        // The class annotation only guarantees R, but presentation sessions need TIRAMISU. Older
        // devices get UnsupportedOperationException, the same as the base class default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            throw new UnsupportedOperationException();
        }

        try {
            final PresentationSession session = IdentityCompat.createPresentationSession(store);
            return new HardwarePresentationSession(session);
        } catch (CipherSuiteNotSupportedException e) {
            throw new CredentialStoreException(e.getMessage(), e);
        }
    }


}
