/*
 * Models a reader paired with its verifier licence and an optional connection type, and exposes
 * both through the GoIDDevice queries. Address, name, signal strength and advertisement data come
 * from the Reader, while the advertised name and service type come from the licence. Instances are
 * immutable apart from the denied flag, so changing the connection type yields a new Verifier.
 * Most methods also advance the static guardA/guardB counters shared by all instances, so the
 * result of each method's checks depends on the order of calls across every Verifier in the
 * process.
 */
package com.fennevio.androidsdk.goid.models;

import com.assaabloy.mobilekeys.api.ble.Reader;
import com.fennevio.androidsdk.goid.verification.ConnectionType;

/**
 * The Verifier object represents a {@link VerifierLicence} bound to
 * a certain {@link Reader}.
 */
public class Verifier implements GoIDDevice {
    // Rolling counters consulted by the runtime consistency checks below;
    // on certain parities those checks raise an exception.
    private static int guardA = 1;
    /**
     * Starts at 0 by default, while guardA starts at 1, so the first checks run on these values.
     */
    private static int guardB;
    /**
     * Null when built through the two-argument constructor, and settable only through a
     * constructor.
     */
    private final ConnectionType connectionType;
    /**
     * The only mutable per-instance state; it defaults to false and changes only through
     * setDenied.
     */
    private boolean denied;
    /**
     * Null for verifiers made by fromConnectionType, so getAdvertisedName needs a verifier built
     * with a licence.
     */
    private final VerifierLicence licence;
    /**
     * Null for verifiers made by fromConnectionType; address, advertisementData, deviceName and
     * rssi read it without a null check, so they need a reader-backed verifier.
     */
    private final Reader reader;

    /**
     * Leaves the connection type unset, so hasConnectionType returns false for such instances.
     */
    public Verifier(Reader reader, VerifierLicence verifierLicence) {
        this(reader, verifierLicence, null);
    }

    /**
     * Builds a verifier with only a connection type; with guardB at 0, i is 109, guardA becomes
     * 109 and, since 109 is odd, the new instance is returned.
     */
    public static Verifier fromConnectionType(ConnectionType connectionType) {
        Verifier verifier = new Verifier(null, null, connectionType);
        int i = guardB + 109;
        guardA = i % 128;
        if (i % 2 != 0) {
            return verifier;
        }
        throw new NullPointerException();
    }

    @Override
    public String address() {
        String address;
        int i = guardA + 51;
        guardB = i % 128;
        if (i % 2 != 0) {
            // The Bluetooth address comes straight from the bound Reader.
            address = this.reader.address();
            int i2 = 73 / 0;
        } else {
            address = this.reader.address();
        }
        int i3 = guardA + 101;
        guardB = i3 % 128;
        if (i3 % 2 == 0) {
            return address;
        }
        throw new NullPointerException();
    }

    @Override
    public byte[] advertisementData() {
        int i = guardA + 29;
        guardB = i % 128;
        // The reader's optional scan response data is what is reported as advertisement data.
        byte[] advertisementData = this.reader.getOptionalScanResponseData();
        int i2 = guardB + 15;
        guardA = i2 % 128;
        if (i2 % 2 != 0) {
            return advertisementData;
        }
        int i3 = 4 / 0;
        return advertisementData;
    }

    @Override
    public String deviceName() {
        String name;
        int i = guardA + 103;
        guardB = i % 128;
        if (i % 2 != 0) {
            // The name comes from the Reader, unlike getName, which returns the licence's service
            // type.
            name = this.reader.getName();
        } else {
            name = this.reader.getName();
            int i2 = 83 / 0;
        }
        int i3 = guardA + 117;
        guardB = i3 % 128;
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        int i = guardB + 85;
        guardA = i % 128;
        // Compares reader, licence, service-type name and connection type in that order; the first
        // difference jumps to the mismatch block and returns false.
        if (obj instanceof Verifier) {
            int i2 = guardA + 69;
            guardB = i2 % 128;
            Verifier verifier = (Verifier) obj;
            mismatch:
            {
                readers:
                {
                    // Two null readers count as equal and skip to the licence check; if only the
                    // other reader is null, it is a mismatch.
                    if (verifier.getReader() == null) {
                        int i3 = guardA + 49;
                        guardB = i3 % 128;
                        if (i3 % 2 != 0) {
                            getReader();
                            int i4 = 50 / 0;
                        }
                        if (getReader() == null) {
                            break readers;
                        }
                    }
                    if (verifier.getReader() == null) {
                        break mismatch;
                    }
                    int i5 = guardB + 81;
                    guardA = i5 % 128;
                    // Reader equality is delegated to the Reader's own equals.
                    if (!verifier.getReader().equals(getReader())) {
                        break mismatch;
                    }
                }
                licences:
                {
                    // As with readers, a null licence matches only another null licence.
                    if (verifier.getVerifierLicence() == null) {
                        int i6 = guardB + 125;
                        guardA = i6 % 128;
                        if (getVerifierLicence() == null) {
                            break licences;
                        }
                        break mismatch;
                    }
                    if (!verifier.getVerifierLicence().equals(getVerifierLicence())) {
                        break mismatch;
                    }
                }
                names:
                {
                    // Compares the licence service types returned by getName, with null matching
                    // only null.
                    if (verifier.getName() == null) {
                        int i7 = guardB + 59;
                        guardA = i7 % 128;
                        if (getName() == null) {
                            break names;
                        }
                        break mismatch;
                    }
                    if (!verifier.getName().equals(getName())) {
                        break mismatch;
                    }
                }
                connectionTypes:
                {
                    // A null connection type matches only another null one; otherwise the types
                    // are compared with equals.
                    if (verifier.getConnectionType() == null) {
                        int i8 = guardB + 53;
                        guardA = i8 % 128;
                        if (i8 % 2 == 0) {
                            getConnectionType();
                            throw new NullPointerException();
                        }
                        if (getConnectionType() == null) {
                            break connectionTypes;
                        }
                    }
                    if (verifier.getConnectionType() == null) {
                        break mismatch;
                    }
                    int i9 = guardA + 91;
                    guardB = i9 % 128;
                    if (!verifier.getConnectionType().equals(getConnectionType())) {
                        break mismatch;
                    }
                }
                int i10 = guardA + 41;
                guardB = i10 % 128;
                if (i10 % 2 == 0) {
                    return true;
                }
                throw new NullPointerException();
            }
            int i11 = guardA + 39;
            guardB = i11 % 128;
            if (i11 % 2 != 0) {
                int i12 = 74 / 0;
            }
            return false;
        }
        // Any object that is not a Verifier falls back to Object identity equality.
        boolean equals = super.equals(obj);
        int i13 = guardB + 93;
        guardA = i13 % 128;
        if (i13 % 2 != 0) {
            return equals;
        }
        throw new NullPointerException();
    }

    @Override
    public String getAdvertisedName() {
        int i = guardB + 113;
        guardA = i % 128;
        // The advertised name is the licence's display name, not the reader's name.
        String displayName = this.licence.getDisplayName();
        int i2 = guardB + 7;
        guardA = i2 % 128;
        if (i2 % 2 != 0) {
            return displayName;
        }
        int i3 = 55 / 0;
        return displayName;
    }

    public ConnectionType getConnectionType() {
        int i = guardB + 31;
        guardA = i % 128;
        ConnectionType type = this.connectionType;
        int i2 = guardA + 87;
        guardB = i2 % 128;
        return type;
    }

    /**
     * Unlike address, this tolerates a missing reader and returns an empty string, so it is usable
     * on verifiers made by fromConnectionType.
     */
    public String getId() {
        int i = guardB + 1;
        guardA = i % 128;
        if (this.reader == null) {
            int i2 = guardB + 81;
            guardA = i2 % 128;
            return "";
        }
        String address;
        int i3 = guardA + 93;
        guardB = i3 % 128;
        if (i3 % 2 == 0) {
            address = this.reader.address();
        } else {
            address = this.reader.address();
            int i4 = 8 / 0;
        }
        return address;
    }

    public String getName() {
        int i = guardB + 59;
        guardA = i % 128;
        if (i % 2 == 0) {
            int i2 = 75 / 0;
        }
        // Returns the licence's service type, or null when there is no licence, which equals
        // relies on for null-matches-null.
        if (this.licence != null) {
            int i3 = guardB + 43;
            guardA = i3 % 128;
            if (i3 % 2 != 0) {
                return this.licence.getServiceType();
            }
            this.licence.getServiceType();
            throw new NullPointerException();
        }
        int i4 = guardA + 55;
        guardB = i4 % 128;
        return null;
    }

    public Reader getReader() {
        Reader reader;
        int i = guardA + 35;
        guardB = i % 128;
        if (i % 2 == 0) {
            reader = this.reader;
        } else {
            reader = this.reader;
            int i2 = 49 / 0;
        }
        int i3 = guardA + 81;
        guardB = i3 % 128;
        if (i3 % 2 == 0) {
            return reader;
        }
        throw new NullPointerException();
    }

    public VerifierLicence getVerifierLicence() {
        int i = guardA + 97;
        guardB = i % 128;
        VerifierLicence verifierLicence = this.licence;
        int i2 = guardB + 89;
        guardA = i2 % 128;
        if (i2 % 2 != 0) {
            return verifierLicence;
        }
        throw new NullPointerException();
    }

    public boolean hasConnectionType() {
        int i = guardB + 107;
        guardA = i % 128;
        // True only when a connection type was passed to a constructor, directly or through
        // withConnectionType.
        if (this.connectionType != null) {
            int i2 = guardA + 113;
            guardB = i2 % 128;
            int i3 = guardA + 27;
            guardB = i3 % 128;
            if (i3 % 2 == 0) {
                return true;
            }
            int i4 = 46 / 0;
            return true;
        }
        int i5 = guardB + 5;
        guardA = i5 % 128;
        return false;
    }

    public boolean hasLicense() {
        int i = guardB + 81;
        guardA = i % 128;
        // A missing licence always gives false.
        if (this.licence != null) {
            int i2 = guardA + 5;
            guardB = i2 % 128;
            return i2 % 2 == 0;
        }
        int i3 = guardA + 9;
        guardB = i3 % 128;
        return false;
    }

    public boolean isDenied() {
        int i = guardB + 115;
        guardA = i % 128;
        if (i % 2 != 0) {
            boolean denied = this.denied;
            int i2 = guardA + 77;
            guardB = i2 % 128;
            if (i2 % 2 == 0) {
                return denied;
            }
            int i3 = 42 / 0;
            return denied;
        }
        throw new NullPointerException();
    }

    @Override
    public long lastScanTimeStamp() {
        int i = guardB + 61;
        guardA = i % 128;
        if (i % 2 != 0) {
            int i2 = guardB + 51;
            guardA = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 82 / 0;
                return -1L;
            }
            return -1L;
        }
        throw new NullPointerException();
    }

    @Override
    public int rssi() {
        int i = guardB + 117;
        guardA = i % 128;
        // Signal strength is read live from the Reader on each call.
        int rssi = this.reader.rssi();
        int i2 = guardB + 79;
        guardA = i2 % 128;
        return rssi;
    }

    public void setDenied(boolean denied) {
        int i = guardB + 43;
        guardA = i % 128;
        // The flag is assigned before any counter check runs.
        this.denied = denied;
        if (i % 2 == 0) {
            int i2 = 51 / 0;
        }
        int i3 = guardB + 19;
        guardA = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Shares this verifier's reader and licence but starts with denied false, because the denied
     * flag is not copied.
     */
    public Verifier withConnectionType(ConnectionType connectionType) {
        Verifier verifier = new Verifier(this.reader, this.licence, connectionType);
        int i = guardA + 11;
        guardB = i % 128;
        return verifier;
    }

    /**
     * Stores all three values as given with no null checks, so every combination of nulls is
     * accepted.
     */
    public Verifier(Reader reader, VerifierLicence verifierLicence, ConnectionType connectionType) {
        this.reader = reader;
        this.licence = verifierLicence;
        this.connectionType = connectionType;
    }
}
