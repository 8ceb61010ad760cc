/*
 * Wraps an X.509 certificate and checks it: isValid requires the certificate to be unexpired at a
 * given date and self-signed, and reports each failure as an IssuerDataAuthenticationException.
 * The message text for those exceptions is produced at run time by the private decrypt routine.
 * decrypt turns stored char pairs back into text using key words set once in the static
 * initializer, under a lock shared through StringDecryptionState. Static counters are shared by
 * all instances and updated without synchronization; each call advances them, and their parity
 * decides which branch runs.
 */
package com.fennevio.androidsdk.goid.mdl.security.issuerdataauthentication;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.fennevio.androidsdk.internal.BaseCertificate;
import com.fennevio.androidsdk.internal.StringDecryptionState;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;

public class IACACertificate extends BaseCertificate {
    // State counters that only steer the opaque branches below.
    private static int stateCounter = 1;
    private static int stateIndex;
    // Key words for the string decryption routine.
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;

    static {
        // initKeys must run before any decrypt call, because every round reads key0 to key3;
        // running it in the static block guarantees this at class load.
        initKeys();
        TextUtils.indexOf("", "", 0, 0);
        // Starting from stateCounter 1, stateIndex becomes (1 + 89) % 128 = 90.
        int i = stateCounter + 89;
        stateIndex = i % 128;
    }

    public IACACertificate(Certificate certificate) {
        // The cast throws ClassCastException when the given Certificate is not an X509Certificate,
        // while a null argument passes through the cast unchanged.
        this.certificate = (X509Certificate) certificate;
    }

    // Decrypts an obfuscated string constant in 2-char blocks (16 rounds each).
    private static String decrypt(String content, int length) {
        char[] chars = null;
        if (content != null) {
            chars = content.toCharArray();
        }
        // The lock serializes callers because the block position lives in the shared static
        // StringDecryptionState.index, which is reset to 0 here; two threads interleaving would
        // move each other's position.
        synchronized (StringDecryptionState.lock) {
            char[] result = new char[chars.length];
            StringDecryptionState.index = 0;
            char[] buf = new char[2];
            while (true) {
                int pos = StringDecryptionState.index;
                // The output is cut to the requested length, so length must not exceed the
                // content's char count.
                if (pos >= chars.length) {
                    return new String(result, 0, length);
                }
                // Two chars are read per block, so content needs an even length or chars[pos + 1]
                // goes out of bounds.
                buf[0] = chars[pos];
                buf[1] = chars[pos + 1];
                // 58224 equals 16 × 40503 modulo 65536, so after the 16 subtractions of 40503 the
                // delta is back to 0; the char casts keep all arithmetic in 16 bits.
                int delta = 58224;
                for (int i = 0; i < 16; i++) {
                    // Each round first updates buf[1] from buf[0] with key2 and key3, then updates
                    // buf[0] from the new buf[1] with key0 and key1, so the order of these two
                    // lines matters.
                    buf[1] = (char) (buf[1] - ((buf[0] + delta) ^ ((buf[0] << 4) + key2) ^ ((buf[0] >>> 5) + key3)));
                    buf[0] = (char) (buf[0] - ((buf[1] + delta) ^ ((buf[1] << 4) + key0) ^ ((buf[1] >>> 5) + key1)));
                    delta -= 40503;
                }
                result[StringDecryptionState.index] = buf[0];
                result[StringDecryptionState.index + 1] = buf[1];
                StringDecryptionState.index += 2;
            }
        }
    }

    static void initKeys() {
        key2 = '\u59bd';
        key0 = '\u82bd';
        key3 = '\u836f';
        key1 = '\ueb50';
    }

    @Override
    public X509Certificate getCertificate() {
        int i = stateCounter + 103;
        stateIndex = i % 128;
        int j = stateIndex + 79;
        stateCounter = j % 128;
        if (j % 2 != 0) {
            return this.certificate;
        }
        throw null;
    }

    /**
     * Succeeds only for a certificate that is unexpired at the given date and self-signed; no path
     * returns false, and a failed check is reported by throwing.
     */
    public boolean isValid(Date date) throws IssuerDataAuthenticationException {
        stateCounter = (stateIndex + 59) % 128;
        // Expiry is checked first, so an expired certificate fails with the expiry message even if
        // it is self-signed; that message ends with the notAfter date appended to the decrypted
        // prefix.
        if (!isNotExpired(date)) {
            throw new IssuerDataAuthenticationException(decrypt("", 32 - ExpandableListView.getPackedPositionChild(0L)).intern() + this.certificate.getNotAfter());
        } else if (isSelfSigned()) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            decrypt("", (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 14).intern();
            decrypt("", (byte) KeyEvent.getModifierMetaStateMask() + 28).intern();
            int i = stateCounter + 47;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                return true;
            }
            throw null;
        } else {
            // A certificate that is current but not self-signed fails here; the length argument is
            // 35 because Color.alpha(0) is 0.
            throw new IssuerDataAuthenticationException(decrypt("", 35 - Color.alpha(0)).intern());
        }
    }
}
