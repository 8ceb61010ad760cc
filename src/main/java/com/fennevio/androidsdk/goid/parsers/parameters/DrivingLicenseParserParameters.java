/*
 * Holds the parser settings for driving-license parsing: a target OID, an encryption configuration
 * and an Android context taken from base ParserParameters, plus an ImageDecoder. The nested
 * Builder gathers settings through the inherited builder, with a new ImageMagickDecoder as the
 * default decoder. build() goes through build_2(), which runs super.build() and wraps the result
 * with the decoder. Every method also advances the static counters stateA and stateB of its class,
 * which all instances share, by fixed sums reduced mod 128, and only their parity steers the
 * branches.
 */
package com.fennevio.androidsdk.goid.parsers.parameters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.assaabloy.seos.access.domain.Oid;
import com.fennevio.androidsdk.goid.parsers.ImageDecoder;
import com.fennevio.androidsdk.goid.parsers.e2ee.E2EEConfiguration;
import com.fennevio.androidsdk.goid.utils.ImageMagickDecoder;

public class DrivingLicenseParserParameters extends ParserParameters {
    private final ImageDecoder imageDecoder;
    // Counters updated by the control-flow padding in each method.
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * Package-private constructor used by Builder.build_2(); the byte argument is ignored and only
     * gives it a different signature from the private constructor it calls.
     */
    DrivingLicenseParserParameters(ParserParameters parserParameters, ImageDecoder imageDecoder, byte unused) {
        this(parserParameters, imageDecoder);
    }

    private DrivingLicenseParserParameters(ParserParameters parserParameters, ImageDecoder imageDecoder) {
        // Takes the OID, encryption configuration and context from the already built base
        // parameters, so this object reports the same three settings.
        super(parserParameters.getTargetOid(), parserParameters.getEncryptionConfiguration(), parserParameters.getContext());
        this.imageDecoder = imageDecoder;
    }

    /**
     * Returns the stored decoder.
     */
    public final ImageDecoder getServiceUUID() {
        int state = stateA;
        int i = state + 50 - 1;
        stateB = i % 128;
        int i1 = i % 2;
        ImageDecoder decoder = this.imageDecoder;
        // This reduces to stateA + 44 - 1, because twice the OR minus the XOR of two numbers is
        // their sum. This outer stateA is only read and never assigned, so it stays 0 and i2 is
        // always 43, which is odd, so the decoder is returned.
        int i2 = ((state | 0x2c) << 1) - (state ^ 0x2c) - 0 - 1;
        stateB = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) == 0) {
            return decoder;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static class Builder extends ParserParameters.Builder {
        /**
         * Each builder starts with its own ImageMagickDecoder, kept unless setImageDecoder()
         * replaces it and handed to the parameters by build_2().
         */
        private ImageDecoder imageDecoder = new ImageMagickDecoder();
        // Counters updated by the control-flow padding in each method.
        private static int stateA = 0;
        private static int stateB = 1;

        public Builder(Context context) {
            super(context);
        }

        /**
         * Returns a DrivingLicenseParserParameters typed as the base class. From the starting
         * values 0 and 1, each method of this builder leaves stateA even and stateB odd, and under
         * that parity every branch test here takes its returning path.
         */
        @Override
        public ParserParameters build() {
            int state = stateB;
            int i = state & 0x39;
            int i1 = (state ^ 0x39 | i) << 1;
            int i2 = -((state | 0x39) & ~i);
            // The bit expressions reduce to stateB + 57; with stateB = 1 this is 58, even, so the
            // first branch runs build_2() alone.
            int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
            stateA = i3 % 128;
            DrivingLicenseParserParameters parameters;
            if ((i3 % 2 != 0 ? 1 : 0) != 1) {
                parameters = build_2();
            } else {
                parameters = build_2();
                try {
                    int i4 = 95 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int state1 = stateB;
            int i4 = ((state1 | 0x61) << 1) - (~state1 & 0x61 | state1 & ~0x61);
            stateA = i4 % 128;
            int i5 = i4 % 2;
            return parameters;
        }

        @Override
        public ParserParameters.Builder setE2EEConfiguration(@NonNull E2EEConfiguration e2EEConfiguration) {
            // Delegates to setE2EEConfiguration_2() so the chain keeps the subclass builder. Here
            // i1 = stateB + 1, and afterwards i3 = stateB + 7 is even for odd stateB, which
            // returns the builder.
            int i = stateB + 3 - 1;
            int i1 = ~i + ((i & ~0) << 1);
            stateA = i1 % 128;
            int i2 = i1 % 2;
            DrivingLicenseParserParameters.Builder builder = setE2EEConfiguration_2(e2EEConfiguration);
            int state = stateB;
            int i3 = (state ^ 7) + ((state & 7) << 1);
            stateA = i3 % 128;
            if ((i3 % 2 != 0 ? 0 : 1) != 0) {
                return builder;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Stores the decoder for the next build_2(). i3 and i5 reduce to stateA + 61 and stateA +
         * 75; for even stateA, i5 is odd, so this is returned.
         */
        public DrivingLicenseParserParameters.Builder setImageDecoder(ImageDecoder imageDecoder2) {
            int state = stateA;
            int i = state & 0x3d;
            int i1 = ~i & (state | 0x3d);
            int i2 = -(-(i << 1));
            int i3 = (i1 & i2) + (i2 | i1);
            stateB = i3 % 128;
            int i4 = i3 % 2;
            this.imageDecoder = imageDecoder2;
            int i5 = (state ^ 0x4b) + ((state & 0x4b) << 1);
            stateB = i5 % 128;
            if ((i5 % 2 == 0 ? 0 : 1) != 0) {
                return this;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * i3 reduces to stateA + 107, which is odd for even stateA, so the first branch calls
         * setTargetOid_2(). Then i6 = stateB + 7 is even because stateB is odd, and the builder is
         * returned.
         */
        @Override
        public ParserParameters.Builder setTargetOid(@NonNull Oid oid) {
            int state = stateA;
            int i = state & 0x6b;
            int i1 = state ^ 0x6b | i;
            int i2 = 1;
            int i3 = (i ^ i1) + ((i1 & i) << 1);
            stateB = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : 0) != 1) {
                DrivingLicenseParserParameters.Builder builder = setTargetOid_2(oid);
                int state1 = stateB;
                int i4 = state1 & ~7 | ~state1 & 7;
                int i5 = -(-((state1 & 7) << 1));
                int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
                stateA = i6 % 128;
                if ((i6 % 2 != 0 ? 0 : i2) != 0) {
                    return builder;
                }
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            setTargetOid_2(oid);
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * super.build() must come first because the constructor reads the built OID, encryption
         * configuration and context. i2 = stateA + 15 is odd for even stateA, which selects the
         * return.
         */
        public DrivingLicenseParserParameters build_2() {
            ParserParameters build = super.build();
            DrivingLicenseParserParameters drivingLicenseParserParameters = new DrivingLicenseParserParameters(build, this.imageDecoder, (byte) 0);
            int state = stateA;
            int i = state & 0xf;
            int i1 = -(-(state ^ 0xf | i));
            int i2 = (i ^ i1) + ((i1 & i) << 1);
            stateB = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) != 0) {
                return drivingLicenseParserParameters;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Has no branch: it passes the configuration to the base builder, sets stateB to stateA +
         * 65 and then stateA to stateB + 75, and returns this builder.
         */
        public DrivingLicenseParserParameters.Builder setE2EEConfiguration_2(@NonNull E2EEConfiguration e2EEConfiguration) {
            int state = stateA;
            int i = state & 0x41;
            int i1 = (state | 0x41) & ~i;
            int i2 = -(-(i << 1));
            int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
            stateB = i3 % 128;
            int i4 = i3 % 2;
            super.setE2EEConfiguration(e2EEConfiguration);
            int state1 = stateB;
            int i5 = state1 & 0x4b;
            int i6 = ((state1 ^ 0x4b | i5) << 1) - ((state1 | 0x4b) & ~i5);
            stateA = i6 % 128;
            int i7 = i6 % 2;
            return this;
        }

        public DrivingLicenseParserParameters.Builder setTargetOid_2(@NonNull Oid oid) {
            int state = stateB;
            // Reduces to stateB + 119, which is even for odd stateB, so the first branch sets the
            // OID and returns this.
            int i = (state & ~0x77 | ~state & 0x77) - ~((state & 0x77) << 1) - 1;
            stateA = i % 128;
            if ((i % 2 != 0 ? 1 : 0) != 1) {
                super.setTargetOid(oid);
                return this;
            }
            super.setTargetOid(oid);
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
