/*
 * Holds the settings for a C2C parser: the base ParserParameters fields plus one ImageDecoder. Its
 * Builder stores the decoder and forwards the OID and E2EE settings to the base builder. build
 * turns the base result into a C2CParserParameters by copying its target OID, encryption
 * configuration and context. Each method also reads and rewrites static counters shared by every
 * instance, and the parity of the computed sums decides whether the normal return is reached.
 */
package com.fennevio.androidsdk.goid.parsers.parameters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.assaabloy.seos.access.domain.Oid;
import com.fennevio.androidsdk.goid.parsers.ImageDecoder;
import com.fennevio.androidsdk.goid.parsers.e2ee.E2EEConfiguration;
import com.fennevio.androidsdk.goid.utils.ImageMagickDecoder;

public class C2CParserParameters extends ParserParameters {
    // Control-flow counters; their parity selects the taken branch.
    private static int counterA = 1;
    private final ImageDecoder decoder;
    private static int counterB = 0;

    public static class Builder extends ParserParameters.Builder {
        // Control-flow counters; their parity selects the taken branch.
        private static int counterA = 1;
        /**
         * This decoder is kept unless setImageDecoder replaces it.
         */
        private ImageDecoder decoder = new ImageMagickDecoder();
        private static int counterB = 0;

        public Builder(Context context) {
            super(context);
        }

        @Override // com.fennevio.androidsdk.goid.parsers.parameters.ParserParameters.Builder
        public ParserParameters build() {
            int state = counterB;
            int i = state & 0x47;
            // i - ~x - 1 is i + x, and (s & 71) + (s | 71) is counterB + 71.
            int i1 = i - ~(state ^ 0x47 | i) - 1;
            counterA = i1 % 128;
            int i2 = i1 % 2;
            C2CParserParameters parameters = build_2();
            // build_2 has just set counterA to counterB + 123; from the initial counters that is
            // 123, and adding 49 gives 172, which is even, so the parameters are returned.
            int i3 = counterA + 49;
            counterB = i3 % 128;
            if (i3 % 2 == 0) {
                return parameters;
            }
            throw null;
        }

        @Override // com.fennevio.androidsdk.goid.parsers.parameters.ParserParameters.Builder
        public ParserParameters.Builder setE2EEConfiguration(@NonNull E2EEConfiguration configuration) {
            int state = counterA;
            int i = state | 0x17;
            // This reduces to counterA + 23.
            int i1 = (i << 1) - (~(state & 0x17) & i);
            counterB = i1 % 128;
            int i2 = i1 % 2;
            C2CParserParameters.Builder builder = setE2EEConfiguration_2(configuration);
            int state2 = counterA;
            int i3 = state2 & 0x13;
            // This reduces to counterA + 19, using counterA after the delegate call, which
            // setE2EEConfiguration_2 does not write.
            int i4 = ((state2 ^ 0x13 | i3) << 1) - ((state2 | 0x13) & ~i3);
            counterB = i4 % 128;
            int i5 = i4 % 2;
            return builder;
        }

        public C2CParserParameters.Builder setImageDecoder(ImageDecoder decoder) {
            int state = counterB;
            int i = state & ~0x1d | ~state & 0x1d;
            int i1 = (state & 0x1d) << 1;
            // The sum is counterB + 29, and the odd case is the one that just stores the decoder;
            // from counterB 0 the sum is 29, which is odd.
            int i2 = (i ^ i1) + ((i1 & i) << 1);
            counterA = i2 % 128;
            if (i2 % 2 != 0) {
                this.decoder = decoder;
            } else {
                this.decoder = decoder;
                try {
                    int i3 = 91 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return this;
        }

        @Override // com.fennevio.androidsdk.goid.parsers.parameters.ParserParameters.Builder
        public ParserParameters.Builder setTargetOid(@NonNull Oid oid) {
            int state = counterA;
            int i = ((state | 0x58) << 1) - (state ^ 0x58);
            // The first line gives counterA + 88 and the second subtracts one, so counterB becomes
            // counterA + 87.
            int i1 = (i & ~0) + (i | 0xffffffff);
            counterB = i1 % 128;
            int i2 = i1 % 2;
            C2CParserParameters.Builder builder = setTargetOid_2(oid);
            // This is counterB as setTargetOid_2 left it, plus 93.
            int i3 = counterB + 94 - 1;
            counterA = i3 % 128;
            int i4 = i3 % 2;
            return builder;
        }

        public C2CParserParameters build_2() {
            // The builder and the new parameters object hold the same decoder reference.
            C2CParserParameters parameters = new C2CParserParameters(super.build(), this.decoder);
            int state = counterB;
            int i = state & 0x7b;
            int i1 = state | 0x7b;
            int i2 = (i & i1) + (i1 | i);
            counterA = i2 % 128;
            int i3 = i2 % 2;
            return parameters;
        }

        public C2CParserParameters.Builder setE2EEConfiguration_2(@NonNull E2EEConfiguration configuration) {
            int state = counterA;
            int i = state & 0x49;
            int i1 = (state | 0x49) & ~i;
            int i2 = i << 1;
            // i1 is s ^ 73 and i2 is twice s & 73, so i3 is counterA + 73, and only an even value
            // returns this.
            int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
            counterB = i3 % 128;
            if (i3 % 2 == 0) {
                super.setE2EEConfiguration(configuration);
                return this;
            }
            super.setE2EEConfiguration(configuration);
            throw null;
        }

        public C2CParserParameters.Builder setTargetOid_2(@NonNull Oid oid) {
            int i = counterB + 13 - 1;
            // i is counterB + 12. (i | -1) collapses to -1, so i1 = i - 1 = counterB + 11, and
            // only an odd i1 leads toward the return.
            int i1 = ((i | 0xffffffff) << 1) - ~i;
            counterA = i1 % 128;
            if (i1 % 2 != 0) {
                super.setTargetOid(oid);
                int state = counterA;
                int i2 = state & 0x73;
                // i2 + (s | 115) is counterA + 115, and the return needs it to be even.
                int i3 = i2 + (state ^ 0x73 | i2);
                counterB = i3 % 128;
                if (i3 % 2 == 0) {
                    return this;
                }
                throw null;
            }
            super.setTargetOid(oid);
            throw null;
        }
    }

    /**
     * This is protected, so subclasses can build from an existing ParserParameters; only its three
     * base fields are copied.
     */
    protected C2CParserParameters(ParserParameters parameters, ImageDecoder decoder) {
        super(parameters.getTargetOid(), parameters.getEncryptionConfiguration(), parameters.getContext());
        this.decoder = decoder;
    }

    public final ImageDecoder AdvertisementParams() {
        int state = counterA;
        int i = state & 0x41;
        // counterA + 65 updates counterB, and the second sum, counterA + 123, decides the path.
        // From the outer counterA of 1 that sum is 124, which is even, so the decoder is returned.
        int i1 = i - ~(state ^ 0x41 | i) - 1;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        ImageDecoder imageDecoder = this.decoder;
        int i3 = state & 0x7b;
        int i4 = state ^ 0x7b | i3;
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        counterB = i5 % 128;
        if (i5 % 2 == 0) {
            return imageDecoder;
        }
        throw null;
    }
}
