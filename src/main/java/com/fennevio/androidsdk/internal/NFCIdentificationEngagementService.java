/*
 * Keeps a static table of named timing entries and relays engagement events to one static
 * listener, which subclasses supply by implementing the abstract hooks. GoID(String) starts an
 * entry stamped with the current time, and stop(String) restamps it. valueOf(String) adds the
 * elapsed time into the entry's running total, and values(String) removes the entry after a final
 * add and then notifies the listener. The other static entry points each call one hook on the
 * listener, and only once listVerifierLicences() has installed one. The static methods other than
 * enableBleVerifierDiscovery also advance two shared counters whose parity picks between paired
 * branches.
 */
package com.fennevio.androidsdk.internal;

import java.util.AbstractMap;

public abstract class NFCIdentificationEngagementService {
    /**
     * Added to decode's charOffset argument to form the first character of each decoded string;
     * set in enableBleVerifierDiscovery.
     */
    private static int charBase;
    // Control-flow counters; only their parity steers the dummy branches.
    private static int counterA;
    /**
     * Read by decode only when byteTable is null, as the fallback source of lengths and character
     * deltas.
     */
    private static short[] shortTable;
    /**
     * Holds the lengths and per-character deltas that decode reads, always indexed through
     * tableOffset.
     */
    private static byte[] byteTable;
    /**
     * Target of every forwarded hook; null until listVerifierLicences() installs an instance, and
     * each forwarding method checks it before calling.
     */
    private static NFCIdentificationEngagementService listener;
    /**
     * Added to every index decode receives, so the large index arguments land inside the table:
     * 2123549439 + tableOffset gives position 0.
     */
    private static int tableOffset;
    /**
     * Added to decode's lengthSeed; with 111, a seed of -112 yields -1, which tells decode to read
     * the length from the table instead.
     */
    private static int lengthBias;
    /**
     * Map holder keyed by caller-chosen strings; each entry carries a start stamp (GoID) and an
     * accumulated total (setPingTimeout), both in milliseconds.
     */
    private static final getNfcMessageHandler timers;
    /**
     * Paired with counterA: most methods read one counter, add a constant, and store the result
     * mod 128 in the other.
     */
    private static int counterB;

    static {
        // Overwritten a few lines below, so this value only matters to enableBleVerifierDiscovery
        // and to the handler construction that run in between.
        counterB = 1;
        // Must run before any decode call, because decode reads charBase, lengthBias, tableOffset
        // and the tables this fills in.
        enableBleVerifierDiscovery();
        timers = new getNfcMessageHandler();
        int current = NFCIdentificationEngagementService.counterA;
        int diff = current ^ 0x37;
        // The bit expression reduces to counterA + 0x37; with counterA still 0 this gives 55, so
        // counterB becomes 55, which is odd, and the branch below is not taken.
        int next = ((current & 0x37 | diff) << 1) - ~-diff - 1;
        counterB = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 1) {
            try {
                ((NFCIdentificationEngagementService) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Starts timing for key: put replaces any existing entry, so a restart drops the old entry's
     * accumulated total along with its stamp.
     */
    public static void GoID(String key) {
        getNfcMessageHandler handler = NFCIdentificationEngagementService.timers;
        AbstractMap map = handler.values;
        // The entry is an inner-class instance bound to this handler, created with a zero total
        // and stamped just below.
        getNfcMessageHandler.setPingTimeout timeout = handler.new setPingTimeout();
        timeout.GoID = System.currentTimeMillis();
        map.put(key, timeout);
        // Sets counterA to counterB + 53 mod 128; for example, 55 gives 108.
        int next = counterB + 54 - 1;
        counterA = next % 128;
        int parity = next % 2;
    }

    /**
     * Forwards to the listener's setPingTimeout() hook when a listener is installed; key is not
     * used.
     */
    public static void activate(String key) {
        int current = NFCIdentificationEngagementService.counterA;
        // (a & k) + (a | k) equals a + k, so counterB = counterA + 39 mod 128; a start of 0 gives
        // 39, which is odd.
        int next = (current & 0x27) + (current | 0x27);
        int low = next % 128;
        counterB = low;
        int parity = next % 2;
        int zero = 0;
        dispatch: {
            // Odd parity skips this branch and takes the else-if below, which tests the listener
            // directly.
            if ((parity == 0 ? 0 : 1) != 1) {
                NFCIdentificationEngagementService target = listener;
                int marker;
                try {
                    int unused = 89 / 0;
                    marker = target != null ? 83 : 99;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker != 83) {
                    break dispatch;
                }
            } else if ((listener != null ? 16 : 32) != 16) {
                break dispatch;
            }
            // Sets counterA to counterB + 5 mod 128, and that parity chooses between the two
            // listener calls.
            low += 6;
            int step = low - 0 - 1;
            NFCIdentificationEngagementService.counterA = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                listener.setPingTimeout();
            } else {
                listener.setPingTimeout();
                try {
                    int unused = 39 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        int latest = NFCIdentificationEngagementService.counterA;
        int masked = latest & 0x39;
        // The expression simplifies to latest + 0x39, so counterB = counterA + 57 mod 128.
        int sum = masked - ~-(-(latest ^ 0x39 | masked)) - 1;
        counterB = sum % 128;
        if ((sum % 2 != 0 ? 1 : zero) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Forwards to the listener's valueOf() hook when a listener is installed; key is not used.
     */
    public static void getInfo(String key) {
        int current = NFCIdentificationEngagementService.counterA;
        int diff = current ^ 0xf;
        int one = 1;
        int doubled = -(-((current & 0xf) << 1));
        // diff + doubled equals current + 15, so counterB = counterA + 15 mod 128.
        int next = (diff & doubled) + (diff | doubled);
        counterB = next % 128;
        dispatch: {
            if ((next % 2 == 0 ? 1 : 0) != 0) {
                NFCIdentificationEngagementService target = listener;
                int marker;
                try {
                    int length = ((Object[]) null).length;
                    marker = target != null ? 95 : 20;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker != 95) {
                    break dispatch;
                }
            } else if ((listener != null ? 11 : 67) != 11) {
                break dispatch;
            }
            int masked = current & 0x35;
            // Uses the counterA value read on entry, not the counter written above, giving
            // counterB = that value + 0x35.
            int step = ((current | 0x35) & ~masked) + (masked << 1);
            counterB = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 0) {
                listener.valueOf();
            } else {
                listener.valueOf();
                try {
                    ((NFCIdentificationEngagementService) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        int latest = NFCIdentificationEngagementService.counterA;
        int latestDiff = latest ^ 0x5d;
        int shifted = (latest & 0x5d | latestDiff) << 1;
        int negated = -latestDiff;
        // The sum works out to latest + 0x5d, so it is counterA + 93 that decides whether the
        // trailing branch runs.
        int sum = (shifted ^ negated) + ((shifted & negated) << 1);
        counterB = sum % 128;
        if ((sum % 2 != 0 ? 0 : one) != 0) {
            try {
                ((NFCIdentificationEngagementService) null).baseHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Forwards to the listener's GoID() hook when a listener is installed; key is not used.
     */
    public static void isActivated(String key) {
        int current = NFCIdentificationEngagementService.counterA;
        // counterB = counterA + 57 mod 128.
        int next = current + 58 - 1;
        NFCIdentificationEngagementService.counterB = next % 128;
        int parity = next % 2;
        NFCIdentificationEngagementService target = listener;
        if ((target != null ? 1 : 0) != 0) {
            int masked = current & 0xd;
            // Twice (current | 0xd) minus (current ^ 0xd) equals current + 13.
            int step = ((current ^ 0xd | masked) << 1) - ((current | 0xd) & ~masked);
            NFCIdentificationEngagementService.counterB = step % 128;
            int stepParity = step % 2;
            target.GoID();
            int after = NFCIdentificationEngagementService.counterA + 117 - 1;
            // (after | -1) << 1 is -2 and ~after is -after - 1, so mixed = after - 1, which is
            // counterA + 115 overall; counterA 10 gives 125.
            int mixed = ((after | 0xffffffff) << 1) - ~after;
            NFCIdentificationEngagementService.counterB = mixed % 128;
            int mixedParity = mixed % 2;
        }
        int latest = NFCIdentificationEngagementService.counterB;
        // sum = counterB + 15, stored in counterA.
        int sum = (latest ^ 0xf) + ((latest & 0xf) << 1);
        NFCIdentificationEngagementService.counterA = sum % 128;
        if ((sum % 2 != 0 ? 0 : 1) != 1) {
            try {
                int unused = 43 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Installs the listener every forwarding method uses, replacing any earlier one.
     */
    public static void listVerifierLicences() {
        listener = new ReleaseIdentityException();
        int current = NFCIdentificationEngagementService.counterB;
        int sum = (current ^ 0x1a) + ((current & 0x1a) << 1);
        // (sum & ~0) + (sum | -1) is sum - 1, so counterA = counterB + 25 mod 128.
        int next = (sum & ~0) + (sum | 0xffffffff);
        counterA = next % 128;
        int parity = next % 2;
    }

    /**
     * Forwards to the listener's stop() hook when a listener is installed; key is not used.
     */
    public static void setPingTimeout(String key) {
        int current = NFCIdentificationEngagementService.counterB;
        int diff = current & ~0x25 | ~current & 0x25;
        int doubled = -(-((current & 0x25) << 1));
        // diff is current ^ 0x25 and doubled is twice current & 0x25, so next = counterB + 37.
        int next = (diff ^ doubled) + ((diff & doubled) << 1);
        counterA = next % 128;
        int parity = next % 2;
        NFCIdentificationEngagementService target = listener;
        if ((target != null ? 1 : 0) != 0) {
            int step = (current ^ 0x25) + ((current & 0x25) << 1);
            counterA = step % 128;
            int stepParity = step % 2;
            // Called only inside the null check above, so a method without a listener only moves
            // the counters.
            target.stop();
            int after = NFCIdentificationEngagementService.counterB;
            int masked = after & 0x7d;
            int shifted = (after ^ 0x7d | masked) << 1;
            int negated = -((after | 0x7d) & ~masked);
            int sum = (shifted & negated) + (negated | shifted);
            counterA = sum % 128;
            int sumParity = sum % 2;
        }
        int latest = NFCIdentificationEngagementService.counterB;
        int masked = latest & 1;
        int combined = -(-(latest ^ 1 | masked));
        // result equals latest + 1, so counterA = counterB + 1 mod 128.
        int result = ((masked | combined) << 1) - (combined ^ masked);
        counterA = result % 128;
        int resultParity = result % 2;
    }

    /**
     * Restamps the start time of an existing entry for key and leaves its accumulated total
     * unchanged; an absent key changes nothing in the map.
     */
    public static void stop(String key) {
        int current = NFCIdentificationEngagementService.counterA;
        // The expression reduces to current + 0x41, so counterB = counterA + 65 mod 128.
        int next = ((current ^ 0x41 | current & 0x41) << 1) - ~-(~current & 0x41 | current & ~0x41) - 1;
        NFCIdentificationEngagementService.counterB = next % 128;
        int parity = next % 2;
        getNfcMessageHandler handler = NFCIdentificationEngagementService.timers;
        // The double negation reads as: continue only when key is present.
        if ((handler.values.containsKey(key) ? 0 : 1) == 0) {
            int before = NFCIdentificationEngagementService.counterB;
            int masked = before & 7;
            int rest = (before | 7) & ~masked;
            int doubled = masked << 1;
            int step = ((rest | doubled) << 1) - (rest ^ doubled);
            NFCIdentificationEngagementService.counterA = step % 128;
            int stepParity = step % 2;
            // After this, a later valueOf or values measures only from this moment.
            handler.values.get(key).GoID = System.currentTimeMillis();
            int after = NFCIdentificationEngagementService.counterA;
            int mixed = ((after | 0x7b) << 1) - (after ^ 0x7b);
            NFCIdentificationEngagementService.counterB = mixed % 128;
            int mixedParity = mixed % 2;
        }
        int latest = NFCIdentificationEngagementService.counterB;
        int masked = latest & 0x5d;
        int shifted = (latest ^ 0x5d | masked) << 1;
        int negated = -((latest | 0x5d) & ~masked);
        int sum = ((shifted | negated) << 1) - (negated ^ shifted);
        NFCIdentificationEngagementService.counterA = sum % 128;
        if ((sum % 2 != 0 ? 98 : 45) != 98) {
            return;
        }
        try {
            int unused = 20 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Adds the time since the entry's start stamp into its total and leaves the stamp as it was;
     * for example, a stamp of 1000 ms read at 1600 ms adds 600. An absent key is ignored.
     */
    public static void valueOf(String key) {
        int current = NFCIdentificationEngagementService.counterB;
        int shifted = (current ^ 0x65 | current & 0x65) << 1;
        int negated = -(~current & 0x65 | current & ~0x65);
        // shifted + negated works out to current + 0x65, so counterA = counterB + 101 mod 128.
        int next = (shifted ^ negated) + ((negated & shifted) << 1);
        NFCIdentificationEngagementService.counterA = next % 128;
        accumulate: {
            getNfcMessageHandler handler;
            // Either branch ends up at the same lookup below when key is present; parity only
            // chooses which presence test runs.
            if ((next % 2 != 0 ? 76 : 43) != 43) {
                handler = NFCIdentificationEngagementService.timers;
                boolean present = handler.values.containsKey(key);
                int marker;
                try {
                    int length = ((Object[]) null).length;
                    marker = present ? 97 : 29;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker != 97) {
                    break accumulate;
                }
            } else {
                handler = NFCIdentificationEngagementService.timers;
                if ((handler.values.containsKey(key) ? 0 : 1) != 0) {
                    break accumulate;
                }
            }
            getNfcMessageHandler.setPingTimeout timeout = handler.values.get(key);
            // The elapsed time is added with +=, so totals from earlier calls keep growing.
            timeout.setPingTimeout += System.currentTimeMillis() - timeout.GoID;
            int after = NFCIdentificationEngagementService.counterA;
            int sum = (after ^ 0x4a) + ((after & 0x4a) << 1);
            int step = ((sum | 0xffffffff) << 1) - ~sum;
            NFCIdentificationEngagementService.counterB = step % 128;
            int stepParity = step % 2;
        }
        int latest = NFCIdentificationEngagementService.counterA;
        // (latest & 0xf) + (latest | 0xf) is latest + 15, stored in counterB.
        int result = (latest & 0xf) + (latest | 0xf);
        NFCIdentificationEngagementService.counterB = result % 128;
        if ((result % 2 == 0 ? 90 : 92) != 90) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Ends timing for key: removes its entry and adds the final interval to it. Afterwards it
     * calls the listener's values() hook whether or not key was present.
     */
    public static void values(String key) {
        int current = NFCIdentificationEngagementService.counterA;
        int masked = current & 0x7b;
        int combined = current ^ 0x7b | masked;
        // Twice (current | 0x7b) minus (current ^ 0x7b) gives current + 123, stored mod 128 in
        // counterB.
        int next = ((masked | combined) << 1) - (combined ^ masked);
        NFCIdentificationEngagementService.counterB = next % 128;
        int marker = next % 2 == 0 ? 67 : 60;
        int zero = 0;
        finish: {
            getNfcMessageHandler handler;
            // Both branches call decode with the same charOffset and index pairs but with
            // different delta, lengthSeed and xorKey values, then run the same presence test.
            if (marker != 60) {
                decode(-2136662852, (short) 1, 58, 2123549439, (byte) 83).intern();
                decode(-2136662878, (short) 1, 98, 2123549450, (byte) 64).intern();
                handler = NFCIdentificationEngagementService.timers;
                if ((handler.values.containsKey(key) ? 1 : 0) != 1) {
                    break finish;
                }
            } else {
                decode(-2136662852, (short) 0, -99, 2123549439, (byte) 124).intern();
                decode(-2136662878, (short) 0, -109, 2123549450, (byte) -32).intern();
                handler = NFCIdentificationEngagementService.timers;
                if ((handler.values.containsKey(key) ? 1 : 0) == 0) {
                    break finish;
                }
            }
            // remove both detaches the entry and returns it, so the interval below is added to an
            // object no longer in the map.
            getNfcMessageHandler.setPingTimeout timeout = handler.values.remove(key);
            timeout.setPingTimeout += System.currentTimeMillis() - timeout.GoID;
            int after = NFCIdentificationEngagementService.counterA;
            int shifted = (after | 0x51) << 1;
            int negated = -(~after & 0x51 | after & ~0x51);
            int step = (shifted ^ negated) + ((negated & shifted) << 1);
            NFCIdentificationEngagementService.counterB = step % 128;
            int stepParity = step % 2;
        }
        decode(-2136662827, (short) 0, -109, 2123549451, (byte) -71).intern();
        NFCIdentificationEngagementService target = listener;
        // Reads as: continue only when a listener is installed.
        if ((target != null ? 0 : 1) != 1) {
            int step = NFCIdentificationEngagementService.counterA + 110 - 1;
            NFCIdentificationEngagementService.counterB = step % 128;
            int even = step % 2 == 0 ? 1 : 0;
            target.values();
            if (even == 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int latest = NFCIdentificationEngagementService.counterB;
            int bits = latest & 0x6d;
            int sum = ((latest | 0x6d) & ~bits) + (bits << 1);
            NFCIdentificationEngagementService.counterA = sum % 128;
            int sumParity = sum % 2;
        }
        // counterA = counterB + 111 mod 128, and its parity decides how the method ends.
        int result = NFCIdentificationEngagementService.counterB + 111;
        NFCIdentificationEngagementService.counterA = result % 128;
        if ((result % 2 != 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            ((NFCIdentificationEngagementService) null).baseHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Forwards to the listener's getInfo() hook when a listener is installed; key is not used.
     */
    public static void listVerifierLicences(String key) {
        int current = NFCIdentificationEngagementService.counterB;
        // The expression equals current + 0x49, so counterA = counterB + 73 mod 128.
        int next = (current & ~0x49 | ~current & 0x49) - ~-(-((current & 0x49) << 1)) - 1;
        NFCIdentificationEngagementService.counterA = next % 128;
        dispatch: {
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                if ((listener != null ? 0 : 1) != 0) {
                    break dispatch;
                }
            } else {
                NFCIdentificationEngagementService target = listener;
                int marker;
                try {
                    int unused = 9 / 0;
                    marker = target != null ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker == 1) {
                    break dispatch;
                }
            }
            listener.getInfo();
            // counterB = counterA + 87 mod 128.
            int step = NFCIdentificationEngagementService.counterA + 89 - 1 - 0 - 1;
            NFCIdentificationEngagementService.counterB = step % 128;
            int stepParity = step % 2;
        }
        int latest = NFCIdentificationEngagementService.counterA;
        // As above with 0x4b: counterB = counterA + 75.
        int result = (latest & ~0x4b | ~latest & 0x4b) - ~-(-((latest & 0x4b) << 1)) - 1;
        NFCIdentificationEngagementService.counterB = result % 128;
        int resultParity = result % 2;
    }

    /**
     * Forwards to the listener's stop() hook when a listener is installed; value is not used.
     */
    public static void setPingTimeout(Object value) {
        int current = NFCIdentificationEngagementService.counterA;
        int diff = current ^ 0x13;
        int one = 1;
        int doubled = (current & 0x13) << 1;
        int next = (diff & doubled) + (diff | doubled);
        counterB = next % 128;
        dispatch: {
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                if ((listener != null ? 81 : 17) != 81) {
                    break dispatch;
                }
            } else {
                NFCIdentificationEngagementService target = listener;
                int marker;
                try {
                    int unused = 52 / 0;
                    marker = target != null ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker != 1) {
                    break dispatch;
                }
            }
            int masked = current & 5;
            int combined = -(-(current ^ 5 | masked));
            int step = (masked ^ combined) + ((combined & masked) << 1);
            counterB = step % 128;
            NFCIdentificationEngagementService target;
            int lengthSeed;
            int xorKey;
            // Parity picks the decode inputs: with lengthBias 111, a seed of 80 gives a length of
            // 191 and -100 gives 11.
            if ((step % 2 != 0 ? 0 : one) != 0) {
                target = listener;
                lengthSeed = 80;
                xorKey = 119;
            } else {
                target = listener;
                lengthSeed = -100;
                xorKey = 85;
            }
            decode(-2136662904, (short) 0, lengthSeed, 2123549452, (byte) xorKey).intern();
            // target was read from listener only after the dispatch block confirmed it was
            // non-null.
            target.stop();
        }
        int latest = NFCIdentificationEngagementService.counterA;
        int masked = latest & 0x5b;
        int combined = latest ^ 0x5b | masked;
        int result = (masked & combined) + (combined | masked);
        counterB = result % 128;
        int resultParity = result % 2;
    }

    /**
     * Forwards to the listener's no-argument values() hook; error is not passed on. A caller whose
     * argument has static type Exception reaches GoID(Exception) instead, by Java overload
     * resolution.
     */
    public static void GoID(Throwable error) {
        int current = NFCIdentificationEngagementService.counterB;
        int one = 1;
        int shifted = (current ^ 0x11 | current & 0x11) << 1;
        int negated = -(0x11 & ~current | current & ~0x11);
        // shifted + negated equals current + 0x11, so counterA = counterB + 17 mod 128.
        int next = (shifted ^ negated) + ((negated & shifted) << 1);
        counterA = next % 128;
        int parity = next % 2;
        NFCIdentificationEngagementService target = listener;
        if ((target != null ? 1 : 0) == 1) {
            int masked = current & 0x41;
            int combined = -(-(current ^ 0x41 | masked));
            int step = ((masked | combined) << 1) - (combined ^ masked);
            counterA = step % 128;
            int odd = step % 2 != 0 ? 1 : 0;
            target.values();
            if (odd == 1) {
                try {
                    ((NFCIdentificationEngagementService) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        int latest = NFCIdentificationEngagementService.counterB;
        // counterA = counterB + 21 mod 128.
        int result = (latest & 0x15) + (latest | 0x15);
        counterA = result % 128;
        if ((result % 2 != 0 ? 0 : one) != 0) {
            return;
        }
        try {
            int unused = 9 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rebuilds an obfuscated string from the lookup tables.
    private static String decode(int charOffset, short delta, int lengthSeed, int index, byte xorKey) {
        // The first character is charOffset + charBase. Each later character is the previous one
        // plus ((table entry + delta) ^ xorKey), walking the table downward. The string has length
        // lengthSeed + lengthBias, or the table-stored length when that sum is -1; a length of
        // zero or less returns an empty string.
        StringBuilder builder = new StringBuilder();
        int bias = NFCIdentificationEngagementService.lengthBias;
        int length = lengthSeed + bias;
        int fromTable;
        // Only a computed length of exactly -1 switches to the table-stored length.
        if ((length == -1 ? 40 : 14) != 14) {
            int step = NFCIdentificationEngagementService.counterA + 5;
            counterB = step % 128;
            int stepParity = step % 2;
            fromTable = 1;
        } else {
            fromTable = 0;
        }
        if (fromTable != 0) {
            byte[] bytes = NFCIdentificationEngagementService.byteTable;
            if (bytes != null) {
                // The byte cast keeps a table-stored length within -128..127; a negative result
                // gives an empty string.
                length = (byte) (bytes[tableOffset + index] + bias);
                int step = NFCIdentificationEngagementService.counterA + 99;
                counterB = step % 128;
                int stepParity = step % 2;
            } else {
                length = (short) (NFCIdentificationEngagementService.shortTable[tableOffset + index] + bias);
            }
        }
        if (length > 0) {
            int current = NFCIdentificationEngagementService.counterA;
            int step = current + 67;
            counterB = step % 128;
            int stepParity = step % 2;
            // Reading starts at the last entry: over length - 1 steps, position falls to index +
            // tableOffset + extra. That puts the first delta just past the stored length byte when
            // extra is 1, or at the index itself otherwise.
            int base = index + length - 2 + tableOffset;
            int extra;
            if (fromTable != 0) {
                extra = 1;
            } else {
                current += 101;
                counterB = current % 128;
                int currentParity = current % 2;
                extra = 0;
            }
            int position = base + extra;
            // The char cast wraps the int sum into the 0..65535 range.
            char c = (char) (charOffset + charBase);
            builder.append(c);
            for (int n = 1; n < length; n++) {
                int loopStep = NFCIdentificationEngagementService.counterA + 65;
                counterB = loopStep % 128;
                byte[] bytes;
                int nextPosition;
                short value;
                short[] shorts;
                if ((loopStep % 2 == 0 ? 0 : 1) != 1) {
                    byte[] bytesCheck = NFCIdentificationEngagementService.byteTable;
                    int marker;
                    try {
                        int unused = ((Object[]) null).length;
                        marker = bytesCheck != null ? 0 : 1;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (marker == 1) {
                        shorts = NFCIdentificationEngagementService.shortTable;
                        nextPosition = position - 1;
                        value = (short) (shorts[position] + delta);
                    } else {
                        bytes = NFCIdentificationEngagementService.byteTable;
                        nextPosition = position - 1;
                        value = (byte) (bytes[position] + delta);
                    }
                } else if (NFCIdentificationEngagementService.byteTable == null) {
                    shorts = NFCIdentificationEngagementService.shortTable;
                    nextPosition = position - 1;
                    value = (short) (shorts[position] + delta);
                } else {
                    bytes = NFCIdentificationEngagementService.byteTable;
                    nextPosition = position - 1;
                    value = (byte) (bytes[position] + delta);
                }
                // Compound assignment casts back to char, so a sum wraps modulo 65536 instead of
                // failing.
                c += value ^ xorKey;
                position = nextPosition;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Passes error on to the listener's values(Exception) hook when a listener is installed.
     */
    public static void GoID(Exception error) {
        int current = NFCIdentificationEngagementService.counterB;
        int masked = current & 5;
        // The expression reduces to current + 5, so counterA = counterB + 5 mod 128.
        int next = ((current ^ 5 | masked) << 1) - (~masked & (current | 5));
        counterA = next % 128;
        dispatch: {
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                NFCIdentificationEngagementService target = listener;
                int marker;
                try {
                    int unused = 45 / 0;
                    marker = target != null ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker != 1) {
                    break dispatch;
                }
            } else if ((listener != null ? 82 : 3) != 82) {
                break dispatch;
            }
            int diff = current & ~0x7b | ~current & 0x7b;
            int doubled = (current & 0x7b) << 1;
            int step = (diff & doubled) + (doubled | diff);
            counterA = step % 128;
            // Both branches call the hook with the same error; parity only decides what follows
            // the call.
            if ((step % 2 != 0 ? 66 : 91) != 91) {
                listener.values(error);
                try {
                    int unused = 22 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                listener.values(error);
            }
        }
        int latest = NFCIdentificationEngagementService.counterB;
        // counterA = counterB + 27 mod 128.
        int result = ((latest | 0x1b) << 1) - (latest ^ 0x1b);
        counterA = result % 128;
        int resultParity = result % 2;
    }

    /**
     * Only moves the counters: next = step - 1, so counterB = counterA + 45 mod 128.
     */
    public static void activate() {
        int step = counterA + 46;
        int next = ~step + ((step & ~0) << 1);
        counterB = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((NFCIdentificationEngagementService) null).baseHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Only moves the counters: sum = counterA + 78 and next = sum - 1, so counterB = counterA +
     * 77.
     */
    public static void activationChanged() {
        int current = NFCIdentificationEngagementService.counterA;
        int sum = ((current | 0x4e) << 1) - (current ^ 0x4e);
        int next = ~sum + ((sum & ~0) << 1);
        counterB = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((NFCIdentificationEngagementService) null).baseHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Fills the decode inputs; run from the static initializer before anything reads them.
     */
    static void enableBleVerifierDiscovery() {
        lengthBias = 111;
        tableOffset = -2123549439;
        byteTable = new byte[]{-48, 122, 117, -109, 109, 57, -64, -125, -124, 120, 105, 6, -65, -77, -125,
                86, -87, -90, 95, 65, 97, -90, 88, 0, 0, 0, 0};
        charBase = 2136662936;
    }

    /**
     * Only moves the counters: counterB = counterA + 83 mod 128.
     */
    public static void isActivated() {
        int current = NFCIdentificationEngagementService.counterA;
        int masked = current & 0x53;
        int combined = current ^ 0x53 | masked;
        int next = (masked & combined) + (combined | masked);
        counterB = next % 128;
        int parity = next % 2;
    }

    /**
     * Hook called by isActivated(String).
     */
    protected abstract void GoID();

    /**
     * Hook called by listVerifierLicences(String).
     */
    protected abstract void getInfo();

    /**
     * Hook called by activate(String).
     */
    protected abstract void setPingTimeout();

    /**
     * Hook called by setPingTimeout(String) and setPingTimeout(Object).
     */
    protected abstract void stop();

    /**
     * Hook called by getInfo(String).
     */
    protected abstract void valueOf();

    /**
     * Hook called by values(String) and GoID(Throwable).
     */
    protected abstract void values();

    /**
     * Hook called by GoID(Exception), which hands over the exception it received.
     */
    protected abstract void values(Exception error);

    /**
     * Returns Object's identity hash code, bypassing any hashCode override in a subclass.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
