/*
 * Adapts an ApduCommandProcessor to the ApduConnection interface. send runs each command through a
 * getEncryptedTagFlag helper built around the processor, waits for its outcome, and then either
 * returns the resulting ApduResult or rethrows the stored failure. A GoID callback is told once,
 * after the first command that yields a result. The text passed to
 * NFCIdentificationEngagementService.getInfo and to the IOException message is built by dataGuard
 * from static key tables. The static flag and counter values steer that decoder's branches and are
 * shared by every instance.
 */
package com.fennevio.androidsdk.internal;

import com.assaabloy.seos.access.ApduConnection;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.fennevio.androidsdk.goid.logging.VerificationLogger;
import com.fennevio.androidsdk.goid.verification.processor.ApduCommandProcessor;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public final class AgeCheckICAOParser implements ApduConnection {

    // state and tables used by the string decoder
    private static int charBase = 60;
    /**
     * flag and counter are static, so every instance and every dataGuard call reads and rewrites
     * the same pair; their parity picks branches inside dataGuard.
     */
    private static int flag;
    private static short[] shortKeys;
    private static int counter = 1;
    private static int keyIndexBase = 162188654;
    private static byte[] byteKeys = {};
    private static int charOffset = -26586151;

    private final ApduCommandProcessor processor;

    private final GoID callback;
    /**
     * Set only after a send gets a result back; a failed send leaves it false, so the callback can
     * still fire on a later send.
     */
    private boolean callbackCalled;

    /**
     * Construct an APDU connection.
     *
     * @param processor an APDU command processor.
     * @param callback callback to notify after the first processed command.
     */
    public AgeCheckICAOParser(final ApduCommandProcessor processor,
                              final GoID callback) {
        this.processor = processor;
        this.callback = callback;
        callbackCalled = false;
    }

    @Override
    public final boolean requiresSelectAid() {
        final int step = flag + 39;
        counter = step % 128;
        flag = (counter + 61) % 128;
        // The answer is always true; the lines above only rotate the shared flag and counter
        // values.
        return true;
    }

    @Override
    public final ApduResult send(final ApduCommand command) throws IOException {
        // The command's hex form is appended to a decoded prefix and handed to getInfo before the
        // lock is taken.
        NFCIdentificationEngagementService.getInfo(dataGuard(26586213, (short) 0, -61, -162188654, (byte) -115).intern()
                + command.toHexString());
        final ApduResult result;
        // Locking on this lets one instance run only one exchange at a time, so the check and set
        // of callbackCalled happen under the same lock as the exchange.
        synchronized (this) {
            try {
                if (false) {
                    throw (ExecutionException) null;
                }
                VerificationLogger.setParsersFactory();
                // A fresh helper is built for each command; it receives the raw bytes and itself,
                // send blocks on its GoID, and parser.setPingTimeout is then read as the outcome.
                final getEncryptedTagFlag parser = new getEncryptedTagFlag(processor);
                final byte[] apdu = command.toBytes();
                NFCIdentificationEngagementService.getInfo(getEncryptedTagFlag.setPingTimeout(new int[]{}, 11).intern());
                parser.stop.setPingTimeout(apdu, parser);
                parser.GoID.await();
                final getEncryptedTagFlag.stop outcome = parser.setPingTimeout;
                // On a failed outcome, its exception goes to VerificationLogger.stop and is
                // rethrown unchanged, so the callback is skipped and callbackCalled stays false.
                if (outcome.valueOf()) {
                    NFCIdentificationEngagementService.getInfo(dataGuard(26586235, (short) 0, -61, -162188652, (byte) -15).intern()
                            + outcome.setPingTimeout.getMessage());
                    VerificationLogger.stop(outcome.setPingTimeout);
                    throw outcome.setPingTimeout;
                }

                result = outcome.values;

                // The response is logged only when it carries a status; with a null status the
                // result is still returned.
                if (result.status() != null) {
                    NFCIdentificationEngagementService.getInfo(dataGuard(26586211, (short) 0, -61, -162188636, (byte) -17).intern()
                            + result.toHexString());
                }

                VerificationLogger.denyReleaseIdRIS();
                // Fires only on this instance's first successful send; later sends skip it because
                // the flag is set right after.
                if (!callbackCalled) {
                    callback.setPingTimeout();
                }
                callbackCalled = true;
            } catch (InterruptedException | ExecutionException e) {
                // An InterruptedException or ExecutionException while waiting becomes an
                // IOException whose message ends with the processor's simple class name, matching
                // send's declared exception.
                throw new IOException(dataGuard(26586221, (short) 0, -61, -162188634, (byte) 81).intern()
                        + processor.getClass().getSimpleName());
            }
        }
        return result;
    }

    // Decodes a string from the key tables.
    private static String dataGuard(int firstChar, short keyShift, int lengthDelta, int index, byte mask) {
        // The string is built one char at a time: the first char is firstChar plus charOffset, and
        // each later char adds (table entry + keyShift) XOR mask to the previous char, walking the
        // table backwards from a start cursor.
        StringBuilder sb = new StringBuilder();
        int base = charBase;
        // Every call here passes -61, so with charBase 60 the length starts at -1, a value that
        // only a table lookup can replace.
        int length = lengthDelta + base;
        int extra = 0;
        boolean fromTable;
        // A table lookup happens only for this -1 marker when flag+59 is odd; otherwise the length
        // stays as computed.
        if (length == -1) {
            int step = flag + 59;
            counter = step % 128;
            fromTable = step % 2 != 0;
        } else {
            fromTable = false;
        }
        if (fromTable) {
            // The table slot is keyIndexBase plus index, so the index -162188654 passed by send's
            // first call lands on slot 0; byteKeys is read unless it is null, in which case
            // shortKeys is used.
            byte[] bytes = byteKeys;
            if (bytes == null) {
                length = (short) (shortKeys[keyIndexBase + index] + base);
            } else {
                length = (byte) (bytes[keyIndexBase + index] + base);
            }
        }
        // A length of zero or less yields an empty string.
        if (length > 0) {
            int step = counter + 107;
            flag = step % 128;
            int cursor;
            // The parity of counter+107 chooses how the start cursor is derived from index, length
            // and keyIndexBase; a table-derived length adds one to it in either case.
            if (step % 2 != 0) {
                cursor = (index * length >> 3) - keyIndexBase;
                if (fromTable) {
                    extra = 1;
                }
            } else {
                cursor = index + length - 2 + keyIndexBase;
                if (fromTable) {
                    extra = 1;
                }
            }
            cursor = cursor + extra;
            char c = (char) (firstChar + charOffset);
            sb.append(c);
            for (int position = 1; position < length; position++) {
                byte[] bytes = byteKeys;
                int nextCursor;
                short value;
                if (bytes != null) {
                    nextCursor = cursor - 1;
                    value = (byte) (bytes[cursor] + keyShift);
                } else {
                    short[] shorts = shortKeys;
                    nextCursor = cursor - 1;
                    value = (short) (shorts[cursor] + keyShift);
                }
                // The running char accumulates, so each output char depends on every earlier table
                // entry, while the cursor drops by one per char.
                c += value ^ mask;
                cursor = nextCursor;
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Provides a callback method to notify after command processing.
     */
    public interface GoID {

        /**
         * notify after command processing.
         */
        void setPingTimeout();
    }

}
