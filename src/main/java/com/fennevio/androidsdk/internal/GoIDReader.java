/*
 * RxJava OnSubscribe that, for each call, hands a GoIDReader$3 wrapping this reader and the
 * subscriber to stopAdvertisement.getServiceUUID, whose results are ConnectionType values. The
 * static access$ methods give that callback class the mobile keys ID text, the stopper and URL
 * encoding. encode percent-encodes a value with URLEncoder, using a charset name produced by
 * decode. If that charset is unsupported, the exception goes to TransferStatus.getServiceType and
 * encode returns null.
 */
package com.fennevio.androidsdk.internal;

import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.fennevio.androidsdk.goid.verification.ConnectionType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import rx.Observable;
import rx.Subscriber;

final class GoIDReader implements Observable.OnSubscribe {
    static int sequence = 1;
    static int state;
    private static long seed;
    private static char key = '\u439c';
    private static int salt;

    /**
     * The stopper and ID stored here are read later through access$3800 and access$3700.
     */
    GoIDReader(stopAdvertisement instance, String mobileKeysId) {
        TextUtils.indexOf("", "", 0, 0);
        ViewConfiguration.getTouchSlop();

        this.stopper = instance;
        this.text = mobileKeysId;
    }

    /**
     * The counter steps around the read do not affect the returned text.
     */
    static String access$3700(GoIDReader reader) {
        int current = state;
        int i = current + 71;
        sequence = i % 128;
        String text = reader.text;
        int i2 = current + 43;
        sequence = i2 % 128;
        return text;
    }

    static stopAdvertisement access$3800(GoIDReader reader) {
        int current = state;
        int i = current + 123;
        sequence = i % 128;
        stopAdvertisement stopper = reader.stopper;
        int i2 = current + 109;
        sequence = i2 % 128;
        return stopper;
    }

    /**
     * This method only delegates to encode, so a null result means the charset name was rejected.
     */
    static String access$3900(String value) {
        int i = sequence + 15;
        state = i % 128;
        String encoded = encode(value);
        int i2 = state + 21;
        sequence = i2 % 128;
        return encoded;
    }

    @Override
    public final void call(Object arg) {
        int i = sequence + 83;
        state = i % 128;
        int i2 = i % 2;
        subscribe((Subscriber<? super ConnectionType>) ((Subscriber) arg));
        int i3 = sequence + 31;
        state = i3 % 128;
        int i4 = i3 % 2;
    }

    final stopAdvertisement stopper;
    final String text;

    /**
     * Same multiply-with-carry routine as in GoIDParsersFactory, but keyed by this class's seed,
     * salt and key, where key starts at a fixed char and seed and salt default to 0.
     */
    private static String decode(char c, String str, String str2, int i, String str3) {
        synchronized (setTimeout.valueOf) {
            char[] cArr;
            char[] cArr2;
            char[] cArr3;
            if (str3 != null) {
                cArr = str3.toCharArray();
            } else {
                cArr = null;
            }
            if (str2 != null) {
                cArr2 = str2.toCharArray();
            } else {
                cArr2 = null;
            }
            if (str != null) {
                cArr3 = str.toCharArray();
            } else {
                cArr3 = null;
            }
            // The clones protect the input strings, because the loop overwrites both state arrays.
            char[] cArr4 = (char[]) cArr2.clone();
            char[] cArr5 = (char[]) cArr3.clone();
            cArr4[0] = (char) (cArr4[0] ^ c);
            cArr5[2] = (char) (cArr5[2] + i);
            int length = cArr.length;
            char[] cArr6 = new char[length];
            setTimeout.values = 0;
            while (setTimeout.values < length) {
                int i2 = (setTimeout.values + 2) % 4;
                int i3 = (setTimeout.values + 3) % 4;
                char c2 = (char) (((cArr4[setTimeout.values % 4] * 32718) + cArr5[i2]) % 65535);
                setTimeout.AdvertisementParams = c2;
                cArr5[i3] = (char) (((cArr4[i3] * 32718) + cArr5[i2]) / 65535);
                cArr4[i3] = c2;
                cArr6[setTimeout.values] = (char) (cArr[setTimeout.values] ^ cArr4[i3] ^ seed ^ salt ^ key);
                setTimeout.values++;
            }
            return new String(cArr6);
        }
    }

    private void subscribe(Subscriber<? super ConnectionType> subscriber) {
        // The subscriber is not signalled here; any result reaches it only through GoIDReader$3.
        this.stopper.getServiceUUID(new GoIDReader$3(this, subscriber));
        int i = state + 93;
        sequence = i % 128;
        if ((i % 2 == 0 ? '\'' : 'U') != '\'') {
            return;
        }
        int i2 = 66 / 0;
    }

    private static String encode(String str) {
        String str2;
        int i = state + 77;
        sequence = i % 128;
        String str3;
        boolean z;
        // The parity of state + 77 picks one of two charset-name derivations; with state at 0, 77
        // is odd, so the second branch runs.
        if (i % 2 == 0) {
            z = true;
        } else {
            z = false;
        }
        try {
            if (z) {
                str2 = decode((char) ((Process.myTid() * 11) + 22652), "", "", 1882992391 % (ViewConfiguration.getWindowTouchSlop() >>> 94), "").intern();
            } else {
                // For any thread ID below 2^22, Process.myTid() >> 22 is 0, which gives the char
                // 587, and shifting the touch slop right by 8 drops its low 8 bits.
                str2 = decode((char) (587 - (Process.myTid() >> 22)), "", "", 1882992391 - (ViewConfiguration.getWindowTouchSlop() >> 8), "").intern();
            }
            // URLEncoder.encode throws UnsupportedEncodingException for an unknown charset name,
            // and that exception lands in the catch below.
            str3 = URLEncoder.encode(str, str2);
        } catch (UnsupportedEncodingException e) {
            TransferStatus.getServiceType((Throwable) e);
            return null;
        }
        int i2 = state + 93;
        sequence = i2 % 128;
        if ((i2 % 2 == 0 ? 66 : 5) != 66) {
            return str3;
        }
        int i3 = 93 / 0;
        return str3;
    }
}
