/*
 * Carries one document request: a document type, a map of String keys to Boolean flags and an
 * integer access role, all set at construction and read through getters. The getters also advance
 * two static counters modulo 128 that all instances share.
 */
package com.fennevio.androidsdk.goid.models.common;

import com.fennevio.androidsdk.goid.models.VerifierLicence;

import java.util.Map;

public class DocumentRequest {
    // Counters feeding the parity checks in the accessors
    private static int counterA = 1;
    private static int counterB = 0;
    private int accessRole;
    private String docType;
    private Map<String, Boolean> requestItems;

    /**
     * When no role is given, accessRole defaults to the id of VerifierLicence.Role.NONE.
     */
    public DocumentRequest(String docType, Map<String, Boolean> requestItems) {
        this(docType, requestItems, VerifierLicence.Role.NONE.getId());
    }

    public DocumentRequest(String docType, Map<String, Boolean> requestItems, int accessRole) {
        this.docType = docType;
        // The map is kept by reference, not copied.
        this.requestItems = requestItems;
        this.accessRole = accessRole;
    }

    public int getAccessRole() {
        counterB = (counterA + 79) % 128;
        int i = this.accessRole;
        int check = counterA + 45;
        counterB = check % 128;
        if (check % 2 == 0) {
            return i;
        }
        throw null;
    }

    public String getDocType() {
        // Both writes to counterA come from the same counterB, so the first is overwritten.
        counterA = (counterB + 33) % 128;
        String str = this.docType;
        counterA = (counterB + 1) % 128;
        return str;
    }

    public Map<String, Boolean> getRequestItems() {
        counterA = (counterB + 39) % 128;
        Map<String, Boolean> map = this.requestItems;
        int check = counterB + 107;
        counterA = check % 128;
        if (check % 2 != 0) {
            return map;
        }
        throw null;
    }
}
