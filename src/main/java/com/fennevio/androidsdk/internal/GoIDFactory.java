/*
 * Builds public UUID constants at class load by passing packed int data through decrypt, which
 * decodes it with a key table that the first static block fills through initKeyTable. The order
 * matters because keyTable must exist before the UUID initializers run, so that static block sits
 * above them. decrypt uses static fields of setTransferProtocol as its working halves and position
 * counter. It therefore holds the lock on setTransferProtocol.getServiceType for the whole call,
 * so that concurrent callers cannot overwrite each other's state.
 */
package com.fennevio.androidsdk.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.UUID;

public final class GoIDFactory {

    /**
     * Master key schedule. decrypt works on a clone, so setTransferProtocol.valueOf receives the
     * copy and never the master.
     */
    private static int[] keyTable;
    /**
     * These are counters stepped modulo 128 by the static blocks, and sequence starts at 1.
     */
    private static int state;
    private static int sequence;

    static {
        sequence = 1;
        initKeyTable();
    }

    /**
     * Each length argument is a base of 35 or 36 plus a platform call on empty or zero input.
     * lastIndexOf on an empty string finds nothing and returns -1, so the length is 35 - (-1) =
     * 36, the length of canonical UUID text. The decoded string is interned before UUID.fromString
     * parses it.
     */
    public static final UUID getServiceUUID =
            UUID.fromString(decrypt(new int[]{}, 35 - TextUtils.lastIndexOf("", '0', 0))
                    .intern());

    public static final UUID values =
            UUID.fromString(decrypt(new int[]{}, 36 - Gravity.getAbsoluteGravity(0, 0))
                    .intern());

    public static final UUID AdvertisementParams =
            UUID.fromString(decrypt(new int[]{}, 36 - Color.alpha(0))
                    .intern());

    public static final UUID getServiceType =
            UUID.fromString(decrypt(new int[]{}, 36 - KeyEvent.normalizeMetaState(0))
                    .intern());

    public static final UUID valueOf =
            UUID.fromString(decrypt(new int[]{}, 35 - TextUtils.lastIndexOf("", '0', 0))
                    .intern());

    /**
     * Shifting right by 8 drops the low 8 bits, so any scroll bar size under 256 adds 0 and the
     * length stays 36.
     */
    public static final UUID getRange =
            UUID.fromString(decrypt(new int[]{}, (ViewConfiguration.getScrollBarSize() >> 8) + 36)
                    .intern());

    public static final UUID getTimeout =
            UUID.fromString(decrypt(new int[]{}, (ViewConfiguration.getScrollBarSize() >> 8) + 36)
                    .intern());

    public static int getAdvertisingMode = -50;

    static {
        // For example, with state at 0, i is 71, so sequence becomes 71 and the odd parity picks
        // 83.
        int i = state + 71;
        sequence = i % 128;
        if ((i % 2 == 0 ? 58 : 83) == 58) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Decodes the packed block data with the key table and returns the first {@code length} chars.
     */
    private static String decrypt(int[] data, int length) {
        // The lock is needed because every step below reads and writes shared setTransferProtocol
        // fields instead of locals.
        synchronized (setTransferProtocol.getServiceType) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            int[] keys = (int[]) keyTable.clone();
            // setTransferProtocol.values is the int index into data and is reset so that each call
            // starts at the first block.
            setTransferProtocol.values = 0;
            while (true) {
                int index = setTransferProtocol.values;
                if (index >= data.length) {
                    return new String(out, 0, length);
                }
                // Each pair of ints forms one 64-bit block: the high and low 16 bits of
                // data[index] and data[index+1] become four chars, which then recombine into two
                // 32-bit halves.
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                block[2] = (char) (data[index + 1] >> 16);
                index++;
                block[3] = (char) data[index];
                setTransferProtocol.valueOf_2 = (block[0] << 16) + block[1];
                setTransferProtocol.AdvertisementParams = (block[2] << 16) + block[3];
                setTransferProtocol.valueOf(keys);
                // In each of 16 rounds, the left half is XORed with the round key and fed through
                // setTransferProtocol.valueOf, the result is XORed into the right half, and the
                // halves swap.
                for (int round = 0; round < 16; round++) {
                    setTransferProtocol.AdvertisementParams =
                            setTransferProtocol.valueOf(setTransferProtocol.valueOf_2 ^= keys[round])
                                    ^ setTransferProtocol.AdvertisementParams;
                    int swap = setTransferProtocol.valueOf_2;
                    setTransferProtocol.valueOf_2 = setTransferProtocol.AdvertisementParams;
                    setTransferProtocol.AdvertisementParams = swap;
                }
                // This swap undoes the final round's swap, and then keys[16] and keys[17] whiten
                // the right and left halves.
                int swap = setTransferProtocol.valueOf_2;
                setTransferProtocol.valueOf_2 = setTransferProtocol.AdvertisementParams;
                setTransferProtocol.AdvertisementParams = swap;
                setTransferProtocol.AdvertisementParams = swap ^ keys[16];
                setTransferProtocol.valueOf_2 ^= keys[17];
                int left = setTransferProtocol.valueOf_2;
                // The unsigned shift splits each 32-bit half back into two chars without sign
                // extension.
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = setTransferProtocol.AdvertisementParams;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                setTransferProtocol.valueOf(keys);
                // out holds two chars per int, so the block at int position p fills out[2p..2p+3],
                // and advancing by 2 ints keeps the blocks contiguous; for example, p = 2 writes
                // out[4..7].
                int position = setTransferProtocol.values;
                out[position << 1] = block[0];
                out[(position << 1) + 1] = block[1];
                out[(position << 1) + 2] = block[2];
                out[(position << 1) + 3] = block[3];
                setTransferProtocol.values = position + 2;
            }
        }
    }

    static void initKeyTable() {
        keyTable = new int[] {
        };
    }
}
