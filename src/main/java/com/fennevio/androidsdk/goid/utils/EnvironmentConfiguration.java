/*
 * Groups one environment's settings: a description, a numeric code, a SeosTsmEnvironment, and
 * separate ComponentConfiguration objects for the mobile hub and the RIS proxy. The getters return
 * these fields while moving a static counter pair in the same way as ComponentConfiguration.
 * getSeosTsmEnvironmentCode reads through to the environment object's code.
 */
package com.fennevio.androidsdk.goid.utils;

import com.fennevio.androidsdk.goid.environmentselection.SeosTsmEnvironment;

public class EnvironmentConfiguration {
    // Counters used by the control-flow obfuscation.
    private static int sequenceA = 1;
    private static int sequenceB;
    private String description;
    private int environmentCode;
    private SeosTsmEnvironment environment;
    private ComponentConfiguration mobileHubConfiguration;
    private ComponentConfiguration risProxyConfiguration;

    /**
     * Wraps just a mobile hub configuration: the description is empty, the code is -1, and
     * environment and RIS proxy are null. Calling getSeosTsmEnvironmentCode on such an instance
     * dereferences null and throws NullPointerException.
     */
    public EnvironmentConfiguration(ComponentConfiguration componentConfiguration) {
        this("", -1, null, componentConfiguration, null);
    }

    public EnvironmentConfiguration(String str, int i, SeosTsmEnvironment seosTsmEnvironment, ComponentConfiguration componentConfiguration, ComponentConfiguration componentConfiguration2) {
        this.environmentCode = i;
        this.description = str;
        this.environment = seosTsmEnvironment;
        this.mobileHubConfiguration = componentConfiguration;
        this.risProxyConfiguration = componentConfiguration2;
    }

    public String getDescription() {
        // The first sum is overwritten; i5 + i6 works out to sequenceB + 61, so from 0 sequenceA
        // ends at 61.
        int i = sequenceB;
        int i2 = (i + 82) - 1;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        String str = this.description;
        int i4 = i & 61;
        int i5 = ((i ^ 61) | i4) << 1;
        int i6 = -((i | 61) & ~i4);
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        sequenceA = i7 % 128;
        int i8 = i7 % 2;
        return str;
    }

    public int getEnvironmentCode() {
        int i = sequenceB;
        int i2 = (i ^ 115) + ((i & 115) << 1);
        int i3 = i2 % 128;
        sequenceA = i3;
        int i4 = i2 % 2;
        int code = this.environmentCode;
        int i5 = i3 & 21;
        int i6 = ((i3 | 21) & ~i5) + (i5 << 1);
        sequenceB = i6 % 128;
        if (i6 % 2 == 0) {
            return code;
        }
        throw null;
    }

    public ComponentConfiguration getMobileHubConfiguration() {
        // Sums to sequenceB + 107; from 0 that is 107, which is odd, so the code goes on to read
        // the field. Then ~i5 + 2 * i5 sets sequenceA to sequenceB + 115.
        int i = sequenceB;
        int i2 = i & 107;
        int i3 = (i ^ 107) | i2;
        int i4 = (i2 & i3) + (i2 | i3);
        sequenceA = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        ComponentConfiguration componentConfiguration = this.mobileHubConfiguration;
        int i5 = (i ^ 116) + ((i & 116) << 1);
        int i6 = ~i5 + ((i5 & ~0) << 1);
        sequenceA = i6 % 128;
        if (i6 % 2 == 0) {
            try {
                int i7 = 76 / 0;
                return componentConfiguration;
            } catch (Throwable th) {
                throw th;
            }
        }
        return componentConfiguration;
    }

    public ComponentConfiguration getRisProxyConfiguration() {
        int i = sequenceB;
        int i2 = (i & 35) + (i | 35);
        sequenceA = i2 % 128;
        if (i2 % 2 != 0) {
            return this.risProxyConfiguration;
        }
        throw null;
    }

    public int getSeosTsmEnvironmentCode() {
        // Reduces to sequenceA + 49 stored in sequenceB, then + 61 stored in sequenceA. From 1
        // these give 50, which is even, and 111, which is odd, so the environment code is
        // returned.
        int i = sequenceA;
        int i2 = ((i ^ 49) | (i & 49)) << 1;
        int i3 = -((~i & 49) | (i & ~49));
        int i4 = (i2 & i3) + (i3 | i2);
        int i5 = i4 % 128;
        sequenceB = i5;
        int code = this.environment.code;
        if (i4 % 2 != 0) {
            try {
                int i6 = 27 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i7 = i5 ^ 61;
        int i8 = (i5 & 61) << 1;
        int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
        sequenceA = i9 % 128;
        if (i9 % 2 != 0) {
            return code;
        }
        throw null;
    }
}
