/*
 * Base for identity records built on GoIdEntity; it reads the card type and stored reader role
 * details from the inherited udo7 field and the verifier role id from the inherited udo2 field.
 * getDocType derives from getCardType, getReaderRoleDetails falls back to one entry built from
 * udo2's role and getDocType, and isVerificationSupported tests getVerifierRole against NONE.
 * Because these calls are virtual, a subclass that overrides one method changes the results of the
 * others. Two static counters shared by all subclasses are set in each method to a sum modulo 128,
 * and its parity selects between branches.
 */
package com.fennevio.androidsdk.goid.models.identity;

import com.google.gson.JsonObject;
import com.fennevio.androidsdk.goid.models.CardType;
import com.fennevio.androidsdk.goid.models.GoIdEntity;
import com.fennevio.androidsdk.goid.models.VerifierLicence;
import com.fennevio.androidsdk.goid.models.VerifierRoleDetails;
import com.fennevio.androidsdk.internal.ComponentAuthException;
import com.fennevio.androidsdk.internal.EnableBleVerifierDiscoveryError;
import com.fennevio.androidsdk.internal.SeosTsmEnvironment;

import java.util.Arrays;
import java.util.List;

public abstract class Identity extends GoIdEntity {
    /**
     * Shared by every subclass instance, so concurrent calls interleave their updates.
     */
    private static int branchCounter = 1;
    private static int branchState;

    public String getDocType() {
        int counter = branchCounter;
        // (c | 0x38) << 1 minus (c ^ 0x38) equals c + 0x38, so with the trailing -1 this is
        // counter + 55; e.g. counter 1 gives 56, even, and the card-type branch runs.
        int i = ((counter | 0x38) << 1) - (counter ^ 0x38) - 1;
        branchState = i % 128;
        if (i % 2 == 0) {
            // getCardType is virtual, so a subclass override decides which card type, if any,
            // supplies the doc type.
            if (getCardType() != null) {
                int i1 = branchState + 33 - 1;
                int i2 = ~i1 + ((i1 & ~0) << 1);
                branchCounter = i2 % 128;
                String docType;
                if (i2 % 2 == 0) {
                    docType = getCardType().getDocType();
                    try {
                        int i3 = 88 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    docType = getCardType().getDocType();
                }
                int i3 = branchCounter + 97 - 1 - 0 - 1;
                branchState = i3 % 128;
                int i4 = i3 % 2;
                return docType;
            }
            int state = branchState;
            int i1 = state & 0x3f;
            int i2 = -(-(state ^ 0x3f | i1));
            int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
            branchCounter = i3 % 128;
            if (i3 % 2 != 0) {
                return null;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        getCardType();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public CardType getCardType() {
        int counter = branchCounter;
        // (c & 0x49) + (c | 0x49) equals c + 0x49, i.e. counter + 73.
        int i = (counter & 0x49) + (counter | 0x49);
        int i1 = i % 128;
        branchState = i1;
        int i2 = i % 2;
        ComponentAuthException udo7 = this.udo7;
        // No udo7, or a udo7 with no card type, leads to the null at the end.
        if (udo7 != null) {
            i1 += 49;
            branchCounter = i1 % 128;
            if (i1 % 2 == 0) {
                udo7.getServiceType();
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            if (udo7.getServiceType() != null) {
                CardType cardType = this.udo7.getServiceType();
                int counter1 = branchCounter;
                int i3 = counter1 & 0x2f;
                int i4 = -(-(counter1 ^ 0x2f | i3));
                int i5 = (i3 & i4) + (i4 | i3);
                branchState = i5 % 128;
                int i6 = i5 % 2;
                return cardType;
            }
        }
        int i3 = branchCounter + 103;
        branchState = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    public abstract String getDocumentValue(String str);

    public abstract String getVid();

    public List<VerifierRoleDetails> getReaderRoleDetails() {
        int counter = branchCounter;
        // Equals counter + 0x55, the same sum identity used throughout this class.
        int i = ((counter | 0x55) << 1) - (counter ^ 0x55);
        branchState = i % 128;
        int i1 = i % 2;
        ComponentAuthException udo7 = this.udo7;
        if (udo7 != null) {
            int i2 = counter & 0x5d;
            int i3 = i2 + (counter ^ 0x5d | i2);
            branchState = i3 % 128;
            int i4 = i3 % 2;
            // Stored role details in udo7 are returned as they are whenever present.
            if (udo7.getRoleDetails() != null) {
                int counter1 = branchCounter;
                int i5 = counter1 & 0x47;
                int i6 = ((counter1 | 0x47) & ~i5) + (i5 << 1);
                branchState = i6 % 128;
                int i7 = i6 % 2;
                List<VerifierRoleDetails> roleDetails = this.udo7.getRoleDetails();
                int state = branchState;
                int i8 = state ^ 0x3b;
                int i9 = (state & 0x3b | i8) << 1;
                int i10 = -i8;
                int i11 = ((i9 | i10) << 1) - (i9 ^ i10);
                branchCounter = i11 % 128;
                if (i11 % 2 != 0) {
                    return roleDetails;
                }
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        // No stored role details: build a single entry from the licence role and doc type
        new EnableBleVerifierDiscoveryError();
        // The doc type selects the element set whose getKeyElements supplies the key elements for
        // the role below.
        SeosTsmEnvironment values = EnableBleVerifierDiscoveryError.values(getDocType());
        VerifierRoleDetails verifierRoleDetails = new VerifierRoleDetails();
        // The role comes from udo2's role id, as in getVerifierRole but without its counter
        // branching; udo2 must be non-null here.
        verifierRoleDetails.setRole(VerifierLicence.Role.fromId(udo2.getRoleId()));
        verifierRoleDetails.setDocType(getDocType());
        verifierRoleDetails.setKeyElements(values.getKeyElements(verifierRoleDetails.getRole()));
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
        List<VerifierRoleDetails> asList = Arrays.asList(new VerifierRoleDetails[]{verifierRoleDetails});
        int counter1 = branchCounter;
        int i2 = counter1 & 0x61;
        int i3 = i2 - ~-(-(counter1 ^ 0x61 | i2)) - 1;
        branchState = i3 % 128;
        int i4 = i3 % 2;
        return asList;
    }

    public VerifierLicence.Role getVerifierRole() {
        int counter = branchCounter;
        int i = counter & 0x59;
        int i1 = i - ~(counter ^ 0x59 | i) - 1;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        // Requires a non-null udo2; the role is looked up from its role id.
        VerifierLicence.Role role = VerifierLicence.Role.fromId(udo2.getRoleId());
        int counter1 = branchCounter;
        int i3 = counter1 & 0x39;
        int i4 = i3 + (counter1 ^ 0x39 | i3);
        branchState = i4 % 128;
        if (i4 % 2 == 0) {
            return role;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public boolean isVerificationSupported() {
        int state = branchState;
        int i = (state & 0x34) + (state | 0x34);
        int i1 = ~i + ((i & ~0) << 1);
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        // Any role other than NONE counts as supported.
        if (getVerifierRole() != VerifierLicence.Role.NONE) {
            int counter = branchCounter;
            int i3 = counter & ~0x6f | ~counter & 0x6f;
            int i4 = -(-((counter & 0x6f) << 1));
            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
            int i6 = i5 % 128;
            branchState = i6;
            int i7 = i5 % 2;
            int i8 = (i6 & ~0x69 | ~i6 & 0x69) + ((i6 & 0x69) << 1);
            branchCounter = i8 % 128;
            if (i8 % 2 != 0) {
                return true;
            }
            try {
                int i9 = 43 / 0;
                return true;
            } catch (Throwable th) {
                throw th;
            }
        }
        int counter = branchCounter;
        int i3 = ((counter | 0x61) << 1) - (counter ^ 0x61);
        branchState = i3 % 128;
        if (i3 % 2 == 0) {
            return false;
        }
        try {
            int i4 = 24 / 0;
            return false;
        } catch (Throwable th) {
            throw th;
        }
    }

    public JsonObject getRISCustomerJSON(String[] strArr) {
        // Builds a new empty JsonObject; the string array is never read.
        JsonObject jsonObject = new JsonObject();
        int counter = branchCounter;
        int i = ((counter ^ 0x45 | counter & 0x45) << 1)
                - ~-(~counter & 0x45 | counter & ~0x45) - 1;
        branchState = i % 128;
        if (i % 2 == 0) {
            return jsonObject;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * On the return path the result is null; no licence is read from the inherited fields.
     */
    public VerifierLicence getVerifierLicense() {
        int counter = branchCounter;
        int i = ((counter ^ 0x43 | counter & 0x43) << 1)
                - ~-(counter & ~0x43 | ~counter & 0x43) - 1;
        branchState = i % 128;
        int i1 = i % 2;
        int i2 = (counter & 0x50) + (counter | 0x50);
        int i3 = ((i2 | 0xffffffff) << 1) - ~i2;
        branchState = i3 % 128;
        if (i3 % 2 == 0) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }
}
