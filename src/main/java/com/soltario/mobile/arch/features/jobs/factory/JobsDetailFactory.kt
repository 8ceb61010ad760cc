package com.soltario.mobile.arch.features.jobs.factory

import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.Job
import com.soltario.mobile.feature.credentials.factory.CredentialFactory
import org.koin.core.annotation.Factory

/**
 * A [JobsDetailFactory] extends [CredentialFactory] with [Job] as generic class
 */
@Factory
class JobsDetailFactory(val resourcesProvider: ResourcesProvider) : CredentialFactory<Job>() {

}
