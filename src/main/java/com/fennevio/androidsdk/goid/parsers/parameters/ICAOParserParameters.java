/*
 * Holds the parser settings for ICAO parsing: a target OID, an encryption configuration and an
 * Android context copied from base ParserParameters, plus an ImageDecoder that
 * AdvertisementParams() returns. The Builder collects settings through the inherited builder, with
 * a new ImageMagickDecoder as the default. build() delegates to build_2(), which calls
 * super.build() and wraps the result, and the overridden setters delegate to _2 variants so
 * chained calls keep this builder type. Each call moves the static counters stateA and stateB,
 * shared by all instances, and branch choices follow their parity.
 */
package com.fennevio.androidsdk.goid.parsers.parameters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.assaabloy.seos.access.domain.Oid;
import com.fennevio.androidsdk.goid.parsers.ImageDecoder;
import com.fennevio.androidsdk.goid.parsers.e2ee.E2EEConfiguration;
import com.fennevio.androidsdk.goid.utils.ImageMagickDecoder;

public class ICAOParserParameters extends ParserParameters {
    private final ImageDecoder imageDecoder;
    // Counters updated by the control-flow padding in each method.
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * Public, so any ParserParameters can be wrapped with a decoder directly; only its OID,
     * encryption configuration and context are read.
     */
    public ICAOParserParameters(ParserParameters parserParameters, ImageDecoder imageDecoder2) {
        super(parserParameters.getTargetOid(), parserParameters.getEncryptionConfiguration(), parserParameters.getContext());
        this.imageDecoder = imageDecoder2;
    }

    /**
     * Returns the decoder with no branch. i1 = ~i + 2i = i - 1, so stateB becomes stateA + 7, and
     * i5 reduces to stateB + 49. From stateA = 0 this gives stateB = 7 and stateA = 56.
     */
    public final ImageDecoder AdvertisementParams() {
        int i = stateA + 9 - 1;
        int i1 = ~i + ((i & ~0) << 1);
        int i2 = i1 % 128;
        stateB = i2;
        int i3 = i1 % 2;
        ImageDecoder imageDecoder2 = this.imageDecoder;
        int i4 = i2 & 0x31;
        int i5 = ((i2 ^ 0x31 | i4) << 1) - ~-((i2 | 0x31) & ~i4) - 1;
        stateA = i5 % 128;
        int i6 = i5 % 2;
        return imageDecoder2;
    }

    public static class Builder extends ParserParameters.Builder {
        /**
         * Default decoder, one per builder, replaced only through setImageDecoder().
         */
        private ImageDecoder imageDecoder = new ImageMagickDecoder();
        // Counters updated by the control-flow padding in each method.
        private static int stateA = 0;
        private static int stateB = 1;

        public Builder(Context context) {
            super(context);
        }

        @Override
        public ParserParameters build() {
            int state = stateB;
            int i = (state & 0x56) + (state | 0x56) - 1;
            stateA = i % 128;
            if ((i % 2 != 0 ? 48 : 39) != 48) {
                ICAOParserParameters parameters = build_2();
                int state1 = stateB;
                int i1 = state1 ^ 0x51;
                int i2 = ((state1 & 0x51 | i1) << 1) - i1;
                stateA = i2 % 128;
                int i3 = i2 % 2;
                return parameters;
            }
            build_2();
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public ParserParameters.Builder setE2EEConfiguration(@NonNull E2EEConfiguration e2EEConfiguration) {
            int i = stateA;
            int i1 = ((i ^ 0x27 | i & 0x27) << 1) - (~i & 0x27 | i & ~0x27);
            stateB = i1 % 128;
            int i2 = i1 % 2;
            ICAOParserParameters.Builder builder = setE2EEConfiguration_2(e2EEConfiguration);
            int state = stateB;
            int i3 = state & 0xb;
            int i4 = state ^ 0xb | i3;
            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
            stateA = i5 % 128;
            if ((i5 % 2 != 0 ? 72 : 34) != 34) {
                try {
                    int i6 = 93 / 0;
                    return builder;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return builder;
        }

        /**
         * Stores the decoder with no branch; stateB becomes stateA + 95 and then stateA + 109. The
         * second sum holds because i4's bits are a subset of i5's, so doubling their OR and
         * subtracting their XOR leaves i5 + i4.
         */
        public ICAOParserParameters.Builder setImageDecoder(ImageDecoder imageDecoder2) {
            int i = stateA;
            int i1 = (i & 0x60) + (i | 0x60);
            int i2 = ((i1 | 0xffffffff) << 1) - ~i1;
            stateB = i2 % 128;
            int i3 = i2 % 2;
            this.imageDecoder = imageDecoder2;
            int i4 = i & 0x6d;
            int i5 = -(-(i ^ 0x6d | i4));
            int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
            stateB = i6 % 128;
            int i7 = i6 % 2;
            return this;
        }

        @Override
        public ParserParameters.Builder setTargetOid(@NonNull Oid oid) {
            int i = stateA;
            int i1 = i & 5;
            int i2 = (i ^ 5 | i1) << 1;
            int i3 = -((i | 5) & ~i1);
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            stateB = i4 % 128;
            int i5 = i4 % 2 != 0 ? 0 : 1;
            ICAOParserParameters.Builder builder = setTargetOid_2(oid);
            if (i5 != 0) {
                try {
                    int i6 = 9 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return builder;
        }

        /**
         * super.build() runs first, since the constructor reads the built OID, encryption
         * configuration and context. i1 reduces to stateB + 37, which is even for odd stateB and
         * returns the new object.
         */
        public ICAOParserParameters build_2() {
            ParserParameters build = super.build();
            ICAOParserParameters iCAOParserParameters = new ICAOParserParameters(build, this.imageDecoder);
            int state = stateB;
            int i = state & 0x25;
            int i1 = ((state ^ 0x25 | i) << 1) - ~-((state | 0x25) & ~i) - 1;
            stateA = i1 % 128;
            if ((i1 % 2 != 0 ? 0 : 1) == 1) {
                return iCAOParserParameters;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * i = stateA + 121 is odd for even stateA, so the 27 result enters the first branch. That
         * branch sets the configuration and returns this because stateA + 107 is odd too.
         */
        public ICAOParserParameters.Builder setE2EEConfiguration_2(@NonNull E2EEConfiguration e2EEConfiguration) {
            int i = stateA + 123 - 1 - 1;
            stateB = i % 128;
            if ((i % 2 == 0 ? 40 : 27) != 40) {
                super.setE2EEConfiguration(e2EEConfiguration);
                int i1 = stateA;
                int i2 = i1 & 0x6b;
                int i3 = ((i1 ^ 0x6b | i2) << 1) - ((i1 | 0x6b) & ~i2);
                stateB = i3 % 128;
                if ((i3 % 2 == 0 ? 1 : 0) != 1) {
                    return this;
                }
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            super.setE2EEConfiguration(e2EEConfiguration);
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * i2 reduces to stateA + 17, which is odd for even stateA, giving 18: the first branch
         * sets the OID on the base builder and returns this.
         */
        public ICAOParserParameters.Builder setTargetOid_2(@NonNull Oid oid) {
            int i = stateA;
            int i1 = i & 0x11;
            int i2 = i1 - ~-(-(i ^ 0x11 | i1)) - 1;
            stateB = i2 % 128;
            if ((i2 % 2 == 0 ? 67 : 18) == 18) {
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
