/*
 * Static helpers that each resolve a Class through EngagementParams.AdvertisementParams, with
 * arguments built from Android platform calls, invoke a named static method on it reflectively and
 * return the Integer result. The three Context overloads forward the Context as the only argument,
 * while the no-argument AdvertisementParams calls a parameterless valueOf. Each method first sets
 * counterA from counterB and, on the path that returns, then sets counterB from counterA, so the
 * two static counters are state shared by all four methods. Exceptions from the invoked method are
 * unwrapped to their cause and rethrown unchecked through sneakyThrow.
 */
package com.fennevio.androidsdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class MDLDataAuthenticatorException {
    /**
     * Holds the last value derived from counterB, reduced mod 128; the trailing update of counterB
     * reads it.
     */
    private static int counterA;
    /**
     * Starts at 1, which seeds counterA in whichever method runs first.
     */
    private static int counterB = 1;

    public static int AdvertisementParams(Context context) {
        try {
            int state = counterB;
            // (state & 0x23) + (state | 0x23) equals state + 0x23; with counterB = 1 this is 1 +
            // 35 = 36, so counterA becomes 36.
            int i = (state & 0x23) + (state | 0x23);
            counterA = i % 128;
            int i1 = i % 2;
            int intValue;
            try {
                // The Context is the only argument passed to the reflective call.
                Object[] os = {context};
                float minVolume = AudioTrack.getMinVolume();
                // The sign of the minimum volume (-1, 0 or 1) is subtracted to form the char
                // argument of the lookup.
                char c = (char) (49185 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                int i2 = 34 - android.os.Process.getGidForName("");
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // The resolved Class's public static values(Context) is invoked with a null
                // receiver; the Integer result is unboxed, so a null return would raise
                // NullPointerException.
                intValue = (Integer) ((Class) EngagementParams.AdvertisementParams(c, i2,
                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1264))
                        .getMethod("values", Context.class).invoke(null, os);
            } catch (Throwable e) {
                // Reflection wraps the target's exception, so rethrowing the cause surfaces the
                // invoked method's own exception; a throwable without a cause is rethrown
                // unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i2 = counterA;
            // These three steps compute counterA + 0x43; for example counterA = 36 gives 103,
            // which becomes counterB.
            int i3 = i2 ^ 0x43;
            int i4 = (i2 & 0x43) << 1;
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            counterB = i5 % 128;
            int i6 = i5 % 2;
            return intValue;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave a method that declares none; the throw
            // keyword only satisfies the compiler's need for a terminating statement.
            throw sneakyThrow(thrown);
        }
    }

    public static int getServiceUUID(Context context) {
        try {
            int state = counterB;
            // Together with the next three lines this computes state + 0x7d; counterB = 1 gives
            // 126, stored in counterA.
            int i = state & ~0x7d | ~state & 0x7d;
            int i1 = 1;
            int i2 = (state & 0x7d) << 1;
            int i3 = ((i | i2) << 1) - (i2 ^ i);
            counterA = i3 % 128;
            int i4 = i3 % 2;
            int intValue;
            try {
                Object[] os = {context};
                // PointF.length(0, 0) is 0, so the sign expression yields char 0 for the lookup.
                float length = PointF.length(0.0F, 0.0F);
                // Invokes the resolved class's static getServiceType(Context) and unboxes its
                // Integer.
                intValue = (Integer) ((Class) EngagementParams.AdvertisementParams((char) (length > 0.0F ? 1
                        : length == 0.0F ? 0 : -1), 34 - android.os.Process.getGidForName(""),
                        Color.rgb(0, 0, 0) + 16778396)).getMethod("getServiceType", Context.class).invoke(null, os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i5 = counterA;
            // Equals counterA + 7; counterA = 126 gives 133, so counterB becomes 5.
            int i6 = (i5 & 7) + (i5 | 7);
            counterB = i6 % 128;
            // The looked-up value is returned when i6 is odd, as in the 133 example.
            if ((i6 % 2 == 0 ? 0 : i1) != 0) {
                return intValue;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int values(Context context) {
        try {
            int state = counterB;
            int i = state & 0x63;
            // i1 reduces to state | 0x63, so i2 below equals state + 0x63; counterB = 5 gives 104
            // for counterA.
            int i1 = -(-(state ^ 0x63 | i));
            int i2 = (i ^ i1) + ((i1 & i) << 1);
            counterA = i2 % 128;
            // An even i2, such as 104, selects this branch, which performs the lookup and returns
            // its value.
            if ((i2 % 2 != 0 ? 0 : 78) != 0) {
                int intValue;
                try {
                    Object[] os = {context};
                    char c = (char) (android.os.Process.myPid() >> 22);
                    int i3 = 38 - Gravity.getAbsoluteGravity(0, 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // Invokes the resolved class's static getServiceUUID(Context).
                    intValue = (Integer) ((Class) EngagementParams.AdvertisementParams(c, i3,
                            1143 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                            .getMethod("getServiceUUID", Context.class).invoke(null, os);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The next four lines compute counterA + 0x3b; counterA = 104 gives 163, so
                // counterB becomes 35.
                int i3 = counterA;
                int i4 = i3 & 0x3b;
                int i5 = (i3 ^ 0x3b | i4) << 1;
                int i6 = -((i3 | 0x3b) & ~i4);
                int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
                counterB = i7 % 128;
                if ((i7 % 2 == 0 ? 0 : 1) != 1) {
                    try {
                        int i8 = 75 / 0;
                        return intValue;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return intValue;
            }
            try {
                Object[] os = {context};
                ((Integer) ((Class) EngagementParams.AdvertisementParams((char) KeyEvent.keyCodeFromString(""),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 38,
                        (android.os.Process.myTid() >> 22) + 1142)).getMethod("getServiceUUID", Context.class)
                        .invoke(null, os)).intValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int AdvertisementParams() {
        try {
            int state = counterB;
            // Equals state + 0x1b; counterB = 35 gives 62 for counterA.
            int i = (state ^ 0x1b) + ((state & 0x1b) << 1);
            counterA = i % 128;
            int i1 = i % 2;
            int i2;
            int intValue;
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // i2 stays 0 and serves as the even-case value in the return test below.
                i2 = 0;
                char c = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 53723);
                int i3 = View.MeasureSpec.getSize(0) + 48;
                float maxVolume = AudioTrack.getMaxVolume();
                // A null parameter-type array and a null argument array both mean no parameters,
                // so a static no-argument valueOf is called.
                intValue = (Integer) ((Class) EngagementParams.AdvertisementParams(c, i3,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1093)).getMethod("valueOf", null)
                        .invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i3 = counterA;
            // Equals counterA + 0x27; counterA = 62 gives 101, stored as counterB.
            int i4 = (i3 & 0x27) + (i3 | 0x27);
            counterB = i4 % 128;
            // The value is returned when i4 is odd, as with 101.
            if ((i4 % 2 != 0 ? 1 : i2) == 1) {
                return intValue;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
