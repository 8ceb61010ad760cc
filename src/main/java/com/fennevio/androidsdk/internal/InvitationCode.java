/*
 * Pairs a VerifierLicence role with two flags: setPingTimeout returns the reverse flag and valueOf
 * returns the forward flag. Both methods also advance the static counter and valueState fields,
 * which all instances share, modulo 128.
 */
package com.fennevio.androidsdk.internal;

final class InvitationCode {
    private static int counter = 1;
    /**
     * Package-visible, so other classes in this package read the role directly.
     */
    final com.fennevio.androidsdk.goid.models.VerifierLicence.Role GoID;
    private final boolean forward;
    private final boolean reverse;
    private static int valueState;

    InvitationCode(com.fennevio.androidsdk.goid.models.VerifierLicence.Role role, boolean forward, boolean reverse) {
        this.GoID = role;
        this.forward = forward;
        this.reverse = reverse;
    }

    final boolean setPingTimeout() {
        int current = counter;
        int common = current & 0xb;
        // Reduces to counter + 11; with counter at 1, valueState becomes 12, whose even parity
        // takes the plain branch.
        int next = ((current ^ 0xb | common) << 1) - ((current | 0xb) & ~common);
        int nextState = next % 128;
        valueState = nextState;
        boolean z;
        if ((next % 2 != 0 ? 22 : 53) != 53) {
            z = this.reverse;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            z = this.reverse;
        }
        // This is nextState + 39, so from 12 counter becomes 51.
        int step = ((nextState | 0x27) << 1) - (nextState ^ 0x27);
        counter = step % 128;
        if ((step % 2 == 0 ? 36 : 46) != 46) {
            try {
                int trap = 37 / 0;
                return z;
            } catch (Throwable e) {
                throw e;
            }
        }
        return z;
    }

    final boolean valueOf() {
        int current = valueState;
        // doubled is valueState + 24, and next is one less, valueState + 23.
        int doubled = ((current | 0x18) << 1) - (current ^ 0x18);
        int next = ~doubled + ((doubled & ~0) << 1);
        counter = next % 128;
        int parity = next % 2;
        boolean z = this.forward;
        int sum = (current ^ 0x39 | current & 0x39) << 1;
        int negated = -(~current & 0x39 | current & ~0x39);
        // sum plus negated is valueState + 57, which replaces the counter value written just
        // above.
        int step = ((sum | negated) << 1) - (negated ^ sum);
        counter = step % 128;
        int stepParity = step % 2;
        return z;
    }
}
