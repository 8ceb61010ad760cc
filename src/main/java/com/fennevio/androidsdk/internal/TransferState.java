/*
 * Keeps named stopwatches in a map keyed by string. values starts a fresh timer for a name,
 * replacing any timer under it. getServiceType restarts an existing timer without clearing its
 * total. valueOf reads the total and keeps the entry, while getServiceUUID reads it and removes
 * the entry. Both return -1 for an unknown name.
 */
package com.fennevio.androidsdk.internal;

import java.util.HashMap;

public final class TransferState {
    private final HashMap<String, Timer> entries;
    /**
     * Counters shared by all instances. Each bitwise expression is an addition: for example, (x ^
     * 0x33) + ((x & 0x33) << 1) equals x + 0x33, and the result is stored modulo 128.
     */
    private static int counterA;
    private static int counterB;

    public final boolean AdvertisementParams(final String s) {
        final int n = (counterB ^ 0x33) + ((counterB & 0x33) << 1);
        counterA = n % 128;
        if (n % 2 != 0) {
            this.entries.containsKey(s);
            throw null;
        }
        return this.entries.containsKey(s);
    }
    
    public final void getServiceType(final String s) {
        int n = ((counterA | 0x61) << 1) - (counterA ^ 0x61);
        counterB = n % 128;
        if (n % 2 == 0) {
            this.entries.containsKey(s);
            throw null;
        }
        // An unknown name is ignored; no timer is created.
        if (this.entries.containsKey(s)) {
            n = (counterA & 0x3F) + (counterA | 0x3F);
            counterB = n % 128;
            Timer.startTimer(this.entries.get(s));
            n = (counterB ^ 0x66) + ((counterB & 0x66) << 1) - 1;
            counterA = n % 128;
        }
        n = ((counterA | 0x3B) << 1) - (~(counterA & 0x3B) & (counterA | 0x3B));
        counterB = n % 128;
    }
    
    public final long getServiceUUID(final String s) {
        int n = (counterA ^ 0xB) + ((counterA & 0xB) << 1);
        counterB = n % 128;
        final boolean b = n % 2 == 0;
        // A missing name gives -1 and leaves the map unchanged.
        if (!this.entries.containsKey(s)) {
            n = counterA + 36 - 1;
            counterB = n % 128;
            return -1L;
        }
        n = (counterA & 0x63) + (counterA | 0x63);
        counterB = n % 128;
        if (n % 2 != 0) {
            return Timer.elapsedOf(this.entries.remove(s));
        }
        Timer.elapsedOf(this.entries.remove(s));
        throw null;
    }
    
    public final long valueOf(final String s) {
        int n = (counterA ^ 0x39) + ((counterA & 0x39) << 1);
        counterB = n % 128;
        final boolean b = n % 2 != 0;
        // Reading keeps the entry, so the name can later be restarted or removed.
        if (this.entries.containsKey(s)) {
            final int n2 = (counterA ^ 0xB) + ((counterA & 0xB) << 1);
            counterB = n2 % 128;
            final boolean b2 = n2 % 2 != 0;
            final long elapsed = Timer.elapsedOf(this.entries.get(s));
            n = (counterB & 0x44) + (counterB | 0x44) - 1;
            counterA = n % 128;
            if (n % 2 == 0) {
                return elapsed;
            }
            throw null;
        }
        n = (counterB ^ 0x15) + ((counterB & 0x15) << 1);
        counterA = n % 128;
        return -1L;
    }
    
    public final void values(final String s) {
        // Any previous timer under the same name and its total are dropped.
        this.entries.put(s, Timer.startTimer(new Timer()));
        final int n = ((counterB | 0x6B) << 1) - (counterB ^ 0x6B);
        counterA = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
    }
    
    static {
        TransferState.counterA = 0;
        TransferState.counterB = 1;
    }
    
    public TransferState() {
        super();
        this.entries = new HashMap<String, Timer>();
    }

    static final class Timer {
        private static int timerCounter;
        private static int timerState;
        /**
         * Grows only inside elapsed and is never reset, so a restart keeps time counted earlier.
         */
        private long elapsedMillis;
        private long startTime;

        private Timer() {
        }

        /**
         * Returns the same timer after restarting it, so it can be created and stored in one
         * expression.
         */
        static Timer startTimer(final Timer timer) {
            final int n = Timer.timerCounter + 124 - 1;
            Timer.timerState = n % 128;
            final Timer started = timer.start();
            final int n2 = ((Timer.timerState | 0x23) << 1) - (Timer.timerState ^ 0x23);
            Timer.timerCounter = n2 % 128;
            if (n2 % 2 != 0) {
                return started;
            }
            throw null;
        }

        static long elapsedOf(final Timer timer) {
            final int n = (Timer.timerState ^ 0x13) + ((Timer.timerState & 0x13) << 1);
            Timer.timerCounter = n % 128;
            final long elapsed = timer.elapsed();
            final int n2 = (Timer.timerCounter ^ 0x5B) + ((Timer.timerCounter & 0x5B) << 1);
            Timer.timerState = n2 % 128;
            return elapsed;
        }

        private Timer start() {
            final int n = (Timer.timerCounter ^ 0x59) + ((Timer.timerCounter & 0x59) << 1);
            Timer.timerState = n % 128;
            // Only the start time changes; the earlier total is kept.
            this.startTime = System.currentTimeMillis();
            if (n % 2 != 0) {
                final int n2 = 11 / 0;
            }
            final int n3 = Timer.timerState + 18 - 1;
            Timer.timerCounter = n3 % 128;
            if (n3 % 2 != 0) {
                return this;
            }
            throw null;
        }
        
        static {
            Timer.timerCounter = 1;
            Timer.timerState = 0;
        }
        
        private long elapsed() {
            final int n = (Timer.timerCounter ^ 0x23) + ((Timer.timerCounter & 0x23) << 1);
            Timer.timerState = n % 128;
            final boolean b = n % 2 == 0;
            // Each call adds the whole span since the last start. For example, a start at 1000 ms
            // followed by reads at 1500 and 1800 returns 500, then 500 + 800 = 1300.
            this.elapsedMillis += System.currentTimeMillis() - this.startTime;
            final long elapsed = this.elapsedMillis;
            final int n2 = (Timer.timerState ^ 0x57) + ((Timer.timerState & 0x57) << 1);
            Timer.timerCounter = n2 % 128;
            return elapsed;
        }
    }
}
