/*
 * Holds a verifier's role, key number, key element names and readable and writable tag arrays as a
 * CardType subtype, through plain getters and setters. Every accessor also advances the two static
 * counters modulo 128, so calls on any instance change state that all instances share. toString
 * builds its text from three labels made by decode, which maps input elements, last to first,
 * through a static table.
 */
package com.fennevio.androidsdk.goid.models;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.assaabloy.seos.access.domain.KeyNumber;
import com.fennevio.androidsdk.internal.setVerificationParams;

import java.util.List;

public class VerifierRoleDetails extends CardType {

    // Offset subtracted from each decoded table entry
    private static int decodeShift = 136;

    // Counters feeding the parity checks in the accessors
    private static int counterA = 0;
    private static int counterB = 1;

    /**
     * Lookup table read by decode; every call shares it.
     */
    private static char[] decodeTable = {};
    /**
     * decode checks decodeBytes first, then decodeChars, and uses the int array only when both are
     * false.
     */
    private static boolean decodeChars = true;
    private static boolean decodeBytes = true;
    private VerifierLicence.Role role;
    private KeyNumber keyNumber;
    private List<String> keyElements;
    /**
     * Both tag arrays are stored and returned by reference, so a caller that changes the array
     * also changes what this object holds.
     */
    private int[] readableTags;
    private int[] writableTags;

    // Decodes an obfuscated string through the lookup table
    private static String decode(String str, int i, int[] iArr, String str2) {
        try {
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            // The loop index and length live in static fields of setVerificationParams, so the
            // whole conversion holds this lock; two decodes running at once would otherwise
            // overwrite each other's index.
            synchronized (setVerificationParams.getServiceUUID) {
                char[] cArr = decodeTable;
                int i2 = decodeShift;
                char[] cArr2;
                if (decodeBytes) {
                    setVerificationParams.getServiceType = bytes.length;
                    cArr2 = new char[setVerificationParams.getServiceType];
                    for (setVerificationParams.values = 0; setVerificationParams.values < setVerificationParams.getServiceType; setVerificationParams.values++) {
                        // The input is read back to front, so with length 3, output slot 0 takes
                        // input index 2. Each byte is added to i to pick the table entry; a byte
                        // of 10 with i of 127 reads entry 137.
                        cArr2[setVerificationParams.values] = ((char) (cArr[i + bytes[(setVerificationParams.getServiceType - 1) - setVerificationParams.values]] - i2));
                    }
                    return new String(cArr2);
                } else if (decodeChars) {
                    setVerificationParams.getServiceType = charArray.length;
                    cArr2 = new char[setVerificationParams.getServiceType];
                    for (setVerificationParams.values = 0; setVerificationParams.values < setVerificationParams.getServiceType; setVerificationParams.values++) {
                        // Char and int modes subtract i from each element instead of adding it.
                        cArr2[setVerificationParams.values] = ((char) (cArr[charArray[(setVerificationParams.getServiceType - 1) - setVerificationParams.values] - i] - i2));
                    }
                    return new String(cArr2);
                } else {
                    setVerificationParams.getServiceType = iArr.length;
                    cArr2 = new char[setVerificationParams.getServiceType];
                    for (setVerificationParams.values = 0; setVerificationParams.values < setVerificationParams.getServiceType; setVerificationParams.values++) {
                        cArr2[setVerificationParams.values] = ((char) (cArr[iArr[(setVerificationParams.getServiceType - 1) - setVerificationParams.values] - i] - i2));
                    }
                    return new String(cArr2);
                }
            }
        } catch (Throwable t) {
            // Any failure, checked or not, propagates unchanged through rethrow instead of being
            // wrapped.
            throw rethrow(t);
        }
    }

    /**
     * Each getter and setter reads or writes its field directly and also moves counterA and
     * counterB, keeping both in 0 to 127. With counterA at 0, this call sets counterB to 57 and
     * then counterA to (57 + 71) % 128 = 0.
     */
    public List<String> getKeyElements() {
        counterB = (counterA + 57) % 128;
        List<String> list = this.keyElements;
        int i = counterB + 71;
        counterA = i % 128;
        if (i % 2 == 0) {
            return list;
        }
        throw null;
    }

    public KeyNumber getKeyNumber() {
        counterB = (counterA + 91) % 128;
        KeyNumber keyNumber = this.keyNumber;
        int i = counterB + 77;
        counterA = i % 128;
        if (i % 2 != 0) {
            int unused = 62 / 0;
        }
        return keyNumber;
    }

    /**
     * Both counter updates here start from counterA, so counterB ends as (counterA + 51) % 128 and
     * counterA is left unchanged.
     */
    public int[] getReadableTags() {
        counterB = (counterA + 29) % 128;
        int[] iArr = this.readableTags;
        int i = counterA + 51;
        counterB = i % 128;
        if (i % 2 != 0) {
            return iArr;
        }
        throw null;
    }

    public VerifierLicence.Role getRole() {
        int i = counterA + 31;
        counterB = i % 128;
        if (i % 2 != 0) {
            VerifierLicence.Role role = this.role;
            return role;
        }
        throw null;
    }

    public int[] getWritableTags() {
        counterA = (counterB + 1) % 128;
        int[] iArr = this.writableTags;
        int i = counterA + 107;
        counterB = i % 128;
        if (i % 2 == 0) {
            int unused = 89 / 0;
        }
        return iArr;
    }

    public void setKeyElements(List<String> list) {
        int i = counterA + 37;
        counterB = i % 128;
        this.keyElements = list;
        if (i % 2 != 0) {
            return;
        }
        throw null;
    }

    public void setKeyNumber(KeyNumber keyNumber) {
        int i = counterB + 113;
        counterA = i % 128;
        this.keyNumber = keyNumber;
        if (i % 2 != 0) {
            int unused = 46 / 0;
        }
        int i2 = counterA + 21;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * counterB is written twice from the same counterA, so only (counterA + 107) % 128 remains.
     */
    public void setReadableTags(int[] iArr) {
        counterB = (counterA + 109) % 128;
        this.readableTags = iArr;
        counterB = (counterA + 107) % 128;
    }

    public void setRole(VerifierLicence.Role role) {
        int i = counterA + 115;
        counterB = i % 128;
        this.role = role;
        if (i % 2 != 0) {
            return;
        }
        throw null;
    }

    public void setWritableTags(int[] iArr) {
        int i = counterB + 31;
        counterA = i % 128;
        this.writableTags = iArr;
        if (i % 2 == 0) {
            counterA = (counterB + 89) % 128;
            return;
        }
        throw null;
    }

    @Override
    @NonNull
    public String toString() {
        // Joins three interned decoded labels with role, the inherited getServiceUUID field and
        // keyElements. On Android each offset works out to 127, because resolveSizeAndState(0, 0,
        // 0) returns 0 and both TextUtils searches return -1.
        String intern = new StringBuilder().append(decode(null, (127 - View.resolveSizeAndState(0, 0, 0)) - 0, null, "").intern()).append(this.role).append(decode(null, (128 + TextUtils.indexOf("", '0', 0, 0)) - 0, null, "").intern()).append(this.getServiceUUID).append(decode(null, (126 - TextUtils.lastIndexOf("", '0')) - 0, null, "").intern()).append(this.keyElements).toString();
        int i = counterA + 27;
        counterB = i % 128;
        if (i % 2 == 0) {
            int unused = 3 / 0;
        }
        return intern;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
