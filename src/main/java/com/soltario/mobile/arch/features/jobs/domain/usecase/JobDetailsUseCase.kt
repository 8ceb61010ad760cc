package com.soltario.mobile.arch.features.jobs.domain.usecase

import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.jobs.factory.JobsDetailFactory
import org.koin.core.annotation.Factory

/**
 * The [JobDetailsUseCase] class works with the job details built by [JobsDetailFactory]
 */
@Factory
class JobDetailsUseCase(
    val jobsDetailFactory: JobsDetailFactory
) : UseCase() {

}
