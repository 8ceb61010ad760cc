/*
 * Enumerates three transport choices: BLE, P2P and ALL.
 */
package com.fennevio.androidsdk.goid;

public enum TransportType {
    BLE,
    P2P,
    ALL
}
