/*
 * Exception that always carries the fixed message "Credential no associated" and no cause.
 */
package com.soltario.mobile.arch.features.credential.mechanism.exception

class CredentialNoAssociatedException : Exception("Credential no associated")
