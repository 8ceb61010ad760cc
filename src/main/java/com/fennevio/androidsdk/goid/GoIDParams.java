/*
 * Bundles the settings a caller supplies into an object with public final fields, filled through
 * the nested Builder: application id, environment configurations, RSSI sensitivity, preferred
 * transport and Android context. The Builder starts with BLE transport and the RSSI sensitivity
 * recommended by MobileKeysApi's default eligibility for the context. Each setter stores its value
 * and returns the builder for chaining, and build copies the current values into a new GoIDParams.
 * The Builder's methods also update its own static counters.
 */
package com.fennevio.androidsdk.goid;

import android.content.Context;

import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.assaabloy.mobilekeys.api.ble.RssiSensitivity;
import com.fennevio.androidsdk.goid.utils.EnvironmentConfiguration;

import java.util.List;

public class GoIDParams {
    public final String appId;
    public final Context context;
    public final List<EnvironmentConfiguration> environments;
    public final RssiSensitivity rssiSensitivity;
    public final TransportType transportType;

    /**
     * Stores the list as passed, not a copy, so later changes by the caller show through
     * environments.
     */
    private GoIDParams(String appId, List<EnvironmentConfiguration> environments, RssiSensitivity rssiSensitivity,
            TransportType transportType, Context context) {
        this.appId = appId;
        this.environments = environments;
        this.rssiSensitivity = rssiSensitivity;
        this.transportType = transportType;
        this.context = context;
    }

    /**
     * Takes a raw List plus a byte it ignores, and forwards to the private constructor; build
     * calls this one.
     */
    GoIDParams(String appId, List environments, RssiSensitivity rssiSensitivity,
            TransportType transportType, Context context, byte b) {
        this(appId, environments, rssiSensitivity, transportType, context);
    }

    public static class Builder {
        // Opaque control-flow state; the parity of these counters selects the branches below.
        private static int flowState = 0;
        private static int flowCounter = 1;
        private String appId;
        private final Context context;
        private List<EnvironmentConfiguration> environments;
        private RssiSensitivity rssiSensitivity;
        /**
         * BLE unless setPreferredTransportType replaces it.
         */
        private TransportType transportType = TransportType.BLE;

        public Builder(Context context) {
            this.context = context;
            // Runs the default eligibility lookup at construction, even when setRssiSensitivity
            // will later replace the value.
            this.rssiSensitivity = MobileKeysApi.defaultEligibility(context).recommendedRssiSensitivity();
        }

        public Builder applicationId(String appId) {
            int counter = flowCounter;
            int next = (counter & 91) + (counter | 91);
            int state = next % 128;
            flowState = state;
            if (next % 2 == 0) {
                this.appId = appId;
            } else {
                this.appId = appId;
                int fault = 51 / 0;
            }
            int after = (state & 119) + (state | 119);
            flowCounter = after % 128;
            if (after % 2 != 0) {
                return this;
            }
            throw null;
        }

        public final GoIDParams build() {
            // No checks happen here: appId and environments are passed as null if their setters
            // were never called.
            GoIDParams goIDParams = new GoIDParams(this.appId, this.environments, this.rssiSensitivity,
                    this.transportType, this.context, (byte) 0);
            int counter = flowCounter;
            int common = counter & 123;
            int doubled = ((counter ^ 123) | common) << 1;
            int negated = -((counter | 123) & ~common);
            int next = (doubled ^ negated) + ((negated & doubled) << 1);
            flowState = next % 128;
            if (next % 2 == 0) {
                return goIDParams;
            }
            int fault = 71 / 0;
            return goIDParams;
        }

        public Builder environments(List<EnvironmentConfiguration> environments) {
            int state = flowState;
            int next = ((state | 97) << 1) - (state ^ 97);
            flowCounter = next % 128;
            this.environments = environments;
            int after = state + 80 - 1;
            flowCounter = after % 128;
            return this;
        }

        public Builder setPreferredTransportType(TransportType transportType) {
            int counter = flowCounter;
            int next = counter + 100 - 1;
            flowState = next % 128;
            if (next % 2 == 0) {
                this.transportType = transportType;
                int common = counter & 35;
                int after = ((counter | 35) & ~common) - ~(common << 1) - 1;
                flowState = after % 128;
                return this;
            }
            this.transportType = transportType;
            throw null;
        }

        public Builder setRssiSensitivity(RssiSensitivity rssiSensitivity) {
            int state = flowState;
            int next = ((state & ~35) | (~state & 35)) + ((state & 35) << 1);
            flowCounter = next % 128;
            this.rssiSensitivity = rssiSensitivity;
            int after = state + 31;
            flowCounter = after % 128;
            if (after % 2 == 0) {
                int fault = 16 / 0;
                return this;
            }
            return this;
        }
    }
}
