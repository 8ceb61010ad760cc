/*
 * Holds the parser settings for ICAO C2C parsing: a target OID, an encryption configuration and an
 * Android context taken from base ParserParameters, plus an ImageDecoder that valueOf() returns.
 * Its Builder defaults the decoder to a new ImageMagickDecoder. build() calls build_2(), which
 * runs super.build() and wraps the result, and the overridden setters go through _2 variants that
 * call the base builder and return the subclass builder. Static counters stateA and stateB, shared
 * by all instances, move on each call, and their parity picks the branches.
 */
package com.fennevio.androidsdk.goid.parsers.parameters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.assaabloy.seos.access.domain.Oid;
import com.fennevio.androidsdk.goid.parsers.ImageDecoder;
import com.fennevio.androidsdk.goid.parsers.e2ee.E2EEConfiguration;
import com.fennevio.androidsdk.goid.utils.ImageMagickDecoder;

public class ICAOC2CParserParameters extends ParserParameters {
    private final ImageDecoder imageDecoder;
    // Counters updated by the control-flow padding in each method.
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * Protected, so the Builder and the rest of this package can call it; only the OID, encryption
     * configuration and context are read from the given parameters.
     */
    protected ICAOC2CParserParameters(ParserParameters parserParameters, ImageDecoder imageDecoder2) {
        super(parserParameters.getTargetOid(), parserParameters.getEncryptionConfiguration(), parserParameters.getContext());
        this.imageDecoder = imageDecoder2;
    }

    /**
     * Returns the decoder with no branch. Adding (i | 0xffffffff), which is -1, subtracts one, so
     * i1 = stateA + 19. From stateA = 0 this gives stateB = 19 and then stateA = (19 + 119) % 128
     * = 10.
     */
    public final ImageDecoder valueOf() {
        int state = stateA;
        int i = (state ^ 0x14) + ((state & 0x14) << 1);
        int i1 = (i & ~0) + (i | 0xffffffff);
        int i2 = stateB = i1 % 128;
        int i3 = i1 % 2;
        ImageDecoder imageDecoder2 = this.imageDecoder;
        int i4 = i2 + 120 - 1;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        return imageDecoder2;
    }

    public static class Builder extends ParserParameters.Builder {
        /**
         * One ImageMagickDecoder per builder, used by build_2() unless setImageDecoder() replaces
         * it.
         */
        private ImageDecoder imageDecoder = new ImageMagickDecoder();
        // Counters updated by the control-flow padding in each method.
        private static int stateA = 0;
        private static int stateB = 1;

        public Builder(Context context) {
            super(context);
        }

        /**
         * From the starting values 1 and 0, each method of this builder leaves stateB odd and
         * stateA even, and every branch test here depends on stateB's parity, so build_2() returns
         * normally. Here stateA = stateB + 85 and then stateB = stateA + 37; neither sum is tested
         * in this method.
         */
        @Override
        public ParserParameters build() {
            int state = stateB;
            int i = (state & 0x55) + (state | 0x55);
            stateA = i % 128;
            int i1 = i % 2;
            ICAOC2CParserParameters parameters = build_2();
            int state1 = stateA;
            int i2 = state1 & 0x25;
            int i3 = (state1 | 0x25) & ~i2;
            int i4 = i2 << 1;
            int i5 = (i3 & i4) + (i3 | i4);
            stateB = i5 % 128;
            int i6 = i5 % 2;
            return parameters;
        }

        @Override
        public ParserParameters.Builder setE2EEConfiguration(@NonNull E2EEConfiguration e2EEConfiguration) {
            int state = stateB;
            int i = state & 0x5b;
            int i1 = i + (state ^ 0x5b | i);
            stateA = i1 % 128;
            int i2 = i1 % 2;
            ICAOC2CParserParameters.Builder builder = setE2EEConfiguration_2(e2EEConfiguration);
            int state1 = stateA;
            int i3 = state1 & 0x2d;
            int i4 = state1 ^ 0x2d | i3;
            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
            stateB = i5 % 128;
            if ((i5 % 2 != 0 ? 0 : 1) == 0) {
                return builder;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Both sums start from the stateB read on entry: stateA = stateB + 49, then i3 = stateB +
         * 119. With stateB = 1 this is 120, even, so the 23 result returns this.
         */
        public ICAOC2CParserParameters.Builder setImageDecoder(ImageDecoder imageDecoder2) {
            int state = stateB;
            int i = ((state | 0x32) << 1) - (state ^ 0x32) - 1;
            stateA = i % 128;
            int i1 = i % 2;
            this.imageDecoder = imageDecoder2;
            int i2 = state + 121 - 1;
            int i3 = (i2 & ~0) + (i2 | 0xffffffff);
            stateA = i3 % 128;
            if ((i3 % 2 != 0 ? 82 : 23) != 82) {
                return this;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public ParserParameters.Builder setTargetOid(@NonNull Oid oid) {
            int state = stateB;
            int i = state & 0x3b;
            int i1 = (state ^ 0x3b | i) << 1;
            int i2 = -((state | 0x3b) & ~i);
            int i3 = (i1 & i2) + (i2 | i1);
            stateA = i3 % 128;
            int i4 = i3 % 2;
            ICAOC2CParserParameters.Builder builder = setTargetOid_2(oid);
            int state1 = stateA;
            int i5 = state1 & 0x4f;
            int i6 = i5 - ~(state1 ^ 0x4f | i5) - 1;
            stateB = i6 % 128;
            int i7 = i6 % 2;
            return builder;
        }

        /**
         * super.build() comes first because the constructor reads the built settings. i reduces to
         * stateB + 41, since the double negation and complement cancel; for odd stateB it is even
         * and the object is returned at once.
         */
        public ICAOC2CParserParameters build_2() {
            ParserParameters build = super.build();
            ICAOC2CParserParameters iCAOC2CParserParameters = new ICAOC2CParserParameters(build, this.imageDecoder);
            int state = stateB;
            int i = (state ^ 0x29) - ~-(-((state & 0x29) << 1)) - 1;
            stateA = i % 128;
            if ((i % 2 != 0 ? 84 : 21) != 84) {
                return iCAOC2CParserParameters;
            }
            try {
                int i1 = 16 / 0;
                return iCAOC2CParserParameters;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * i = stateB + 99 is even for odd stateB, so the 53 result sends control to the else
         * branch, which sets the configuration before returning this.
         */
        public ICAOC2CParserParameters.Builder setE2EEConfiguration_2(@NonNull E2EEConfiguration e2EEConfiguration) {
            int i = stateB + 100 - 1;
            stateA = i % 128;
            if ((i % 2 != 0 ? 8 : 53) != 53) {
                super.setE2EEConfiguration(e2EEConfiguration);
                try {
                    int i1 = 3 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                super.setE2EEConfiguration(e2EEConfiguration);
            }
            return this;
        }

        /**
         * Sets the OID with no branch. i1 = stateB + 19, because ((i | -1) << 1) is -2 and
         * subtracting ~i adds i + 1. stateA is then overwritten with stateB + 5.
         */
        public ICAOC2CParserParameters.Builder setTargetOid_2(@NonNull Oid oid) {
            int i = stateB + 21 - 1;
            int i1 = ((i | 0xffffffff) << 1) - ~i;
            stateA = i1 % 128;
            int i2 = i1 % 2;
            super.setTargetOid(oid);
            int state = stateB;
            int i3 = (state ^ 5 | state & 5) << 1;
            int i4 = -(~state & 5 | state & ~5);
            int i5 = (i3 & i4) + (i4 | i3);
            stateA = i5 % 128;
            int i6 = i5 % 2;
            return this;
        }
    }
}
