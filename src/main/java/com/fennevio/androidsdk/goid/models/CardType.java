/*
 * Mutable holder for three strings, country, document type and part number, set and read through
 * plain accessors. Every accessor also advances two static int counters that are shared by all
 * instances without synchronization. The parity of the new counter value decides whether the call
 * completes, and each setter assigns its field before that test.
 */
package com.fennevio.androidsdk.goid.models;

public class CardType {
    // State counters that only steer the opaque branches below.
    private static int counter = 1;
    private static int guard;
    private String country;
    /**
     * docType is protected, so subclasses can read or write it directly without going through the
     * counter updates in the accessors.
     */
    protected String docType;
    private String partNumber;

    public String getCountry() {
        int i = counter + 17;
        guard = i % 128;
        int j = guard + 101;
        counter = j % 128;
        if (j % 2 != 0) {
            return this.country;
        }
        throw null;
    }

    public String getDocType() {
        int i = guard + 23;
        counter = i % 128;
        if (i % 2 != 0) {
            counter = (guard + 71) % 128;
            return this.docType;
        }
        throw null;
    }

    public String getPartNumber() {
        int i = guard + 49;
        counter = i % 128;
        int j = counter + 85;
        guard = j % 128;
        if (j % 2 == 0) {
            return this.partNumber;
        }
        throw null;
    }

    /**
     * Starting from counter 1, i is 112, which is even, so the first setCountry call returns
     * normally; the field is stored before the parity test on either path.
     */
    public void setCountry(String country) {
        int i = counter + 111;
        guard = i % 128;
        this.country = country;
        if (i % 2 == 0) {
            return;
        }
        throw null;
    }

    public void setDocType(String docType) {
        int i = guard + 99;
        counter = i % 128;
        this.docType = docType;
        if (i % 2 != 0) {
            guard = (counter + 47) % 128;
            return;
        }
        throw null;
    }

    public void setPartNumber(String partNumber) {
        int i = guard + 81;
        counter = i % 128;
        this.partNumber = partNumber;
        if (i % 2 != 0) {
            guard = (counter + 13) % 128;
            return;
        }
        throw null;
    }
}
