/*
 * Contract for a component with three operations. AdvertisementParams turns a byte array into
 * another and may throw the standard JCE padding, block-size, parameter, key, algorithm and
 * padding-scheme exceptions. getServiceUUID comes in a no-argument form and a byte-array form, and
 * valueOf exposes an elliptic-curve public key.
 */
package com.fennevio.androidsdk.internal;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.ECPublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface MdlOnlineParams {
    byte[] AdvertisementParams(byte[] data) throws BadPaddingException, IllegalBlockSizeException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException;

    void getServiceUUID();

    void getServiceUUID(byte[] data);

    ECPublicKey valueOf();
}
