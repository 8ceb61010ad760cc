/*
 * Maps an activation code to an entry of a caller-supplied list of environment configurations and
 * reads its description, getSeosTsmEnvironmentCode or service type. It also queries reflectively
 * obtained maps for a PIN entry or for an Environment keyed by service UUID. Configuration lookups
 * decode the code with InvitationCode.environmentFromCode and test presence through
 * hasConfiguration, which wraps findConfiguration, then call findConfiguration again for the
 * match. Map lookups invoke a static no-argument method on a class from
 * PickEntityException.resolveClass. Every method rewrites the two unsynchronized static counters,
 * and their parity picks the branch, so the branch taken depends on earlier calls anywhere in the
 * class.
 */
package com.fennevio.androidsdk.goid.environmentselection;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.assaabloy.mobilekeys.api.tsm.Environment;
import com.fennevio.androidsdk.goid.EligibilityResolver;
import com.fennevio.androidsdk.goid.utils.EnvironmentConfiguration;
import com.fennevio.androidsdk.internal.PickEntityException;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EnvironmentUtils {
    // Rolling counters; their parity selects the branch taken, and some branches deliberately throw.
    private static int branchState = 1;
    /**
     * Starts at 0 while branchState starts at 1; every write takes a sum modulo 128, so both
     * counters stay within 0 to 127.
     */
    private static int branchCounter;

    /**
     * Decodes the environment code from the activation code and returns the first configuration in
     * the list carrying it; on a miss the result is null when branchCounter + 91 is odd.
     */
    public static EnvironmentConfiguration fromActivationCode(String activationCode, List<EnvironmentConfiguration> configurations) {
        branchState = (branchCounter + 9) % 128;
        int environmentCode = InvitationCode.environmentFromCode(activationCode);
        if (hasConfiguration(environmentCode, configurations)) {
            branchState = (branchCounter + 53) % 128;
            EnvironmentConfiguration configuration = findConfiguration(environmentCode, configurations);
            branchCounter = (branchState + 73) % 128;
            return configuration;
        }
        // Example: with branchCounter at 0, step is 91, which is odd, so the miss returns null and
        // branchState becomes 91.
        int step = branchCounter + 91;
        branchState = step % 128;
        if (step % 2 != 0) {
            return null;
        }
        throw null;
    }

    /**
     * Returns the first entry of a reflectively fetched string-to-list map whose key occurs
     * anywhere inside the activation code, in the map's own iteration order, so with overlapping
     * keys the earlier entry wins; the search runs on the branch where branchState + 107 is even.
     */
    public static Map.Entry<String, List<String>> getPin(String activationCode) {
        int step = branchState + 107;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            AbstractMap map;
            try {
                // Reflective call into a class decoded at runtime
                map = (AbstractMap) ((Class) PickEntityException.resolveClass(TextUtils.lastIndexOf("", '0', 0) + 56,
                        Color.alpha(0), (char) (TextUtils.lastIndexOf("", '0') + 1)))
                        .getMethod("values", new Class[0]).invoke(null, new Object[0]);
            } catch (Throwable th) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so its
                // cause is rethrown when present and the throwable itself otherwise, and the
                // caller sees the original failure unchecked.
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw sneakyThrow(th);
                }
                throw sneakyThrow(cause);
            }
            Iterator iterator = map.entrySet().iterator();
            branchCounter = (branchState + 87) % 128;
            while (iterator.hasNext()) {
                branchState = (branchCounter + 121) % 128;
                Map.Entry entry = (Map.Entry) iterator.next();
                // Containment, not equality: a key that appears as any substring of the code
                // counts as a match.
                if (activationCode.contains((CharSequence) entry.getKey())) {
                    branchCounter = (branchState + 49) % 128;
                    int next = branchCounter + 87;
                    branchState = next % 128;
                    if (next % 2 != 0) {
                        return entry;
                    }
                    throw null;
                }
                branchState = (branchCounter + 27) % 128;
            }
            // Falling out of the loop means no key matched; with branchCounter at 2, next is 11,
            // which is odd, so null comes back.
            int next = branchCounter + 9;
            branchState = next % 128;
            if (next % 2 != 0) {
                return null;
            }
            int trap = 43 / 0;
            return null;
        } else {
            AbstractMap map;
            try {
                // The shifted timeout terms are zero for timeouts under 65536 ms, so these
                // arguments evaluate to 55, 0 and 0, as in the branch above.
                map = (AbstractMap) ((Class) PickEntityException.resolveClass(55
                        - (ViewConfiguration.getPressedStateDuration() >> 16), Color.green(0),
                        (char) (ViewConfiguration.getLongPressTimeout() >> 16)))
                        .getMethod("values", new Class[0]).invoke(null, new Object[0]);
            } catch (Throwable th2) {
                Throwable cause2 = th2.getCause();
                if (cause2 == null) {
                    throw sneakyThrow(th2);
                }
                throw sneakyThrow(cause2);
            }
            map.entrySet().iterator();
            throw null;
        }
    }

    /**
     * Looks up the Environment stored under the given encoded service UUID in a map returned by a
     * reflective getServiceUUID call; an absent key gives null from get.
     */
    public static Environment getSeosTsmEnvironemt(String serviceUUIDEncoded) {
        int step = branchState + 117;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            AbstractMap map;
            try {
                long uptimeMillis = SystemClock.uptimeMillis();
                // With positive uptime the first argument is 38, the second 55 and the char 5881,
                // the same values the other branch computes.
                map = (AbstractMap) ((Class) PickEntityException.resolveClass((uptimeMillis < 0L ? -1
                        : uptimeMillis == 0L ? 0 : 1) + 37, 55 - View.combineMeasuredStates(0, 0),
                        (char) (TextUtils.indexOf("", '0') + 5882)))
                        .getMethod("getServiceUUID", new Class[0]).invoke(null, new Object[0]);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw sneakyThrow(th);
                }
                throw sneakyThrow(cause);
            }
            // The map is raw, so a value of another type fails only here, at the cast, with
            // ClassCastException.
            return (Environment) map.get(serviceUUIDEncoded);
        } else {
            AbstractMap map;
            try {
                map = (AbstractMap) ((Class) PickEntityException.resolveClass(View.MeasureSpec.getSize(0) + 38,
                        (ViewConfiguration.getTapTimeout() >> 16) + 55,
                        (char) (5881 - (ViewConfiguration.getScrollDefaultDelay() >> 16))))
                        .getMethod("getServiceUUID", new Class[0]).invoke(null, new Object[0]);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw sneakyThrow(th);
                }
                throw sneakyThrow(cause);
            }
            Environment environment = (Environment) map.get(serviceUUIDEncoded);
            throw null;
        }
    }

    /**
     * Returns the description of the configuration matching the decoded environment code, or an
     * empty string rather than null when none matches, on the branch where branchCounter + 15 is
     * odd.
     */
    public static String getEnvironmentDescription(String activationCode, List<EnvironmentConfiguration> configurations) {
        int step = branchCounter + 15;
        branchState = step % 128;
        if (step % 2 != 0) {
            int environmentCode = InvitationCode.environmentFromCode(activationCode);
            if (hasConfiguration(environmentCode, configurations)) {
                branchCounter = (branchState + 1) % 128;
                String description = findConfiguration(environmentCode, configurations).getDescription();
                int next = branchCounter + 7;
                branchState = next % 128;
                if (next % 2 != 0) {
                    return description;
                }
                throw null;
            }
            branchState = (branchCounter + 5) % 128;
            return "";
        }
        hasConfiguration(InvitationCode.environmentFromCode(activationCode), configurations);
        throw null;
    }

    /**
     * Scans the same kind of reflectively fetched map as getPin for a key contained in the
     * activation code; with positive CPU time the resolveClass arguments evaluate to 55, 0 and 0,
     * as in getPin.
     */
    public static boolean hasPin(String activationCode) {
        branchCounter = (branchState + 61) % 128;
        AbstractMap map;
        try {
            int offset = 55 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            map = (AbstractMap) ((Class) PickEntityException.resolveClass(offset,
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                    (char) (ViewConfiguration.getTapTimeout() >> 16)))
                    .getMethod("values", new Class[0]).invoke(null, new Object[0]);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause == null) {
                throw sneakyThrow(th);
            }
            throw sneakyThrow(cause);
        }
        Iterator it = map.entrySet().iterator();
        branchCounter = (branchState + 119) % 128;
        while (true) {
            if (!it.hasNext()) {
                int next = branchState + 105;
                branchCounter = next % 128;
                if (next % 2 != 0) {
                    int trap = 85 / 0;
                    return false;
                }
                return false;
            }
            int step = branchCounter + 49;
            branchState = step % 128;
            if (step % 2 != 0) {
                if (activationCode.contains((CharSequence) ((Map.Entry) it.next()).getKey())) {
                    // A match always yields true here: step is odd, so branchState is odd and
                    // branchState + 117 is even; for example branchCounter 2 gives step 51, next
                    // 168, and true.
                    int next = branchState + 117;
                    branchCounter = next % 128;
                    return next % 2 == 0;
                }
                branchCounter = (branchState + 81) % 128;
                continue;
            }
            activationCode.contains((CharSequence) ((Map.Entry) it.next()).getKey());
            throw null;
        }
    }

    /**
     * Returns getSeosTsmEnvironmentCode of the matching configuration, adding no parity check of
     * its own beyond those inside hasConfiguration and findConfiguration.
     */
    public static int resolveEnvironmentCode(String activationCode, List<EnvironmentConfiguration> configurations) {
        branchState = (branchCounter + 3) % 128;
        int environmentCode = InvitationCode.environmentFromCode(activationCode);
        if (hasConfiguration(environmentCode, configurations)) {
            branchState = (branchCounter + 79) % 128;
            int seosTsmEnvironmentCode = findConfiguration(environmentCode, configurations).getSeosTsmEnvironmentCode();
            branchState = (branchCounter + 9) % 128;
            return seosTsmEnvironmentCode;
        }
        branchCounter = (branchState + 113) % 128;
        // -1 marks an activation code whose environment code is absent from the list, so callers
        // must test for it before using the result.
        return -1;
    }

    /**
     * Linear scan returning the first configuration whose getEnvironmentCode equals the requested
     * code, so duplicates resolve to the earliest entry; an empty or non-matching list yields
     * null, on the branch where branchState + 41 is even.
     */
    private static EnvironmentConfiguration findConfiguration(int environmentCode, List<EnvironmentConfiguration> configurations) {
        int step = branchState + 41;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            Iterator<EnvironmentConfiguration> it = configurations.iterator();
            while (it.hasNext()) {
                int next = branchCounter + 123;
                branchState = next % 128;
                if (next % 2 != 0) {
                    EnvironmentConfiguration configuration = it.next();
                    if (configuration.getEnvironmentCode() == environmentCode) {
                        int found = branchCounter + 15;
                        branchState = found % 128;
                        if (found % 2 == 0) {
                            int trap = 43 / 0;
                        }
                        return configuration;
                    }
                    branchCounter = (branchState + 41) % 128;
                    continue;
                }
                it.next().getEnvironmentCode();
                throw null;
            }
            branchCounter = (branchState + 51) % 128;
            return null;
        }
        configurations.iterator();
        throw null;
    }

    /**
     * Presence test built on findConfiguration returning non-null, so a miss scans the whole list.
     */
    private static boolean hasConfiguration(int environmentCode, List<EnvironmentConfiguration> configurations) {
        int step = branchState + 123;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            if (findConfiguration(environmentCode, configurations) == null) {
                int next = branchCounter + 67;
                branchState = next % 128;
                if (next % 2 != 0) {
                    return false;
                }
                throw null;
            }
            branchCounter = (branchState + 69) % 128;
            int next = branchCounter + 85;
            branchState = next % 128;
            if (next % 2 == 0) {
                int trap = 32 / 0;
                return true;
            }
            return true;
        }
        findConfiguration(environmentCode, configurations);
        throw null;
    }

    /**
     * Delegates the format check to InvitationCode.validateCodeFormat and returns its result when
     * branchCounter + 97 is odd.
     */
    public static boolean isCodeFormatValid(String activationCode) {
        int step = branchCounter + 97;
        branchState = step % 128;
        if (step % 2 != 0) {
            return InvitationCode.validateCodeFormat(activationCode);
        }
        InvitationCode.validateCodeFormat(activationCode);
        throw null;
    }

    /**
     * Resolves the configuration through fromActivationCode, then asks EligibilityResolver for the
     * service type of the activation code under that configuration's getSeosTsmEnvironmentCode; no
     * match yields null.
     */
    public static String getServiceType(String activationCode, List<EnvironmentConfiguration> configurations) {
        int step = branchState + 49;
        branchCounter = step % 128;
        // step is captured before fromActivationCode rewrites both counters, so the parity test
        // below uses the earlier branchState.
        EnvironmentConfiguration configuration = fromActivationCode(activationCode, configurations);
        if (step % 2 != 0) {
            int trap = 61 / 0;
        }
        if (configuration == null) {
            branchCounter = (branchState + 123) % 128;
            return null;
        }
        String serviceType = EligibilityResolver.getServiceType(activationCode, configuration.getSeosTsmEnvironmentCode());
        int next = branchCounter + 13;
        branchState = next % 128;
        if (next % 2 != 0) {
            return serviceType;
        }
        throw null;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
