/*
 * Releases an identity over the mobile keys API and reports progress as ReleaseIdentityStatus
 * values. call() first checks the sender's verifier: if it is denied, call() releases the lock and
 * completes with no items. Otherwise it deactivates every listed key, activates the identity's key
 * and releases the lock. It then subscribes an ActivateGoIdError$Code$3 to an Observable built
 * from the IdentitySender, with ActivateGoIdError$Code$4 attached for unsubscribe. The access$
 * helpers give those nested classes the identity, the provider and a one-shot way to stop the
 * sender. The private constructor is reached through stop().
 */
package com.fennevio.androidsdk.internal;

import com.assaabloy.mobilekeys.api.MobileKey;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.fennevio.androidsdk.goid.identification.IdentitySender;
import com.fennevio.androidsdk.goid.identification.ReleaseIdentityException;
import com.fennevio.androidsdk.goid.identification.ReleaseIdentityStatus;
import com.fennevio.androidsdk.goid.logging.VerificationLogger;
import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysApiWrapper;
import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysLock;
import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysProvider;
import com.fennevio.androidsdk.goid.models.identity.Identity;

import java.util.Iterator;

import rx.Observable;
import rx.Subscriber;

class ActivateGoIdError$Code extends sendApdu<ReleaseIdentityStatus> {
    /**
     * Identity whose mobile key is activated in call() and deactivated again on unsubscribe.
     */
    final Identity identity;
    /**
     * Cleared by access$3900 after stopSender, which makes later stop requests do nothing.
     */
    IdentitySender sender;
    private static char[] table = {};
    static int stateA =1,stateB =0;


    private ActivateGoIdError$Code(MobileKeysProvider mobileKeysProvider, Identity identity,
                                   IdentitySender identitySender) {
        super(mobileKeysProvider);
        this.identity = identity;
        this.sender = identitySender;

    }

    static Identity access$3700(ActivateGoIdError$Code code) {
        int i = stateB;
        int i2 = i + 123;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        Identity result = code.identity;
        int i4 = i + 121;
        stateA = i4 % 128;
        if (i4 % 2 == 0) {
            int trap = 13 / 0;
        }
        return result;
    }

    static MobileKeysProvider access$3800(ActivateGoIdError$Code code) {
        int i = stateB;
        int i2 = i + 119;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        MobileKeysProvider provider = code.valueOf;
        int i4 = i + 105;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        return provider;
    }

    /**
     * Factory for the private constructor; it returns the new instance as built.
     */
    static ActivateGoIdError$Code stop(MobileKeysProvider provider, Identity identity,
                                       IdentitySender sender) {
        ActivateGoIdError$Code instance = new ActivateGoIdError$Code(provider, identity, sender);

        int i = stateB + 29;
        stateA = i % 128;

        if (i % 2 == 0) {
            ((ActivateGoIdError$Code) null).superHashCode();
        }

        return instance;
    }

    // Decodes an obfuscated string constant
    private static String unscramble(boolean flag, String e, int[] t) {
        try {
            int i = 0;
            int i2 = stateB + 41;
            stateA = i2 % 128;
            int i1 = i2 % 2;
            byte[] bits = e != null ? e.getBytes("") : null;

            int pos = t[0];
            int len = t[1];
            int off = t[2];
            int enc = t[3];

            char[] src = table;
            char[] dest = new char[len];
            // Copies len chars of table starting at pos. If pos + len exceeds table's length,
            // arraycopy throws.
            System.arraycopy(src, pos, dest, 0, len);

            if (bits != null) {
                char[] fun1 = new char[len];
                int i4 = stateA + 67;
                stateB = i4 % 128;
                int i5 = i4 % 2;
                char fun3 = 0;
                int fun2 = 0;

                while (fun2 < len) {
                    int i6 = stateA + 93;
                    stateB = i6 % 128;
                    int i7 = i6 % 2;

                    // Each char is doubled, plus one where the matching byte is 1, minus the
                    // previous output char. For example, dest 5, byte 1 and previous 3 give
                    // 2*5+1-3 = 8. bits must hold at least len bytes.
                    if (bits[fun2] != 1) fun1[fun2] = (char) ((dest[fun2] << 1) - fun3);
                    else fun1[fun2] = (char) (((dest[fun2] << 1) + 1) - fun3);
                    fun3 = fun1[fun2];
                    fun2++;
                }
                dest = fun1;
            }

            if (enc > 0) {
                char[] fun = new char[len];
                System.arraycopy(dest, 0, fun, 0, len);
                // Rotates left by enc: the first enc chars move to the end. With len 5 and enc 2,
                // "abcde" becomes "cdeab".
                int i7 = len - enc;
                System.arraycopy(fun, 0, dest, i7, enc);
                System.arraycopy(fun, enc, dest, 0, i7);
            }

            // A true flag reverses the char order.
            if (flag) {
                char[] fun5 = new char[len];
                for (int i8 = 0; i8 < len; i8++) {
                    fun5[i8] = dest[(len - i8) - 1];
                }

                dest = fun5;

            }

            // Subtracts off from every char. Index 0 is skipped when the counter sum is even,
            // because the loop then starts at 1.
            if (off > 0) {
                int i9 = stateB + 39;
                stateA = i9 % 128;
                if (i9 % 2 == 0) {
                    i = 1;
                }
                while (i < len) {
                    dest[i] = (char) (dest[i] - t[2]);
                    i++;
                }
            }
            return new String(dest);
        } catch (Throwable undeclared) {
            // Any Throwable, checked ones from getBytes included, leaves unwrapped through
            // sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void call(MobileKeysApiWrapper mobileKeysApiWrapper, Subscriber<? super ReleaseIdentityStatus> subscriber, MobileKeysLock mobileKeysLock) {
        int i = stateB + 41;
        stateA = i % 128;
        NFCIdentificationEngagementService.setPingTimeout(this);
        boolean denied = sender.getVerifier().isDenied();
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // A denied verifier gets no identity
        if (denied) {
            // The lock is released before completion, and this path emits no status item.
            mobileKeysLock.GoID();
            subscriber.onCompleted();
            int i6 = stateB + 101;
            stateA = i6 % 128;
            if (i6 % 2 == 0) {
                ((ActivateGoIdError$Code) null).superHashCode();
            }
            return;
        }
        int i7 = stateB + 5;
        stateA = i7 % 128;
        int i10 = i7 % 2;

        try {
            VerificationLogger.listVerifierLicences();
            // Keys are deactivated one at a time. A MobileKeysException on any of them skips
            // activation and jumps to the catch.
            Iterator<MobileKey> mobileKeysIterator = mobileKeysApiWrapper.values.getMobileKeys().listMobileKeys().iterator();
            int i11 = stateB + 125;
            stateA = i11 % 128;
            int i12 = i11 % 2;
            // Only the identity's own key stays active
            while (mobileKeysIterator.hasNext()) {
                int i13 = stateB + 37;
                stateA = i13 % 128;
                MobileKey next = mobileKeysIterator.next();
                mobileKeysApiWrapper.values.getMobileKeys().deactivateKey(next);
                if (i13 % 2 == 0) {
                    ((ActivateGoIdError$Code) null).superHashCode();
                }
                int i14 = stateB + 41;
                stateA = i14 % 128;
                int i16 = i14 % 2;
            }
            // Activation follows the loop, so a listed identity key is first deactivated and then
            // switched back on.
            mobileKeysApiWrapper.values.getMobileKeys().activateKey(identity.getMobileKey());
            VerificationLogger.listIdentities();
            // The lock is released before the sender is subscribed, so sending runs without
            // holding it.
            mobileKeysLock.GoID();
            NFCIdentificationEngagementService.getInfo(unscramble(false, "", new int[]{}).intern());
            NFCIdentificationEngagementService.GoID(unscramble(false, "", new int[]{}).intern());
            // $3 maps the sender's events onto subscriber, and $4 deactivates the identity's key
            // when the observable is unsubscribed.
            Observable.create(sender).doOnUnsubscribe(new ActivateGoIdError$Code$4(this)).subscribe(new ActivateGoIdError$Code$3(this, subscriber));
            int i15 = stateB + 63;
            stateA = i15 % 128;
            int i17 = i15 % 2;
        } catch (MobileKeysException e) {
            NFCIdentificationEngagementService.isActivated(new StringBuilder().append(unscramble(false,
                    "",
                    new int[]{}).intern()).append(e.getErrorCode().name())
                    .append(unscramble(false, "", new int[]{}).intern())
                    .append(e.getCauseMessage()).toString());
            // On failure the lock is released and the subscriber gets a ReleaseIdentityException
            // with no cause. The MobileKeysException reaches only the log calls.
            mobileKeysLock.GoID();
            VerificationLogger.values(e);
            ReleaseIdentityException ra = new ReleaseIdentityException(unscramble(false, "", new int[]{}).intern());
            subscriber.onError(ra);
        }
    }

    /**
     * Stops the sender at most once. After stopSender the field is nulled, so later calls with any
     * reason skip the stop.
     */
    static void access$3900(ActivateGoIdError$Code code, IdentitySender.StopReason reason) {
        int i = stateB;
        int i2 = i + 97;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        IdentitySender identitySender = code.sender;
        if (identitySender != null) {
            int i4 = i + 107;
            stateA = i4 % 128;
            identitySender.stopSender(reason);
            code.sender = null;
            if (i4 % 2 == 0) {
                int trap = 84 / 0;
            }
            int i5 = stateA + 59;
            stateB = i5 % 128;
            int i6 = i5 % 2;
        }
        int i7 = stateB + 11;
        stateA = i7 % 128;
        if (i7 % 2 == 0) {
            int trap = 1 / 0;
        }
    }


    /**
     * The generic cast lets a checked Throwable escape undeclared. The RuntimeException return
     * type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
