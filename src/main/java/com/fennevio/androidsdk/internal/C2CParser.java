/*
 * Reads engagement data from a remote device over APDU commands and turns it into a
 * ConnectionType. The stop method connects, sends one initial command and checks its status, then
 * builds a read command whose hex payload carries the verifier licence role, the validator's
 * connection state and the BLE connection type. It resends while the device reports more data,
 * collecting every response body in one buffer. The buffer is parsed by the validator, a closing
 * command is sent, and the connection is closed once that closing exchange finishes, whether it
 * succeeded or threw. The static flag and counter fields are shared across calls and rewritten
 * throughout, and their parity chooses between branches.
 */
package com.fennevio.androidsdk.internal;

import com.assaabloy.mobilekeys.common.tools.HexUtils;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.fennevio.androidsdk.goid.verification.ConnectionType;
import com.fennevio.androidsdk.goid.verification.engagement.ReadEngagementFailedException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * This class takes care of connecting to the remote device and reading the complete engagement information that it
 * provides.
 */
public final class C2CParser {
    /**
     * Shared with counter by every call of decode and stop; only its low seven bits survive each
     * update because of the modulo 128.
     */
    private static int flag = 1;
    private static int counter;
    /**
     * Supplies the role, connection state and BLE type written into the read payload, and parses
     * the collected response bytes into the result.
     */
    private final resetCredentialValidator validator;

    public C2CParser(resetCredentialValidator validator) {
        this.validator = validator;
    }

    /**
     * Builds a string of length characters from table, starting at offset, XORing each entry with
     * index times mask and with seed; the long result is narrowed to char, so only its low 16 bits
     * count. It also rewrites flag and counter on every call, and offset plus length must stay
     * within table.
     */
    private static String decode(int length, char seed, int offset) {
        char[] chars = new char[length];
        int step = flag + 85;
        counter = step % 128;
        for (int index = 0; index < length; index++) {
            int next = counter + 71;
            flag = next % 128;
            chars[index] = (char) (int) (table[offset + index] ^ index * mask ^ seed);
        }
        return new String(chars);
    }

    private static long mask = -6140949244566774561L;
    private static char[] table = {};

    /**
     * Opens the connection, reads the complete engagement data by sending read commands for as long as the device
     * reports more data, and closes the connection afterwards.
     *
     * @param c2C the device to read from
     * @return the connection type parsed from the received data
     * @throws ReadEngagementFailedException if connecting, sending a command or reading the data fails
     */
    public final ConnectionType stop(getPermanantAddress c2C) throws ReadEngagementFailedException {
        int current = flag;
        int common = current & 0xb;
        int either = current ^ 0xb | common;
        counter = (((common | either) << 1) - (either ^ common)) % 128;
        // The timeout is set before connect is called, so it is already in place for every
        // exchange that follows.
        c2C.GoID.setTimeout(5000);
        try {
            c2C.GoID.connect();
        } catch (IOException ioException) {
            // The device's toString is appended so the message identifies which device failed to
            // connect.
            throw new ReadEngagementFailedException(decode(30, '\uaf98', 0).intern() + c2C.toString());
        }
        current = flag;
        counter = ((current & ~0x3f | ~current & 0x3f) + ((current & 0x3f) << 1)) % 128;
        // The initial command is a fixed header, then a length from getFacialImage.stop of half
        // the data's character count, then the data; 14 hex characters give a length of 7 bytes.
        String commandData = decode(14, '\0', 30).intern();
        ApduCommand command = ApduCommand.parseHexString(decode(8, '\0', 318).intern()
                + getFacialImage.stop(commandData.length() / 2) + commandData);
        try {
            // Any status other than valid stops before the read phase, and an IOException is
            // logged and reported as the same exception type.
            if (!new ApduResult(c2C.setPingTimeout(command.toBytes())).isValidStatus()) {
                throw new ReadEngagementFailedException(decode(36, '\0', 99).intern());
            }
            // Both branches only build strings and discard them; the branch follows the parity of
            // flag plus 47.
            int step = flag + 48 - 1;
            counter = step % 128;
            if (step % 2 != 0) {
                decode(26, '\ua6ca', 33).intern();
                decode(59, '\u6846', 112).intern();
            } else {
                decode(14, '\ua6ca', 44).intern();
                decode(41, '\u6846', 58).intern();
            }
            NFCIdentificationEngagementService.activate();
        } catch (IOException ioException) {
            NFCIdentificationEngagementService.GoID((Throwable) ioException);
            throw new ReadEngagementFailedException(decode(36, '\0', 99).intern());
        }

        // The payload is hex text made of sections tagged 1, 2 and 3 by getFacialImage.stop: the
        // ordinal of the verifier licence role, the connection value and the BLE value.
        String roleSection = resetCredentialValidator.setPingTimeout("").intern() + getFacialImage.stop(1)
                + resetCredentialValidator.setPingTimeout("").intern()
                + getFacialImage.stop(validator.stop.verifierLicence.getRole().ordinal());
        String connectionPrefix = resetCredentialValidator.setPingTimeout("").intern() + getFacialImage.stop(2)
                + resetCredentialValidator.setPingTimeout("").intern();
        String connectionValue;
        // The connection value depends on whether the validator's connection currently reports
        // itself connected.
        if (!validator.GoID.isConnected()) {
            connectionValue = resetCredentialValidator.setPingTimeout("").intern();
            int step = (flag & 0x7a) + (flag | 0x7a) - 1;
            counter = step % 128;
        } else {
            int step = (flag & 0x47) + (flag | 0x47);
            counter = step % 128;
            if (step % 2 == 0) {
                connectionValue = resetCredentialValidator.setPingTimeout("").intern();
            } else {
                connectionValue = resetCredentialValidator.setPingTimeout("").intern();
                // always throws ArithmeticException
                int trap = 91 / 0;
            }
            int next = ((flag | 0x59) << 1) - (flag ^ 0x59);
            counter = next % 128;
        }
        String blePrefix = resetCredentialValidator.setPingTimeout("").intern() + getFacialImage.stop(3)
                + resetCredentialValidator.setPingTimeout("").intern();
        String bleValue;
        int step;
        // A null BLE connection type takes the first branch; either way bleValue and step are
        // assigned before counter is updated.
        if (validator.stop.getBleConnectionType() == null) {
            bleValue = resetCredentialValidator.setPingTimeout("").intern();
            step = flag + 79 - 1 - 0 - 1;
        } else {
            int low = flag & 0x43;
            int high = flag ^ 0x43 | low;
            counter = (((low | high) << 1) - (high ^ low)) % 128;
            bleValue = resetCredentialValidator.setPingTimeout("").intern();
            step = flag + 103;
        }
        counter = step % 128;
        String payload = roleSection + connectionPrefix + connectionValue + blePrefix + bleValue;
        // Halved because the payload is hex text with two characters per byte; a 20-character
        // payload gives a length field of 10.
        String payloadLength = getFacialImage.stop(payload.length() / 2);
        ApduCommand readCommand = ApduCommand.parseHexString(decode(8, '\u076e', 326).intern()
                + payloadLength + payload);
        // Holds the data part of every response in arrival order, so a reply split across several
        // responses is joined into one array.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int previous = counter;
        flag = ((previous & ~0x37 | ~previous & 0x37) - ~-(-((previous & 0x37) << 1)) - 1) % 128;

        // keep sending until the device no longer reports more data
        boolean reading = true;
        while (reading) {
            try {
                // The header and data of each command are logged as hex before it is sent.
                NFCIdentificationEngagementService.getInfo(decode(20, '\u0325', 135).intern()
                        + HexUtils.toHex(readCommand.getHeader()));
                NFCIdentificationEngagementService.getInfo(decode(18, '\uf516', 155).intern()
                        + HexUtils.toHex(readCommand.getData()));
                ApduResult result = new ApduResult(c2C.setPingTimeout(readCommand.toBytes()));
                // A status that is not valid is tolerated only when it signals more data; any
                // other status ends reading with the status hex in the message.
                if (!result.isValidStatus()) {
                    int check = ((flag | 0x43) << 1) - (flag ^ 0x43);
                    counter = check % 128;
                    boolean moreData = result.isMoreDataStatus();
                    if (check % 2 != 0) {
                        // always throws ArithmeticException
                        int trap = 86 / 0;
                    }
                    if (!moreData) {
                        throw new ReadEngagementFailedException(decode(39, '\u8871', 173).intern()
                                + result.status().toHexString());
                    }
                }
                // Data is appended even under a more-data status, since that response still
                // carries part of the reply.
                byte[] data = result.data();
                stream.write(data, 0, data.length);
                int shared = flag & 0x31;
                counter = (((flag ^ 0x31 | shared) << 1) - ((flag | 0x31) & ~shared)) % 128;
                if (result.isMoreDataStatus()) {
                    int next = flag + 5;
                    counter = next % 128;
                    // Later rounds send a fixed command parsed from hex instead of repeating the
                    // payload.
                    readCommand = ApduCommand.parse(HexUtils.toBytes(decode(10, '\ue035', 212).intern()));
                    int value = counter;
                    flag = (((value ^ 3 | value & 3) << 1) - ~-(~value & 3 | value & ~3) - 1) % 128;
                } else {
                    counter = ((flag ^ 0x5f) + ((flag & 0x5f) << 1)) % 128;
                    reading = false;
                }
            } catch (IOException ioException) {
                NFCIdentificationEngagementService.GoID((Throwable) ioException);
                // The message carries the hex of the command in flight, which after the first
                // round is the follow-up command, not the payload command.
                throw new ReadEngagementFailedException(decode(31, '\0', 222).intern() + readCommand.toHexString());
            }
        }

        flag = (counter + 9) % 128;
        // Parsing happens before the closing command, so an exception from the closing exchange
        // discards the parsed result.
        ConnectionType connectionType = validator.stop(stream.toByteArray());
        ApduCommand finalCommand = ApduCommand.parseHexString(decode(8, '\0', 334).intern());
        try {
            try {
                decode(14, '\ua6ca', 44).intern();
                decode(17, '\0', 253).intern();
                finalCommand.toHexString();
                NFCIdentificationEngagementService.activate();
                // A status other than valid and an IOException both produce the same message
                // ending in the closing command's hex.
                if (!new ApduResult(c2C.setPingTimeout(finalCommand.toBytes())).isValidStatus()) {
                    throw new ReadEngagementFailedException(new StringBuilder()
                            .append(decode(28, '\ubeb5', 290).intern()).append(finalCommand.toHexString()).toString());
                }
            } catch (IOException ioException) {
                NFCIdentificationEngagementService.GoID((Throwable) ioException);
                throw new ReadEngagementFailedException(new StringBuilder()
                        .append(decode(28, '\ubeb5', 290).intern()).append(finalCommand.toHexString()).toString());
            }
        } catch (Throwable throwable) {
            try {
                c2C.GoID.close();
            } catch (IOException ioException) {
                NFCIdentificationEngagementService.isActivated(decode(20, '\0', 270).intern());
            }
            throw throwable;
        }
        int last = counter;
        int both = last & 0x11;
        int rest = (last | 0x11) & ~both;
        int doubled = -(-(both << 1));
        flag = ((rest & doubled) + (rest | doubled)) % 128;
        // On success a failed close is only logged, so the parsed ConnectionType is still
        // returned.
        try {
            c2C.GoID.close();
            counter = ((flag ^ 0x5b) + ((flag & 0x5b) << 1)) % 128;
        } catch (IOException ioException) {
            NFCIdentificationEngagementService.isActivated(decode(20, '\0', 270).intern());
        }
        int end = flag;
        counter = (((end ^ 0x13 | end & 0x13) << 1) - ~-(~end & 0x13 | end & ~0x13) - 1) % 128;
        return connectionType;
    }
}
