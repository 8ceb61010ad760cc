/*
 * Holds the result of an age check: an age limit, whether the holder is over it, a transfer object
 * that supplies the birth date, an optional online-status record, and one of two image sources
 * chosen by the constructor. Callers read these through getters, or by key through
 * getDocumentValue, which maps one of three keys to the birth date, a Base64 image string or the
 * last online time. Most methods also update two static counters shared by all instances, each set
 * to a sum modulo 128, and the parity of that sum picks which branch runs. Key strings are
 * produced at run time by decodeString under a shared lock.
 */
package com.fennevio.androidsdk.goid.models.identity;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.fennevio.androidsdk.goid.models.CardType;
import com.fennevio.androidsdk.goid.models.VerifierLicence;
import com.fennevio.androidsdk.internal.FaceSource;
import com.fennevio.androidsdk.internal.OnlineStatus;
import com.fennevio.androidsdk.internal.SelectEnvironmentException;
import com.fennevio.androidsdk.internal.StringDecoder;
import com.fennevio.androidsdk.internal.TransferType;

/**
 * T is the transfer type whose getServiceType supplies the birth date; each constructor sets one
 * of source or faceSource, and the other stays null.
 */
public class AgeCheck<T extends TransferType> extends Identity {
    /**
     * Key mixed into every char that decodeString produces; it is static and not final, so all
     * instances share one value.
     */
    private static long decodeKey = -2849000658035964577L;
    /**
     * Shared counters that methods update as a sum modulo 128; the remainder of that sum by 2
     * selects a branch in the same method.
     */
    private static int modeCounter = 1;
    private static int timeoutCounter;
    private final int ageLimit;
    private FaceSource faceSource;
    private final boolean overLimit;
    /**
     * Image source set only by the second constructor; getProfilePicture and encodeSource try it
     * before faceSource.
     */
    private SelectEnvironmentException source;
    private OnlineStatus onlineTime;
    private final T transferType;

    /**
     * The counter arithmetic here changes only the static counters, never the returned limit.
     */
    public int getAgeLimit() {
        int i = modeCounter + 79;
        int i1 = timeoutCounter = i % 128;
        int i2 = i % 2;
        int limit = this.ageLimit;
        int i3 = i1 + 15;
        modeCounter = i3 % 128;
        int i4 = i3 % 2;
        return limit;
    }

    @Override
    public String getDocType() {
        // Overrides Identity without consulting the card type; when counter plus 105 is odd the
        // result is null, e.g. counter 0 gives 105, odd, so null.
        int counter = timeoutCounter;
        int i = counter + 103;
        modeCounter = i % 128;
        int i1 = i % 2;
        int i2 = counter + 105;
        modeCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return null;
        }
        try {
            int i3 = 69 / 0;
            return null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Both branches read the birth date from the transfer type's getServiceType the same way.
     */
    public String getDateOfBirth() {
        int i = modeCounter + 81;
        timeoutCounter = i % 128;
        String dateOfBirth;
        if (i % 2 == 0) {
            dateOfBirth = this.transferType.getServiceType();
        } else {
            dateOfBirth = this.transferType.getServiceType();
            try {
                int i2 = 23 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = modeCounter + 5;
        timeoutCounter = i3 % 128;
        int i4 = i3 % 2;
        return dateOfBirth;
    }

    @Override
    public String getDocumentValue(String str) {
        String str2 = null;
        int i = modeCounter + 43;
        timeoutCounter = i % 128;
        int i2 = i % 2;
        // Maps the requested key to the value it selects: 0 birth date, 1 encoded image, 2 last online time
        int index = -1;
        // The hash only preselects a candidate and equals confirms it, since different strings can
        // share a hash; a key that matches none leaves index at -1.
        int hashCode = str.hashCode();
        if (hashCode != -1237053168) {
            if (hashCode != -1209078547) {
                if (hashCode == 729267099
                        && str.equals(decodeString("", -(byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    int i3 = timeoutCounter + 61;
                    modeCounter = i3 % 128;
                    int i4 = i3 % 2;
                    index = 1;
                }
            } else if (str.equals(decodeString("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1).intern())) {
                int i3 = timeoutCounter + 33;
                modeCounter = i3 % 128;
                int i4 = i3 % 2;
                index = 0;
            }
        } else {
            // The timeout is reduced to its sign, -1, 0 or 1, before it is passed to decodeString.
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            if (str.equals(decodeString("",
                    zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1).intern())) {
                index = 2;
            }
        }
        // An index of -1 from an unknown key matches none of the branches, so null is returned.
        if (index != 0) {
            if (index != 1) {
                if (index == 2) {
                    str2 = getLastOnlineTime();
                }
            } else {
                str2 = encodeSource();
            }
        } else {
            str2 = getDateOfBirth();
        }
        return str2;
    }

    @Override
    public CardType getCardType() {
        int i = modeCounter + 99;
        timeoutCounter = i % 128;
        if (i % 2 == 0) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public VerifierLicence.Role getVerifierRole() {
        int i = timeoutCounter + 57;
        int i1 = modeCounter = i % 128;
        int i2 = i % 2;
        int i3 = i1 + 63;
        timeoutCounter = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Null when no online status was supplied; otherwise the text from OnlineStatus.values.
     */
    public String getLastOnlineTime() {
        int i = timeoutCounter + 91;
        modeCounter = i % 128;
        int i2 = i % 2;
        if (this.onlineTime == null) {
            return null;
        }
        String values = this.onlineTime.values();
        int i3 = modeCounter + 105;
        timeoutCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return values;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public String getVid() {
        int i = timeoutCounter + 27;
        modeCounter = i % 128;
        if (i % 2 != 0) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public boolean isVerificationSupported() {
        int i = modeCounter + 57;
        timeoutCounter = i % 128;
        int i1 = i % 2;
        return false;
    }

    /**
     * Returns the flag fixed at construction; both branches read the same field.
     */
    public boolean isOverLimit() {
        int counter = timeoutCounter;
        int i = counter + 45;
        modeCounter = i % 128;
        boolean z;
        if (i % 2 != 0) {
            z = this.overLimit;
        } else {
            z = this.overLimit;
            try {
                int i1 = 86 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        counter += 21;
        modeCounter = counter % 128;
        int i3 = counter % 2;
        return z;
    }

    /**
     * Prefers the source image, falls back to the face source, and returns null when neither is
     * set, in that case without touching the counters.
     */
    public Bitmap getProfilePicture() {
        if (this.source != null) {
            Bitmap bitmap = this.source.getServiceUUID();
            int i = timeoutCounter + 39;
            modeCounter = i % 128;
            if (i % 2 != 0) {
                return bitmap;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        } else if (this.faceSource != null) {
            int i3 = modeCounter + 21;
            timeoutCounter = i3 % 128;
            int i4 = i3 % 2;
            return this.faceSource.valueOf();
        } else {
            return null;
        }
    }

    /**
     * When timeoutCounter plus 53 is odd, returns the face source image, or null if no face source
     * was set.
     */
    public Bitmap getFaceImage() {
        int i = timeoutCounter + 53;
        modeCounter = i % 128;
        if (i % 2 != 0) {
            return this.faceSource != null ? this.faceSource.valueOf() : null;
        }
        this.faceSource.valueOf();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Encodes the raw bytes of whichever image source is set, source first, and returns null if
     * neither is; flag 2 is Base64.NO_WRAP, so the string has no line breaks.
     */
    private String encodeSource() {
        if (this.source == null) {
            if (this.faceSource != null) {
                String encoded = Base64.encodeToString(this.faceSource.getServiceUUID(), 2);
                int i1 = timeoutCounter + 73;
                modeCounter = i1 % 128;
                int i2 = i1 % 2;
                return encoded;
            }
            return null;
        }
        int i1 = modeCounter + 125;
        timeoutCounter = i1 % 128;
        int i2 = i1 % 2;
        String encoded = Base64.encodeToString(this.source.values(), 2);
        int i3 = timeoutCounter + 17;
        modeCounter = i3 % 128;
        if (i3 % 2 == 0) {
            try {
                int i4 = 70 / 0;
                return encoded;
            } catch (Throwable th) {
                throw th;
            }
        }
        return encoded;
    }

    /**
     * Builds a check from a face source; source stays null, so image lookups use faceSource.
     */
    public AgeCheck(FaceSource faceSource, T transferType, int ageLimit, boolean overLimit, OnlineStatus onlineTime) {
        this.faceSource = faceSource;
        this.transferType = transferType;
        this.ageLimit = ageLimit;
        this.overLimit = overLimit;
        this.onlineTime = onlineTime;
    }

    /**
     * Builds a check from a source; faceSource stays null, so image lookups use source.
     */
    public AgeCheck(SelectEnvironmentException source, T transferType, int ageLimit, boolean overLimit, OnlineStatus onlineTime) {
        this.source = source;
        this.transferType = transferType;
        this.ageLimit = ageLimit;
        this.overLimit = overLimit;
        this.onlineTime = onlineTime;
    }

    /**
     * Runs under StringDecoder.lock because index and offset are shared static fields; two
     * unlocked calls would overwrite each other's position.
     */
    private static String decodeString(String str, int i) {
        // A null input stays null and is passed on to StringDecoder.decode as it is.
        char[] cArr = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (StringDecoder.lock) {
            char[] values = StringDecoder.decode(decodeKey, cArr, i);
            StringDecoder.index = 4;
            // The first four chars are a header; every following char is unmasked with a position-based key
            while (StringDecoder.index < values.length) {
                StringDecoder.offset = StringDecoder.index - 4;
                // Each char is XORed with the header char at index mod 4 and with offset times
                // decodeKey truncated to int; the cast back to char keeps the low 16 bits, and
                // offset 0 uses only the header char.
                values[StringDecoder.index] = (char) (values[StringDecoder.index] ^ (values[StringDecoder.index % 4] ^ ((int) (((long) StringDecoder.offset) * decodeKey))));
                StringDecoder.index++;
            }
            // The four header chars are dropped, so 10 decoded chars give a 6-char string.
            return new String(values, 4, values.length - 4);
        }
    }
}
