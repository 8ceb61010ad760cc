/*
 * Listens for one broadcast action and forwards two values of an int extra to a getMessage
 * callback. values builds the receiver around the callback and registers it with the given
 * Context. onReceive checks the action, then reads an int extra that defaults to 1. It calls
 * getServiceUUID for 1 and AdvertisementParams for 3, and ignores any other value. The action and
 * extra-key strings are produced by decrypt each time they are used.
 */
package com.fennevio.androidsdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

final class IACACertificate extends BroadcastReceiver {
    /**
     * Set only through the private constructor, so values is the only way to build an instance.
     */
    private final getMessage callback;
    private static int keyInt = 0;
    // Obfuscation state counters
    private static int stateA = 1;
    private static int stateB = 0;
    private static char keyChar = 0;
    /**
     * keyLong, keyInt and keyChar are XORed into each char that decrypt outputs.
     */
    private static long keyLong = -7997341763939791719L;

    private IACACertificate(getMessage callback) {
        this.callback = callback;
    }

    /**
     * Registration happens before the method returns, so onReceive can run at once. Nothing here
     * unregisters the receiver; the returned instance is the handle to pass to
     * Context.unregisterReceiver.
     */
    public static IACACertificate values(getMessage callback, Context context) {
        IACACertificate receiver = new IACACertificate(callback);
        context.registerReceiver(receiver, new IntentFilter(decrypt((char) (41651 - TextUtils.lastIndexOf("", '0')), "", "", Gravity.getAbsoluteGravity(0, 0), "").intern()));
        int i = stateA + 21;
        stateB = i % 128;
        int i1 = i % 2;
        return receiver;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i = stateA + 31;
        stateB = i % 128;
        int i1 = i % 2;
        String action = intent.getAction();
        char c = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 41652);
        float maxVolume = AudioTrack.getMaxVolume();
        // Broadcasts with any other action fall through without a callback.
        if ((action.equals(decrypt(c, "", "", (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) - 1, "").intern()) ? 59 : 10) == 59) {
            int i2 = stateB + 95;
            stateA = i2 % 128;
            if ((i2 % 2 == 0 ? 1 : 0) != 0) {
                // A missing extra reads as 1 and so leads to getServiceUUID. The other parity
                // branch does the same with differently computed decrypt arguments.
                int intExtra = intent.getIntExtra(decrypt((char) (ViewConfiguration.getScrollBarFadeDuration() + 73 + 65524), "", "", ViewConfiguration.getMaximumDrawingCacheSize() % 44 * 1856066099, "").intern(), 1);
                if (intExtra != 1) {
                    if (intExtra != 3) {
                        return;
                    }
                    this.callback.AdvertisementParams();
                    return;
                }
            } else {
                int intExtra = intent.getIntExtra(decrypt((char) (65524 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "", "", 1856066099 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern(), 1);
                if (intExtra != 1) {
                    if (intExtra != 3) {
                        return;
                    }
                    this.callback.AdvertisementParams();
                    return;
                }
            }
            // Reached only when the extra equals 1.
            this.callback.getServiceUUID();
        }
    }

    // Decodes an obfuscated string literal
    private static String decrypt(char c, String str, String str2, int i, String str3) {
        char[] cArr = str3 != null ? str3.toCharArray() : null;
        char[] cArr2 = str2 != null ? str2.toCharArray() : null;
        char[] cArr1 = str != null ? str.toCharArray() : null;
        // The loop index and the new state value live in static fields of setTimeout, so decoding
        // holds its shared lock.
        synchronized (setTimeout.valueOf) {
            // Cloning keeps the caller-derived arrays unchanged. c is XORed into the first state
            // char and i is added to the third carry char.
            char[] cArr3 = (char[]) cArr2.clone();
            char[] cArr4 = (char[]) cArr1.clone();
            cArr3[0] = (char) (cArr3[0] ^ c);
            cArr4[2] = (char) (cArr4[2] + i);
            char[] cArr5 = new char[cArr.length];
            setTimeout.values = 0;
            while (true) {
                int i9 = setTimeout.values;
                if (!(i9 < cArr.length)) {
                    return new String(cArr5);
                }
                int i11 = (i9 + 2) % 4;
                int i12 = (i9 + 3) % 4;
                // A multiply-with-carry style step. The new value is (state[i % 4] * 32718 +
                // carry[(i + 2) % 4]) % 65535. A matching quotient goes into carry slot (i + 3) %
                // 4, and the new value replaces state slot (i + 3) % 4.
                setTimeout.AdvertisementParams = (char) (((cArr3[i9 % 4] * 32718) + cArr4[i11]) % 65535);
                cArr4[i12] = (char) (((cArr3[i12] * 32718) + cArr4[i11]) / 65535);
                cArr3[i12] = setTimeout.AdvertisementParams;
                int i16 = setTimeout.values;
                // The new state char is mixed with the three static keys and XORed onto the input
                // char at the same index, so the output is as long as the input.
                cArr5[i16] = (char) (cArr[i16] ^ (((cArr3[i12] ^ keyLong) ^ keyInt) ^ keyChar));
                setTimeout.values = i16 + 1;
            }
        }
    }
}
