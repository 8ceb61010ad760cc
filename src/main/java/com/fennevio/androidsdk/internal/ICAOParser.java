/*
 * Hands out, in order, a list of ProtocolV1Fragment built once from a byte array and an int by
 * AgeCheckParserParameters.valueOf. setPingTimeout returns the fragment at the current position
 * and moves the position forward; once no fragments remain it throws NoSuchElementException.
 * values() can return true only when the position equals the list size, and stop() returns its
 * negation, so stop() is true whenever fragments remain. The decode helper turns encoded constants
 * into text with stringKey.
 */
package com.fennevio.androidsdk.internal;

import com.fennevio.androidsdk.goid.verification.transaction.ProtocolV1Fragment;

import java.util.List;
import java.util.NoSuchElementException;

public final class ICAOParser {
    private static int activeCounter = 1;
    /**
     * Its low 16 bits are XORed into every char produced by decode.
     */
    private static long stringKey = 7523801081159598321L;
    private static int activationChanged = 0;
    private final List<ProtocolV1Fragment> fragments;
    /**
     * Index of the next fragment to return. It starts at 0 and grows by one per successful
     * setPingTimeout call, up to the list size.
     */
    private int position = 0;

    /**
     * The fragment list is built once, here, and never replaced, so its size is the fixed end
     * point for position.
     */
    ICAOParser(byte[] bArr, int i) {
        this.fragments = AgeCheckParserParameters.valueOf(bArr, i);
    }

    public final ProtocolV1Fragment setPingTimeout() {
        int i = activeCounter;
        int i2 = i & 57;
        int i3 = i | 57;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        activationChanged = i4 % 128;
        int i5 = i4 % 2;
        // The check comes before list.get, so an empty list throws on the first call and position
        // never goes past the size.
        if (this.position >= this.fragments.size()) {
            throw new NoSuchElementException(decode("").intern());
        }
        int i6 = activationChanged;
        int i7 = (i6 ^ 68) + ((i6 & 68) << 1);
        int i8 = ~i7 + ((i7 & ~0) << 1);
        activeCounter = i8 % 128;
        int i9 = i8 % 2;
        List<ProtocolV1Fragment> list = this.fragments;
        int i10 = this.position;
        int i11 = i10 & 1;
        // This bit arithmetic computes position + 1 (for example, 2 gives 0 + (3 | 0) = 3, and 3
        // gives 1 + (2 | 1) = 4), while the old value i10 is still used for get, so the call acts
        // as a post-increment.
        this.position = i11 + ((i10 ^ 1) | i11);
        ProtocolV1Fragment fragment = list.get(i10);
        int i12 = activationChanged;
        int i13 = i12 & 53;
        int i14 = (i12 ^ 53) | i13;
        int i15 = (i13 & i14) + (i14 | i13);
        activeCounter = i15 % 128;
        if (i15 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return fragment;
    }

    /**
     * Returns the negation of values(); it is true whenever the position has not yet reached the
     * end of the list.
     */
    public final boolean stop() {
        int i = activationChanged;
        int i2 = (i ^ 18) + ((i & 18) << 1) - 0 - 1;
        activeCounter = i2 % 128;
        int i3 = i2 % 2;
        if (!values()) {
            int i4 = activationChanged;
            int i5 = (i4 & ~81) | (~i4 & 81);
            int i6 = (i4 & 81) << 1;
            int i7 = (i5 ^ i6) + ((i5 & i6) << 1);
            activeCounter = i7 % 128;
            int i8 = i7 % 2;
            int i9 = (i4 ^ 119) + ((i4 & 119) << 1);
            activeCounter = i9 % 128;
            if (i9 % 2 == 0) {
                int i10 = 56 / 0;
            }
            return true;
        }
        int i11 = activeCounter;
        int i12 = i11 & 95;
        int i13 = (i11 | 95) & ~i12;
        int i14 = i12 << 1;
        int i15 = ((i13 | i14) << 1) - (i13 ^ i14);
        activationChanged = i15 % 128;
        int i16 = i15 % 2;
        return false;
    }

    /**
     * Returns false whenever position differs from the list size. When they are equal, the result
     * depends on the parity of the freshly computed counter i7: true if it is even, false if it is
     * odd.
     */
    public final boolean values() {
        int i = activationChanged;
        int i2 = i & 93;
        int i3 = (i ^ 93) | i2;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        activeCounter = i4 % 128;
        boolean z = false;
        if (i4 % 2 == 0) {
            int i5 = this.position;
            int size = this.fragments.size();
            Object[] objArr = null;
            int length = objArr.length;
            if (i5 == size) {
                int i6 = activeCounter;
                int i7 = ((i6 | 109) << 1) - (i6 ^ 109);
                activationChanged = i7 % 128;
                return !(i7 % 2 != 0 ? true : z);
            }
        } else if (this.position == this.fragments.size()) {
            int i6 = activeCounter;
            int i7 = ((i6 | 109) << 1) - (i6 ^ 109);
            activationChanged = i7 % 128;
            return !(i7 % 2 != 0 ? true : z);
        }
        int i8 = activationChanged;
        int i9 = i8 & 95;
        int i10 = i9 + ((i8 ^ 95) | i9);
        activeCounter = i10 % 128;
        int i11 = i10 % 2;
        return false;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String str) {
        int i = activeCounter + 43;
        activationChanged = i % 128;
        int i2 = i % 2;
        char[] charArray = null;
        if (i2 != 0) {
            int i3 = 8 / 0;
            if (str != null) {
                charArray = str.toCharArray();
            }
        } else if (str != null) {
            charArray = str.toCharArray();
        }
        char[] cArr = charArray;
        // The first input char is a seed c. Each following char at index i is XORed with i * c and
        // with stringKey, so the char at index 1 is XORed with c itself. The output is one char
        // shorter than the input.
        char c = cArr[0];
        char[] cArr2 = new char[(cArr.length - 1)];
        for (int i4 = 1; i4 < cArr.length; i4++) {
            int i5 = activationChanged + 11;
            activeCounter = i5 % 128;
            int i6 = i5 % 2;
            cArr2[i4 - 1] = (char) ((int) ((cArr[i4] ^ (i4 * c)) ^ stringKey));
        }
        return new String(cArr2);
    }
}
