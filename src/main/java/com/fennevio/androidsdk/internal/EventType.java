/*
 * Connects an RxJava subscriber to Verifier results from a stopAdvertisement. When the Observable
 * is subscribed, call() casts its argument and subscribeVerifier() registers an EventType$2, built
 * from this instance and the subscriber, through advertisement.getServiceUUID(); that object is
 * the only one handed the subscriber. Static accessors return the advertisement and verifier
 * fields of a given instance. transform() decodes strings using seedC, which the static
 * initializer sets to 150 before any instance exists.
 */
package com.fennevio.androidsdk.internal;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import rx.Observable;
import rx.Subscriber;

final class EventType implements Observable.OnSubscribe {
    static int seedA = 1;
    private static int seedC;
    static int seedB;
    com.fennevio.androidsdk.goid.models.Verifier verifier;
    final stopAdvertisement advertisement;

    static {
        // initSeeds() has to run before transform() is used, because transform() subtracts seedC
        // from every char.
        initSeeds();
        ViewConfiguration.getZoomControlsTimeout();
        TextUtils.getOffsetAfter("", 0);
        TextUtils.getOffsetAfter("", 0);
        seedB = (seedA + 13) % 128;
    }

    EventType(stopAdvertisement advertisement, com.fennevio.androidsdk.goid.models.Verifier verifier) {
        this.advertisement = advertisement;
        this.verifier = verifier;
    }

    static stopAdvertisement access$3700(EventType type) {
        seedA = (seedB + 101) % 128;
        stopAdvertisement advertisement = type.advertisement;
        seedB = (seedA + 11) % 128;
        return advertisement;
    }

    static com.fennevio.androidsdk.goid.models.Verifier access$3800(EventType type) {
        seedB = (seedA + 109) % 128;
        com.fennevio.androidsdk.goid.models.Verifier verifier = type.verifier;
        seedA = (seedB + 123) % 128;
        return verifier;
    }

    @Override
    public final void call(Object obj) {
        seedB = (seedA + 37) % 128;
        subscribeVerifier((Subscriber) obj);
        seedA = (seedB + 101) % 128;
    }

    private void subscribeVerifier(Subscriber<? super com.fennevio.androidsdk.goid.models.Verifier> subscriber) {
        this.advertisement.getServiceUUID(new EventType$2(this, subscriber));
        int i = seedB + 95;
        seedA = i % 128;
        if (i % 2 != 0) {
            return;
        }
        throw null;
    }

    static void initSeeds() {
        seedC = 150;
    }

    // Decodes an obfuscated string by shifting each char, then optionally rotating and reversing it.
    private static String transform(int length, boolean reverse, int shift, int rotation, String encoded) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // The loop index and the current char are static fields of getAdvertisingPower, so the
        // lock stops concurrent transforms from sharing them.
        synchronized (getAdvertisingPower.values) {
            char[] cArr = new char[length];
            for (getAdvertisingPower.getServiceType = 0; getAdvertisingPower.getServiceType < length; getAdvertisingPower.getServiceType++) {
                getAdvertisingPower.getServiceUUID = input[getAdvertisingPower.getServiceType];
                // Each char moves by shift minus seedC; with seedC 150 and shift 160, char 65
                // becomes 75.
                cArr[getAdvertisingPower.getServiceType] = (char) (getAdvertisingPower.getServiceUUID + shift);
                cArr[getAdvertisingPower.getServiceType] = (char) (cArr[getAdvertisingPower.getServiceType] - seedC);
            }
            // Rotates left by rotation places: for length 5 and rotation 2, abcde becomes cdeab;
            // rotation must not exceed length.
            if (rotation > 0) {
                getAdvertisingPower.valueOf = rotation;
                char[] copy = new char[length];
                System.arraycopy(cArr, 0, copy, 0, length);
                System.arraycopy(copy, 0, cArr, length - getAdvertisingPower.valueOf, getAdvertisingPower.valueOf);
                System.arraycopy(copy, getAdvertisingPower.valueOf, cArr, 0, length - getAdvertisingPower.valueOf);
            }
            // Reversal runs after rotation, so cdeab would end up as baedc.
            if (reverse) {
                char[] reversed = new char[length];
                for (getAdvertisingPower.getServiceType = 0; getAdvertisingPower.getServiceType < length; getAdvertisingPower.getServiceType++) {
                    reversed[getAdvertisingPower.getServiceType] = cArr[(length - getAdvertisingPower.getServiceType) - 1];
                }
                cArr = reversed;
            }
            String str2 = new String(cArr);
            return str2;
        }
    }
}
