/*
 * Picks a SeosTsmEnvironment implementation for a name by matching it against strings produced by
 * decodeBlock(). values() upper-cases the name and tests it against two decoded strings in turn,
 * returning a validateCodeFormat, a stopSender or, when neither is contained, an
 * IdentitySenderException. decodeBlock() unpacks each pair of ints into two 32-bit halves, runs
 * them through rounds keyed by the round key table and writes four chars per pair.
 */
package com.fennevio.androidsdk.internal;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class EnableBleVerifierDiscoveryError {
    private static int lastA;
    private static int seq = 1;
    private static int[] key = {};

    // Decodes packed int blocks with a 16-round Feistel cipher driven by the round key table.
    private static String decodeBlock(int[] blocks, int length) {
        // Block halves and the loop index are static fields of setTransferProtocol, so the lock
        // serializes decodes that share them.
        synchronized (setTransferProtocol.getServiceType) {
            char[] chunk = new char[4];
            // Each int holds two chars, so the output is twice blocks.length and is trimmed to
            // length at the end; blocks.length must be even, because each step reads two ints.
            char[] output = new char[(blocks.length << 1)];
            // Working on a clone means anything done through roundKeys leaves the static key table
            // unchanged.
            int[] roundKeys = (int[]) key.clone();
            for (setTransferProtocol.values = 0; setTransferProtocol.values < blocks.length; setTransferProtocol.values += 2) {
                chunk[0] = (char) (blocks[setTransferProtocol.values] >> 16);
                chunk[1] = (char) blocks[setTransferProtocol.values];
                chunk[2] = (char) (blocks[setTransferProtocol.values + 1] >> 16);
                chunk[3] = (char) blocks[setTransferProtocol.values + 1];
                setTransferProtocol.valueOf_2 = (chunk[0] << 16) + chunk[1];
                setTransferProtocol.AdvertisementParams = (chunk[2] << 16) + chunk[3];
                setTransferProtocol.valueOf(roundKeys);
                for (int round = 0; round < 16; round++) {
                    setTransferProtocol.valueOf_2 ^= roundKeys[round];
                    setTransferProtocol.AdvertisementParams = setTransferProtocol.valueOf(setTransferProtocol.valueOf_2) ^ setTransferProtocol.AdvertisementParams;
                    int swap = setTransferProtocol.valueOf_2;
                    setTransferProtocol.valueOf_2 = setTransferProtocol.AdvertisementParams;
                    setTransferProtocol.AdvertisementParams = swap;
                }
                // The last round's swap is undone before the final key mix, which reads
                // roundKeys[16] and roundKeys[17], so the table needs at least 18 entries.
                int swap = setTransferProtocol.valueOf_2;
                setTransferProtocol.valueOf_2 = setTransferProtocol.AdvertisementParams;
                setTransferProtocol.AdvertisementParams = swap;
                setTransferProtocol.AdvertisementParams ^= roundKeys[16];
                setTransferProtocol.valueOf_2 ^= roundKeys[17];
                int left = setTransferProtocol.valueOf_2;
                chunk[0] = (char) (left >>> 16);
                chunk[1] = (char) left;
                int right = setTransferProtocol.AdvertisementParams;
                chunk[2] = (char) (right >>> 16);
                chunk[3] = (char) right;
                setTransferProtocol.valueOf(roundKeys);
                output[setTransferProtocol.values << 1] = chunk[0];
                output[(setTransferProtocol.values << 1) + 1] = chunk[1];
                output[(setTransferProtocol.values << 1) + 2] = chunk[2];
                output[(setTransferProtocol.values << 1) + 3] = chunk[3];
            }
            return new String(output, 0, length);
        }
    }

    public static SeosTsmEnvironment values(String name) {
        lastA = (seq + 73) % 128;
        // A null name throws NullPointerException from toUpperCase; when both strings are
        // contained, the first check wins.
        if (name.toUpperCase().contains(decodeBlock(new int[]{}, 14 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
            validateCodeFormat format = new validateCodeFormat();
            lastA = (seq + 35) % 128;
            return format;
        } else if (name.toUpperCase().contains(decodeBlock(new int[]{}, 14 - KeyEvent.getDeadChar(0, 0)).intern())) {
            return new stopSender();
        } else {
            return new IdentitySenderException();
        }
    }
}
