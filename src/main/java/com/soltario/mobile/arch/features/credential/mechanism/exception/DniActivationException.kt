/*
 * Exception with a message chosen by the caller, defaulting to CredentialNoAssociatedException's
 * fixed text.
 */
package com.soltario.mobile.arch.features.credential.mechanism.exception

class DniActivationException(message: String = "Credential no associated") : Exception(message)
