/*
 * Reads a credential from a Seos connection by trying each configured parser in list order until
 * one succeeds. For each parser, values opens a session through the CardType with the parser's
 * target OID and the stored callback, then hands that session to the parser, timing both steps
 * through VerificationLogger. A SessionException or ParserException is passed to TransferStatus
 * and the next parser is tried. The session is released through the CardType after every attempt.
 * The callback is cleared after the first session opens, so later attempts and later calls pass
 * null.
 */
package com.fennevio.androidsdk.internal;

import android.graphics.Color;

import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.seos.access.SeosConnection;
import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.SessionException;
import com.fennevio.androidsdk.goid.logging.VerificationLogger;
import com.fennevio.androidsdk.goid.models.GoIdEntity;
import com.fennevio.androidsdk.goid.parsers.SeosCredentialParser;
import com.fennevio.androidsdk.goid.readers.ParserException;

import java.util.Iterator;
import java.util.List;

public final class ReleaseIdentityError<T extends GoIdEntity> implements ReleaseIdentityStatus {
    // Counters of the obfuscated control flow
    private static int flowCounter = 1;
    private static int flowState;
    private static long decodeKey = 2326070816987684362L;
    /**
     * Not final because clearCallback drops it; only the first session this instance opens
     * receives it.
     */
    private onMobileKeysApiAvailable callback;
    private final CardType cardType;
    private final List<SeosCredentialParser<? extends T>> parsers;

    public ReleaseIdentityError(List<SeosCredentialParser<? extends T>> list, onMobileKeysApiAvailable onmobilekeysapiavailable, CardType cardType) {
        this.parsers = list;
        this.callback = onmobilekeysapiavailable;
        this.cardType = cardType;
    }

    // Decodes an obfuscated string; the first four decoded chars are a header.
    private static String decode(String str, int seed) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (getVerificationParams.valueOf) {
            // Characters from index 4 onward are unmasked in place below; the first four serve as
            // a repeating key and are left out of the result.
            char[] decoded = getVerificationParams.values(decodeKey, chars, seed);
            getVerificationParams.values = 4;
            while (true) {
                int index = getVerificationParams.values;
                if (index >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                getVerificationParams.getServiceType = index - 4;
                int position = getVerificationParams.values;
                // Each character is XORed with one of the four header characters, chosen in turn
                // by position, and with its offset from 4 times decodeKey, cut to 16 bits.
                decoded[position] = (char) (int) (decoded[position] ^ decoded[position % 4]
                        ^ getVerificationParams.getServiceType * decodeKey);
                getVerificationParams.values++;
            }
        }
    }

    private void clearCallback() {
        int state = flowCounter + 105;
        flowState = state % 128;
        int parity = state % 2;
        this.callback = null;
        System.gc();
        // flowCounter is never assigned in this class, so this sum is always 54, which is even,
        // and the method always returns normally.
        int next = flowCounter + 53;
        flowState = next % 128;
        if (next % 2 == 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    @Override
    public final T values(SeosConnection seosConnection, MobileKeys mobileKeys) {
        int state = flowCounter + 19;
        flowState = state % 128;
        int parity = state % 2;
        VerificationLogger.getAdvertisingPower(decode("", Color.green(0)).intern());
        Iterator it = this.parsers.iterator();
        int next = flowCounter + 71;
        flowState = next % 128;
        int nextParity = next % 2;
        while (it.hasNext()) {
            SeosCredentialParser seosCredentialParser = (SeosCredentialParser) it.next();
            Session session = null;
            GoIdEntity read;
            try {
                VerificationLogger.EngagementParams();
                long currentTimeMillis = System.currentTimeMillis();
                // session stays null if this call throws, and the finally block then receives
                // null.
                session = this.cardType.values(seosConnection, seosCredentialParser.getTargetOid(), this.callback);
                VerificationLogger.getServiceUUID(System.currentTimeMillis() - currentTimeMillis);
                // Because the callback is cleared here, every later parser in the loop opens its
                // session with a null callback.
                clearCallback();
                long readStart = System.currentTimeMillis();
                read = seosCredentialParser.read(session);
                VerificationLogger.values(System.currentTimeMillis() - readStart);
            } catch (SessionException | ParserException e) {
                // Both failure types are passed on and the loop moves to the next parser instead
                // of propagating them.
                TransferStatus.getServiceType(e);
                continue;
            } finally {
                // Runs after a success, a caught failure or any other exception, so each session
                // is handed back before the method returns or moves on.
                this.cardType.getServiceUUID(session);
                VerificationLogger.getMdlWifiAwareOptions();
            }
            // The first successful read wins, and the remaining parsers are not tried.
            return (T) read;
        }
        // Reached when the list is empty or every parser failed, and callers then get null.
        clearCallback();
        return null;
    }
}
