package com.fennevio.androidsdk.goid.verificationservice.models;

/**
 * Callback for the input prompt; the accept path delivers the derived key.
 */
public interface UserInputListener {

    /*
     * invoked when the user taps on 'Decline'.
     */
    void onDeclineInput();

    /*
     * invoked when the user taps on 'Accept'.
     * @param byte array representing the derived key.
     */
    void onUserInput(byte[] bArr);
}
