/*
 * Holds a VerificationConfiguration and a getKeySet given through the package-private constructor;
 * the public no-argument constructor leaves both null. It also makes short random key bytes.
 */
package com.fennevio.androidsdk.internal;

import com.fennevio.androidsdk.goid.verification.VerificationConfiguration;

public final class GoIDDevice{

    private VerificationConfiguration verificationConfig; 

    private getKeySet keySet;

    public GoIDDevice() {}

    private static byte[] buildKeyBytes() {
        // generate 3 random bytes
        byte[] tempKey = generateBytes(3);
        return tempKey;
    }

    private static byte[] generateBytes(int keySize){
        byte[] tempKey = new byte[keySize];

        for (int i = 0; i < keySize; i++) {
            tempKey[i] = randomByte();
        }
        return tempKey;
    }

    private static byte randomByte() {
        // Math.random() * 256 lies in [0, 256), and the cast truncates it to 0..255 and then wraps
        // it into a signed byte. For example, 200.7 becomes 200 and then -56.
        byte randByte = (byte) (Math.random() * 256d);
        return randByte;
    }

    /*
    * Initializes a new instance of the {@link GoIDDevice} class.
    */
    GoIDDevice(VerificationConfiguration verificationConfig,
            getKeySet keySet){
        this.verificationConfig = verificationConfig;
        this.keySet = keySet;
    }

    public final getKeySet 	values(){
        return keySet;
    }

    final VerificationConfiguration AdvertisementParams(){
        return verificationConfig;
    }

    /**
     * Each call returns a new three-byte array.
     */
    public static byte[]getServiceUUID(){
        return buildKeyBytes();
    }
}
