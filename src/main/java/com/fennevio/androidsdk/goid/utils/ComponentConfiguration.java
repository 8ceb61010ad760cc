/*
 * Holds connection settings for one backend component: a base URL, a port, and either a username
 * and password or a single basic-auth credential. The constructor used decides which
 * authentication fields get set. Each getter returns its field while advancing two shared static
 * counters by fixed amounts.
 */
package com.fennevio.androidsdk.goid.utils;

public class ComponentConfiguration {
    // Counters used by the control-flow obfuscation.
    private static int sequenceA = 1;
    private static int sequenceB;
    private String baseUrl;
    private String basicAuthCredential;
    /**
     * Stays -1 unless the four-argument constructor supplies a port.
     */
    private int portNumber;
    private String staticPublicCertificate;
    private String password;
    private String username;

    public ComponentConfiguration(String str, String str2, String str3, int i) {
        this.baseUrl = str;
        this.username = str2;
        this.password = str3;
        this.portNumber = i;
    }

    /**
     * Only the base URL is set; username and password are null and the port is -1.
     */
    public ComponentConfiguration(String str) {
        this(str, null, null, -1);
    }

    public ComponentConfiguration(String str, String str2, String str3) {
        this(str, str2, str3, -1);
    }

    /**
     * The only constructor that sets basicAuthCredential; username and password stay null here,
     * while every other constructor leaves basicAuthCredential null.
     */
    public ComponentConfiguration(String str, String str2) {
        this.baseUrl = str;
        this.basicAuthCredential = str2;
        this.portNumber = -1;
    }

    public String getBasicAuthCredential() {
        // Both expressions reduce to additions: sequenceA becomes sequenceB + 81, then sequenceB
        // becomes that + 125, each mod 128. From sequenceB 0 this gives 81, which is odd, then
        // 206, which is even, so the credential is returned and sequenceB ends at 78.
        int i = sequenceB;
        int i2 = i & 81;
        int i3 = (i | 81) & ~i2;
        int i4 = i2 << 1;
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        int i6 = i5 % 128;
        sequenceA = i6;
        if (i5 % 2 == 0) {
            throw null;
        }
        String str = this.basicAuthCredential;
        int i7 = i6 & 125;
        int i8 = ((i6 ^ 125) | i7) << 1;
        int i9 = -((i6 | 125) & ~i7);
        int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
        sequenceB = i10 % 128;
        if (i10 % 2 == 0) {
            return str;
        }
        throw null;
    }

    public String getUsername() {
        // The second update overwrites the first. (i & 72) + (i | 72) is i + 72, and adding i4 |
        // -1 subtracts one, so sequenceA ends as sequenceB + 71 mod 128.
        int i = sequenceB;
        int i2 = (i + 116) - 1;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        String str = this.username;
        int i4 = (i & 72) + (i | 72);
        int i5 = (i4 & ~0) + (i4 | -1);
        sequenceA = i5 % 128;
        int i6 = i5 % 2;
        return str;
    }

    public String getPassword() {
        int i = sequenceB;
        int i2 = (i ^ 18) + ((i & 18) << 1) - 1;
        int i3 = i2 % 128;
        sequenceA = i3;
        int i4 = i2 % 2;
        String str = this.password;
        int i5 = ((i3 ^ 11) | (i3 & 11)) << 1;
        int i6 = -((~i3 & 11) | (i3 & ~11));
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        sequenceB = i7 % 128;
        int i8 = i7 % 2;
        return str;
    }

    public String getBaseUrl() {
        // Sums to sequenceA + 111. From the start value 1, sequenceB becomes 112, and the later +
        // 87 gives 199, whose odd parity selects the return branch.
        int i = sequenceA;
        int i2 = i ^ 111;
        int i3 = (((i & 111) | i2) << 1) - i2;
        int i4 = i3 % 128;
        sequenceB = i4;
        int i5 = i3 % 2;
        String str = this.baseUrl;
        int i6 = (i4 & ~87) | (~i4 & 87);
        int i7 = (i4 & 87) << 1;
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        sequenceA = i8 % 128;
        if (i8 % 2 != 0) {
            return str;
        }
        throw null;
    }

    public int getPortNumber() {
        // The two sums are sequenceA + 91 and sequenceA + 97, and only the second is kept in
        // sequenceB. From 1 it gives 98, an even value, so the port is returned directly.
        int i = sequenceA;
        int i2 = i & 91;
        int i3 = i | 91;
        int i4 = (i2 & i3) + (i2 | i3);
        sequenceB = i4 % 128;
        int i5 = i4 % 2;
        int i6 = this.portNumber;
        int i7 = i ^ 97;
        int i8 = (i & 97) << 1;
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        sequenceB = i9 % 128;
        if (i9 % 2 == 0) {
            return i6;
        }
        try {
            int i10 = 84 / 0;
            return i6;
        } catch (Throwable th) {
            throw th;
        }
    }

    public String getStaticPublicCertificate() {
        int i = sequenceA;
        int i2 = i & 71;
        int i3 = (i ^ 71) | i2;
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        sequenceB = i4 % 128;
        int i5 = i4 % 2;
        String str = this.staticPublicCertificate;
        int i6 = ((i | 75) << 1) - (i ^ 75);
        sequenceB = i6 % 128;
        if (i6 % 2 == 0) {
            return str;
        }
        try {
            int i7 = 58 / 0;
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }
}
