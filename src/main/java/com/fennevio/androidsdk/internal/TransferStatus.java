/*
 * Forwards diagnostic text and errors to a single installed receiver object through static entry
 * points, and to a shared TransferState helper that works even when no receiver is installed.
 * getServiceType() installs a new readerRequest as that receiver. Before that, calls that need it
 * are skipped. Tags are cut to 23 characters before they are forwarded. The decode helper rebuilds
 * text pieces from packed int pairs through a 16-round keyed block transform. Each public method
 * steps the static counters index and state.
 */
package com.fennevio.androidsdk.internal;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class TransferStatus {
    /**
     * index and state are static counters; methods add a constant and reduce the sum mod 128, and
     * the parity of the result picks some branches.
     */
    private static int index = 1;
    private static int state;
    /**
     * Helper that takes messages straight from ApplicationProtocolParams,
     * getAdvertisingMode(String) and getRange, and supplies the extra text that
     * getAdvertisingPower appends; it is created once, here in the static initializer.
     */
    private static final TransferState transferState;
    /**
     * Round-key table that decode copies on each call; it is filled by initKeys in the static
     * initializer.
     */
    private static int[] keys;
    /**
     * Current receiver. It stays null until getServiceType() installs one, and each forwarding
     * method checks it and skips the call while it is null.
     */
    private static TransferStatus instance;

    static {
        // initKeys runs first, so keys is set before any later decode call.
        initKeys();
        TextUtils.getOffsetBefore("", 0);
        transferState = new TransferState();
        int next = state + 83;
        index = next % 128;
        if ((next % 2) == 0) {
            throw null;
        }
    }

    /**
     * Cuts the tag to 23 characters, then hands tag and message to the receiver's values(String,
     * String); valueOf(String, String) and getAdvertisingMode(String, String) follow the same path
     * to other receiver methods.
     */
    public static void AdvertisementParams(String tag, String message) {
        TransferStatus current = TransferStatus.instance;
        if ((current == null ? 1 : 0) != 1) {
            int next = TransferStatus.index + 89;
            TransferStatus.state = next % 128;
            int marker = next % 2 != 0 ? 8 : 43;
            current.values(TransferStatus.truncate(tag), message);
            if (marker != 43) {
                throw null;
            }
            next = TransferStatus.state + 17;
            TransferStatus.index = next % 128;
            int parity = next % 2;
        }
    }

    /**
     * Goes to transferState rather than the receiver, so it has effect even before a receiver is
     * installed.
     */
    public static void ApplicationProtocolParams(String message) {
        int tempIndex = (TransferStatus.index + 73) % 128;
        TransferStatus.state = tempIndex;
        if ((tempIndex % 2) != 0) {
            TransferStatus.transferState.valueOf(message);
            throw null;
        }

        TransferStatus.transferState.valueOf(message);
    }

    public static void getAdvertisingMode(String message) {
        int tempIndex = (TransferStatus.index + 63) % 128;
        TransferStatus.state = tempIndex;
        tempIndex %= 2;
        TransferStatus.transferState.values(message);
        TransferStatus.state = (TransferStatus.index + 91) % 128;
        int parity = tempIndex % 2;
    }

    public static void getAdvertisingPower(String message) {
        // Joins decoded text, the message, more decoded text,
        // transferState.getServiceUUID(message) and closing decoded text, then sends the whole
        // string through setTimeout to the receiver's valueOf(String).
        TransferStatus.setTimeout(new StringBuilder().append(TransferStatus.decode(new int[]{},
                12 + (ViewConfiguration.getTapTimeout() >> 16)).intern()).append(message).append(TransferStatus.decode(new int[]{},
                3 + TextUtils.indexOf("", '0', 0, 0))
                .intern()).append(TransferStatus.transferState.getServiceUUID(message)).append(TransferStatus.decode(new int[]{},
                1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()).toString());
        int next = TransferStatus.state + 105;
        TransferStatus.index = next % 128;
        if ((next % 2) == 0) {
            int unused = 39 / 0;
        }
    }

    public static void getDeviceMode(String message) {
        int tempIndex = TransferStatus.state + 67;
        int nextIndex = tempIndex % 128;
        TransferStatus.index = nextIndex;
        if ((tempIndex % 2) == 0) {
            int unused = 9 / 0;
        }

        // Reaches the receiver's one-argument values(String); the two-argument overload is used by
        // AdvertisementParams.
        if (TransferStatus.instance != null) {
            nextIndex += 95;
            TransferStatus.state = nextIndex % 128;
            int parity = nextIndex % 2;
            TransferStatus.instance.values(message);
        }

        tempIndex = TransferStatus.index + 15;
        TransferStatus.state = tempIndex % 128;
        if (tempIndex % 2 == 0) {
            return;
        }

        throw null;
    }

    public static void getRange(String message) {
        int tempIndex = (TransferStatus.state + 95) % 128;
        TransferStatus.index = tempIndex;
        if (!((tempIndex % 2) != 0)) {
            TransferStatus.transferState.getServiceType(message);
            throw null;
        }

        TransferStatus.transferState.getServiceType(message);
    }

    /**
     * Replaces any earlier receiver with a new readerRequest; call this before the forwarding
     * methods can reach a receiver.
     */
    public static void getServiceType() {
        TransferStatus.setInstance(new readerRequest());
        int next = TransferStatus.state + 49;
        TransferStatus.index = next % 128;
        int parity = next % 2;
    }

    public static void getServiceUUID(Object source) {
        int tempIndex = TransferStatus.state + 83;
        TransferStatus.index = tempIndex % 128;
        int parity = tempIndex % 2;
        // Only the simple class name of source is passed on, so a null source throws
        // NullPointerException here.
        TransferStatus.logMessage(source.getClass().getSimpleName());
        int next = TransferStatus.index + 77;
        TransferStatus.state = next % 128;
        int nextParity = next % 2;
    }

    public static void getTimeout(String message) {
        int tempIndex = TransferStatus.state + 117;
        TransferStatus.index = tempIndex % 128;
        if ((tempIndex % 2) == 0) {
            throw null;
        }

        TransferStatus current = TransferStatus.instance;
        if ((current == null ? 1 : 0) == 0) {
            current.getServiceType(message);
            int next = TransferStatus.index + 1;
            TransferStatus.state = next % 128;
            int parity = next % 2;
        }
    }

    // Logs the message followed by the name of the current thread.
    private static void logMessage(String message) {
        int tempIndex = (TransferStatus.index + 47) % 128;
        TransferStatus.state = tempIndex;
        if (!((tempIndex % 2) != 0)) {
            TransferStatus current = TransferStatus.instance;
            if (current != null) {
                // Passes the message, a decoded separator and the calling thread's name, as one
                // string, to the receiver's getServiceType(String).
                current.getServiceType(new StringBuilder().append(message).append(TransferStatus.decode(new int[]{},
                        11 - View.combineMeasuredStates(0, 0)).intern())
                        .append(Thread.currentThread().getName()).toString());
                int next = TransferStatus.index + 113;
                TransferStatus.state = next % 128;
                int parity = next % 2;
            }
        } else {
            throw null;
        }
    }

    /**
     * Forwards the message unchanged to the receiver's getServiceUUID(String).
     */
    public static void setDeviceMode(String message) {
        int tempIndex = TransferStatus.state + 95;
        TransferStatus.index = tempIndex % 128;
        int parity = tempIndex % 2;
        TransferStatus current = TransferStatus.instance;
        if ((current != null ? 19 : 92) != 92) {
            current.getServiceUUID(message);
            int next = TransferStatus.index + 89;
            TransferStatus.state = next % 128;
            int nextParity = next % 2;
        }

        tempIndex = TransferStatus.state + 55;
        TransferStatus.index = tempIndex % 128;
        if (!((tempIndex % 2) == 0)) {
            return;
        }

        int unused = 52 / 0;
    }

    /**
     * Forwards to the receiver's valueOf(String); getAdvertisingPower and the UpdateStatus
     * constructor send their built strings through here.
     */
    public static void setTimeout(String message) {
        int current = TransferStatus.index;
        int next = current + 97;
        TransferStatus.state = next % 128;
        int parity = next % 2;
        TransferStatus target = TransferStatus.instance;
        if ((target != null ? 86 : 22) == 86) {
            current += 27;
            TransferStatus.state = current % 128;
            int currentParity = current % 2;
            target.valueOf(message);
            int last = TransferStatus.state + 65;
            TransferStatus.index = last % 128;
            int lastParity = last % 2;
        }
    }

    /**
     * Forwards the message to the receiver's one-argument AdvertisementParams(String).
     */
    public static void setTransferProtocol(String message) {
        int current = TransferStatus.index;
        int next = current + 31;
        TransferStatus.state = next % 128;
        int parity = next % 2;
        TransferStatus target = TransferStatus.instance;
        if ((target != null ? 15 : 25) != 25) {
            current += 79;
            TransferStatus.state = current % 128;
            int currentParity = current % 2;
            target.AdvertisementParams(message);
        }
    }

    // Shortens the tag to at most 23 characters.
    private static String truncate(String tag) {
        int next = TransferStatus.state + 45;
        TransferStatus.index = next % 128;
        int parity = next % 2;
        // For a 30-character tag this takes the first 23 characters; a tag of 23 or fewer keeps
        // its text. A null tag throws NullPointerException.
        int tooLong = tag.length() >= 23 ? 1 : 0;
        if (tooLong != 0) {
            tag = tag.substring(0, 23);
            int last = TransferStatus.state + 55;
            TransferStatus.index = last % 128;
            int lastParity = last % 2;
        }

        return tag;
    }

    /**
     * Passes the truncated tag and the message to the receiver's two-argument getServiceUUID.
     */
    public static void valueOf(String tag, String message) {
        int next = TransferStatus.index + 121;
        TransferStatus.state = next % 128;
        if ((next % 2) == 0) {
            if ((TransferStatus.instance != null ? 81 : 4) != 81) {
                return;
            }
        } else {
            int unused = 38 / 0;
            if (TransferStatus.instance == null) {
                return;
            }
        }

        TransferStatus.instance.getServiceUUID(TransferStatus.truncate(tag), message);
        int last = TransferStatus.index + 9;
        TransferStatus.state = last % 128;
        int parity = last % 2;
    }

    /**
     * Plain static assignment with no locking; the last call wins.
     */
    private static void setInstance(TransferStatus newInstance) {
        int next = TransferStatus.state + 97;
        TransferStatus.index = next % 128;
        int parity = next % 2;
        TransferStatus.instance = newInstance;
        if (parity == 0) {
            int unused = 47 / 0;
        }
    }

    public static void getAdvertisingMode(String tag, String message) {
        int next = TransferStatus.state + 99;
        TransferStatus.index = next % 128;
        int parity = next % 2;
        TransferStatus current = TransferStatus.instance;
        if ((current != null ? 61 : 81) != 81) {
            current.getServiceType(TransferStatus.truncate(tag), message);
            int last = TransferStatus.state + 15;
            TransferStatus.index = last % 128;
            int lastParity = last % 2;
        }
    }

    /**
     * Hands a Throwable to the receiver's valueOf(Throwable); UpdateStatus reports its IOException
     * through here before throwing ParserException.
     */
    public static void getServiceType(Throwable error) {
        int next = TransferStatus.state + 81;
        int nextIndex = next % 128;
        TransferStatus.index = nextIndex;
        if ((next % 2) != 0) {
            TransferStatus current = TransferStatus.instance;
            if (current != null) {
                nextIndex += 41;
                TransferStatus.state = nextIndex % 128;
                if ((nextIndex % 2) != 0) {
                    current.valueOf(error);
                    int unused = 92 / 0;
                } else {
                    current.valueOf(error);
                }
            }
            return;
        }

        throw null;
    }

    // Decodes an obfuscated string from packed int pairs.
    private static String decode(int[] data, int length) {
        // Position and both 32-bit halves live in static fields of setTransferProtocol, so callers
        // lock on one shared object to keep concurrent decodes from overwriting each other's
        // working state.
        synchronized(setTransferProtocol.getServiceType) {
            char[] block = new char[4];
            // Each int pair becomes four chars, so the buffer holds twice data.length chars; the
            // result keeps only the first length of them.
            char[] output = new char[data.length << 1];
            int[] roundKeys = TransferStatus.keys.clone();
            setTransferProtocol.values = 0;
            while(true) {
                int position = setTransferProtocol.values;
                if(position >= data.length) {
                    return new String(output, 0, length);
                }

                // Each int splits into a high and a low 16-bit char, and the pairs are rejoined
                // into a left half (valueOf_2) and a right half (AdvertisementParams).
                block[0] = ((char)(data[position] >> 16));
                block[1] = ((char)data[position]);
                block[2] = ((char)(data[position + 1] >> 16));
                block[3] = ((char)data[position + 1]);
                setTransferProtocol.valueOf_2 = (block[0] << 16) + block[1];
                setTransferProtocol.AdvertisementParams = (block[2] << 16) + block[3];
                setTransferProtocol.valueOf(roundKeys);
                int round = 0;
                while(true) {
                    if(round >= 16) {
                        break;
                    }

                    // One round: the left half is XORed with roundKeys[round] and passed through
                    // setTransferProtocol.valueOf. The output is XORed into the right half, and
                    // then the halves swap. Rounds 0 to 15 use keys 0 to 15.
                    setTransferProtocol.AdvertisementParams = setTransferProtocol.valueOf(setTransferProtocol.valueOf_2 ^= roundKeys[round]) ^ setTransferProtocol.AdvertisementParams;
                    int swap = setTransferProtocol.valueOf_2;
                    setTransferProtocol.valueOf_2 = setTransferProtocol.AdvertisementParams;
                    setTransferProtocol.AdvertisementParams = swap;
                    ++round;
                }

                // Undoes the swap from the last round, then XORs the halves with keys 16 and 17,
                // so each block uses 18 table entries.
                int swap = setTransferProtocol.valueOf_2;
                setTransferProtocol.valueOf_2 = setTransferProtocol.AdvertisementParams;
                setTransferProtocol.AdvertisementParams = swap;
                setTransferProtocol.AdvertisementParams ^= roundKeys[16];
                setTransferProtocol.valueOf_2 ^= roundKeys[17];
                block[0] = ((char)(setTransferProtocol.valueOf_2 >>> 16));
                block[1] = ((char)setTransferProtocol.valueOf_2);
                block[2] = ((char)(setTransferProtocol.AdvertisementParams >>> 16));
                block[3] = ((char)setTransferProtocol.AdvertisementParams);
                setTransferProtocol.valueOf(roundKeys);
                output[setTransferProtocol.values << 1] = block[0];
                output[(setTransferProtocol.values << 1) + 1] = block[1];
                output[(setTransferProtocol.values << 1) + 2] = block[2];
                output[(setTransferProtocol.values << 1) + 3] = block[3];
                // The position moves two ints per block, the same as the four chars written for
                // it.
                setTransferProtocol.values += 2;
            }
        }
    }

        /**
         * Passes an Exception to the receiver's getServiceType(Exception), a separate overload
         * from the Throwable path.
         */
        public static void valueOf(Exception error) {
                int next = TransferStatus.state + 99;
                int nextIndex = next % 128;
                TransferStatus.index = nextIndex;
                int parity = next % 2;
                TransferStatus current = TransferStatus.instance;
                if((current != null ? 24 : 28) == 24) {
                        nextIndex += 35;
                        TransferStatus.state = nextIndex % 128;
                        int marker = nextIndex % 2 != 0 ? 30 : 24;
                        current.getServiceType(error);
                        if(marker == 30) {
                                throw null;
                        }
                }
        }

        static void initKeys()
        {
            // Sets the table that decode clones before it starts each block.
            keys = new int[]{};
        }

    /**
     * Receiver-side hooks: the static methods above call these on the installed instance. Each one
     * is implemented by whatever subclass setInstance receives, such as readerRequest.
     */
    protected abstract void AdvertisementParams(String arg1);

    protected abstract void getServiceType(Exception arg1);

    protected abstract void getServiceType(String arg1);

    protected abstract void getServiceType(String arg1, String arg2);

    protected abstract void getServiceUUID(String arg1);

    protected abstract void getServiceUUID(String arg1, String arg2);

    protected abstract void valueOf(String arg1);

    protected abstract void valueOf(Throwable arg1);

    protected abstract void values(String arg1);

    protected abstract void values(String arg1, String arg2);
}
