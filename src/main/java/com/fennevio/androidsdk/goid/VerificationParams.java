/*
 * Carries what a verification asks for: a document type, a list of key element names and a
 * verifier role, each unset until its setter runs since no constructor assigns them. Each accessor
 * advances the same pair of static counters modulo 128, and those values choose its branch.
 */
package com.fennevio.androidsdk.goid;

import com.fennevio.androidsdk.goid.models.VerifierLicence;

import java.util.List;

public class VerificationParams {
    // Counters that only steer the opaque branches below.
    private static int counterA = 0;
    private static int counterB = 1;
    private String docType;
    /**
     * Stored as the reference passed in, so changes the caller later makes to the list show
     * through getKeyElements.
     */
    private List<String> keyElements;
    private VerifierLicence.Role role;

    public String getDocType() {
        int i = counterB + 39;
        int i1 = i % 128;
        counterA = i1;
        String str = this.docType;
        int i3 = i1 + 113;
        counterB = i3 % 128;
        // Example: with counterB at 1, i is 40, counterA becomes 40 and i3 is 153, so counterB
        // becomes 25 and the odd i3 leads straight to returning the stored type.
        if ((i3 % 2 == 0 ? 0 : 1) != 1) {
            int fault = 45 / 0;
        }
        return str;
    }

    public void setDocType(String str) {
        int i = counterB + 117;
        int i2 = i % 128;
        counterA = i2;
        this.docType = str;
        counterB = (i2 + 123) % 128;
    }

    public VerifierLicence.Role getRole() {
        int i = counterB + 103;
        int i1 = i % 128;
        counterA = i1;
        if ((i % 2 != 0 ? 78 : 48) != 78) {
            VerifierLicence.Role role = this.role;
            counterB = (i1 + 109) % 128;
            return role;
        }
        throw null;
    }

    public void setRole(VerifierLicence.Role role) {
        int i = counterA + 119;
        int i3 = i % 128;
        counterB = i3;
        this.role = role;
        counterA = (i3 + 123) % 128;
    }

    public void setKeyElements(List<String> list) {
        int i = counterA + 33;
        int i1 = i % 128;
        counterB = i1;
        this.keyElements = list;
        counterA = (i1 + 97) % 128;
    }

    public List<String> getKeyElements() {
        int i = counterA + 51;
        counterB = i % 128;
        if ((i % 2 == 0 ? 56 : 72) != 56) {
            return this.keyElements;
        }
        throw null;
    }
}
