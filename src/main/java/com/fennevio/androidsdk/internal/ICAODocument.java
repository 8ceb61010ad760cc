/*
 * Holds a document's validity window and checks it against the device clock. The nested builder
 * walks a CBOR map, reading key 0 as the start date and key 1 as the end date, each parsed from a
 * text value with one shared pattern string, and then constructs the document. getServiceUUID
 * compares both dates with the current time and raises VerificationServiceError outside the
 * window. The static counters modeState and rangeState are shared by all instances and advanced
 * modulo 128 by encode, getServiceUUID and access$3700, and their parity picks the branch each of
 * these takes.
 */
package com.fennevio.androidsdk.internal;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.model.DataItem;
import co.nstant.in.cbor.model.Map;
import co.nstant.in.cbor.model.UnicodeString;
import co.nstant.in.cbor.model.UnsignedInteger;

import com.fennevio.androidsdk.goid.verificationservice.VerificationServiceError;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public final class ICAODocument extends readerRequestPrepared {
    private static int modeState = 1;
    private static long key;
    /**
     * CBOR key 0, which the builder maps to the start of validity; valueOf below is key 1, mapped
     * to the end.
     */
    public static final UnsignedInteger getServiceType;
    public static final UnsignedInteger valueOf;
    /**
     * Decoded pattern string handed to the date parser for both dates and returned by access$3700.
     */
    private static String label;
    private static int rangeState;
    /**
     * Both dates must be non-null before getServiceUUID runs, because it calls after and before on
     * them directly.
     */
    private Date validFrom;
    private Date validUntil;

    static {
        // key has to be set before decode runs on the label below, since decode mixes it into
        // every character.
        ICAODocument.initKey();
        getServiceType = new UnsignedInteger(0L);
        valueOf = new UnsignedInteger(1L);
        // Computed once at class load, so every later date parse reuses this single interned
        // pattern.
        ICAODocument.label = ICAODocument.decode("", -TextUtils.indexOf("", '0', 0)).intern();
        int offset = modeState + 91;
        // With modeState starting at 1, offset is 92 and rangeState becomes 92.
        rangeState = offset % 128;
        if ((offset % 2 == 0 ? 1 : 0) == 0) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Stores the Date references as given, so later changes to those objects change the result of
     * the validity check.
     */
    public ICAODocument(Date dateFrom, Date dateUntil) {
        super();
        this.validFrom = dateFrom;
        this.validUntil = dateUntil;
    }

    /**
     * Returns the cached pattern on the even path: with modeState 1, v1 is 58 (even), then mode
     * becomes 112, which is also even, so the label is returned.
     */
    static String access$3700() {
        int mode = ICAODocument.modeState;
        int v1 = mode + 57;
        rangeState = v1 % 128;
        if ((v1 % 2 != 0 ? 0 : 1) != 0) {
            String pattern = ICAODocument.label;
            mode += 111;
            rangeState = mode % 128;
            if ((mode % 2 != 0 ? 77 : 68) != 68) {
                try {
                    int v2 = 98 / 0;
                    return pattern;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return pattern;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final byte[] encode() throws CborException {
        // With rangeState still at 92 from class loading, v1 is 197 (odd), so an empty array is
        // built; v2 then becomes 69 + 71 = 140, which is even, so that array is returned.
        int v1 = rangeState + 105;
        int v2 = v1 % 128;
        modeState = v2;
        byte[] array = (v1 % 2 == 0 ? 0 : 1) != 0 ? new byte[0] : new byte[1];
        v2 += 71;
        rangeState = v2 % 128;
        if ((v2 % 2 == 0 ? 1 : 0) != 0) {
            return array;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reports success only by returning normally; from rangeState 92, v1 is 107 (odd), so the date
     * check below runs.
     */
    public final void getServiceUUID() throws VerificationServiceError {
        int v1 = rangeState + 15;
        modeState = v1 % 128;
        if (v1 % 2 != 0) {
            // Rejects documents that are not yet valid or already expired.
            if ((!this.validFrom.after(Calendar.getInstance().getTime()) ? 92 : 60) != 92
                    || this.validUntil.before(Calendar.getInstance().getTime())) {
                // Both boundaries count as valid: after and before are strict, so a start or end
                // equal to the current time passes.
                throw new VerificationServiceError(ICAODocument.decode("",
                        1 - (ViewConfiguration.getEdgeSlop() >> 16)).intern());
            }
            // Advances rangeState for the next call; the remainder is not used.
            int v2 = modeState + 77;
            rangeState = v2 % 128;
            int v3 = v2 % 2;
            return;
        }
        this.validFrom.after(Calendar.getInstance().getTime());
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Turns s into chars and runs them through getVerificationParams.values with key and v. It
     * then XORs each char from index 4 onward with one of the first four chars and with (index -
     * 4) * key, and returns only the chars from index 4 on.
     */
    private static String decode(String s, int v) {
        char[] v2 = (char[]) (s != null ? s.toCharArray() : s);
        // The loop index lives in static fields of getVerificationParams, so the lock keeps
        // concurrent decodes from sharing it.
        synchronized (getVerificationParams.valueOf) {
            char[] v0 = getVerificationParams.values(key, v2, v);
            getVerificationParams.values = 4;
            while (true) {
                int index = getVerificationParams.values;
                if (index >= v0.length) {
                    return new String(v0, 4, v0.length - 4);
                }
                index -= 4;
                getVerificationParams.getServiceType = index;
                int position = getVerificationParams.values;
                // The long result is narrowed to char, so only its low 16 bits are kept.
                v0[position] = (char) (v0[position] ^ v0[position % 4]
                        ^ getVerificationParams.getServiceType * key);
                getVerificationParams.values++;
            }
        }
    }

    static void initKey() {
        ICAODocument.key = 39243569487080735L;
    }

    /** Collects the validity dates from a CBOR map and builds an {@link ICAODocument}. */
    public static final class values {
        private static int counterA = 1;
        private static int counterB;
        private Date until;
        private Date from;

        /**
         * Call getServiceUUID first to collect the dates; a date whose key was absent from the map
         * is passed on as null.
         */
        public final ICAODocument AdvertisementParams() {
            ICAODocument activationToken = new ICAODocument(this.from, this.until);
            int v1 = counterB + 19;
            counterA = v1 % 128;
            if ((v1 % 2 == 0 ? 3 : 33) == 33) {
                return activationToken;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Requires a CBOR Map whose keys are UnsignedInteger and whose values for keys 0 and 1 are
         * UnicodeString, otherwise a cast fails; other keys are skipped, and this is returned for
         * chaining.
         */
        public final values getServiceUUID(DataItem dataItem) throws CborException {
            int counter = counterB;
            int i = counter & 0x41;
            int i1 = counter ^ 0x41 | i;
            // These steps add 0x41: for example, counterB 0 gives 65 as counterA.
            int i2 = ((i | i1) << 1) - (i1 ^ i);
            counterA = i2 % 128;
            int i3 = i2 % 2;
            Map map = (Map) dataItem;
            Iterator iterator = map.getKeys().iterator();
            int i4 = counterA + 116 - 0 - 1;
            counterB = i4 % 128;
            int i5 = i4 % 2;
            while (true) {
                // The loop ends once every key has been visited.
                if ((iterator.hasNext() ? 0 : 1) != 0) {
                    int counter2 = counterB;
                    int i6 = (counter2 ^ 0x72) + ((counter2 & 0x72) << 1);
                    // i6 is counterB + 0x72 and i7 is i6 - 1, since i6 | -1 is -1.
                    int i7 = (i6 & ~0) + (i6 | 0xffffffff);
                    counterA = i7 % 128;
                    if ((i7 % 2 == 0 ? 1 : 0) != 1) {
                        return this;
                    }
                    try {
                        int i8 = 37 / 0;
                        return this;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int i6 = counterA;
                int i7 = i6 & ~0x53 | ~i6 & 0x53;
                int i8 = (i6 & 0x53) << 1;
                // Adds 0x53: XOR plus twice the AND is ordinary addition.
                int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
                counterB = i9 % 128;
                int i10 = i9 % 2;
                UnsignedInteger mapKey = (UnsignedInteger) iterator.next();
                // Key 0 sets the start date and key 1 sets the end date; any other key reaches
                // continue without touching either date.
                if ((mapKey.equals(ICAODocument.getServiceType) ? 96 : 56) != 96) {
                    if ((mapKey.equals(ICAODocument.valueOf) ? 34 : 84) != 84) {
                        int i11 = counterA + 77 - 1;
                        int i12 = (i11 & ~0) + (i11 | 0xffffffff);
                        counterB = i12 % 128;
                        if ((i12 % 2 != 0 ? 0 : 1) == 0) {
                            this.until = getVersion.valueOf(((UnicodeString) map.get(mapKey)).getString(),
                                    ICAODocument.access$3700()).getTime();
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        // The text value is parsed with the shared pattern from access$3700, and
                        // getTime gives the Date stored as the end of validity.
                        this.until = getVersion.valueOf(((UnicodeString) map.get(mapKey)).getString(),
                                ICAODocument.access$3700()).getTime();
                        int i13 = counterA;
                        int i14 = i13 & 0x41;
                        int i15 = i14 - ~-(-(i13 ^ 0x41 | i14)) - 1;
                        counterB = i15 % 128;
                        int i16 = i15 % 2;
                    }
                    int i11 = counterA;
                    // AND plus OR of the same operands equals their sum, so counterB becomes
                    // counterA + 0x65 modulo 128.
                    int i12 = (i11 & 0x65) + (i11 | 0x65);
                    counterB = i12 % 128;
                    int i13 = i12 % 2;
                    continue;
                }
                int counter3 = counterB;
                int i11 = counter3 & 0x45;
                // Adds 0x45 to counterB by the same AND/OR identity.
                int i12 = i11 + (counter3 ^ 0x45 | i11);
                counterA = i12 % 128;
                if ((i12 % 2 == 0 ? 13 : 91) != 91) {
                    this.from = getVersion.valueOf(((UnicodeString) map.get(mapKey)).getString(),
                            ICAODocument.access$3700()).getTime();
                    try {
                        int i13 = 70 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    // Parses the start date with the same pattern used for the end date.
                    this.from = getVersion.valueOf(((UnicodeString) map.get(mapKey)).getString(),
                            ICAODocument.access$3700()).getTime();
                }
                int counter4 = counterB;
                // Adds 0x3c - 1, that is 59, to counterB.
                int i13 = (counter4 & 0x3c) + (counter4 | 0x3c) - 0 - 1;
                counterA = i13 % 128;
                int i14 = i13 % 2;
            }
        }
    }
}
