/*
 * A Verifier that keeps an age limit, an over-limit flag and a verification code with simple
 * accessors, in addition to the reader and licence held by its superclass. withConnectionType
 * builds a fresh instance for another connection type rather than changing this one. Static
 * counters shared across all instances are advanced in each accessor, and their parity steers the
 * branches.
 */
package com.fennevio.androidsdk.goid.models;

import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.fennevio.androidsdk.goid.verification.ConnectionType;

public class DigitalTorchVerifier extends Verifier {
    // State counters that only steer the opaque branches below.
    private static int guard;
    private static int stateCounter = 1;
    /**
     * Stays -1 until setAgeLimit stores a value.
     */
    private int ageLimit = -1;
    private MobileKeys mobileKeys;
    private boolean overAgeLimit;
    /**
     * Stays -1 until setAuthCode stores a value; getVerificationCode reads this same field.
     */
    private int verificationCode = -1;

    public DigitalTorchVerifier(Reader reader, VerifierLicence verifierLicence) {
        super(reader, verifierLicence);
        this.mobileKeys = this.mobileKeys;
    }

    public DigitalTorchVerifier(Reader reader, VerifierLicence verifierLicence, ConnectionType connectionType) {
        super(reader, verifierLicence, connectionType);
        this.mobileKeys = this.mobileKeys;
    }

    public int getAgeLimit() {
        int i = stateCounter + 83;
        guard = i % 128;
        if (i % 2 == 0) {
            return this.ageLimit;
        }
        throw null;
    }

    /**
     * Both branches read the same field, so the counter parity does not change the value returned.
     */
    public int getVerificationCode() {
        int toReturn;
        stateCounter = (guard + 75) % 128;
        if ((stateCounter % 2 == 0 ? '\f' : '*') != '*') {
            toReturn = this.verificationCode;
            int i = 37 / 0;
        } else {
            toReturn = this.verificationCode;
        }
        stateCounter = (guard + 73) % 128;
        if (stateCounter % 2 != 0) {
            return toReturn;
        }
        int i2 = 5 / 0;
        return toReturn;
    }

    public boolean isOverAgeLimit() {
        stateCounter = (guard + 21) % 128;
        int i = stateCounter + 1;
        guard = i % 128;
        if (i % 2 == 0) {
            return this.overAgeLimit;
        }
        int i2 = 91 / 0;
        return this.overAgeLimit;
    }

    /**
     * Unlike the other setters, this one has no parity test after storing the value.
     */
    public void setAgeLimit(int age) {
        stateCounter = (guard + 111) % 128;
        this.ageLimit = age;
        guard = (stateCounter + 97) % 128;
    }

    public void setAuthCode(int authCode) {
        guard = (stateCounter + 13) % 128;
        this.verificationCode = authCode;
        int i = stateCounter + 111;
        guard = i % 128;
        if (i % 2 == 0) {
            return;
        }
        throw null;
    }

    public void setOverAgeLimit(boolean overLimit) {
        guard = (stateCounter + 87) % 128;
        this.overAgeLimit = overLimit;
        int i = guard + 119;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            return;
        }
        throw null;
    }

    @Override
    public Verifier withConnectionType(ConnectionType connectionType) {
        // The copy receives only the reader, the licence and the new connection type, so ageLimit,
        // overAgeLimit and verificationCode start again at -1, false and -1 and must be set again
        // on the result.
        DigitalTorchVerifier digitalTorchVerifier = new DigitalTorchVerifier(getReader(), getVerifierLicence(), connectionType);
        guard = (stateCounter + 103) % 128;
        if ((guard % 2 != 0 ? '@' : 'R') != 'R') {
            int i = 75 / 0;
        }
        return digitalTorchVerifier;
    }
}
