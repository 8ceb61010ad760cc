/*
 * Passes every Volley error to the owning SdkRequest, and separately offers a static dispatch that
 * walks a reflective call chain and returns null. resolveDisplayName reads a static field of
 * DocRequested and calls a boolean method on it. Only if that yields true does it fetch a service
 * from KeyServiceRegistry, ask it for a key for an existing alias and read the key's display name,
 * discarding each result. Between steps it moves a value back and forth between two static fields,
 * and the parity of each new value decides whether the real call runs or the branch throws.
 * Reflection failures are unwrapped to their cause and rethrown unchecked.
 */
package com.fennevio.androidsdk.goid.internal;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Error listener for SDK requests. Forwards the error to the owning SdkRequest.
final class SdkErrorListener implements Response.ErrorListener {

    /**
     * Shared by every call of resolveDisplayName: each step reads one of the two fields, adds a
     * constant, stores the sum modulo 128 in the other, and the sum's parity picks which branch
     * runs.
     */
    private static int predicateState;
    /**
     * Starting at 1, the first step sums to 36, which is even, so the first reflective read does
     * not end in a throw.
     */
    private static int predicateCounter = 1;

    /**
     * Request that receives every error this listener is given.
     */
    private final SdkRequest owner;

    /**
     * Only args is passed on; selector, check and nonce are not read.
     */
    public static Object dispatch(Object[] args, int selector, int check, int nonce) {
        return resolveDisplayName(args);
    }

    private static void runCheck() {
        dispatch(new Object[0], -524660090, 524660090, (int) System.currentTimeMillis());
    }

    public SdkErrorListener(final SdkRequest owner) {
        this.owner = owner;
    }

    // Looks up the current key through reflection and reads its display name.
    // The counter arithmetic only selects opaque branches.
    private static Object resolveDisplayName(Object[] args) {
        try {
            int counter = predicateCounter;
            // (a | b) << 1 minus a ^ b equals a + b, so this is counter + 35; from 1 that gives
            // 36.
            int sum = ((counter | 0x23) << 1) - (counter ^ 0x23);
            predicateState = sum % 128;
            if (sum % 2 != 0) {
                DocRequested.class.getField("AndroidKeystoreSecureArea").get(null);
                throw null;
            }
            Object docState = DocRequested.class.getField("AndroidKeystoreSecureArea").get(null);
            int state = predicateState;
            // Equals state + 44 - 1; from 36 it gives 79, which is odd, so the invocation below
            // runs and its result is kept.
            int stateSum = ((state | 0x2c) << 1) - (state ^ 0x2c) - 1;
            predicateCounter = stateSum % 128;
            int stateParity = stateSum % 2;
            Throwable failure;
            invocation: {
                boolean enabled;
                try {
                    if (stateParity == 0) {
                        ((Boolean) DocRequested.State.class.getMethod("AndroidKeystoreSecureArea", null)
                                .invoke(docState, null)).booleanValue();
                        throw null;
                    }
                    enabled = (Boolean) DocRequested.State.class.getMethod("AndroidKeystoreSecureArea", null)
                            .invoke(docState, null);
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the invoked method; the label exit
                    // sends them to the unwrapping at the end.
                    failure = e;
                    break invocation;
                }
                if (enabled) {
                    Object registry = KeyServiceRegistry.class.getField("values").get(null);
                    Object service;
                    try {
                        service = KeyServiceRegistry.Provider.class
                                .getMethod("AndroidKeystoreSecureArea", null).invoke(registry, null);
                    } catch (Throwable e) {
                        failure = e;
                        break invocation;
                    }
                    if (service != null) {
                        int current = predicateCounter;
                        int both = current & 0x3b;
                        int either = -(-(current | 0x3b));
                        // Both terms reduce to (current & 59) + (current | 59), which is current +
                        // 59; 79 gives 138, stored as 10, which is even, so the created key is
                        // kept.
                        int keySum = (both ^ either) + ((either & both) << 1);
                        predicateState = keySum % 128;
                        int keyParity = keySum % 2;
                        Object key;
                        keyLookup: {
                            try {
                                if (keyParity == 0) {
                                    key = KeyService.class.getMethod("createKeyForExistingAlias", null)
                                            .invoke(service, null);
                                    break keyLookup;
                                }
                                KeyService.class.getMethod("createKeyForExistingAlias", null)
                                        .invoke(service, null);
                            } catch (Throwable e) {
                                failure = e;
                                break invocation;
                            }
                            throw null;
                        }
                        if (key != null) {
                            int keyState = predicateState;
                            int low = keyState & 3;
                            // ^ binds tighter than |, so high is keyState | 3 and nameSum is
                            // keyState + 3; 10 gives 13, which is odd, so the display name is read
                            // without the throw.
                            int high = keyState ^ 3 | low;
                            int nameSum = (low ^ high) + ((high & low) << 1);
                            predicateCounter = nameSum % 128;
                            int nameParity = nameSum % 2;
                            try {
                                if (nameParity == 0) {
                                    KeyDescriptor.class.getMethod("getDisplayName", null).invoke(key, null);
                                    throw null;
                                }
                                KeyDescriptor.class.getMethod("getDisplayName", null).invoke(key, null);
                            } catch (Throwable e) {
                                failure = e;
                                break invocation;
                            }
                            // 13 + 53 = 66 is even, so the division by zero is skipped and null is
                            // returned.
                            int exitSum = predicateCounter + 53;
                            predicateState = exitSum % 128;
                            if (exitSum % 2 != 0) {
                                int trap = 70 / 0;
                            }
                            return null;
                        }
                    }
                    // Reached when the service or the key is null; the sum works out to lastState
                    // + 33.
                    int lastState = predicateState;
                    int lastBoth = lastState & 0x21;
                    int lastEither = -(-(lastState | 0x21));
                    int lastSum = ((lastBoth | lastEither) << 1) - (lastEither ^ lastBoth);
                    predicateCounter = lastSum % 128;
                    int lastParity = lastSum % 2;
                }
                // Also reached when the state method returns false; an even sum throws a
                // NullPointerException instead of returning.
                int finalSum = predicateState + 121;
                predicateCounter = finalSum % 128;
                if (finalSum % 2 == 0) {
                    throw null;
                }
                return null;
            }
            // Prefer the wrapped cause so callers see the exception the reflected method itself
            // raised.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Passes checked exceptions through unchanged without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        // Hands handling to the request's static handler together with the owning request.
        SdkRequest.handleError(owner, error);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
