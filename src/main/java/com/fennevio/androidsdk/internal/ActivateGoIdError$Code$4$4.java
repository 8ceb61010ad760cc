/*
 * Runs once the mobile keys API is available during teardown of an identity release. It
 * deactivates the mobile key of the owning ActivateGoIdError$Code's identity and logs the steps,
 * then releases the MobileKeysLock. A MobileKeysException from deactivation is logged with its
 * error code name and cause message instead of being rethrown. The lock is therefore released both
 * on success and on that exception.
 */
package com.fennevio.androidsdk.internal;

import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.fennevio.androidsdk.goid.logging.VerificationLogger;
import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysApiWrapper;
import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysLock;

final class ActivateGoIdError$Code$4$4 implements processCommandApdu {
    private static int stateA = 1, stateB = 0;
    private ActivateGoIdError$Code$4 action;
    /**
     * Cloned on each call, so the shared static array is never handed out directly.
     */
    private static int[] table = {};

    ActivateGoIdError$Code$4$4(ActivateGoIdError$Code$4 action) {
        this.action = action;
    }

    // Decodes an obfuscated string constant
    private static String unscramble(int[] location, int length) {
        int i = stateA + 53;
        stateB = i % 128;
        int i2 = i % 2;

        char[] block = new char[4];
        // Each int packs two chars, so the buffer holds twice as many chars as there are ints.
        char[] result = new char[location.length << 1];
        int[] key3 = table.clone();
        for (int index = 0; index < location.length; index += 2) {
            int i5 = stateA + 47;
            stateB = i5 % 128;
            int i6 = i5 % 2;

            // Two ints are unpacked into a four-char block, high 16 bits then low 16 bits of each.
            // For example, 0x00410042 gives chars 0x0041 and 0x0042.
            block[0] = (char) (location[index] >> 16);
            block[1] = (char) (location[index]);

            block[2] = (char) (location[index + 1] >> 16);
            block[3] = (char) (location[index + 1]);

            activationChanged.stop(block, key3, false);


            // The ints at index and index + 1 produce chars starting at 2 * index. For index 2
            // that is result[4..7].
            int btm1 = index << 1;
            result[btm1] = (block[0]);
            result[btm1 + 1] = (block[1]);
            result[btm1 + 2] = (block[2]);
            result[btm1 + 3] = (block[3]);

            int i9 = stateA + 25;
            stateB = i9 % 128;
            int i10 = i9 % 2;
        }

        // Only the first length chars are kept, and the rest of the buffer is dropped.
        return new String(result, 0, length);
    }

    @Override
    public final void onMobileKeysApiAvailable(
            MobileKeysApiWrapper mobileKeysApiWrapper,
            MobileKeysLock mobileKeysLock) {

        int i = stateA;
        int i4 = i + 51;
        stateB = i4 % 128;
        int i3 = i4 % 2;

        try {
            String unscrambled = unscramble(new int[]{}, 25);
            NFCIdentificationEngagementService.getInfo(unscrambled.intern());
            VerificationLogger.enableBleVerifierDiscovery();
            // Deactivates the identity's own key, reached through the owner via action.owner.
            mobileKeysApiWrapper.values.getMobileKeys()
                    .deactivateKey(ActivateGoIdError$Code.access$3700(action.owner).getMobileKey());
            VerificationLogger.update();


            unscrambled = unscramble(new int[]{}, 22);
            NFCIdentificationEngagementService.getInfo(unscrambled.intern());

            int i5 = stateA + 59;
            stateB = i5 % 128;
            int i6 = i5 % 2;
        } catch (MobileKeysException e) {
            String keyNotationForUnscramble = unscramble(new int[]{}, 38).intern();
            String unscrambled = unscramble(new int[]{}, 7);
            NFCIdentificationEngagementService.isActivated(new StringBuilder().append(keyNotationForUnscramble).append(e.getErrorCode().name()).append(unscrambled.intern()).append(e.getCauseMessage()).toString());
            VerificationLogger.valueOf(e);
        }

        // Reached after both the success path and the MobileKeysException path, so the lock is
        // released on either.
        mobileKeysLock.GoID();

        int i7 = stateA + 77;
        stateB = i7 % 128;
        if (i7 % 2 != 0) {
            int trap = 43 / 0;
        }
    }
}
