/*
 * Holds the state of one mobile-keys reader session: a one-shot latch, the PIN reader built from
 * the document, and the lock. The EnvironmentUtils$1 callback fills this state through the static
 * helpers initPin and setLock, then releases the latch obtained from getLatch. The instance method
 * values() later closes the reader and the lock and clears both fields. The static values(String)
 * turns an encoded constant into text, using licenseKey and the decoder in activate. The two
 * static int counters are shared by every method and are rewritten from each other on almost every
 * call.
 */
package com.fennevio.androidsdk.internal;

import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysLock;
import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysProvider;

import java.util.concurrent.CountDownLatch;

public final class EnvironmentUtils {
    static int activationChanged = 0;
    static int activeCounter = 1;
    /**
     * Used twice by values(String): once passed to activate.setPingTimeout, and once multiplied by
     * each output position in the mixing loop.
     */
    private static long licenseKey = 1795047109948233778L;
    /**
     * Created with a count of one and counted down once by the callback, so every thread blocked
     * in await() is released at once, after the reader and lock are stored.
     */
    public final CountDownLatch GoID;
    /**
     * Set by setLock; released with GoID() and reset to null by values().
     */
    MobileKeysLock lock;
    public final MobileKeysProvider setPingTimeout;
    /**
     * Null until initPin runs and again after values() has closed it.
     */
    public hasPin values;
    final ICAODocument document;

    public EnvironmentUtils(ICAODocument iCAODocument, MobileKeysProvider mobileKeysProvider) {
        this.GoID = new CountDownLatch(1);
        this.document = iCAODocument;
        this.setPingTimeout = mobileKeysProvider;
    }

    /**
     * Static so that the callback can reach the latch. It returns the same instance created in the
     * constructor.
     */
    static CountDownLatch getLatch(EnvironmentUtils utils) {
        int i = activationChanged;
        int i2 = i ^ 39;
        int i3 = ((i & 39) | i2) << 1;
        int i4 = -i2;
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        activeCounter = i5 % 128;
        int i6 = i5 % 2;
        CountDownLatch latch = utils.GoID;
        int i7 = i & 99;
        int i8 = (i ^ 99) | i7;
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        activeCounter = i9 % 128;
        if (i9 % 2 != 0) {
            return latch;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return latch;
    }

    // Creates the PIN reader and opens its reader session if it is not open yet.
    static void initPin(EnvironmentUtils utils, MobileKeys mobileKeys) {
        int i = activeCounter;
        int i2 = (i & 40) + (i | 40);
        int i3 = ((i2 | 0xffffffff) << 1) - ~i2;
        activationChanged = i3 % 128;
        int i4 = i3 % 2;
        // The reader is stored before any session call, so if opening the session throws, values()
        // can still find and close it.
        hasPin haspin = utils.document.valueOf(mobileKeys);
        utils.values = haspin;
        try {
            // A reader session is opened, and kept in haspin.valueOf, only when stop() returns
            // false. On both paths a decoded message is passed to
            // NFCIdentificationEngagementService.getInfo.
            if (!haspin.stop()) {
                int i5 = activationChanged;
                int i6 = (i5 | 49) << 1;
                int i7 = -((~i5 & 49) | (i5 & ~49));
                int i8 = (i6 & i7) + (i7 | i6);
                activeCounter = i8 % 128;
                int i9 = i8 % 2;
                haspin.valueOf = haspin.values.openReaderSession();
                NFCIdentificationEngagementService.getInfo(hasPin.setPingTimeout("").intern());
                if (i9 == 0) {
                    int i10 = 81 / 0;
                }
                int i11 = activationChanged;
                int i12 = (i11 ^ 95) + ((i11 & 95) << 1);
                activeCounter = i12 % 128;
                if (i12 % 2 == 0) {
                    int i13 = 6 / 0;
                }
                return;
            }
            NFCIdentificationEngagementService.getInfo(hasPin.setPingTimeout("").intern());
        } catch (MobileKeysException e) {
            // Any MobileKeysException from the calls above is wrapped in an unchecked
            // RuntimeException that carries a decoded message, so callers handle no checked
            // exception.
            throw new RuntimeException(hasPin.setPingTimeout("").intern(), e);
        }
        int i14 = activeCounter;
        int i15 = (((i14 ^ 37) | (i14 & 37)) << 1) - ~(-((~i14 & 37) | (i14 & ~37))) - 1;
        activationChanged = i15 % 128;
        if (i15 % 2 != 0) {
            ((EnvironmentUtils) null).baseHashCode();
        }
    }

    /**
     * Stores the lock on the given instance and returns that same lock to the caller.
     */
    static MobileKeysLock setLock(EnvironmentUtils utils, MobileKeysLock mobileKeysLock) {
        int i = activeCounter;
        int i2 = ((i | 34) << 1) - (i ^ 34);
        int i3 = (i2 & ~0) + (i2 | 0xffffffff);
        activationChanged = i3 % 128;
        int i4 = i3 % 2;
        utils.lock = mobileKeysLock;
        int i5 = i ^ 9;
        int i6 = (i & 9) << 1;
        int i7 = (i5 ^ i6) + ((i5 & i6) << 1);
        activationChanged = i7 % 128;
        int i8 = i7 % 2;
        return mobileKeysLock;
    }

    /**
     * Tears the session down in a fixed order: it passes a decoded message to getInfo, closes the
     * PIN reader, and then releases the lock. Each step is guarded by a null check and resets its
     * field to null afterwards, so a second call, or a call made before initPin or setLock, skips
     * that step.
     */
    public final void values() {
        int i = activationChanged;
        int i2 = (i & 110) + (i | 110) - 1;
        activeCounter = i2 % 128;
        int i3 = i2 % 2;
        NFCIdentificationEngagementService.getInfo(values("").intern());
        hasPin haspin = this.values;
        if (haspin != null) {
            int i4 = activeCounter;
            int i5 = i4 & 47;
            int i6 = (((i4 ^ 47) | i5) << 1) - ~(-((i4 | 47) & ~i5)) - 1;
            activationChanged = i6 % 128;
            int i7 = i6 % 2;
            haspin.valueOf();
            this.values = null;
            int i8 = activationChanged;
            int i9 = ((i8 | 43) << 1) - (i8 ^ 43);
            activeCounter = i9 % 128;
            int i10 = i9 % 2;
        }
        // Locals hold the fields during the calls, and each field is reset to null only after its
        // close call has returned.
        MobileKeysLock mobileKeysLock = this.lock;
        if (mobileKeysLock != null) {
            int i11 = activeCounter;
            int i12 = (i11 ^ 15) + ((i11 & 15) << 1);
            activationChanged = i12 % 128;
            if (!(i12 % 2 != 0)) {
                mobileKeysLock.GoID();
                this.lock = null;
            } else {
                mobileKeysLock.GoID();
                this.lock = null;
                int i13 = 92 / 0;
            }
            int i14 = activeCounter;
            int i15 = i14 & 19;
            int i16 = i15 + ((i14 ^ 19) | i15);
            activationChanged = i16 % 128;
            int i17 = i16 % 2;
        }
        int i18 = activeCounter;
        int i19 = ((i18 | 42) << 1) - (i18 ^ 42);
        int i20 = (i19 & ~0) + (i19 | 0xffffffff);
        activationChanged = i20 % 128;
        if (i20 % 2 != 0) {
            ((EnvironmentUtils) null).baseHashCode();
        }
    }

    // Decodes an obfuscated string constant.
    public static String values(String str) {
        // A null input leaves charArray null, and that null is passed on to
        // activate.setPingTimeout unchanged.
        char[] charArray = null;
        if (str != null) {
            charArray = str.toCharArray();
            int i = activationChanged + 3;
            activeCounter = i % 128;
            int i2 = i % 2;
        }
        char[] decoded = activate.setPingTimeout(licenseKey, charArray);
        int i3 = activeCounter + 33;
        activationChanged = i3 % 128;
        int i4 = i3 % 2;
        // The first four decoded chars form a repeating mask. Each later char at index i is XORed
        // with decoded[i % 4] and with the low 16 bits of (i - 4) * licenseKey. At index 4 the
        // product is 0, so only decoded[0] applies; at index 5, decoded[1] and licenseKey apply.
        // The four mask chars are left out of the returned String.
        for (int i5 = 4; i5 < decoded.length; i5++) {
            decoded[i5] = (char) ((int) ((decoded[i5] ^ decoded[i5 % 4]) ^ (((long) (i5 - 4)) * licenseKey)));
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    /**
     * Returns Object's identity hash code, skipping any override.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
