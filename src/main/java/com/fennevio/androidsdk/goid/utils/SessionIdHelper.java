/*
 * Decodes raw bytes into a session id string and validates it: the id must be at least 36
 * characters and match a regular expression, and each failure throws its own checked exception
 * carrying the id. The charset name, the pattern and the message prefixes all come from decode,
 * which unmasks characters under a shared lock.
 */
package com.fennevio.androidsdk.goid.utils;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import com.fennevio.androidsdk.internal.TransferStatus;
import com.fennevio.androidsdk.internal.getVerificationParams;

import java.io.UnsupportedEncodingException;

public final class SessionIdHelper {
    private static int flowSeed = 0;
    private static int flowState = 1;
    private static long cipherKey;

    /**
     * This exception is thrown when the session id is too short.
     */
    public static class InvalidSessionIdLengthException extends Throwable {
        InvalidSessionIdLengthException(String str) {
            super(str);
        }
    }

    static class InvalidSessionIdFormatException extends Throwable {
        InvalidSessionIdFormatException(String str) {
            super(str);
        }
    }

    public static String getServiceUUID(byte[] bArr) throws UnsupportedEncodingException, InvalidSessionIdFormatException, InvalidSessionIdLengthException {
        int i;
        StringBuilder sb;
        // Every numeric argument to decode in this method is 1; for example, thread priority lies
        // in -20..19, so adding 20 and shifting right by 6 gives 0, plus 1.
        String sessionId = new String(bArr, decode("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1).intern());
        if (sessionId.length() < 36) {
            sb = new StringBuilder();
            sb.append(decode("", 1 - View.MeasureSpec.getMode(0)).intern());
            sb.append(sessionId);
            throw new InvalidSessionIdLengthException(sb.toString());
        }
        String pattern = decode("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1).intern();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(decode("", 1 - Color.alpha(0)).intern());
        sb2.append(sessionId);
        // The prefixed id reaches TransferStatus.setTimeout before the pattern check, so it is
        // passed on even when the id then fails the format test.
        TransferStatus.setTimeout(sb2.toString());
        if (!sessionId.matches(pattern)) {
            i = 59;
        } else {
            i = 4;
        }
        if (i != 4) {
            sb = new StringBuilder();
            sb.append(decode("", View.combineMeasuredStates(0, 0) + 1).intern());
            sb.append(sessionId);
            throw new InvalidSessionIdFormatException(sb.toString());
        }
        // flowSeed is never assigned in this class, so i2 is 11, which is odd, and the id is
        // returned.
        int i2 = flowSeed + 11;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            return sessionId;
        }
        throw null;
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(String str, int i) {
        char[] charArray;
        if (str != null) {
            charArray = str.toCharArray();
        } else {
            charArray = null;
        }
        // getVerificationParams keeps the loop index and offset in static fields, so holding the
        // lock on its valueOf object keeps concurrent calls from overwriting each other's
        // position.
        synchronized (getVerificationParams.valueOf) {
            char[] decoded = getVerificationParams.values(cipherKey, charArray, i);
            getVerificationParams.values = 4;
            while (getVerificationParams.values < decoded.length) {
                getVerificationParams.getServiceType = getVerificationParams.values - 4;
                // From index 4 on, each char is XORed with one of the first four chars (index % 4)
                // and with cipherKey times its offset, then cut to 16 bits; index 5 uses
                // decoded[1] and offset 1.
                decoded[getVerificationParams.values] = (char) ((int) (((long) (((int) decoded[getVerificationParams.values]) ^ decoded[getVerificationParams.values % 4])) ^ (cipherKey * ((long) getVerificationParams.getServiceType))));
                getVerificationParams.values++;
            }
            String str2 = new String(decoded, 4, decoded.length - 4);
            return str2;
        }
    }

    static {
        cipherKey = -4905473667669796711L;
    }
}
