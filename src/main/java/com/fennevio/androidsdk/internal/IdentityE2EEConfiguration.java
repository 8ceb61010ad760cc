/*
 * Drives NFC tag reading for the verifier role. GoID stores the ImageDecoder and enables reader
 * mode on reader.values for the activity in reader.GoID. Each discovered tag is wrapped as an
 * IsoDep in getPermanantAddress and cleared with the CommandProvider. It is then handed to the
 * C2CParser for a ConnectionType, which is logged and passed to the decoder. setPingTimeout
 * disables reader mode again, so it is meant to follow GoID. ReadEngagementFailedException and
 * CommandStreamBusy stay inside the callback and are reported to
 * NFCIdentificationEngagementService.
 */
package com.fennevio.androidsdk.internal;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import com.fennevio.androidsdk.goid.logging.VerificationLogger;
import com.fennevio.androidsdk.goid.verification.CommandProvider;
import com.fennevio.androidsdk.goid.verification.ConnectionType;
import com.fennevio.androidsdk.goid.verification.engagement.ReadEngagementFailedException;

public final class IdentityE2EEConfiguration extends DrivingLicenceParser {
    /**
     * Static counters shared by every instance and by decode, GoID and setPingTimeout; each update
     * stores a derived sum modulo 128.
     */
    private static int counterB = 1;
    /**
     * decode shifts each input code and uses it as an index into this table, then subtracts offset
     * from the entry it finds.
     */
    private static char[] table = {};
    private static boolean useChars = true;
    private static int offset = 210;
    private static int counterA;
    private static boolean useBytes = true;
    /**
     * Not final and read at tag time, so the instance held when a tag arrives is the one asked for
     * the ConnectionType.
     */
    C2CParser connector;
    final CommandProvider provider;
    private final getSurname reader;
    final NFCIdentificationEngagementMessageService service;
    /**
     * Set by GoID before reader mode is enabled, so a tag discovered after that call finds it set.
     */
    ImageDecoder decoder;

    public IdentityE2EEConfiguration(final getSurname reader, final C2CParser connector, final CommandProvider provider, final NFCIdentificationEngagementMessageService service) {
        this.reader = reader;
        this.connector = connector;
        this.provider = provider;
        this.service = service;
    }

    // Decodes an obfuscated string by reverse lookup in the character table.
    static String decode(final int[] codes, final String chars, final int shift, final String bytes) {
        try {
            int i1 = counterA + 15;
            counterB = i1 % 128;
            int i2 = i1 % 2;
            int index = 0;
            // A checked exception from getBytes reaches the catch below and is rethrown unchanged.
            byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            char[] table = IdentityE2EEConfiguration.table;
            int offset = IdentityE2EEConfiguration.offset;
            // The static flags pick the mode in the order bytes, chars, int array, and only the
            // input of the chosen mode is read.
            if (useBytes) {
                int length = byteCodes.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    // Reads the input backwards and adds shift to each byte: for a 3-byte input,
                    // result[0] comes from byteCodes[2] and result[2] from byteCodes[0].
                    result[index] = (char) (table[byteCodes[length - 1 - index] + shift] - offset);
                }
                return new String(result);
            }
            if (useChars) {
                int length = charCodes.length;
                char[] result = new char[length];
                int i4 = counterA + 75;
                while (true) {
                    counterB = i4 % 128;
                    int i5 = i4 % 2;
                    if (index >= length) {
                        return new String(result);
                    }
                    // Same reversal as the byte mode, but shift is subtracted from the char before
                    // the lookup.
                    result[index] = (char) (table[charCodes[length - 1 - index] - shift] - offset);
                    index++;
                    i4 = counterA + 91;
                }
            }
            int length = codes.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                int i4 = counterB + 109;
                counterA = i4 % 128;
                int i5 = i4 % 2;
                result[index] = (char) (table[codes[length - 1 - index] - shift] - offset);
            }
            return new String(result);
        } catch (Throwable undeclared) {
            // rethrow never returns; putting it after throw lets the compiler see this path end
            // without declaring checked exceptions.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void GoID(final ImageDecoder decoder) {
        decode(null, null, 127, "")
                .intern();
        decode(null, null, 127, "").intern();
        NFCIdentificationEngagementService.activate();
        // Stored before enableReaderMode, because the callback reads configuration.decoder for
        // each tag.
        this.decoder = decoder;
        final getSurname reader = this.reader;
        // 129: NFC-A tags, skipping the NDEF check
        reader.values.enableReaderMode(reader.GoID, new NfcAdapter.ReaderCallback() {
            private int parityBase;
            private int parity = 1;

            @Override
            public final void onTagDiscovered(final Tag tag) {
                // IsoDep.get returns null for a tag without ISO-DEP support, and the wrapper is
                // built with whatever it returns.
                final IsoDep isoDep = IsoDep.get(tag);
                final IdentityE2EEConfiguration configuration = IdentityE2EEConfiguration.this;
                final getPermanantAddress address = new getPermanantAddress(isoDep);
                int branch;
                try {
                    VerificationLogger.valueOf(VerificationLogger.VerificationRole.VERIFIER, configuration.service);
                    // The provider gets this configuration and accepts or refuses the tag; a
                    // refusal is thrown here and handled by the CommandStreamBusy catch below.
                    boolean accepted = configuration.provider.GoID(configuration);
                    branch = 22;
                    if (!accepted) {
                        throw new CommandProvider.CommandStreamBusy(CommandProvider.values(-1111297126, (short) 22, 5,
                                -1481061235, (byte) -97).intern());
                    }
                    // The decoder is reached only after the provider accepted and the connector
                    // returned a ConnectionType.
                    final ConnectionType type = configuration.connector.stop(address);
                    VerificationLogger.stop(type);
                    configuration.decoder.setPingTimeout(type);
                }
                catch (ReadEngagementFailedException ex) {
                    // A ReadEngagementFailedException from any step in the try is logged and
                    // forwarded as the Throwable itself, and the tag is dropped.
                    VerificationLogger.values();
                    NFCIdentificationEngagementService.GoID((Throwable) ex);
                    return;
                }
                catch (CommandProvider.CommandStreamBusy commandStreamBusy) {
                    VerificationLogger.values();
                    // A busy stream is reported with a decoded message rather than the exception
                    // object.
                    NFCIdentificationEngagementService.listVerifierLicences(decode(null, null, 127, "").intern());
                    return;
                }
                // parityBase is never assigned, so it stays 0: masked is 0, n is 0x25 and sum is
                // 74 - 37 = 37, which is odd, so the test below yields branch (22) and the
                // callback returns.
                final int base = parityBase;
                final int masked = base & 0x25;
                final int n = base ^ 0x25 | masked;
                final int sum = ((masked | n) << 1) - (n ^ masked);
                parity = sum % 128;
                if ((sum % 2 == 0 ? 30 : branch) != 30) {
                    return;
                }
                try {
                    final int n3 = 99 / 0;
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }, 129, null);
        final int counter = counterA;
        final int n1 = counter & 0x3D;
        final int n2 = counter | 0x3D;
        final int sum = (n1 & n2) + (n2 | n1);
        counterB = sum % 128;
        final int n3 = sum % 2;
    }

    @Override
    public final void setPingTimeout() {
        // previous works out to start - 1, because ~x is -x - 1: for start 82, previous is 81.
        final int start = counterA + 82;
        final int one = 1;
        final int previous = ~start + ((start & ~0) << 1);
        counterB = previous % 128;
        final int n = previous % 2;
        decode(null, null, 127, "")
                .intern();
        decode(null, null, 127, "").intern();
        NFCIdentificationEngagementService.activate();
        final getSurname reader = this.reader;
        // Reader mode is disabled only while the activity still exists; for a destroyed activity
        // only the counters change.
        if (!reader.GoID.isDestroyed()) {
            final int state = counterB;
            final int n3 = state & 0x3;
            final int n4 = (state ^ 0x3 | n3) << 1;
            final int n5 = -((state | 0x3) & ~n3);
            final int n6 = ((n4 | n5) << 1) - (n5 ^ n4);
            counterA = n6 % 128;
            final int n7 = n6 % 2;
            // Undoes the enableReaderMode call made in GoID for the same activity.
            reader.values.disableReaderMode(reader.GoID);
            final int n8 = counterB + 120;
            // n9 reduces to n8 - 1, so counterA gets (counterB + 119) % 128.
            final int n9 = ((n8 | 0xFFFFFFFF) << 1) - ~n8;
            counterA = n9 % 128;
            final int n10 = n9 % 2;
        }
        final int state = counterB;
        final int n6 = state & 0x19;
        // n7 equals state + 25, since x ^ y plus twice x & y is x + y; the method returns here
        // when that sum is even.
        final int n7 = ((state | 0x19) & ~n6) - ~(n6 << 1) - 1;
        counterA = n7 % 128;
        if ((n7 % 2 != 0 ? 0 : one) != 0) {
            return;
        }
        try {
            final int length = ((Object[]) null).length;
            return;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
     * return type is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
}
