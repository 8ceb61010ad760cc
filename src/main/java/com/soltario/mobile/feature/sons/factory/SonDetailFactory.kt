package com.soltario.mobile.feature.sons.factory

import com.soltario.mobile.arch.features.credential.domain.model.SonDetailCredential
import com.soltario.mobile.feature.credentials.factory.CredentialFactory
import org.koin.core.annotation.Factory

/**
 * Koin creates a fresh instance on each injection; all behavior comes from CredentialFactory bound
 * to SonDetailCredential.
 */
@Factory
class SonDetailFactory : CredentialFactory<SonDetailCredential>()
