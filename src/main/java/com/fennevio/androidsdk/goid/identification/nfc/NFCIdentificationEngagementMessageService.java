/*
 * Android bound service that lets in-process clients store a consent listener and read it back. A
 * client binds, onBind hands back the single LocalBinder, and getService on that binder returns
 * this service instance. setNfcServiceMessageHandler stores the given HolderEvent as the listener
 * and passes a message about whether it was null to TransferStatus. getNfcMessageHandler returns
 * the stored listener, or a new rssi when none is stored, so the setter must run first for callers
 * to get their own handler back. Static guard counters are shared by all calls, and decode locks
 * on setDeviceMode.AdvertisementParams because it uses a static index held there.
 */
package com.fennevio.androidsdk.goid.identification.nfc;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.fennevio.androidsdk.internal.HolderEvent;
import com.fennevio.androidsdk.internal.ReaderConsentListener;
import com.fennevio.androidsdk.internal.TransferStatus;
import com.fennevio.androidsdk.internal.rssi;
import com.fennevio.androidsdk.internal.setDeviceMode;

public class NFCIdentificationEngagementMessageService extends Service {
    /**
     * Null until setNfcServiceMessageHandler runs, and set back to null when that method is given
     * null.
     */
    private ReaderConsentListener consentListener;
    /**
     * Created once per service, so every onBind call that returns hands out this same binder.
     */
    private final IBinder binder = new LocalBinder();
    // Counters driving the control-flow guards.
    private static int guardA;
    private static int guardB = 1;
    /**
     * Character table that decode slices with params[0] as the offset and params[1] as the length.
     */
    private static char[] encodedChars = {};

    // Decodes an obfuscated string constant.
    private static String decode(String str, boolean reverse, int[] params) {
        try {
            byte[] flags = null;
            if (str != null) {
                byte[] bytes = str.getBytes("");
                flags = bytes;
            }
            // The three loops below all use the static field setDeviceMode.getServiceType as their
            // index, so this lock keeps concurrent decode calls from overwriting each other's
            // position.
            synchronized (setDeviceMode.AdvertisementParams) {
                // params holds four values in order: offset, length, shift and rotation.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                // With flags, each char is doubled, plus 1 where its flag byte is 1, minus the
                // previously decoded char. For example 65 with flag 1 and previous 0 gives 131.
                if (flags != null) {
                    char[] decoded = new char[length];
                    setDeviceMode.getServiceType = 0;
                    char previous = 0;
                    for (; setDeviceMode.getServiceType < length; setDeviceMode.getServiceType++) {
                        if (flags[setDeviceMode.getServiceType] == 1) {
                            decoded[setDeviceMode.getServiceType] = (char) ((chars[setDeviceMode.getServiceType] << 1) + 1 - previous);
                        } else {
                            decoded[setDeviceMode.getServiceType] = (char) ((chars[setDeviceMode.getServiceType] << 1) - previous);
                        }
                        previous = decoded[setDeviceMode.getServiceType];
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places. For length 5 and rotation 2, "abcde" becomes
                // "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                // Reversal runs after the rotation, so changing the order of these steps changes
                // the result.
                if (reverse) {
                    char[] reversed = new char[length];
                    setDeviceMode.getServiceType = 0;
                    for (; setDeviceMode.getServiceType < length; setDeviceMode.getServiceType++) {
                        reversed[setDeviceMode.getServiceType] = chars[(length - setDeviceMode.getServiceType) - 1];
                    }
                    chars = reversed;
                }
                // The shift is subtracted last, so 'd' with shift 3 becomes 'a'.
                if (shift > 0) {
                    setDeviceMode.getServiceType = 0;
                    for (; setDeviceMode.getServiceType < length; setDeviceMode.getServiceType++) {
                        chars[setDeviceMode.getServiceType] = (char) (chars[setDeviceMode.getServiceType] - params[2]);
                    }
                }
                return new String(chars);
            }
        } catch (Throwable th) {
            // Checked exceptions, such as the one getBytes declares, are rethrown unchanged
            // instead of being wrapped.
            throw sneakyThrow(th);
        }
    }

    public ReaderConsentListener getNfcMessageHandler() {
        // The parity of step picks the path. With guardB at its initial 1, step is 120, which is
        // even, so the method goes on.
        int step = guardB + 119;
        guardA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // With no listener stored, a new rssi is returned on each call instead of null.
        if (this.consentListener == null) {
            TransferStatus.valueOf(decode(null, true, new int[]{}).intern(), decode("", true, new int[]{}).intern());
            return new rssi();
        }
        int nextStep = guardB + 123;
        guardA = nextStep % 128;
        return this.consentListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // guardA starts at 0, so the first call computes 49, which is odd, and returns the binder.
        int step = guardA + 49;
        guardB = step % 128;
        if (step % 2 != 0) {
            return this.binder;
        }
        throw null;
    }

    public void setNfcServiceMessageHandler(HolderEvent holderEvent) {
        boolean isNull;
        // isNull is formatted into the TransferStatus message before the field is overwritten.
        if (holderEvent == null) {
            int step = guardB + 71;
            guardA = step % 128;
            isNull = true;
        } else {
            isNull = false;
        }
        TransferStatus.AdvertisementParams(decode(null, true, new int[]{}).intern(), String.format(decode("", false, new int[]{}).intern(), Boolean.toString(isNull)));
        this.consentListener = holderEvent;
        int nextStep = guardB + 109;
        guardA = nextStep % 128;
        if (nextStep % 2 == 0) {
            return;
        }
        throw null;
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable th) throws E {
        // The cast to E is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write "throw sneakyThrow(th)".
        throw (E) th;
    }

    /**
     * Captures the enclosing service when it is built, so getService needs no lookup.
     */
    public final class LocalBinder extends Binder {
        private NFCIdentificationEngagementMessageService service;
        private static int binderGuardB = 1;
        private static int binderGuardA = 0;

        LocalBinder() {
            this.service = NFCIdentificationEngagementMessageService.this;
        }

        public final NFCIdentificationEngagementMessageService getService() {
            // (b ^ 89) + ((b & 89) << 1) equals b + 89. With b = 1 this is 88 + 2 = 90.
            int step = (binderGuardB ^ 89) + ((binderGuardB & 89) << 1);
            binderGuardA = step % 128;
            NFCIdentificationEngagementMessageService current = this.service;
            int nextStep = binderGuardA + 15;
            binderGuardB = nextStep % 128;
            // With binderGuardA at 90, nextStep is 105, which is odd, so the character is 'B' and
            // current is returned.
            if ((nextStep % 2 == 0 ? 'K' : 'B') != 'K') {
                return current;
            }
            int fault = 19 / 0;
            return current;
        }
    }
}
