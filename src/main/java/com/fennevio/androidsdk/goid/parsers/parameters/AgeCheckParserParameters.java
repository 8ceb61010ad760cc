/*
 * Carries the settings for an age-check parser: the base ParserParameters fields (target OID, E2EE
 * configuration, context) plus an age limit and an ImageDecoder. The nested Builder collects these
 * values. Its build has the base builder assemble a ParserParameters, then copies that object's
 * three fields into a new AgeCheckParserParameters together with the builder's decoder and limit.
 * Each method also rewrites static counters shared across all instances and threads, and the
 * parity of each computed sum decides whether a call reaches its normal return.
 */
package com.fennevio.androidsdk.goid.parsers.parameters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.assaabloy.seos.access.domain.Oid;
import com.fennevio.androidsdk.goid.parsers.ImageDecoder;
import com.fennevio.androidsdk.goid.parsers.e2ee.E2EEConfiguration;
import com.fennevio.androidsdk.goid.utils.ImageMagickDecoder;

public class AgeCheckParserParameters extends ParserParameters {
    private final int ageLimit;
    private final ImageDecoder decoder;
    // Control-flow counters; their parity selects the taken branch.
    private static int counterA = 1;
    private static int counterB = 0;

    public static class Builder extends ParserParameters.Builder {
        // Control-flow counters; their parity selects the taken branch.
        private static int counterA = 1;
        private static int counterB = 0;
        /**
         * This decoder is used if setImageDecoder is never called, and ageLimit below defaults to
         * 0.
         */
        private ImageDecoder decoder = new ImageMagickDecoder();

        private int ageLimit;

        public Builder(Context context) {
            super(context);
        }

        @Override // com.fennevio.androidsdk.goid.parsers.parameters.ParserParameters.Builder
        public ParserParameters build() {
            int state = counterB;
            // This equals counterB + 119, but it only feeds counterA, which is overwritten after
            // build_2 returns.
            int i = ((state | 0x77) << 1) - (state ^ 0x77);
            counterA = i % 128;
            int i1 = i % 2;
            AgeCheckParserParameters parameters = build_2();
            int state2 = counterB;
            int i2 = state2 & 0x13;
            int i3 = -(-(state2 ^ 0x13 | i2));
            // i2 + i3 is (s & 19) + (s | 19), which is counterB + 19. counterB is unchanged since
            // the first read because build_2 writes only counterA.
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            counterA = i4 % 128;
            int i5 = i4 % 2;
            return parameters;
        }

        public AgeCheckParserParameters.Builder setAgeLimit(int ageLimit) {
            int state = counterA;
            // Both operands reduce to counterA + 11; from the initial 1 that is 12, which is even,
            // so the plain assignment runs. Both branches store the limit as given, with no range
            // check, so zero or negative limits pass through.
            int i = ((state ^ 0xb | state & 0xb) << 1) - (~state & 0xb | state & ~0xb);
            counterB = i % 128;
            if (i % 2 == 0) {
                this.ageLimit = ageLimit;
            } else {
                this.ageLimit = ageLimit;
                try {
                    int i1 = 54 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return this;
        }

        @Override // com.fennevio.androidsdk.goid.parsers.parameters.ParserParameters.Builder
        public ParserParameters.Builder setE2EEConfiguration(@NonNull E2EEConfiguration configuration) {
            int state = counterB;
            int i = (state & 0x27) + (state | 0x27);
            counterA = i % 128;
            // i is counterB + 39, and i1 is 1 only for an even sum. The check after the delegate
            // call uses this stored flag, so the parity is fixed before setE2EEConfiguration_2
            // rewrites counterA.
            int i1 = i % 2 == 0 ? 1 : 0;
            AgeCheckParserParameters.Builder builder = setE2EEConfiguration_2(configuration);
            if (i1 != 0) {
                try {
                    int i2 = 47 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return builder;
        }

        public AgeCheckParserParameters.Builder setImageDecoder(@NonNull ImageDecoder decoder) {
            int state = counterA;
            int i = state & 0x75;
            int i1 = -(-(state ^ 0x75 | i));
            // The sums are counterA + 117 and then counterB + 101, and the decoder is assigned
            // whatever their parity.
            int i2 = (i & i1) + (i1 | i);
            int i3 = i2 % 128;
            counterB = i3;
            int i4 = i2 % 2;
            this.decoder = decoder;
            int i5 = ((i3 | 0x65) << 1) - (i3 ^ 0x65);
            counterA = i5 % 128;
            int i6 = i5 % 2;
            return this;
        }

        @Override // com.fennevio.androidsdk.goid.parsers.parameters.ParserParameters.Builder
        public ParserParameters.Builder setTargetOid(@NonNull Oid oid) {
            int state = counterA;
            int i = (state & 0x66) + (state | 0x66);
            // (i | -1) is -1, so i1 = -2 - ~i = i - 1, which gives counterA + 101 overall.
            int i1 = ((i | 0xffffffff) << 1) - ~i;
            counterB = i1 % 128;
            int i2 = i1 % 2;
            AgeCheckParserParameters.Builder builder = setTargetOid_2(oid);
            // Only an even counterA + 43 returns the builder. counterA still holds the value read
            // above, because setTargetOid_2 writes only counterB, so from 1 the sum is 44.
            int i3 = counterA + 43;
            counterB = i3 % 128;
            if (i3 % 2 == 0) {
                return builder;
            }
            throw null;
        }

        public AgeCheckParserParameters build_2() {
            // super.build() yields a plain ParserParameters holding the target OID, E2EE
            // configuration and context. The byte argument only selects the package-private
            // constructor.
            AgeCheckParserParameters parameters = new AgeCheckParserParameters(super.build(), this.decoder, this.ageLimit, (byte) 0);
            int state = counterB;
            int i = ((state | 0x6e) << 1) - (state ^ 0x6e);
            // (i & ~0) is i and (i | -1) is -1, so the sum is counterB + 109.
            int i1 = (i & ~0) + (i | 0xffffffff);
            counterA = i1 % 128;
            int i2 = i1 % 2;
            return parameters;
        }

        public AgeCheckParserParameters.Builder setE2EEConfiguration_2(@NonNull E2EEConfiguration configuration) {
            int state = counterB;
            // This reduces to counterB + 11; from 0 that is 11, which is odd, and the odd branch
            // is the one that returns this.
            int i = (state ^ 0xc) + ((state & 0xc) << 1) - 1;
            counterA = i % 128;
            if (i % 2 != 0) {
                super.setE2EEConfiguration(configuration);
                int state2 = counterB;
                int i1 = state2 | 0x51;
                int i2 = i1 << 1;
                int i3 = -(~(state2 & 0x51) & i1);
                // 2(s | 81) - (s ^ 81) equals counterB + 81.
                int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
                counterA = i4 % 128;
                int i5 = i4 % 2;
                return this;
            }
            super.setE2EEConfiguration(configuration);
            throw null;
        }

        public AgeCheckParserParameters.Builder setTargetOid_2(@NonNull Oid oid) {
            int state = counterA;
            int i = (state & 3) + (state | 3);
            counterB = i % 128;
            // The sum is counterA + 3, and both branches pass the OID to the base builder. A
            // second check on counterA + 41 follows; from 1 the sums are 4 and 42, both even.
            if (i % 2 != 0) {
                super.setTargetOid(oid);
                try {
                    int i1 = 42 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                super.setTargetOid(oid);
            }
            int state2 = counterA;
            int i2 = (state2 & 0x29) + (state2 | 0x29);
            counterB = i2 % 128;
            if (i2 % 2 != 0) {
                try {
                    int i3 = 36 / 0;
                    return this;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return this;
        }
    }

    /**
     * build_2 uses this constructor. The byte parameter is ignored and the call forwards to the
     * private constructor.
     */
    AgeCheckParserParameters(ParserParameters parameters, ImageDecoder decoder, int ageLimit, byte b) {
        this(parameters, decoder, ageLimit);
    }

    /**
     * Returns the stored age limit. The sum is counterA + 93, and only an even sum reaches the
     * return; nothing above writes the outer counterA, so from its initial 1 the sum is 94.
     */
    public final int AdvertisementParams() {
        int state = counterA;
        int i = state & 0x5d;
        int i1 = state ^ 0x5d | i;
        int i2 = (i & i1) + (i1 | i);
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            return this.ageLimit;
        }
        throw null;
    }

    /**
     * Returns the decoder chosen in the builder. Both sums use the same counterA snapshot, giving
     * +1 and then +89, and only an even second sum returns directly.
     */
    public final ImageDecoder valueOf() {
        int state = counterA;
        int i = state & 1;
        int i1 = -(-(state ^ 1 | i));
        int i2 = (i ^ i1) + ((i & i1) << 1);
        counterB = i2 % 128;
        int i3 = i2 % 2;
        ImageDecoder imageDecoder = this.decoder;
        int i4 = state & 0x59;
        int i5 = state ^ 0x59 | i4;
        int i6 = (i4 & i5) + (i5 | i4);
        counterB = i6 % 128;
        if (i6 % 2 == 0) {
            return imageDecoder;
        }
        try {
            int i7 = 29 / 0;
            return imageDecoder;
        } catch (Throwable th) {
            throw th;
        }
    }

    private AgeCheckParserParameters(ParserParameters parameters, ImageDecoder decoder, int ageLimit) {
        // Only the three base fields are copied from the built ParserParameters, and no reference
        // to that intermediate object is kept.
        super(parameters.getTargetOid(), parameters.getEncryptionConfiguration(), parameters.getContext());
        this.ageLimit = ageLimit;
        this.decoder = decoder;
    }
}
