/*
 * Builds the employer list for the jobs credential from a loaded Jobs response, or passes an error
 * on with its code and exception. Jobs from misAportes and from misAportesCasasParticulares are
 * each turned into a header-only navigable item by toJobItem and collected in that order. A title
 * row goes before them only when at least one job exists.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.Job
import com.soltario.mobile.arch.features.credential.domain.model.jobs.Jobs
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.Header
import org.koin.core.annotation.Factory

@Factory
class JobsCredentialFactory(
    private val resourcesProvider: ResourcesProvider,
) : CredentialFactory<Jobs>() {
    fun buildRows(value: Resource<Jobs>): Resource<List<CredentialRow>> {
        return when (value) {
            is Resource.Success -> {
                val jobCredential = value.data

                val jobsList = arrayListOf<CredentialRow>()

                if (value is Resource.Success) {
                    // Items from misAportes come first, then those from
                    // misAportesCasasParticulares; a null section or null jobs list adds nothing.
                    // For example, two jobs plus one job give a title plus three items, four rows
                    // in all.
                    val jobs = arrayListOf<CredentialRow.Item>()

                    jobCredential.obtenerInformacionLaboralResult.datos.misAportes?.jobs?.map {
                        jobs.add(toJobItem(it))
                    }
                    jobCredential.obtenerInformacionLaboralResult.datos.misAportesCasasParticulares?.jobs?.map {
                        jobs.add(toJobItem(it))
                    }

                    // With no jobs the result is an empty success, without even the title row.
                    if (jobs.size > 0) {
                        jobsList.add(CredentialRow.Title(resourcesProvider.getString(R.string.my_employers)))
                        jobsList.addAll(jobs)
                    }
                }
                Resource.success(data = jobsList)
            }
            is Resource.Error -> {
                Resource.error(
                    httpCode = value.httpCode,
                    exception = value.exception
                )
            }
        }
    }

    companion object {
        /**
         * Each job becomes an item titled with its razonSocial, with the navigation and arrow
         * flags set and empty content; being static, it needs no factory instance.
         */
        @JvmStatic
        fun toJobItem(model: Job): CredentialRow.Item {
            return CredentialRow.Item(
                model = model,
                header = Header(
                    icon = R.drawable.ic_my_jobs,
                    iconColor = R.color.primaryColor,
                    title = model.razonSocial,
                    navigation = true,
                    arrow = true
                ),
                content = arrayListOf()
            )
        }
    }
}
