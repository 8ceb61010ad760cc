/*
 * Holds one key entry's Context, File and name, with slots for a key pair, secret keys, raw key
 * bytes, a public key, a BiometricPrompt.CryptoObject and status flags. The constructor sets only
 * context, file and name. Key material starts null and failure is fixed at null. keyLoaded and
 * metadataSaved start true, and the other four flags start false.
 */
package com.fennevio.androidsdk.goid.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import java.io.File;
import java.security.KeyPair;
import java.security.PublicKey;

import javax.crypto.SecretKey;

final class KeyHandle extends KeyEntry {
    private BiometricPrompt.CryptoObject cryptoObject = null;
    private PublicKey publicKey = null;
    private byte[] keyBytes = null;
    private boolean keyLoaded = true;
    private boolean metadataSaved = true;
    private boolean keyInfoReady = false;
    private boolean documentAdded = false;
    private boolean usageCounted = false;
    KeyEventHandler handler;
    final Context context;
    final File file;
    final String name;

    private final KeyFailure failure;
    private KeyPair keyPair = null;
    private SecretKey secretKey = null;
    private SecretKey wrappingKey = null;

    public KeyHandle(@NonNull Context context,@NonNull File file,@NonNull String name, int value) throws KeyStorageException {
        this.context = context;
        this.file = file;
        this.name = name;
        this.failure = null;
    }

}
