/*
 * Declares an empty interface with no members, implemented by AppLifecycleStateBiometricImpl.
 */
package com.soltario.mobile.arch.lifecycle

interface AppLifecycleStateBiometric
