/*
 * Maps a key mechanism to a key purpose: SIGNING gives SIGN, and every other mechanism gives
 * AGREE_KEY.
 */
package com.fennevio.androidsdk.goid.internal

class KeyPurposeMapper {

    companion object {
        @JvmStatic
        fun lookup(mechanism: KeyMechanism): KeyPurpose {
            return if (mechanism == KeyMechanism.SIGNING) KeyPurpose.SIGN else KeyPurpose.AGREE_KEY
        }
    }
}
