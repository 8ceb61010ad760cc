/*
 * Mutable record that ties an optional MobileKey to its provider, parser parameters, a validity
 * flag and a verifier type; the entity's id is taken from the key when one is present. Callers
 * store these values through setters and read them back, and the protected fields can also be
 * reached directly from subclasses. Static counters shared by all instances are updated in each
 * accessor, and their parity chooses the branch taken.
 */
package com.fennevio.androidsdk.goid.models;

import com.assaabloy.mobilekeys.api.MobileKey;
import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysProvider;
import com.fennevio.androidsdk.goid.parsers.parameters.ParserParameters;
import com.fennevio.androidsdk.internal.CategoryCodes;
import com.fennevio.androidsdk.internal.ComponentAuthException;

public class GoIdEntity {
    // State counters that only steer the opaque branches below.
    private static int guard = 1;
    private static int sequence;
    public ComponentAuthException udo7;
    public CategoryCodes udo2;
    private MobileKey mobileKey;
    protected ParserParameters parserParameters;
    public MobileKeysProvider provider;
    /**
     * A new entity counts as valid until setValid(false) is called.
     */
    private boolean valid = true;
    /**
     * Stays -1 until setVerifierType stores a type; it is protected, so subclasses can read it
     * directly.
     */
    protected int verifierType = -1;

    /**
     * Returns null when no MobileKey has been set; otherwise the id comes from the key's
     * getExternalId.
     */
    public String getId() {
        sequence = (guard + 59) % 128;
        // The char comparison is true only when mobileKey is non-null, since '4' differs from '&'.
        if ((this.mobileKey != null ? '4' : '&') != '&') {
            int i = sequence + 1;
            guard = i % 128;
            if (i % 2 != 0) {
                return this.mobileKey.getExternalId();
            }
            this.mobileKey.getExternalId();
            throw null;
        }
        sequence = (guard + 119) % 128;
        return null;
    }

    public MobileKey getMobileKey() {
        guard = (sequence + 89) % 128;
        if ((guard % 2 == 0 ? 'F' : 'G') != 'F') {
            return this.mobileKey;
        }
        MobileKey key = this.mobileKey;
        int i = 0 / 0;
        return key;
    }

    public int getVerifierType() {
        int i = guard + 67;
        sequence = i % 128;
        if (i % 2 == 0) {
            return this.verifierType;
        }
        throw null;
    }

    public boolean isValid() {
        guard = (sequence + 117) % 128;
        int i = sequence + 37;
        guard = i % 128;
        if (i % 2 != 0) {
            return this.valid;
        }
        throw null;
    }

    /**
     * Stores the key with no parity test, so the key set here is the one that getId and
     * getMobileKey later use.
     */
    public void setMobileKey(MobileKey mobileKey) {
        sequence = (guard + 13) % 128;
        this.mobileKey = mobileKey;
        guard = (sequence + 25) % 128;
    }

    /**
     * The provider field is assigned on both branches of the parity test.
     */
    public void setMobileKeysProvider(MobileKeysProvider mobileKeysProvider) {
        guard = (sequence + 33) % 128;
        if ((guard % 2 == 0 ? '(' : 2) != '(') {
            this.provider = mobileKeysProvider;
            return;
        }
        this.provider = mobileKeysProvider;
        int i = 3 / 0;
    }

    /**
     * parserParameters is stored before the parity test, and because it is protected, subclasses
     * read it directly.
     */
    public void setParserParameters(ParserParameters parserParameters) {
        guard = (sequence + 115) % 128;
        this.parserParameters = parserParameters;
        if ((guard % 2 == 0 ? '\\' : 'U') != '\\') {
            sequence = (guard + 19) % 128;
            return;
        }
        throw null;
    }

    public void setValid(boolean valid) {
        guard = (sequence + 23) % 128;
        this.valid = valid;
        int i = guard + 43;
        sequence = i % 128;
        if (i % 2 == 0) {
            return;
        }
        throw null;
    }

    public void setVerifierType(int verifierType) {
        sequence = (guard + 35) % 128;
        this.verifierType = verifierType;
        int i = guard + 25;
        sequence = i % 128;
        if (i % 2 == 0) {
            return;
        }
        throw null;
    }
}
