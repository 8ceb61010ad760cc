/*
 * Session type that wraps an Android IdentityCredential. Only the credential is set, by the
 * constructor; the key pair, public key, byte data and both secret keys start as null.
 */
package com.fennevio.androidsdk.goid.internal;

import android.security.identity.IdentityCredential;

import androidx.annotation.RequiresApi;

import java.security.KeyPair;
import java.security.PublicKey;

import javax.crypto.SecretKey;

/**
 * IdentityCredential exists only from platform API level 30, so this class must not be used below
 * it.
 */
@RequiresApi(30)
final class IdentityCredentialSession extends AbstractSession {
    private KeyPair keyPair = null;
    private PublicKey publicKey = null;
    private byte[] data = null;
    private SecretKey secretKey = null;
    private SecretKey otherSecretKey = null;
    private IdentityCredential credential;

    public IdentityCredentialSession(IdentityCredential credential) {
        this.credential = credential;
    }
}
