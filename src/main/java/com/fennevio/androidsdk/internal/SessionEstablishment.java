/*
 * Runs the mobile keys API startup as an RxJava-style operation that emits one null value. call
 * hands the API a StartupCallback that holds the lock and the subscriber, so the outcome reaches
 * the subscriber asynchronously. A completed transaction, and a failure with SERVER_UNREACHABLE,
 * both emit null and complete. Any other failure is logged with its error code and passed to
 * onError. The callback calls the lock before it notifies the subscriber on every path.
 */
package com.fennevio.androidsdk.internal;

import com.assaabloy.mobilekeys.api.MobileKeysApiErrorCode;
import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysApiWrapper;
import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysLock;
import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysProvider;

import rx.Subscriber;

public class SessionEstablishment extends setVersion<Void> {
    private static int stateCounter = 1;
    private static int callCounter;

    public SessionEstablishment(final MobileKeysProvider mobileKeysProvider) {
        super(mobileKeysProvider);
    }
    
    @Override
    protected void call(final MobileKeysApiWrapper mobileKeysApiWrapper, final Subscriber<? super Void> subscriber, final MobileKeysLock mobileKeysLock) {
        TransferStatus.getServiceUUID(this);
        // The subscriber is not signalled here; only StartupCallback ends the stream, once the API
        // reports back.
        mobileKeysApiWrapper.getServiceType().applicationStartup(new StartupCallback(mobileKeysLock, subscriber));
        final int n = SessionEstablishment.callCounter + 77;
        SessionEstablishment.stateCounter = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
    }

    /**
     * Bridges the API's completion callbacks to one subscriber and one lock, both fixed at
     * construction.
     */
    static final class StartupCallback implements MobileKeysCallback {
        private static int counter = 1;
        private static int stateCounter;
        private static char[] encoded = new char[]{};
        private final MobileKeysLock mobileKeysLock;
        private final Subscriber<? super Void> subscriber;

        StartupCallback(final MobileKeysLock mobileKeysLock, final Subscriber<? super Void> subscriber) {
            this.mobileKeysLock = mobileKeysLock;
            this.subscriber = subscriber;
        }

        // Decodes an obfuscated string from the static char table.
        private static String decodeString(final String s, final boolean b, final int[] array) {
            try {
                byte[] bytes;
                // A null s skips the bit-driven step that follows.
                if (s != null) {
                    bytes = s.getBytes("");
                }
                else {
                    bytes = null;
                }
                // The loop index is the static setDeviceMode.getServiceType, so decoding holds a
                // shared lock object.
                synchronized (setDeviceMode.AdvertisementParams) {
                    // The array gives the start offset into encoded, the length, the amount
                    // subtracted from each character, and a left rotation.
                    final int start = array[0];
                    final int length = array[1];
                    final int shift = array[2];
                    final int rotation = array[3];
                    char[] chars = new char[length];
                    System.arraycopy(StartupCallback.encoded, start, chars, 0, length);
                    if (bytes != null) {
                        final char[] decoded = new char[length];
                        setDeviceMode.getServiceType = 0;
                        char previous = '\0';
                        int index;
                        while ((index = setDeviceMode.getServiceType) < length) {
                            // Each character becomes (encoded << 1) + bit - previous decoded
                            // character. For example, encoded 3 then 4 with bits 1 then 0 give 7,
                            // then 8 - 7 = 1.
                            if (bytes[index] == 1) {
                                decoded[index] = (char)((chars[index] << 1) + 1 - previous);
                            }
                            else {
                                decoded[index] = (char)((chars[index] << 1) - previous);
                            }
                            previous = decoded[index];
                            setDeviceMode.getServiceType = index + 1;
                        }
                        chars = decoded;
                    }
                    // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab.
                    if (rotation > 0) {
                        final char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        final int rest = length - rotation;
                        System.arraycopy(copy, 0, chars, rest, rotation);
                        System.arraycopy(copy, rotation, chars, 0, rest);
                    }
                    // Reversal happens after rotation, so the order of these steps changes the
                    // result.
                    if (b) {
                        final char[] reversed = new char[length];
                        setDeviceMode.getServiceType = 0;
                        int index;
                        while ((index = setDeviceMode.getServiceType) < length) {
                            reversed[index] = chars[length - index - 1];
                            setDeviceMode.getServiceType = index + 1;
                        }
                        chars = reversed;
                    }
                    if (shift > 0) {
                        setDeviceMode.getServiceType = 0;
                        int index;
                        while ((index = setDeviceMode.getServiceType) < length) {
                            chars[index] -= array[2];
                            setDeviceMode.getServiceType = index + 1;
                        }
                    }
                    return new String(chars);
                }
            }
            catch (Throwable t) {
                // Throws any failure, checked ones included, unchanged; the RuntimeException
                // return type only lets the call site use a throw statement.
                throw sneakyThrow(t);
            }
        }

        @Override
        public final void handleMobileKeysTransactionCompleted() {
            int n = StartupCallback.stateCounter + 11;
            StartupCallback.counter = n % 128;
            final boolean b = n % 2 == 0;
            final String simpleName = SessionEstablishment.class.getSimpleName();
            TransferStatus.AdvertisementParams(simpleName, decodeString("", true, new int[] {}).intern());
            // Called before the subscriber is notified, so it runs whether the stream completes or
            // errors.
            this.mobileKeysLock.getServiceUUID();
            this.subscriber.onNext(null);
            this.subscriber.onCompleted();
            n = StartupCallback.counter + 23;
            StartupCallback.stateCounter = n % 128;
            final boolean b2 = n % 2 == 0;
        }
        
        @Override
        public final void handleMobileKeysTransactionFailed(final MobileKeysException ex) {
            int n = StartupCallback.counter + 75;
            StartupCallback.stateCounter = n % 128;
            final boolean b = n % 2 == 0;
            this.mobileKeysLock.getServiceUUID();
            // An unreachable server counts as success, and the subscriber completes normally.
            if (ex.getErrorCode() == MobileKeysApiErrorCode.SERVER_UNREACHABLE) {
                this.subscriber.onNext(null);
                this.subscriber.onCompleted();
                n = StartupCallback.stateCounter + 59;
                StartupCallback.counter = n % 128;
                if (n % 2 == 0) {
                    final int n2 = 32 / 0;
                }
                return;
            }
            // The message joins decoded text, the exception and its error code, and is logged
            // under this class's simple name before onError.
            final String simpleName = SessionEstablishment.class.getSimpleName();
            final String decodeString = decodeString("", true, new int[] {});
            final StringBuilder sb = new StringBuilder();
            sb.append(decodeString.intern());
            sb.append(ex);
            sb.append(decodeString("", false, new int[] {}).intern());
            sb.append(ex.getErrorCode());
            TransferStatus.valueOf(simpleName, sb.toString());
            this.subscriber.onError(ex);
            n = StartupCallback.counter + 111;
            StartupCallback.stateCounter = n % 128;
            final boolean b4 = n % 2 == 0;
        }

        /**
         * Uses an unchecked generic cast, so the compiler does not require the checked exception
         * type to be declared.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
