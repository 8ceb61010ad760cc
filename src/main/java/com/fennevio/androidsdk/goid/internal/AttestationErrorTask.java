/*
 * Wraps an error delivery to AttestationClient as a Runnable, and separately runs a chain of
 * reflective calls for a Descriptor argument. run() passes the stored client, callback and error
 * to AttestationClient.deliverError when it is run. start() reaches dispatch through decodeEntry.
 * dispatch reads a static DocRequested field and calls its AndroidKeystoreSecureArea getter. If
 * that returns true, it fetches an entry from ServiceLocator, calls createKeyForExistingAlias on
 * it and calls getDisplayName on the result. The static branchSeed and branchState are updated at
 * each step and carry over between calls.
 */
package com.fennevio.androidsdk.goid.internal;

public class AttestationErrorTask implements Runnable {

    private final AttestationClient attestation;
    private final AttestationClient.Callback callback;
    private final Throwable error;

    public AttestationErrorTask(AttestationClient attestation, AttestationClient.Callback callback, Throwable error) {
        this.attestation = attestation;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        // Delivery happens only when this Runnable runs, on whatever thread runs it, using the
        // values captured by the constructor.
        AttestationClient.deliverError(attestation, callback, error);
    }

    /**
     * Both fields are shared by every dispatch call and never reset; each step adds a constant to
     * one of them and keeps the remainder mod 128, so the branch taken depends on earlier calls.
     */
    private static int branchSeed = 1;
    private static int branchState;

    public static void start(Descriptor obj) {
        // The three int arguments, including the truncated clock value, have no effect because
        // decodeEntry ignores them.
        decodeEntry(new Object[]{obj}, 233173180, -233173180, (int) System.currentTimeMillis());
    }

    // Reflective checks; the arithmetic on the branch state only steers control flow.
    private static Object dispatch(Object[] objArr) {
        try {
            // An empty array or an element that is not a Descriptor throws here, and the outer
            // catch rethrows that exception.
            Descriptor descriptor = (Descriptor) objArr[0];
            int state = branchState;
            // The bit expression equals state + 0x55: with branchState 0, step is 85 and
            // branchSeed becomes 85.
            int step = ((state ^ 0x55 | state & 0x55) << 1) - ~-(~state & 0x55 | state & ~0x55) - 1;
            branchSeed = step % 128;
            int stepParity = step % 2;
            // get(null) works only for a static field; a missing public field throws
            // NoSuchFieldException into the outer catch.
            Object requested = DocRequested.class.getField("AndroidKeystoreSecureArea").get(null);
            int current = branchState;
            int low = current & 0x2b;
            int mixed = current ^ 0x2b | low;
            // (low & mixed) + (mixed | low) reduces to current + 0x2b, so with branchState 0 the
            // seed is 43.
            int sum = (low & mixed) + (mixed | low);
            int seed = sum % 128;
            branchSeed = seed;
            int sumParity = sum % 2;
            int seedLow = seed & 0xf;
            int seedHigh = (seed | 0xf) & ~seedLow;
            int doubled = -(-(seedLow << 1));
            // seedHigh is seed ^ 0xf and doubled is twice the low nibble, so next is seed + 15;
            // seed 43 gives 58, which is even and picks the else branch below.
            int next = ((seedHigh | doubled) << 1) - (seedHigh ^ doubled);
            branchState = next % 128;
            int nextParity = next % 2;
            checkDone: {
                Throwable failure;
                failed: {
                    try {
                        // Both branches call the same no-argument getter on the value read above;
                        // a false result skips to the end step and returns null.
                        if (nextParity != 0) {
                            boolean enabled = (Boolean) DocRequested.State.class
                                    .getMethod("AndroidKeystoreSecureArea", null).invoke(requested, null);
                            int trap = 29 / 0;
                            if (!enabled) {
                                break checkDone;
                            }
                        } else if (!(Boolean) DocRequested.State.class.getMethod("AndroidKeystoreSecureArea", null)
                                .invoke(requested, null)) {
                            break checkDone;
                        }
                    } catch (Throwable th) {
                        // Failures here include InvocationTargetException wrapping the getter's
                        // own exception; they are kept and handled after the failed block.
                        failure = th;
                        break failed;
                    }
                    // Reached only when the getter returned true.
                    Object holder = ServiceLocator.class.getField("values").get(null);
                    noEntry: {
                        Object entry;
                        try {
                            entry = ServiceLocator.Accessor.class
                                    .getMethod("AndroidKeystoreSecureArea", null).invoke(holder, null);
                            // A null entry goes straight to the missing-entry step and returns
                            // null without calling createKeyForExistingAlias.
                            if (entry == null) {
                                break noEntry;
                            }
                        } catch (Throwable th) {
                            failure = th;
                            break failed;
                        }
                        int entrySeed = branchSeed;
                        int entryLow = entrySeed & 0x19;
                        int entryMixed = entrySeed ^ 0x19 | entryLow;
                        // By the same identity as above, entrySum is branchSeed + 0x19.
                        int entrySum = (entryLow & entryMixed) + (entryMixed | entryLow);
                        branchState = entrySum % 128;
                        int entryParity = entrySum % 2;
                        Object action;
                        haveAction: {
                            try {
                                // On the even path, a non-null action goes on to getDisplayName
                                // and a null one is treated like a missing entry.
                                if (entryParity == 0) {
                                    action = ServiceEntry.class.getMethod("createKeyForExistingAlias", null)
                                            .invoke(entry, null);
                                    if (action != null) {
                                        break haveAction;
                                    }
                                    break noEntry;
                                }
                                ServiceEntry.class.getMethod("createKeyForExistingAlias", null)
                                        .invoke(entry, null);
                            } catch (Throwable th) {
                                failure = th;
                                break failed;
                            }
                            throw null;
                        }
                        // actionStep is branchSeed + 15. Both parities call getDisplayName and
                        // discard its value.
                        int actionStep = branchSeed + 15;
                        branchState = actionStep % 128;
                        int actionParity = actionStep % 2;
                        try {
                            if (actionParity != 0) {
                                ServiceAction.class.getMethod("getDisplayName", null).invoke(action, null);
                                throw null;
                            }
                            ServiceAction.class.getMethod("getDisplayName", null).invoke(action, null);
                        } catch (Throwable th) {
                            failure = th;
                            break failed;
                        }
                        int doneSeed = branchSeed;
                        // doneStep works out to branchSeed + 0x65.
                        int doneStep = ((doneSeed | 0x65) << 1) - (doneSeed ^ 0x65);
                        branchState = doneStep % 128;
                        int doneParity = doneStep % 2;
                        return null;
                    }
                    int missingSeed = branchSeed;
                    int shifted = (missingSeed | 0x6b) << 1;
                    int negated = -(~missingSeed & 0x6b | missingSeed & ~0x6b);
                    // shifted + negated equals 2 * (s | 0x6b) - (s ^ 0x6b), which is branchSeed +
                    // 0x6b.
                    int missingStep = (shifted & negated) + (negated | shifted);
                    branchState = missingStep % 128;
                    int missingParity = missingStep % 2;
                    break checkDone;
                }
                // Reflection wraps exceptions thrown by the invoked method in
                // InvocationTargetException. The cause is thrown instead when present; otherwise
                // the failure itself is thrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            int endSeed = branchSeed;
            // endStep is branchSeed + 0x19; it is reached when the getter returned false or no
            // entry was found.
            int endStep = (endSeed ^ 0x19) + ((endSeed & 0x19) << 1);
            branchState = endStep % 128;
            int endParity = endStep % 2;
            return null;
        } catch (Throwable th) {
            // Rethrows the original Throwable, checked or not, without wrapping it.
            throw sneakyThrow(th);
        }
    }

    public static Object decodeEntry(Object[] objArr, int i, int i2, int i3) {
        // Every return path of dispatch yields null, so callers get null or an exception.
        return dispatch(objArr);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so checked exceptions need no throws
        // clause. The cast is erased and never checked, and the method never returns normally,
        // which lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
