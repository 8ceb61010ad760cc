/*
 * A singleton that loads a native library when it is built and exposes key material, URLs and
 * configuration values as native string functions. Because init runs first, the library is loaded
 * before any external call on the instance.
 */
package com.soltario.mobile.arch.app.security

import org.koin.core.annotation.Singleton

@Singleton
class TokenProviders {

    init {
        // If loading fails, an UnsatisfiedLinkError is thrown and the instance is never built.
        System.loadLibrary("mi-argentina-lib")
    }

    external fun publicKey(): String

    external fun algorithm(): String

    external fun issuer(): String

   external fun serverUrl(): String

    external fun validationKey(): String

    external fun validationValue(): String

    external fun clientSecretTwo(): String

    external fun serverGatewayUrl(): String

    external fun algorithmAuthentication(): String

    external fun biometricValidationPercentage(): String

    external fun tokenFaceIdPublic(): String

    external fun tokenFaceIdKey(): String

    external fun tokenFaceIdValue(): String

    external fun sessionKey(): String

    external fun onBoardingPin(): String
}
