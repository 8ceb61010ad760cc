/*
 * Holds a list of strings and a list of UserConsentListener consents. getServiceType and
 * values(List) store them, and getServiceUUID and the no-argument values read them back. Each call
 * also advances two static counters modulo 128 that all instances share.
 */
package com.fennevio.androidsdk.goid.models.common;

import com.fennevio.androidsdk.internal.UserConsentListener;

import java.util.List;

public class IssuerSignedData {
    private List<String> elements;
    private List<UserConsentListener> consents;

    // Counters feeding the parity checks in the accessors
    private static int counterA = 0;
    private static int counterB = 1;

    /**
     * Stores the given list by reference as consents, which values() returns.
     */
    public final void getServiceType(List<UserConsentListener> list) {
        counterB = (counterA + 13) % 128;
        this.consents = list;
        counterA = (counterB + 99) % 128;
    }

    public final List<String> getServiceUUID() {
        counterB = (counterA + 51) % 128;
        List<String> list = this.elements;
        counterB = (counterA + 97) % 128;
        return list;
    }

    public final List<UserConsentListener> values() {
        int i = counterA + 117;
        counterB = i % 128;
        if (i % 2 != 0) {
            List<UserConsentListener> list = this.consents;
            int check = counterA + 103;
            counterB = check % 128;
            if (check % 2 == 0) {
                int unused = 41 / 0;
            }
            return list;
        }
        throw null;
    }

    /**
     * This overload stores the element list that getServiceUUID returns.
     */
    public final void values(List<String> list) {
        counterA = (counterB + 65) % 128;
        this.elements = list;
        counterB = (counterA + 99) % 128;
    }
}
