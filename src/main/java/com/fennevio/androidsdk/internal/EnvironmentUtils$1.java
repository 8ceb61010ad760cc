package com.fennevio.androidsdk.internal;

import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysApiWrapper;
import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysLock;

/**
 * Callback that, once the mobile-keys API is available, passes its keys and lock to the owning
 * EnvironmentUtils and then releases anyone waiting on that object's latch. It builds the PIN
 * reader through initPin and stores the lock through setLock, and counts the latch down only after
 * both, so a waiting thread finds both fields set.
 */
public final class EnvironmentUtils$1 implements processCommandApdu {
    private static int activeCounter = 1;
    private static int activationChanged = 0;
    private EnvironmentUtils utils;

    public EnvironmentUtils$1(EnvironmentUtils environmentUtils) {
        this.utils = environmentUtils;
    }

    /**
     * Both branches run the same three steps in the same order, and countDown comes last so the
     * latch's happens-before edge covers the writes to values and lock.
     */
    public final void onMobileKeysApiAvailable(MobileKeysApiWrapper mobileKeysApiWrapper, MobileKeysLock mobileKeysLock) {
        int i = activationChanged;
        int i2 = i & 77;
        int i3 = ((i | 77) & ~i2) - ~(-(-(i2 << 1))) - 1;
        activeCounter = i3 % 128;
        if (i3 % 2 != 0) {
            EnvironmentUtils.initPin(this.utils, mobileKeysApiWrapper.values.getMobileKeys());
            EnvironmentUtils.setLock(this.utils, mobileKeysLock);
            EnvironmentUtils.getLatch(this.utils).countDown();
        } else {
            EnvironmentUtils.initPin(this.utils, mobileKeysApiWrapper.values.getMobileKeys());
            EnvironmentUtils.setLock(this.utils, mobileKeysLock);
            EnvironmentUtils.getLatch(this.utils).countDown();
            Object[] objArr = null;
            int length = objArr.length;
        }
    }
}
