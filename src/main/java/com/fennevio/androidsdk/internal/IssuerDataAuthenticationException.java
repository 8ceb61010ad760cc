/*
 * Sends an APDU through a reader session and gathers a response that the card delivers in several
 * parts. A fixed follow-up command, parsed once at class load from a decoded hex string, is resent
 * while the latest result reports a more-data status. The data of each intermediate part is
 * buffered, and the final result's bytes are appended last. Checked exceptions from the session
 * are rethrown unchecked.
 */
package com.fennevio.androidsdk.internal;

import android.view.View;
import android.view.ViewConfiguration;

import com.assaabloy.mobilekeys.api.session.ReaderSession;
import com.assaabloy.mobilekeys.common.tools.HexUtils;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;

import java.io.ByteArrayOutputStream;

public final class IssuerDataAuthenticationException {
    private static int counterA;
    private static long key;
    private static char[] table;
    private static ApduCommand responseCommand;
    private static int counterB;

    static {
        IssuerDataAuthenticationException.counterB = 1;
        // table and key must be filled before decode reads them on the next line.
        IssuerDataAuthenticationException.initTable();
        IssuerDataAuthenticationException.responseCommand = ApduCommand.parse(HexUtils.toBytes(IssuerDataAuthenticationException.decode((char) View.getDefaultSize(0, 0),
                10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), View.resolveSize(0, 0)).intern()));
        // counterA still holds its default 0 here, so counterB becomes 49.
        int v0 = counterA + 49;
        counterB = v0 % 128;
        int v1 = v0 % 2;
    }

    /**
     * Sends the command and keeps fetching further response parts while the
     * card signals that more data is available.
     */
    public static byte[] valueOf(ApduCommand apdu, ReaderSession readerSession) {
        try {
            // From counterB 49, v1 is 80, which is even, so the command is processed.
            int v1 = counterB + 31;
            counterA = v1 % 128;
            if ((v1 % 2 != 0 ? 0 : 1) != 0) {
                ApduResult result = readerSession.process(apdu);
                // A reply without the more-data status is returned whole through toBytes.
                if ((!result.isMoreDataStatus() ? 78 : 56) != 78) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // Each pass appends the current part and then asks for the next one with
                    // responseCommand, until the status no longer signals more data.
                    for (; (result.isMoreDataStatus() ? 63 : 90) != 90; result = readerSession.process(responseCommand)) {
                        int v2 = counterA + 39;
                        counterB = v2 % 128;
                        if ((v2 % 2 == 0 ? 96 : 12) != 12) {
                            byte[] data = result.data();
                            out.write(result.data(), 0, data.length);
                        } else {
                            byte[] data = result.data();
                            out.write(result.data(), 0, data.length);
                        }
                    }
                    // The final part is appended through toBytes, unlike earlier parts, which
                    // contribute only data().
                    byte[] data2 = result.toBytes();
                    out.write(data2, 0, data2.length);
                    return out.toByteArray();
                }
                return result.toBytes();
            }
            readerSession.process(apdu).isMoreDataStatus();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself, so checked exceptions from process leave this method
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds length chars, each taken from table[offset + index] XOR index * key XOR mask and
     * narrowed to char, so table needs at least offset + length entries.
     */
    private static String decode(char mask, int length, int offset) {
        // The index is held in the static getTimeout.values field, and the lock keeps concurrent
        // decodes from interleaving on it.
        synchronized (getTimeout.AdvertisementParams) {
            char[] v1_1 = new char[length];
            getTimeout.values = 0;
            while (true) {
                int index = getTimeout.values;
                if (index >= length) {
                    return new String(v1_1);
                }
                v1_1[index] = (char) (IssuerDataAuthenticationException.table[offset + index] ^ index * IssuerDataAuthenticationException.key ^ mask);
                index++;
                getTimeout.values = index;
            }
        }
    }

    static void initTable() {
        IssuerDataAuthenticationException.table = new char[]{};
        IssuerDataAuthenticationException.key = -8123042833107479584L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
