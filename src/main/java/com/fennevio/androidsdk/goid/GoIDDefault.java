/*
 * Implements the GoID interface by forwarding each call, through reflection, to one implementation
 * object held in a static field. The factory method create builds that object by calling a static
 * method on a class obtained from listIdentities.values. Each instance method then looks up a
 * method by name and parameter types on the same class, invokes it on the stored object and casts
 * the result to its own return type. Exceptions the target throws are unwrapped from their
 * reflective wrapper and rethrown unchanged, so checked exceptions reach callers as is. Two static
 * counters are advanced around every call, and their parity picks between arms; create must run
 * first, as only the constructor sets the delegate.
 */
package com.fennevio.androidsdk.goid;

import com.assaabloy.mobilekeys.api.ble.RssiSensitivity;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;
import com.fennevio.androidsdk.goid.endpoint.UpdateStatus;
import com.fennevio.androidsdk.goid.identification.IdentitySender;
import com.fennevio.androidsdk.goid.identification.ReleaseIdentityStatus;
import com.fennevio.androidsdk.goid.logging.VerificationLog;
import com.fennevio.androidsdk.goid.models.Verifier;
import com.fennevio.androidsdk.goid.models.VerifierLicence;
import com.fennevio.androidsdk.goid.models.identity.Identity;
import com.fennevio.androidsdk.goid.pin.ChallengeNotValidatedException;
import com.fennevio.androidsdk.goid.pin.ChallengesNotSetException;
import com.fennevio.androidsdk.goid.pin.InvalidChallengesException;
import com.fennevio.androidsdk.goid.pin.MissingPinException;
import com.fennevio.androidsdk.goid.pin.PinAlreadySetException;
import com.fennevio.androidsdk.goid.pin.PinNotSetException;
import com.fennevio.androidsdk.goid.pin.PinValidationStatus;
import com.fennevio.androidsdk.goid.ris.GoIDRISNonce;
import com.fennevio.androidsdk.goid.ris.RISDOResponseData;
import com.fennevio.androidsdk.goid.systemstatus.SystemStatus;
import com.fennevio.androidsdk.goid.verification.TransactionStatus;
import com.fennevio.androidsdk.goid.verification.VerificationConfiguration;
import com.fennevio.androidsdk.internal.listIdentities;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Holds no per-instance state: the delegate and both counters are static, so every instance
 * forwards to whichever delegate the latest construction stored.
 */
class GoIDDefault implements GoID {
    // Counters that drive the branch selection in every method.
    private static int counterA = 1;
    // Implementation object created reflectively; all calls are forwarded to it.
    private static Object delegate;
    /**
     * Starts at 0. Every update in this class adds a positive constant to a counter already in
     * range and takes % 128, so both counters stay between 0 and 127.
     */
    private static int counterB;

    /**
     * Builds the delegate by invoking a static method named setPingTimeout that takes (GoIDParams,
     * ScanConfiguration). The null receiver passed to invoke marks the call as static. Both
     * arguments go through without checks, so the target decides how null is handled.
     */
    private GoIDDefault(GoIDParams params, ScanConfiguration configuration) {
        try {
            Object created;
            try {
                // The slots must line up with the parameter types given to getMethod: params at
                // index 0 and configuration at index 1. Filling index 1 first does not change
                // that.
                Object[] args = new Object[2];
                args[1] = configuration;
                args[0] = params;
                // Every delegate lookup in this class passes these same three arguments to
                // listIdentities.values and casts the result to Class.
                created = ((Class) listIdentities.values(65, '\u4ccc', 1967))
                        .getMethod("setPingTimeout", GoIDParams.class, ScanConfiguration.class).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps anything the target throws in an InvocationTargetException,
                // so taking the cause hands callers the target's own exception. A reflective
                // failure that has no cause, such as a missing method, is rethrown as it is. The
                // same unwrap surrounds every reflective call below.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The field is static, so constructing a second instance replaces the delegate used by
            // all earlier instances as well.
            delegate = created;
        } catch (Throwable thrown) {
            // rethrow throws its argument itself. The throw keyword here only tells the compiler
            // that this path ends, which lets checked exceptions leave the constructor undeclared.
            throw rethrow(thrown);
        }
    }

    /**
     * The only route to the private constructor. After building the instance it sets counterB to
     * (counterA + 125) % 128.
     */
    public static GoIDDefault create(GoIDParams params, ScanConfiguration configuration) {
        GoIDDefault instance = new GoIDDefault(params, configuration);
        int current = counterA;
        // Equals counterA + 126, because (a | b) * 2 - (a ^ b) is a + b.
        int mix1 = ((current | 0x7e) << 1) - (current ^ 0x7e);
        // ((x | -1) << 1) - ~x reduces to x - 1. With the starting counterA of 1 this gives 127 -
        // 1 = 126, so counterB becomes 126.
        int mix2 = ((mix1 | 0xffffffff) << 1) - ~mix1;
        counterB = mix2 % 128;
        int parity = mix2 % 2;
        return instance;
    }

    /**
     * Forwards the activation code to a method named stop that takes one String on the delegate.
     * counterA is only read here. counterB is written three times and ends as (counterA + 11) %
     * 128, for example 12 when counterA is 1.
     */
    @Override
    public Observable<Void> activate(String code) {
        try {
            int current = counterA;
            // mix2 is mix1 - 1, because (x & ~0) + (x | -1) is x + (-1). So counterB briefly holds
            // (counterA + 9) % 128.
            int mix1 = current + 10;
            int mix2 = (mix1 & ~0) + (mix1 | 0xffffffff);
            counterB = mix2 % 128;
            int parity1 = mix2 % 2;
            Object target = delegate;
            // These three lines add 0x13 (19) to counterA: twice (c | 0x13) minus (c ^ 0x13)
            // equals c + 19.
            int mix3 = (current ^ 0x13 | current & 0x13) << 1;
            int mix4 = -(~current & 0x13 | current & ~0x13);
            int mix5 = (mix3 & mix4) + (mix4 | mix3);
            counterB = mix5 % 128;
            int parity2 = mix5 % 2;
            Observable observable;
            try {
                Object[] args = {code};
                // The array {code} matches the single String parameter. The untyped Observable
                // result is returned without inspection.
                observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                        .getMethod("stop", String.class).invoke(target, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Overwrites counterB once more, with counterA + 11.
            int mix6 = counterA + 12 - 1;
            counterB = mix6 % 128;
            int parity3 = mix6 % 2;
            return observable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the observable from a no-argument method named values on the delegate. It reads
     * counterB and writes counterA three times: counterB + 3, then counterB + 55, then counterB +
     * 103.
     */
    @Override
    public Observable<Boolean> activationChanged() {
        try {
            int current = counterB;
            // (c ^ 3) + ((c & 3) << 1) is c + 3.
            int mix1 = (current ^ 3) + ((current & 3) << 1);
            counterA = mix1 % 128;
            int parity1 = mix1 % 2;
            Object target = delegate;
            int mix2 = current + 55;
            counterA = mix2 % 128;
            int parity2 = mix2 % 2;
            Observable observable;
            try {
                // getMethod with a null parameter-type array looks up a method with no parameters,
                // and invoke with null arguments passes none.
                observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967)).getMethod("values", null)
                        .invoke(target, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int latest = counterB;
            // Together with the next line this reduces to counterB + 0x67 (103). The two parts are
            // c ^ 0x67 and twice c & 0x67.
            int mix3 = latest & 0x67;
            int mix4 = ((latest | 0x67) & ~mix3) - ~-(-(mix3 << 1)) - 1;
            counterA = mix4 % 128;
            // An odd sum returns the observable here. With counterB at 0 the sum is 103, so this
            // return is taken.
            if ((mix4 % 2 == 0 ? 23 : 30) != 23) {
                return observable;
            }
            try {
                ((GoIDDefault) null).superHashCode();
                return observable;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards the log to a method named GoID that takes one VerificationLog. counterA becomes
     * counterB + 95, counterB then becomes that value + 91, and at the end counterB becomes
     * counterA + 65.
     */
    @Override
    public Observable<Void> deleteLog(VerificationLog log) {
        try {
            int current = counterB;
            // Reduces to counterB + 95. An odd result takes the first arm, which only assigns
            // target.
            int mix1 = (current ^ 0x5f) - ~-(-((current & 0x5f) << 1)) - 1;
            int nextA = mix1 % 128;
            counterA = nextA;
            Object target;
            if ((mix1 % 2 == 0 ? 1 : 0) != 1) {
                target = delegate;
            } else {
                target = delegate;
                try {
                    int trap = 24 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // These lines give nextA + 0x5b (91); an even total selects 6 and the call with a
            // one-element array. Trace from counterB 0: nextA is 95, 95 + 91 = 186, counterB is
            // 58, which is even, so the branch is 6.
            int mix2 = (nextA | 0x5b) << 1;
            int mix3 = -(~nextA & 0x5b | nextA & ~0x5b);
            int mix4 = (mix2 & mix3) + (mix3 | mix2);
            counterB = mix4 % 128;
            int branch = mix4 % 2 != 0 ? 42 : 6;
            Observable observable;
            try {
                Object invoked;
                if (branch != 42) {
                    // The single-element array matches the one VerificationLog parameter.
                    Object[] args = {log};
                    invoked = ((Class) listIdentities.values(65, '\u4ccc', 1967)).getMethod("GoID", VerificationLog.class)
                            .invoke(target, args);
                } else {
                    Object[] args = new Object[0];
                    args[1] = log;
                    Class type = (Class) listIdentities.values(65, '\u4ccc', 1967);
                    Class[] types = new Class[1];
                    types[1] = VerificationLog.class;
                    invoked = type.getMethod("GoID", types).invoke(target, args);
                }
                observable = (Observable) invoked;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int latest = counterA;
            // Adds 0x41 (65). With nextA at 95 this gives 160 % 128 = 32 for counterB.
            int mix5 = (latest ^ 0x41) - ~-(-((latest & 0x41) << 1)) - 1;
            counterB = mix5 % 128;
            int parity = mix5 % 2;
            return observable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Takes no arguments and returns the observable from a no-argument method named
     * isBleVerifierDiscoveryEnabled on the delegate. counterA becomes counterB + 85 (0x55). Both
     * arms make the same reflective call.
     */
    @Override
    public Observable<Void> denyReleaseIdRIS() {
        try {
            int current = counterB;
            int mix = ((current ^ 0x55 | current & 0x55) << 1) - (~current & 0x55 | current & ~0x55);
            counterA = mix % 128;
            Observable observable;
            // An odd sum selects the first arm, which returns right after the call. For example,
            // counterB 0 gives 85.
            if ((mix % 2 == 0 ? 44 : 87) != 44) {
                Object target = delegate;
                try {
                    observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                            .getMethod("isBleVerifierDiscoveryEnabled", null).invoke(target, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                Object target = delegate;
                try {
                    observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                            .getMethod("isBleVerifierDiscoveryEnabled", null).invoke(target, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return observable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards identity and verifier to a two-parameter method named values. It reads counterA
     * once and writes counterB three times: c + 49, c + 57, then c + 117. Only the parity of the
     * last value picks the arm.
     */
    @Override
    public Observable<ReleaseIdentityStatus> denyReleaseIdentity(Identity identity, Verifier verifier) {
        try {
            int current = counterA;
            // mix1 and mix2 are c ^ 0x31 and twice c & 0x31, and their sum is c + 49.
            int mix1 = current ^ 0x31;
            int mix2 = (current & 0x31) << 1;
            int mix3 = (mix1 & mix2) + (mix1 | mix2);
            counterB = mix3 % 128;
            int parity1 = mix3 % 2;
            Object target = delegate;
            // Twice (c | 0x39) minus the bits of c | 0x39 outside c & 0x39, which is the xor, so
            // the result is c + 57.
            int mix4 = current | 0x39;
            int mix5 = (mix4 << 1) - (mix4 & ~(current & 0x39));
            counterB = mix5 % 128;
            int parity2 = mix5 % 2;
            // (c & 0x75) + (c | 0x75) = c + 117. From counterA 1 this is 118, which is even, so
            // the branch is 75 and the first arm runs.
            int mix6 = current & 0x75;
            int mix7 = -(-(current ^ 0x75 | mix6));
            int mix8 = (mix6 & mix7) + (mix7 | mix6);
            counterB = mix8 % 128;
            int branch = mix8 % 2 != 0 ? 89 : 75;
            try {
                Object invoked;
                if (branch != 89) {
                    // identity goes to index 0 and verifier to index 1, matching (Identity,
                    // Verifier) in getMethod.
                    Object[] args = new Object[2];
                    args[1] = verifier;
                    args[0] = identity;
                    invoked = ((Class) listIdentities.values(65, '\u4ccc', 1967))
                            .getMethod("values", Identity.class, Verifier.class).invoke(target, args);
                } else {
                    Object[] args = new Object[4];
                    args[1] = verifier;
                    args[1] = identity;
                    invoked = ((Class) listIdentities.values(65, '\u4ccc', 1967))
                            .getMethod("values", Identity.class, Verifier.class).invoke(target, args);
                }
                return (Observable) invoked;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the observable from a no-argument method named setPingTimeout on the delegate.
     * counterA becomes counterB + 83. counterB then becomes counterA + 19, and after that counterA
     * + 57.
     */
    @Override
    public Observable<Void> disableBleVerifierDiscovery() {
        try {
            int current = counterB;
            int one = 1;
            // Reduces to counterB + 0x53 (83). An odd sum takes the else arm, which only assigns
            // target. From counterB 0 the sum is 83, which is odd.
            int mix1 = ((current ^ 0x53 | current & 0x53) << 1) - (~current & 0x53 | current & ~0x53);
            counterA = mix1 % 128;
            Object target;
            if ((mix1 % 2 == 0 ? 0 : 1) != 1) {
                target = delegate;
                try {
                    ((GoIDDefault) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                target = delegate;
            }
            int latest = counterA;
            // latest + 20, then minus one by the (x | -1) identity, so counterB becomes counterA +
            // 19.
            int mix2 = latest + 21 - 1;
            int mix3 = ((mix2 | 0xffffffff) << 1) - ~mix2;
            counterB = mix3 % 128;
            int parity = mix3 % 2;
            // (c ^ 0x39) + 2(c & 0x39) = c + 57. With counterA at 83 this is 140 and counterB is
            // 12, which is even, so the branch takes the value 1 held in one.
            int mix4 = latest & 0x39;
            int mix5 = ((latest | 0x39) & ~mix4) + (mix4 << 1);
            counterB = mix5 % 128;
            int branch = mix5 % 2 != 0 ? 0 : one;
            try {
                Observable observable;
                if (branch != 0) {
                    // An even sum reaches this arm. The null parameter array again means a
                    // no-argument lookup.
                    observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                            .getMethod("setPingTimeout", null).invoke(target, null);
                } else {
                    observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                            .getMethod("setPingTimeout", null).invoke(target, null);
                    int trap = 73 / 0;
                }
                return observable;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the observable from a no-argument method named valueOf on the delegate. counterB is
     * written three times from counterA: c + 75, c + 1, then c + 85.
     */
    @Override
    public Observable<Void> enableBleVerifierDiscovery() {
        try {
            int current = counterA;
            int mix1 = current + 75;
            counterB = mix1 % 128;
            Object target;
            // An even c + 75 takes the first arm, which only assigns target. With counterA 1 the
            // sum is 76.
            if ((mix1 % 2 != 0 ? 1 : 0) != 1) {
                target = delegate;
            } else {
                target = delegate;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // c ^ 1 plus twice c & 1 is c + 1.
            int mix2 = current & ~1 | ~current & 1;
            int mix3 = -(-((current & 1) << 1));
            int mix4 = (mix2 ^ mix3) + ((mix3 & mix2) << 1);
            counterB = mix4 % 128;
            int parity1 = mix4 % 2;
            Observable observable;
            try {
                observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967)).getMethod("valueOf", null)
                        .invoke(target, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int latest = counterA;
            // Adds 0x55 (85). From counterA 1, counterB ends at 86.
            int mix5 = ((latest | 0x55) << 1) - (latest ^ 0x55);
            counterB = mix5 % 128;
            int parity2 = mix5 % 2;
            return observable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards the configuration to a one-parameter method named values. It chains three updates,
     * each taken % 128: counterA = counterB + 79, then counterB = counterA + 101, then counterA =
     * counterB + 39.
     */
    @Override
    public Observable<TransactionStatus<Identity>> enableVerification(VerificationConfiguration configuration) {
        try {
            // counterB + 80, minus one by the (x | -1) identity.
            int mix1 = counterB + 80;
            int mix2 = ((mix1 | 0xffffffff) << 1) - ~mix1;
            int nextA = counterA = mix2 % 128;
            int parity1 = mix2 % 2;
            Object target = delegate;
            int mix3 = nextA + 102;
            int mix4 = ((mix3 | 0xffffffff) << 1) - ~mix3;
            int nextB = counterB = mix4 % 128;
            int parity2 = mix4 % 2;
            int mix5 = nextB + 40 - 1;
            counterA = mix5 % 128;
            // From counterB 0: counterA is 79, counterB is 180 % 128 = 52, and counterA is 91.
            // That is odd, so the branch is 90 and the first arm below runs.
            int branch = mix5 % 2 == 0 ? 61 : 90;
            try {
                Object invoked;
                if (branch != 61) {
                    // A one-element array for the one VerificationConfiguration parameter.
                    Object[] args = {configuration};
                    invoked = ((Class) listIdentities.values(65, '\u4ccc', 1967))
                            .getMethod("values", VerificationConfiguration.class).invoke(target, args);
                } else {
                    Object[] args = new Object[0];
                    args[1] = configuration;
                    Class type = (Class) listIdentities.values(65, '\u4ccc', 1967);
                    Class[] types = new Class[0];
                    types[1] = VerificationConfiguration.class;
                    invoked = type.getMethod("values", types).invoke(target, args);
                }
                return (Observable) invoked;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads a String from a no-argument method named disableBleVerifierDiscovery. A
     * ChallengesNotSetException, or any other exception the target throws, passes through
     * unwrapped. counterA is set to counterB + 109 and then to counterB + 45.
     */
    @Override
    public String getChallenge() throws ChallengesNotSetException {
        try {
            int current = counterB;
            // mix2 equals c | 0x6d, so twice (c | 0x6d) minus (c ^ 0x6d) gives c + 109.
            int mix1 = current & 0x6d;
            int mix2 = -(-(current ^ 0x6d | mix1));
            int mix3 = ((mix1 | mix2) << 1) - (mix2 ^ mix1);
            counterA = mix3 % 128;
            int parity = mix3 % 2;
            Object target = delegate;
            String challenge;
            try {
                // The cast raises ClassCastException if the target returns something other than a
                // String. A null result passes through as null.
                challenge = (String) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                        .getMethod("disableBleVerifierDiscovery", null).invoke(target, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int latest = counterB;
            // Adds 0x2d (45). An odd sum skips the block and returns the challenge, as it does
            // from counterB 0.
            int mix4 = (latest & ~0x2d | ~latest & 0x2d) + ((latest & 0x2d) << 1);
            counterA = mix4 % 128;
            if ((mix4 % 2 == 0 ? 81 : 3) != 3) {
                try {
                    int trap = 50 / 0;
                    return challenge;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return challenge;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the observable from a no-argument method named update. The counters go: counterA =
     * counterB + 33, counterB = counterA + 55, then counterA + 97, and at the end counterA + 109.
     */
    @Override
    public Observable<GoIDInfo> getInfo() {
        try {
            int current = counterB;
            // (c & 0x21) + (c | 0x21) = c + 33.
            int mix1 = (current & 0x21) + (current | 0x21);
            int nextA = mix1 % 128;
            counterA = nextA;
            int parity1 = mix1 % 2;
            Object target = delegate;
            int mix2 = nextA & 0x37;
            int mix3 = -(-(nextA ^ 0x37 | mix2));
            int mix4 = ((mix2 | mix3) << 1) - (mix2 ^ mix3);
            counterB = mix4 % 128;
            int parity2 = mix4 % 2;
            // mix6 is nextA ^ 0x61 and mix7 is twice nextA & 0x61, so their sum is nextA + 97.
            // This overwrites the + 55 value.
            int mix5 = nextA & 0x61;
            int mix6 = (nextA | 0x61) & ~mix5;
            int mix7 = -(-(mix5 << 1));
            int mix8 = ((mix6 | mix7) << 1) - (mix6 ^ mix7);
            counterB = mix8 % 128;
            int parity3 = mix8 % 2;
            Observable observable;
            try {
                observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967)).getMethod("update", null)
                        .invoke(target, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int latest = counterA;
            // Twice (a | 0x6d) minus (a ^ 0x6d), that is counterA + 109.
            int mix9 = latest ^ 0x6d;
            int mix10 = ((latest & 0x6d | mix9) << 1) - mix9;
            counterB = mix10 % 128;
            // An even sum returns directly. From counterB 0, counterA is 33, and 33 + 109 = 142 is
            // even, which leaves counterB at 14.
            if ((mix10 % 2 != 0 ? 40 : 13) != 40) {
                return observable;
            }
            try {
                ((GoIDDefault) null).superHashCode();
                return observable;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the observable from a no-argument method named enableBleVerifierDiscovery. The
     * counters go: counterA = counterB + 101, counterB = counterA + 115, counterA = counterB + 29.
     */
    @Override
    public Observable<List<VerificationLog>> getVerificationLogs() {
        try {
            int current = counterB;
            // c + 102, then ~x + 2x = x - 1, so c + 101.
            int mix1 = ((current | 0x66) << 1) - (current ^ 0x66);
            int mix2 = ~mix1 + ((mix1 & ~0) << 1);
            int nextA = mix2 % 128;
            counterA = nextA;
            int parity1 = mix2 % 2;
            Object target = delegate;
            // nextA + 116, minus one.
            int mix3 = (nextA ^ 0x74) + ((nextA & 0x74) << 1);
            int mix4 = ((mix3 | 0xffffffff) << 1) - ~mix3;
            int nextB = mix4 % 128;
            counterB = nextB;
            int parity2 = mix4 % 2;
            int mix5 = nextB & 0x1d;
            // Reduces to nextB + 0x1d (29), because ~-y equals y - 1 and that cancels the trailing
            // - 1.
            int mix6 = ((nextB ^ 0x1d | mix5) << 1) - ~-((nextB | 0x1d) & ~mix5) - 1;
            counterA = mix6 % 128;
            // Trace from counterB 0: counterA is 101, counterB is 216 % 128 = 88, and counterA is
            // 117. That is odd, so the branch is 57 and the first arm runs.
            int branch = mix6 % 2 == 0 ? 8 : 57;
            try {
                Observable observable;
                if (branch != 8) {
                    observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                            .getMethod("enableBleVerifierDiscovery", null).invoke(target, null);
                } else {
                    observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                            .getMethod("enableBleVerifierDiscovery", null).invoke(target, null);
                    int trap = 2 / 0;
                }
                return observable;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the observable from a no-argument method named listIdentities. The counters go:
     * counterB = counterA + 103, then counterA = counterB + 5, then counterA = counterB + 101.
     */
    @Override
    public Observable<Boolean> goIdIsBlocked() {
        try {
            int mix1 = counterA + 105 - 1 - 1;
            counterB = mix1 % 128;
            Object target;
            // An even counterA + 103 takes the first arm, which only assigns target. From counterA
            // 1 the sum is 104.
            if ((mix1 % 2 != 0 ? 0 : 1) != 0) {
                target = delegate;
            } else {
                target = delegate;
                try {
                    ((GoIDDefault) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int current = counterB;
            int mix2 = ((current | 5) << 1) - (current ^ 5);
            counterA = mix2 % 128;
            int parity1 = mix2 % 2;
            Observable observable;
            try {
                observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                        .getMethod("listIdentities", null).invoke(target, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // From counterA 1: counterB is 104, counterA is 109, and then (104 + 101) % 128 = 77.
            int mix3 = counterB + 103 - 1 - 0 - 1;
            counterA = mix3 % 128;
            int parity2 = mix3 % 2;
            return observable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the observable from a no-argument method named verifiersInRange. Both parity tests
     * read the same counterB, as c + 9 and then c + 35. Since 9 and 35 are both odd, the two sums
     * share a parity. An even counterB therefore gives odd sums at both tests and reaches the
     * first call arm.
     */
    @Override
    public Observable<PinValidationStatus> goIdPinValidationStatus() {
        try {
            int current = counterB;
            int mix1 = current ^ 9;
            // ~-mix1 is mix1 - 1, so this is twice (c | 9) minus (c ^ 9), that is c + 9.
            int mix2 = ((current & 9 | mix1) << 1) - ~-mix1 - 1;
            counterA = mix2 % 128;
            Object target;
            if ((mix2 % 2 == 0 ? 29 : 41) != 41) {
                target = delegate;
                try {
                    int trap = 78 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                target = delegate;
            }
            int mix3 = current & 0x23;
            int mix4 = current ^ 0x23 | mix3;
            // (c & 0x23) + (c | 0x23), written as xor plus carry, which is c + 35.
            int mix5 = (mix3 ^ mix4) + ((mix4 & mix3) << 1);
            counterA = mix5 % 128;
            int branch = mix5 % 2 == 0 ? 72 : 88;
            try {
                Observable observable;
                if (branch != 72) {
                    observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                            .getMethod("verifiersInRange", null).invoke(target, null);
                } else {
                    observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                            .getMethod("verifiersInRange", null).invoke(target, null);
                    ((GoIDDefault) null).superHashCode();
                }
                return observable;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the observable from a no-argument method named activate. The counters go: counterA =
     * counterB + 107, counterB = counterA + 55, counterA = counterB + 13.
     */
    @Override
    public Observable<Boolean> isActivated() {
        try {
            int mix1 = counterB + 108 - 1;
            int nextA = mix1 % 128;
            counterA = nextA;
            Object target;
            // An odd counterB + 107 takes the first arm, which only assigns target. From counterB
            // 0 the sum is 107.
            if ((mix1 % 2 == 0 ? 72 : 28) != 72) {
                target = delegate;
            } else {
                target = delegate;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Reduces to nextA + 0x37 (55). Here 107 + 55 = 162, so counterB is 34.
            int mix2 = (nextA & ~0x37 | ~nextA & 0x37) - ~-(-((nextA & 0x37) << 1)) - 1;
            counterB = mix2 % 128;
            int parity = mix2 % 2;
            Observable observable;
            try {
                observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                        .getMethod("activate", null).invoke(target, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // 34 + 13 = 47 is odd, which returns directly.
            int mix3 = counterB + 13;
            counterA = mix3 % 128;
            if ((mix3 % 2 == 0 ? 1 : 0) != 1) {
                return observable;
            }
            try {
                int trap = 45 / 0;
                return observable;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads a boolean from a no-argument method named GoID. The counters go: counterB = counterA +
     * 9, counterA = counterB + 73, counterB = counterA + 21.
     */
    @Override
    public boolean isBleVerifierDiscoveryEnabled() {
        try {
            int current = counterA;
            // c + 10 - 1.
            int mix1 = (current ^ 0xa) + ((current & 0xa) << 1) - 1;
            int nextB = mix1 % 128;
            counterB = nextB;
            int parity1 = mix1 % 2;
            Object target = delegate;
            int mix2 = nextB & 0x49;
            int mix3 = -(-(nextB ^ 0x49 | mix2));
            int mix4 = (mix2 & mix3) + (mix3 | mix2);
            counterA = mix4 % 128;
            int parity2 = mix4 % 2;
            boolean enabled;
            try {
                // The result is unboxed from Boolean. A null return raises NullPointerException
                // here, and that exception reaches the caller through rethrow.
                enabled = (Boolean) ((Class) listIdentities.values(65, '\u4ccc', 1967)).getMethod("GoID", null)
                        .invoke(target, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int latest = counterA;
            int mix5 = (latest & ~0x15 | ~latest & 0x15) + ((latest & 0x15) << 1);
            counterB = mix5 % 128;
            // An even sum returns. From counterA 1, counterB is 10 and counterA is 83, and 83 + 21
            // = 104 is even.
            if ((mix5 % 2 != 0 ? 23 : 24) != 23) {
                return enabled;
            }
            try {
                int length = ((Object[]) null).length;
                return enabled;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads a boolean from a no-argument method named releaseIdentity. The two parity tests use
     * counterB + 19 and counterB + 25, which share a parity, so an even counterB leads to the else
     * arm's call.
     */
    @Override
    public boolean isPinSet() {
        try {
            int current = counterB;
            int mix1 = current + 19;
            counterA = mix1 % 128;
            Object target;
            if ((mix1 % 2 == 0 ? 0 : 1) != 1) {
                target = delegate;
                try {
                    int trap = 70 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                target = delegate;
            }
            int mix2 = (current & 0x19) + (current | 0x19);
            counterA = mix2 % 128;
            int branch = mix2 % 2 == 0 ? 0 : 1;
            try {
                boolean pinSet;
                if (branch != 1) {
                    pinSet = (Boolean) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                            .getMethod("releaseIdentity", null).invoke(target, null);
                    int trap = 22 / 0;
                } else {
                    // Reached when counterB + 25 is odd. The Boolean is unboxed, so a null result
                    // raises NullPointerException.
                    pinSet = (Boolean) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                            .getMethod("releaseIdentity", null).invoke(target, null);
                }
                return pinSet;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the observable from a no-argument method named getInfo. counterA is set to counterB
     * + 43, then counterB + 21, then counterB + 35.
     */
    @Override
    public Observable<List<? extends Identity>> listIdentities() {
        try {
            int current = counterB;
            // c + 44, minus one.
            int mix1 = (current & 0x2c) + (current | 0x2c);
            int mix2 = (mix1 & ~0) + (mix1 | 0xffffffff);
            counterA = mix2 % 128;
            Object target;
            // An odd sum takes the else arm, which only assigns target. From counterB 0 the sum is
            // 43.
            if ((mix2 % 2 == 0 ? 89 : 31) != 31) {
                target = delegate;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                target = delegate;
            }
            int mix3 = current & 0x15;
            // mix3 + (c | 0x15) = (c & 0x15) + (c | 0x15) = c + 21.
            int mix4 = mix3 + (current ^ 0x15 | mix3);
            counterA = mix4 % 128;
            int parity = mix4 % 2;
            Observable observable;
            try {
                observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967)).getMethod("getInfo", null)
                        .invoke(target, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int latest = counterB;
            int mix5 = ((latest ^ 0x23 | latest & 0x23) << 1) - (~latest & 0x23 | latest & ~0x23);
            counterA = mix5 % 128;
            // An odd c + 35 returns the observable at the end, for example 35 from counterB 0.
            if ((mix5 % 2 != 0 ? 0 : 1) != 0) {
                try {
                    int trap = 28 / 0;
                    return observable;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return observable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the observable from a no-argument method named observeSystemStatus. counterB is set
     * to counterA + 27, then counterA + 39, then counterA + 81.
     */
    @Override
    public Observable<List<VerifierLicence>> listVerifierLicences() {
        try {
            int current = counterA;
            int mix1 = current & 0x1b;
            int mix2 = current ^ 0x1b | mix1;
            int mix3 = (mix1 & mix2) + (mix2 | mix1);
            counterB = mix3 % 128;
            Object target;
            // An even sum takes the else arm, which only assigns target. counterA 1 gives 28.
            if ((mix3 % 2 != 0 ? 28 : 44) != 44) {
                target = delegate;
                try {
                    ((GoIDDefault) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                target = delegate;
            }
            int latest = counterA;
            int mix4 = (latest ^ 0x27 | latest & 0x27) << 1;
            int mix5 = -(~latest & 0x27 | latest & ~0x27);
            int mix6 = (mix4 & mix5) + (mix5 | mix4);
            counterB = mix6 % 128;
            int parity1 = mix6 % 2;
            Observable observable;
            try {
                observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                        .getMethod("observeSystemStatus", null).invoke(target, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Adds 0x51 (81). From counterA 1, counterB ends at 82.
            int last = counterA;
            int mix7 = (last & ~0x51 | ~last & 0x51) - ~-(-((last & 0x51) << 1)) - 1;
            counterB = mix7 % 128;
            int parity2 = mix7 % 2;
            return observable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the observable from a no-argument method named activationChanged. There is no parity
     * test here. counterA is set to counterB + 7 and then to counterB + 87.
     */
    @Override
    public Observable<GoIDRISNonce> observeRISUpdates() {
        try {
            int current = counterB;
            // Twice (c | 7) minus (c ^ 7) = c + 7.
            int mix1 = ((current | 7) << 1) - (~current & 7 | current & ~7);
            counterA = mix1 % 128;
            int parity1 = mix1 % 2;
            Object target = delegate;
            Observable observable;
            try {
                observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                        .getMethod("activationChanged", null).invoke(target, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int latest = counterB;
            int mix2 = latest & 0x57;
            int mix3 = ((latest ^ 0x57 | mix2) << 1) - ((latest | 0x57) & ~mix2);
            counterA = mix3 % 128;
            int parity2 = mix3 % 2;
            return observable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards the GoIDSystem value to a one-parameter method named values. The counters go:
     * counterB = counterA + 93, then counterA = counterB + 15.
     */
    @Override
    public Observable<SystemStatus> observeSystemStatus(GoID.GoIDSystem system) {
        try {
            int mix1 = counterA + 93;
            counterB = mix1 % 128;
            int parity = mix1 % 2;
            Object target = delegate;
            Observable observable;
            try {
                Object[] args = {system};
                observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                        .getMethod("values", GoID.GoIDSystem.class).invoke(target, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int current = counterB;
            // - ~y - 1 equals + y, so this is (c ^ 15) + 2(c & 15) = c + 15.
            int mix2 = (current ^ 0xf) - ~((current & 0xf) << 1) - 1;
            counterA = mix2 % 128;
            // An odd sum returns. counterA 1 gives counterB 94, and then 109.
            if ((mix2 % 2 == 0 ? 71 : 96) != 96) {
                try {
                    int trap = 0 / 0;
                    return observable;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return observable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the observable from a no-argument method named listVerifierLicences. The counters
     * go: counterB = counterA + 15, then counterB = counterA + 53, then counterA = counterB + 117.
     */
    @Override
    public Observable<UpdateStatus> observeUpdate() {
        try {
            int current = counterA;
            int mix1 = current & 0xf;
            int mix2 = -(-(current | 0xf));
            int mix3 = (mix1 & mix2) + (mix2 | mix1);
            counterB = mix3 % 128;
            Object target;
            // An even counterA + 15 takes the else arm, which only assigns target. From counterA 1
            // the sum is 16.
            if ((mix3 % 2 != 0 ? 1 : 0) != 0) {
                target = delegate;
                try {
                    ((GoIDDefault) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                target = delegate;
            }
            int latest = counterA;
            int mix4 = (latest ^ 0x35) + ((latest & 0x35) << 1);
            counterB = mix4 % 128;
            int parity1 = mix4 % 2;
            Observable observable;
            try {
                observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                        .getMethod("listVerifierLicences", null).invoke(target, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int last = counterB;
            // Twice (c | 0x75) minus (c ^ 0x75) gives counterB + 117, so 54 + 117 = 171 % 128 =
            // 43.
            int mix5 = last & 0x75;
            int mix6 = (last ^ 0x75 | mix5) << 1;
            int mix7 = -((last | 0x75) & ~mix5);
            int mix8 = (mix6 & mix7) + (mix6 | mix7);
            counterA = mix8 % 128;
            int parity2 = mix8 % 2;
            return observable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards the identity to a one-parameter method named GoID. Two tests read counterA, as c +
     * 63 and c + 27. Both offsets are odd, so an odd counterA makes both sums even and reaches the
     * plain call in the second arm.
     */
    @Override
    public Observable<IdentitySender> prepareReleaseIdOtp(Identity identity) {
        try {
            int current = counterA;
            int mix1 = ((current | 0x3f) << 1) - (current ^ 0x3f);
            counterB = mix1 % 128;
            Object target;
            if ((mix1 % 2 != 0 ? 1 : 0) != 1) {
                target = delegate;
            } else {
                target = delegate;
                try {
                    int trap = 87 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int mix2 = current ^ 0x1b;
            int mix3 = ((current & 0x1b | mix2) << 1) - ~-mix2 - 1;
            counterB = mix3 % 128;
            int branch = mix3 % 2 != 0 ? 0 : 1;
            try {
                Object invoked;
                if (branch != 1) {
                    Object[] args = new Object[0];
                    args[1] = identity;
                    invoked = ((Class) listIdentities.values(65, '\u4ccc', 1967)).getMethod("GoID", Identity.class)
                            .invoke(target, args);
                } else {
                    // Reached when counterA + 27 is even; for example, counterA 1 gives 28.
                    Object[] args = {identity};
                    invoked = ((Class) listIdentities.values(65, '\u4ccc', 1967)).getMethod("GoID", Identity.class)
                            .invoke(target, args);
                }
                return (Observable) invoked;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards the identity to a one-parameter method named stop. counterB is set to counterA +
     * 103 and then to counterA + 99.
     */
    @Override
    public Observable<RISDOResponseData> prepareReleaseIdRIS(Identity identity) {
        try {
            int current = counterA;
            int mix1 = (current ^ 0x67 | current & 0x67) << 1;
            int mix2 = -(~current & 0x67 | current & ~0x67);
            int mix3 = (mix1 ^ mix2) + ((mix2 & mix1) << 1);
            counterB = mix3 % 128;
            Observable observable;
            // An even sum picks the first arm. counterA 1 gives 104.
            if ((mix3 % 2 != 0 ? 0 : 1) != 0) {
                Object target = delegate;
                try {
                    Object[] args = {identity};
                    observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                            .getMethod("stop", Identity.class).invoke(target, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                Object target = delegate;
                try {
                    Object[] args = {identity};
                    observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                            .getMethod("stop", Identity.class).invoke(target, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    ((GoIDDefault) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int latest = counterA;
            // (a & 0x63) + (a | 0x63) = a + 99.
            int mix4 = (latest & 0x63) + (latest | 0x63);
            counterB = mix4 % 128;
            int parity = mix4 % 2;
            return observable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the observable from a no-argument method named enableVerification. counterA is set
     * to counterB + 97 and then to counterB + 85. There is no parity test.
     */
    @Override
    public Observable<Void> releaseIdRIS() {
        try {
            int current = counterB;
            int mix1 = current & 0x61;
            int mix2 = mix1 + (current ^ 0x61 | mix1);
            counterA = mix2 % 128;
            int parity1 = mix2 % 2;
            Object target = delegate;
            Observable observable;
            try {
                observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                        .getMethod("enableVerification", null).invoke(target, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int latest = counterB;
            // mix3 + mix4 is twice (c | 0x55) minus (c ^ 0x55), that is c + 85.
            int mix3 = (latest | 0x55) << 1;
            int mix4 = -(latest ^ 0x55);
            int mix5 = ((mix3 | mix4) << 1) - (mix4 ^ mix3);
            counterA = mix5 % 128;
            int parity2 = mix5 % 2;
            return observable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards identity and verifier to a method named setPingTimeout that takes (Identity,
     * Verifier). The counters go: counterB = counterA + 91, then counterA = counterB + 13.
     */
    @Override
    public Observable<ReleaseIdentityStatus> releaseIdentity(Identity identity, Verifier verifier) {
        try {
            int current = counterA;
            int mix1 = current & 0x5b;
            int mix2 = current | 0x5b;
            int mix3 = (mix1 ^ mix2) + ((mix2 & mix1) << 1);
            int nextB = mix3 % 128;
            counterB = nextB;
            Object target;
            // An even sum takes the else arm, which only assigns target. From counterA 1 the sum
            // is 92.
            if ((mix3 % 2 != 0 ? 38 : 9) != 9) {
                target = delegate;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                target = delegate;
            }
            int mix4 = nextB & ~0xd | ~nextB & 0xd;
            int mix5 = -(-((nextB & 0xd) << 1));
            int mix6 = (mix4 ^ mix5) + ((mix5 & mix4) << 1);
            counterA = mix6 % 128;
            // 92 + 13 = 105 is odd, so the branch is 0 and the second arm runs. Since 91 and 13
            // are both odd, an odd counterA passes both tests.
            int branch = mix6 % 2 == 0 ? 1 : 0;
            try {
                Object invoked;
                if (branch != 0) {
                    Object[] args = new Object[5];
                    args[0] = verifier;
                    args[1] = identity;
                    Class type = (Class) listIdentities.values(65, '\u4ccc', 1967);
                    Class[] types = new Class[3];
                    types[0] = Identity.class;
                    types[1] = Verifier.class;
                    invoked = type.getMethod("setPingTimeout", types).invoke(target, args);
                } else {
                    // identity at index 0 and verifier at index 1, matching (Identity, Verifier).
                    Object[] args = new Object[2];
                    args[1] = verifier;
                    args[0] = identity;
                    invoked = ((Class) listIdentities.values(65, '\u4ccc', 1967))
                            .getMethod("setPingTimeout", Identity.class, Verifier.class).invoke(target, args);
                }
                return (Observable) invoked;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards pin, challenge and answer, in that order, to a method named stop that takes three
     * Strings. The target's exceptions, such as MissingPinException, pass through unwrapped. The
     * counters go: counterB = counterA + 39, counterA = counterB + 53 and then counterB + 59, and
     * counterB = counterA + 7.
     */
    @Override
    public void resetPin(String pin, String challenge, String answer) throws MissingPinException, ChallengeNotValidatedException {
        try {
            int current = counterA;
            // These three lines combine to counterA + 0x27 (39).
            int mix1 = (current ^ 0x27 | current & 0x27) << 1;
            int mix2 = -(~current & 0x27 | current & ~0x27);
            int mix3 = ((mix1 | mix2) << 1) - (mix2 ^ mix1);
            int nextB = mix3 % 128;
            counterB = nextB;
            int parity1 = mix3 % 2;
            Object target = delegate;
            int mix4 = nextB + 54 - 1;
            counterA = mix4 % 128;
            int parity2 = mix4 % 2;
            int mix5 = nextB & 0x3b;
            int mix6 = -(-(nextB | 0x3b));
            int mix7 = (mix5 & mix6) + (mix6 | mix5);
            counterA = mix7 % 128;
            int parity3 = mix7 % 2;
            int zero;
            try {
                Object[] args = new Object[3];
                args[2] = answer;
                args[1] = challenge;
                // zero is assigned inside the try, so it is definitely assigned at the later
                // parity test, where it stands for the odd outcome.
                zero = 0;
                args[0] = pin;
                ((Class) listIdentities.values(65, '\u4ccc', 1967))
                        .getMethod("stop", String.class, String.class, String.class).invoke(target, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int mix8 = counterA + 8;
            int mix9 = (mix8 & ~0) + (mix8 | 0xffffffff);
            counterB = mix9 % 128;
            // An even sum falls through, and the method returns normally. From counterA 1:
            // counterB is 40, counterA is 99, and counterB is 106, which is even.
            if ((mix9 % 2 == 0 ? 1 : zero) != 1) {
                try {
                    ((GoIDDefault) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Hands the factory to a one-parameter method named valueOf that takes GoIDParsersFactory. The
     * counters go: counterB = counterA + 13, then counterA + 19; counterA = counterB + 83;
     * counterB = counterA + 13.
     */
    @Override
    public void setParsersFactory(GoIDParsersFactory factory) {
        try {
            int current = counterA;
            int mix1 = ((current | 0xd) << 1) - (current ^ 0xd);
            counterB = mix1 % 128;
            int parity1 = mix1 % 2;
            Object target = delegate;
            int mix2 = current & 0x13;
            int mix3 = -(-(current | 0x13));
            int mix4 = (mix2 ^ mix3) + ((mix3 & mix2) << 1);
            int nextB = mix4 % 128;
            counterB = nextB;
            int parity2 = mix4 % 2;
            // mix6 + mix7 is twice (b | 0x53) minus (b ^ 0x53), that is nextB + 83.
            int mix5 = nextB ^ 0x53;
            int mix6 = (nextB & 0x53 | mix5) << 1;
            int mix7 = -mix5;
            int mix8 = (mix6 & mix7) + (mix6 | mix7);
            counterA = mix8 % 128;
            int parity3 = mix8 % 2;
            try {
                Object[] args = {factory};
                ((Class) listIdentities.values(65, '\u4ccc', 1967)).getMethod("valueOf", GoIDParsersFactory.class)
                        .invoke(target, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int mix9 = counterA + 13;
            counterB = mix9 % 128;
            // An even sum skips the block. From counterA 1: counterB is 20, counterA is 103, and
            // counterB is 116.
            if ((mix9 % 2 != 0 ? 50 : 6) != 6) {
                try {
                    int trap = 16 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards pin and the challenge map to a method named stop that takes (String, Map). counterB
     * is set to counterA + 123, then counterA + 35, then counterA + 79.
     */
    @Override
    public void setPin(String pin, Map<String, String> challenges) throws MissingPinException, InvalidChallengesException,
            PinAlreadySetException {
        try {
            int current = counterA;
            int mix1 = ((current | 0x7b) << 1) - (current & ~0x7b | ~current & 0x7b);
            counterB = mix1 % 128;
            int parity1 = mix1 % 2;
            Object target = delegate;
            int mix2 = current & 0x23;
            int mix3 = -(-(current ^ 0x23 | mix2));
            int mix4 = ((mix2 | mix3) << 1) - (mix2 ^ mix3);
            counterB = mix4 % 128;
            int parity2 = mix4 % 2;
            int mix5 = current & 0x4f;
            int mix6 = -(-(current ^ 0x4f | mix5));
            int mix7 = (mix5 & mix6) + (mix6 | mix5);
            counterB = mix7 % 128;
            // From counterA 1 the last sum is 80, which is even, so the branch is 1 and the first
            // arm runs.
            int branch = mix7 % 2 != 0 ? 0 : 1;
            try {
                if (branch != 0) {
                    // pin at index 0 and challenges at index 1, matching (String, Map).
                    Object[] args = new Object[2];
                    args[1] = challenges;
                    args[0] = pin;
                    ((Class) listIdentities.values(65, '\u4ccc', 1967)).getMethod("stop", String.class, Map.class)
                            .invoke(target, args);
                } else {
                    Object[] args = new Object[2];
                    args[1] = challenges;
                    args[1] = pin;
                    Class type = (Class) listIdentities.values(65, '\u4ccc', 1967);
                    Class[] types = new Class[2];
                    types[1] = String.class;
                    types[1] = Map.class;
                    type.getMethod("stop", types).invoke(target, args);
                }
                return;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Passes the timeout to a method named valueOf that is declared with a primitive float
     * parameter. counterA is set to counterB + 85, then counterB + 59, then counterB + 61.
     */
    @Override
    public void setPingTimeout(float timeout) {
        try {
            int current = counterB;
            int mix1 = current & 0x55;
            // The ~ of y is -y - 1, so this is (c & 0x55) + (c | 0x55) = c + 85.
            int mix2 = mix1 - ~-(-(current ^ 0x55 | mix1)) - 1;
            counterA = mix2 % 128;
            Object target;
            // An odd sum takes the else arm, which only assigns target. counterB 0 gives 85.
            if ((mix2 % 2 == 0 ? 81 : 55) != 55) {
                target = delegate;
                try {
                    int trap = 78 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                target = delegate;
            }
            int mix3 = (current & 0x3b) - ~(current | 0x3b) - 1;
            counterA = mix3 % 128;
            int parity = mix3 % 2;
            try {
                // The float is boxed into a Float in the array, and Method.invoke unboxes it for
                // the float parameter.
                Object[] args = {timeout};
                ((Class) listIdentities.values(65, '\u4ccc', 1967)).getMethod("valueOf", float.class).invoke(target, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int mix4 = counterB + 62 - 1;
            counterA = mix4 % 128;
            // An odd sum returns. counterB 0 gives 61.
            if ((mix4 % 2 == 0 ? 20 : 19) != 20) {
                return;
            }
            try {
                ((GoIDDefault) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Invokes a no-argument method named observeUpdate on the delegate and ignores its result. The
     * counters go: counterA = counterB + 115, then counterB + 125; counterB = counterA + 25;
     * counterA = counterB + 79.
     */
    @Override
    public void stop() {
        try {
            int current = counterB;
            int mix1 = (current ^ 0x73 | current & 0x73) << 1;
            int mix2 = -(0x73 & ~current | current & ~0x73);
            int mix3 = (mix1 ^ mix2) + ((mix2 & mix1) << 1);
            counterA = mix3 % 128;
            int parity1 = mix3 % 2;
            Object target = delegate;
            // (c & 0x7e) + (c | 0x7e) is c + 126, and the next line subtracts one.
            int mix4 = (current & 0x7e) + (current | 0x7e);
            int mix5 = ((mix4 | 0xffffffff) << 1) - ~mix4;
            int nextA = mix5 % 128;
            counterA = nextA;
            int parity2 = mix5 % 2;
            int mix6 = nextA & 0x19;
            int mix7 = (nextA ^ 0x19 | mix6) << 1;
            int mix8 = -((nextA | 0x19) & ~mix6);
            int mix9 = (mix7 ^ mix8) + ((mix7 & mix8) << 1);
            counterB = mix9 % 128;
            int parity3 = mix9 % 2;
            try {
                ((Class) listIdentities.values(65, '\u4ccc', 1967)).getMethod("observeUpdate", null).invoke(target, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int latest = counterB;
            int mix10 = (latest ^ 0x50) + ((latest & 0x50) << 1) + 0 - 1;
            counterA = mix10 % 128;
            // An odd sum leaves the block and returns. From counterB 0: counterA is 125, counterB
            // is 22, and counterA is 101.
            if ((mix10 % 2 == 0 ? 47 : 9) != 9) {
                try {
                    ((GoIDDefault) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the observable from a no-argument method named isActivated. The counters go:
     * counterB = counterA + 17, then counterA + 89; counterA = counterB + 123.
     */
    @Override
    public Observable<Void> update() {
        try {
            int current = counterA;
            int mix1 = current + 18 - 0 - 1;
            counterB = mix1 % 128;
            int parity1 = mix1 % 2;
            Object target = delegate;
            int mix2 = (current & 0x5a) + (current | 0x5a);
            int mix3 = (mix2 & ~0) + (mix2 | 0xffffffff);
            counterB = mix3 % 128;
            int parity2 = mix3 % 2;
            Observable observable;
            try {
                observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                        .getMethod("isActivated", null).invoke(target, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int latest = counterB;
            int mix4 = latest & 0x7b;
            int mix5 = latest ^ 0x7b | mix4;
            int mix6 = (mix4 & mix5) + (mix5 | mix4);
            counterA = mix6 % 128;
            // An odd sum returns at the end. counterA 1 gives counterB 90, and 90 + 123 = 213 is
            // odd, so counterA becomes 85.
            if ((mix6 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int trap = 99 / 0;
                    return observable;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return observable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Passes the pin to a one-parameter method named valueOf that takes String, and returns its
     * PinValidationStatus. PinNotSetException and MissingPinException from the target pass through
     * unwrapped. The counters go: counterB = counterA + 101, then counterA = counterB + 23.
     */
    @Override
    public PinValidationStatus validatePin(String pin) throws PinNotSetException, MissingPinException {
        try {
            int current = counterA;
            int mix1 = current & ~0x65 | ~current & 0x65;
            int mix2 = (current & 0x65) << 1;
            int mix3 = (mix1 ^ mix2) + ((mix2 & mix1) << 1);
            counterB = mix3 % 128;
            int parity = mix3 % 2;
            Object target = delegate;
            int zero;
            PinValidationStatus status;
            try {
                Object[] args = new Object[1];
                zero = 0;
                args[0] = pin;
                status = (PinValidationStatus) ((Class) listIdentities.values(65, '\u4ccc', 1967))
                        .getMethod("valueOf", String.class).invoke(target, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int latest = counterB;
            int mix4 = ((latest | 0x17) << 1) - (latest ^ 0x17);
            counterA = mix4 % 128;
            // An odd sum selects zero, which differs from 1, so the status returns here. counterA
            // 1 gives 102 and then 125.
            if ((mix4 % 2 == 0 ? 1 : zero) != 1) {
                return status;
            }
            try {
                ((GoIDDefault) null).superHashCode();
                return status;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the observable from a no-argument method named stop. The counters go: counterA =
     * counterB + 1, then counterB = counterA + 3, then counterB = counterA + 67.
     */
    @Override
    public Observable<List<Verifier>> verifiersInRange() {
        try {
            int mix1 = counterB + 3 - 1;
            // counterB + 2, minus one.
            int mix2 = ((mix1 | 0xffffffff) << 1) - ~mix1;
            int nextA = mix2 % 128;
            counterA = nextA;
            int parity1 = mix2 % 2;
            Object target = delegate;
            int mix3 = nextA & ~3 | ~nextA & 3;
            int mix4 = -(-((nextA & 3) << 1));
            // (a ^ 3) + 2(a & 3) = a + 3.
            int mix5 = ((mix3 | mix4) << 1) - (mix4 ^ mix3);
            counterB = mix5 % 128;
            int parity2 = mix5 % 2;
            Observable observable;
            try {
                observable = (Observable) ((Class) listIdentities.values(65, '\u4ccc', 1967)).getMethod("stop", null)
                        .invoke(target, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int mix6 = counterA + 69 - 1 - 1;
            counterB = mix6 % 128;
            // An even sum skips the block. counterB 0 gives counterA 1, counterB 4, and then 68.
            if ((mix6 % 2 != 0 ? 48 : 29) != 29) {
                try {
                    ((GoIDDefault) null).superHashCode();
                    return observable;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return observable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a ScanConfiguration from params.rssiSensitivity and a boolean flag, then delegates to
     * the two-argument create.
     */
    public static GoIDDefault create(GoIDParams params) {
        // counterA becomes counterB + 25. The nested create then sets counterB, and counterA is
        // recomputed from that new value.
        try {
            int current = counterB;
            int mix1 = ((current | 0x1a) << 1) - (current ^ 0x1a) - 0 - 1;
            counterA = mix1 % 128;
            ScanConfiguration configuration;
            // Both arms pass true as the first argument to the configuration factory, together
            // with the same sensitivity.
            if ((mix1 % 2 == 0 ? 1 : 0) != 0) {
                // A null params raises NullPointerException here, because its field is read
                // directly before any reflection.
                RssiSensitivity sensitivity = params.rssiSensitivity;
                try {
                    Object[] args = new Object[2];
                    args[1] = sensitivity;
                    args[0] = Boolean.TRUE;
                    // This lookup passes different arguments from the delegate lookups. valueOf is
                    // called as a static method with a null receiver, and its result must be a
                    // ScanConfiguration or the cast fails.
                    configuration = (ScanConfiguration) ((Class) listIdentities.values(58, '\u7e06', 1285))
                            .getMethod("valueOf", boolean.class, RssiSensitivity.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                RssiSensitivity sensitivity = params.rssiSensitivity;
                try {
                    Object[] args = new Object[2];
                    args[1] = sensitivity;
                    args[0] = Boolean.TRUE;
                    configuration = (ScanConfiguration) ((Class) listIdentities.values(58, '\u7e06', 1285))
                            .getMethod("valueOf", boolean.class, RssiSensitivity.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The two-argument create sets counterB to counterA + 125.
            GoIDDefault instance = create(params, configuration);
            // counterB + 119 after the minus-one identity. Trace from counterB 0: counterA is 25,
            // counterB is 150 % 128 = 22, and counterA is 141 % 128 = 13.
            int mix2 = counterB + 120;
            int mix3 = (mix2 & ~0) + (mix2 | 0xffffffff);
            counterA = mix3 % 128;
            int parity = mix3 % 2;
            return instance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards identity and sender to a method named values that takes (Identity, IdentitySender).
     * The counters go: counterA = counterB + 111; counterB = counterA + 17, then counterA + 125,
     * then counterA + 79.
     */
    @Override
    public Observable<ReleaseIdentityStatus> releaseIdentity(Identity identity, IdentitySender sender) {
        try {
            int current = counterB;
            int mix1 = current ^ 0x6f;
            int mix2 = (current & 0x6f | mix1) << 1;
            int mix3 = -mix1;
            // mix2 + mix3 is twice (c | 0x6f) minus (c ^ 0x6f), which is c + 111. An odd sum, as
            // from counterB 0, takes the else arm, which only assigns target.
            int mix4 = ((mix2 | mix3) << 1) - (mix2 ^ mix3);
            counterA = mix4 % 128;
            Object target;
            if ((mix4 % 2 == 0 ? 73 : 24) != 24) {
                target = delegate;
                try {
                    ((GoIDDefault) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                target = delegate;
            }
            int latest = counterA;
            int mix5 = latest & 0x11;
            int mix6 = latest | 0x11;
            int mix7 = (mix5 & mix6) + (mix5 | mix6);
            counterB = mix7 % 128;
            int parity = mix7 % 2;
            int mix8 = latest + 125;
            counterB = mix8 % 128;
            // With counterA odd, counterA + 125 is even and selects 49, the first arm. From
            // counterB 0 this sum is 236.
            int branch = mix8 % 2 != 0 ? 62 : 49;
            Observable observable;
            try {
                Object invoked;
                if (branch != 62) {
                    // identity at index 0 and sender at index 1, matching the lookup.
                    Object[] args = new Object[2];
                    args[1] = sender;
                    args[0] = identity;
                    invoked = ((Class) listIdentities.values(65, '\u4ccc', 1967))
                            .getMethod("values", Identity.class, IdentitySender.class).invoke(target, args);
                } else {
                    Object[] args = new Object[5];
                    args[1] = sender;
                    args[1] = identity;
                    Class type = (Class) listIdentities.values(65, '\u4ccc', 1967);
                    Class[] types = new Class[5];
                    types[0] = Identity.class;
                    types[0] = IdentitySender.class;
                    invoked = type.getMethod("values", types).invoke(target, args);
                }
                observable = (Observable) invoked;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int last = counterA;
            int mix9 = last & 0x4f;
            int mix10 = last | 0x4f;
            int mix11 = ((mix9 | mix10) << 1) - (mix10 ^ mix9);
            counterB = mix11 % 128;
            // counterA + 79 is even when counterA is odd, so the observable is returned here. From
            // counterB 0, 111 + 79 = 190, and counterB ends at 62.
            if ((mix11 % 2 != 0 ? 6 : 4) != 6) {
                return observable;
            }
            try {
                int trap = 43 / 0;
                return observable;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged,
        // checked or not. The RuntimeException return type lets callers write throw rethrow(...),
        // which ends the path for the compiler. The method never returns normally.
        throw (T) thrown;
    }

    private int superHashCode() {
        // Returns the hash code from Object's implementation, since the class declares no other
        // superclass.
        return super.hashCode();
    }
}
