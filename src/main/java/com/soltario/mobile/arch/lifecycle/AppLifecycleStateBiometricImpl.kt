/*
 * Holds one process-wide mutable biometric flag, initially false, in a companion object.
 */
package com.soltario.mobile.arch.lifecycle

class AppLifecycleStateBiometricImpl : AppLifecycleStateBiometric {

    companion object {
        var biometricActive: Boolean = false
    }

}
