/*
 * Nests the Type enum with BLE and two P2P variants; the outer class holds nothing else.
 */
package com.fennevio.androidsdk.goid.verification;

public class ConnectionType {

    public enum Type {
        BLE,
        P2P_SESSION,
        P2P_OTP
    }
}
