/*
 * Reflectively checks whether a document-request status is set. If it is, handle looks up the
 * current session and its handle and reads the handle's display name. notifyIfRequested wraps the
 * description in an array and goes through dispatch to handle, which returns null whenever it
 * completes. A false status, a null session or a null handle ends the chain early. Exceptions
 * thrown by the invoked methods are unwrapped to their cause and rethrown unchecked.
 */
package com.fennevio.androidsdk.goid.internal;

public class RequestNotifier {
    // Counters that only drive the opaque branch checks.
    private static int flowCounter;
    private static int flowState = 1;

    // When a document was requested, asks the current session for its handle and calls it reflectively.
    private static Object handle(Object[] args) {
        try {
            // ClassCastException results if the first argument is not a RequestDescription.
            RequestDescription input = (RequestDescription) args[0];
            int state = RequestNotifier.flowState;
            int masked = state & 0x2b;
            int mixed = state ^ 0x2b | masked;
            // The bit arithmetic equals flowState + 43. With flowState 1, masked is 1 and mixed is
            // 43, so the step is 86 - 42 = 44.
            int step = ((masked | mixed) << 1) - (mixed ^ masked);
            flowCounter = step % 128;
            Object docRequested;
            if (step % 2 != 0) {
                // get(null) reads a static field. A missing field throws NoSuchFieldException,
                // which bypasses the unwrapping below and is rethrown unchanged.
                docRequested = DocRequested.class.getField("AndroidKeystoreSecureArea").get(null);
                int trap = 57 / 0;
            } else {
                docRequested = DocRequested.class.getField("AndroidKeystoreSecureArea").get(null);
            }
            int nextState = RequestNotifier.flowState;
            int combined = nextState | 0x2f;
            int doubled = combined << 1;
            int offset = -(~(nextState & 0x2f) & combined);
            // Adding the XOR and the shifted carry makes this equal to flowState + 47.
            int nextStep = (doubled ^ offset) + ((offset & doubled) << 1);
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            Throwable failure;
            check: {
                boolean requested;
                try {
                    // A null parameter-type list and a null argument array mean a no-argument
                    // call. A null Boolean result would throw NullPointerException on unboxing.
                    requested = (Boolean) DocRequested.Status.class.getMethod("AndroidKeystoreSecureArea", null)
                            .invoke(docRequested, null);
                } catch (Throwable e1) {
                    failure = e1;
                    break check;
                }
                // A false status skips the session lookup and returns null below.
                if (requested) {
                    int requestedState = RequestNotifier.flowState;
                    int requestedStep = ((requestedState | 0x30) << 1) - (requestedState ^ 0x30) - 1;
                    flowCounter = requestedStep % 128;
                    int requestedParity = requestedStep % 2;
                    Object holder = CurrentSession.class.getField("values").get(null);
                    Object session;
                    try {
                        session = CurrentSession.Accessor.class
                                .getMethod("AndroidKeystoreSecureArea", null).invoke(holder, null);
                    } catch (Throwable e1) {
                        failure = e1;
                        break check;
                    }
                    // A null session or a null handle ends the chain without error.
                    if (session != null) {
                        int sessionCounter = flowCounter;
                        int sessionStep = (sessionCounter & 0x43) + (sessionCounter | 0x43);
                        RequestNotifier.flowState = sessionStep % 128;
                        int sessionParity = sessionStep % 2;
                        Object sessionHandle;
                        try {
                            sessionHandle = ActiveSession.class.getMethod("createKeyForExistingAlias", null)
                                    .invoke(session, null);
                        } catch (Throwable e1) {
                            failure = e1;
                            break check;
                        }
                        if (sessionHandle != null) {
                            int handleState = RequestNotifier.flowState;
                            int handleXor = handleState ^ 0x55;
                            int handleCarry = (handleState & 0x55) << 1;
                            int handleStep = (handleXor & handleCarry) + (handleCarry | handleXor);
                            flowCounter = handleStep % 128;
                            int handleParity = handleStep % 2;
                            try {
                                // The returned display name is discarded; handle returns null
                                // either way.
                                SessionHandle.class.getMethod("getDisplayName", null).invoke(sessionHandle, null);
                            } catch (Throwable e1) {
                                failure = e1;
                                break check;
                            }
                            int doneCounter = flowCounter;
                            int doneMasked = doneCounter & 0x6f;
                            int doneMixed = -(-(doneCounter ^ 0x6f | doneMasked));
                            int doneStep = (doneMasked & doneMixed) + (doneMixed | doneMasked);
                            RequestNotifier.flowState = doneStep % 128;
                            if (doneStep % 2 == 0) {
                                throw null;
                            }
                            return null;
                        }
                    }
                    int missingStep = flowCounter + 15;
                    RequestNotifier.flowState = missingStep % 128;
                    int missingParity = missingStep % 2;
                }
                int endCounter = flowCounter;
                int endMasked = endCounter & 0x51;
                int endMixed = endCounter ^ 0x51 | endMasked;
                int endStep = (endMasked & endMixed) + (endMixed | endMasked);
                RequestNotifier.flowState = endStep % 128;
                int endParity = endStep % 2;
                return null;
            }
            // Exceptions from invoke arrive wrapped in InvocationTargetException, whose cause is
            // rethrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void notifyIfRequested(RequestDescription description) {
        // dispatch does not read the int arguments; only the description reaches handle.
        dispatch(new Object[]{description}, 1746983953, -1746983953, (int) System.currentTimeMillis());
    }

    public static Object dispatch(Object[] args, int first, int second, int timestamp) {
        return handle(args);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
