/*
 * Runs a Session-based operation on an ICAODocument for one mobile key and reports success as a
 * single null Boolean item followed by completion. The constructor builds a helper object
 * reflectively from a class obtained from listIdentities.values, passing the Context. call() opens
 * a Session from the document and reflectively invokes the helper's stop(Session). It always
 * passes the session back to the document's setPingTimeout, then signals the subscriber and
 * releases the MobileKeysLock.
 */
package com.fennevio.androidsdk.internal;

import android.content.Context;

import com.assaabloy.mobilekeys.api.MobileKey;
import com.assaabloy.seos.access.Session;
import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysApiWrapper;
import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysLock;
import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysProvider;
import com.fennevio.androidsdk.goid.readers.ParserException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import rx.Subscriber;

public final class ActivateGoIdError extends sendApdu<Boolean> {
    private static int stateA = 1, stateB = 0;
    private final MobileKey mobileKey;
    private ICAODocument internalDocument;

    /**
     * Created once in the constructor and reused by every call.
     */
    private Object privateComponent;

    protected ActivateGoIdError(MobileKeysProvider mobileKeysProvider, ICAODocument internalDocument, Context context, MobileKey mobileKey) {
        super(mobileKeysProvider);

        this.internalDocument = internalDocument;
        this.mobileKey = mobileKey;

        try {
            Class<?> privateClass = (Class<?>) listIdentities.values(54, '\ua645', 5214);
            Constructor<?> constructor = privateClass.getDeclaredConstructor(Context.class);

            privateComponent = constructor.newInstance(context);
        } catch (Throwable ite) {
            // Reflection failures are reported with their underlying cause
            Throwable cause = ite.getCause();
            if (cause != null) throw sneakyThrow(cause);

            throw sneakyThrow(ite);
        }
    }

    @Override
    public final void call(MobileKeysApiWrapper mobileKeysApiWrapper, Subscriber<? super Boolean> subscriber, MobileKeysLock mobileKeysLock) {
        try {
            int i = stateA + 65;
            stateB = i % 128;
            int i2 = i % 2;
            Session session = null;
            try {
                try {
                    // Opened with the mobile keys object and the key identifier's oid. If this
                    // throws, session stays null and the finally block receives null.
                    session = internalDocument.values(mobileKeysApiWrapper.values.getMobileKeys(), mobileKey.getIdentifier().oid());

                    try {
                        Method method = ((Class<?>) listIdentities.values(56, '\0', 5268)).getMethod("stop", Session.class);
                        method.invoke(privateComponent, session);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        // The reflective call's wrapped exception is unwrapped, so the catch below
                        // sees the helper's own exception.
                        if (cause != null) throw cause;

                        throw e;
                    }
                } catch (Exception | ParserException e) {
                    NFCIdentificationEngagementService.GoID(e);
                    // Exceptions and ParserException are reported here; any other Throwable skips
                    // onError and the lock release. Because finally runs after this block, on this
                    // path onError and the lock release come before setPingTimeout(session).
                    subscriber.onError(e);
                    mobileKeysLock.GoID();
                    return;
                }
            } finally {
                // The session is released before the subscriber is notified
                internalDocument.setPingTimeout(session);
            }

            int i3 = stateB;
            int i4 = (i3 & 65) + (i3 | 65);
            stateA = i4 % 128;
            int i5 = i4 % 2;
            // Success emits one null item, then completion, and the lock is released last.
            subscriber.onNext(null);
            subscriber.onCompleted();
            mobileKeysLock.GoID();
            int i6 = stateB;
            int i7 = i6 + 41;
            stateA = i7 % 128;
            int i8 = i7 % 2;
        } catch (Throwable undeclared) {
            // Checked throwables from the reflective call leave this method unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
