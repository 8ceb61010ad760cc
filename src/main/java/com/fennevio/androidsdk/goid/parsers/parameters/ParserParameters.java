/*
 * Holds the three inputs a parser needs: the target Oid, an E2EEConfiguration and an Android
 * Context. Each is kept in a final field that is set once. Callers create instances through the
 * nested Builder. The Context is fixed when the Builder is made, and the Oid and configuration are
 * set by chained setters. build() rejects any null with IllegalArgumentException before it calls
 * the protected constructor. The getters and builder methods also rewrite their class's static
 * counterA and counterB, which every instance shares.
 */
package com.fennevio.androidsdk.goid.parsers.parameters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.assaabloy.seos.access.domain.Oid;
import com.fennevio.androidsdk.goid.parsers.e2ee.E2EEConfiguration;

public class ParserParameters {
    /**
     * Static, so both counters are shared by all instances; the getters read and overwrite them on
     * every call, storing values reduced modulo 128.
     */
    private static int counterA = 1;
    private static int counterB;
    private final Oid targetOid;
    private final E2EEConfiguration encryptionConfiguration;
    private final Context context;

    /**
     * Protected, so code outside the package that is not a subclass reaches it only through
     * Builder.build(), which guarantees no argument is null; the constructor itself does no
     * checks.
     */
    protected ParserParameters(Oid oid, E2EEConfiguration e2eeConfiguration, Context context){
        this.targetOid = oid;
        this.encryptionConfiguration = e2eeConfiguration;
        this.context = context;
    }

    /**
     * Returns the Oid given at construction, which is non-null whenever the object came from
     * Builder.build().
     */
    public Oid getTargetOid(){
        int i = counterA + 21;
        int i1 = 1;
        int i2 = i - 1;
        int i3 = ~i2 + ((i2 & ~0) << 1);
        counterB = i3 % 128;
        Oid oid;
        if ((i3 % 2 != 0 ? 0 : 1) != 0) {
            oid = this.targetOid;
        } else {
            oid = this.targetOid;
            ((ParserParameters) null).hashCode();
        }
        int counter = counterB;
        int i4 = ((counter | 0x6e) << 1) - (counter ^ 0x6e) - 1;
        counterA = i4 % 128;
        if ((i4 % 2 != 0 ? 0 : i1) != 0) {
            int i5 = 21 / 0;
            return oid;
        }
        return oid;
    }

    /**
     * Returns the configuration given at construction; both branches read the same field.
     */
    public E2EEConfiguration getEncryptionConfiguration(){
        int counter = counterB;
        int i = counter & ~0x4d | ~counter & 0x4d;
        int i1 = (counter & 0x4d) << 1;
        int i2 = (i & i1) + (i | i1);
        counterA = i2 % 128;
        E2EEConfiguration e2eeConfiguration;
        if ((i2 % 2 == 0 ? 1 : 0) != 0) {
            e2eeConfiguration = this.encryptionConfiguration;
            int i3 = 92 / 0;
        } else {
            e2eeConfiguration = this.encryptionConfiguration;
        }
        int i3 = counter & 0x1d;
        int i4 = counter ^ 0x1d | i3;
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        counterA = i5 % 128;
        int i6 = i5 % 2;
        return e2eeConfiguration;
    }

    /**
     * Returns the Context captured when the Builder was created.
     */
    public Context getContext(){
        int counter = counterB;
        int i = (counter & 0x53) + (counter | 0x53);
        counterA = i % 128;
        int i1 = i % 2;
        Context context = this.context;
        int i2 = ((counter ^ 0x55 | counter & 0x55) << 1) - ~-(~counter & 0x55 | counter & ~0x55) - 1;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return context;
    }

    /**
     * build() can be called more than once, and each call creates a new ParserParameters from the
     * fields the builder holds at that moment.
     */
    public static class Builder {
        private static int counterA;
        private static int counterB = 1;
        private static long decodeKey = 6515136728262333900L;
        private static char[] encodedChars = {};
        private Oid targetOid;
        private E2EEConfiguration e2eeConfiguration;
        private final Context context;

        // Decodes a slice of encodedChars starting at offset, XOR-ed with the key and the given char.
        private static String decode(int length, char c, int offset) {
            int counter = Builder.counterA;
            int i2 = counter + 81;
            counterB = i2 % 128;
            int i3 = i2 % 2;
            char[] cArr = new char[length];
            int i4 = 0;
            int i5 = counter + 85;
            counterB = i5 % 128;
            int i6 = i5 % 2;
            for (; (i4 < length ? 97 : 12) != 12; i4++) {
                int i7 = counterB + 21;
                Builder.counterA = i7 % 128;
                int i8 = i7 % 2;
                // i * decodeKey is a long, so the XOR is done in 64 bits and the casts keep only
                // the low 16; at i = 0 the key term is zero and the result is just
                // encodedChars[offset] ^ c.
                cArr[i4] = (char) (int) (encodedChars[offset + i4] ^ i4 * decodeKey ^ c);
            }
            return new String(cArr);
        }

        /**
         * The Context cannot be changed after this point; a null is accepted here but makes
         * build() fail.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns this so setters can be chained; calling it again replaces the earlier Oid.
         */
        public Builder setTargetOid(@NonNull Oid oid) {
            int counter = Builder.counterB;
            int i = (counter & 0x45) + (counter | 0x45);
            int i1 = i % 128;
            counterA = i1;
            if ((i % 2 != 0 ? 40 : 19) != 19) {
                this.targetOid = oid;
                int length = ((Object[]) null).length;
            } else {
                this.targetOid = oid;
            }
            int i2 = i1 & 0x1d;
            int i3 = i1 | 0x1d;
            int i4 = (i2 & i3) + (i2 | i3);
            Builder.counterB = i4 % 128;
            int i5 = i4 % 2;
            return this;
        }

        /**
         * Returns this for chaining; a later call overwrites the stored configuration.
         */
        public Builder setE2EEConfiguration(@NonNull E2EEConfiguration e2eeConfiguration) {
            int counter = Builder.counterA;
            int i = ((counter ^ 0x1d | counter & 0x1d) << 1) - (counter & ~0x1d | ~counter & 0x1d);
            counterB = i % 128;
            int i1 = i % 2;
            this.e2eeConfiguration = e2eeConfiguration;
            int i2 = counter & 0x47;
            int i3 = (counter ^ 0x47 | i2) << 1;
            int i4 = -((counter | 0x47) & ~i2);
            int i5 = (i3 & i4) + (i3 | i4);
            counterB = i5 % 128;
            if ((i5 % 2 == 0 ? 9 : 10) != 9) {
                return this;
            }
            int length = ((Object[]) null).length;
            return this;
        }

        public ParserParameters build(){
            int counter = Builder.counterA;
            int i = (counter ^ 0x3c) + ((counter & 0x3c) << 1);
            int i1 = ~i + ((i & ~0) << 1);
            counterB = i1 % 128;
            int i2 = i1 % 2;
            // The checks run in the order context, Oid, configuration, so when several values are
            // missing only the context message is reported.
            if (this.context == null) {
                // intern() returns the pooled canonical instance of the decoded message.
                throw new IllegalArgumentException(decode(24, '\u1e04', 0).intern());
            }
            if (this.targetOid == null) {
                throw new IllegalArgumentException(decode(27, '\u59f6', 24).intern());
            }
            if (this.e2eeConfiguration == null) {
                throw new IllegalArgumentException(decode(34, '\0', 51).intern());
            }
            // All three values are non-null here; later setter calls on the builder do not change
            // this object, whose fields are final.
            ParserParameters parserParameters = new ParserParameters(this.targetOid, this.e2eeConfiguration, this.context);
            int i3 = Builder.counterA + 11 - 1 - 1;
            counterB = i3 % 128;
            int i4 = i3 % 2;
            return parserParameters;
        }
    }
}
