/*
 * Builds one SectionMechanism per home section and returns what its execute() call yields. Every
 * builder pairs a local data source query as the fetcher with the same fixed settings: allow and
 * allowCondition return false, and afterAllow yields a successful Resource carrying null. Only
 * charges and sons supply a stored condition lookup and a first-time callback that saves its
 * argument under that section's SectionType. The other sections pass a null condition and a no-op
 * callback. Each call builds a fresh mechanism, so calls share only the local data source.
 */
package com.soltario.mobile.arch.features.home

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.home.enums.SectionType
import com.soltario.mobile.arch.features.home.mechanism.SectionMechanism
import com.soltario.mobile.arch.features.home.repository.SectionsLocalDataSource
import com.soltario.mobile.arch.features.home.repository.SectionsRemoteDataSource
import org.koin.core.annotation.Single

@Single
class SectionsRepository(
    dataRemoteSource: SectionsRemoteDataSource,
    private val dataLocalSource: SectionsLocalDataSource
) {

    /**
     * The cast to CredentialServer? throws ClassCastException if the mechanism passes a non-null
     * value of another type to firstTime.
     */
    suspend fun getCharges() = SectionMechanism(
        allow = { false },
        fetcher = { dataLocalSource.myCharges() },
        conditionLive = { dataLocalSource.getConditionSection(SectionType.MY_CHARGES) },
        allowCondition = { false },
        afterAllow = { Resource.success(null) },
        firstTime = { dataLocalSource.saveCondition(it as CredentialServer?, SectionType.MY_CHARGES) }
    ).execute()

    /**
     * Turns keeps no condition: conditionLive returns null and firstTime does nothing.
     */
    suspend fun getTurns() = SectionMechanism(
        allow = { false },
        fetcher = { dataLocalSource.myTurns() },
        conditionLive = { null },
        allowCondition = { false },
        afterAllow = { Resource.success(null) },
        firstTime = { }
    ).execute()

    /**
     * Same shape as getCharges but keyed by MY_SONS, so the condition for sons is stored apart
     * from the one for charges.
     */
    suspend fun getSons() = SectionMechanism(
        allow = { false },
        fetcher = { dataLocalSource.mySons() },
        conditionLive = { dataLocalSource.getConditionSection(SectionType.MY_SONS) },
        allowCondition = { false },
        afterAllow = { Resource.success(null) },
        firstTime = { dataLocalSource.saveCondition(it as CredentialServer?, SectionType.MY_SONS) }
    ).execute()

    /**
     * Like getTurns, with only the local fetcher changed.
     */
    suspend fun getDocuments() = SectionMechanism(
        allow = { false },
        fetcher = { dataLocalSource.myDocuments() },
        conditionLive = { null },
        allowCondition = { false },
        afterAllow = { Resource.success(null) },
        firstTime = { }
    ).execute()

    /**
     * Like getTurns, with only the local fetcher changed.
     */
    suspend fun getVehicles() = SectionMechanism(
        allow = { false },
        fetcher = { dataLocalSource.myVehicles() },
        conditionLive = { null },
        allowCondition = { false },
        afterAllow = { Resource.success(null) },
        firstTime = { }
    ).execute()

    /**
     * Like getTurns, with only the local fetcher changed.
     */
    suspend fun getHealth() = SectionMechanism(
        allow = { false },
        fetcher = { dataLocalSource.myHealth() },
        conditionLive = { null },
        allowCondition = { false },
        afterAllow = { Resource.success(null) },
        firstTime = { }
    ).execute()

    /**
     * Like getTurns; the fetcher calls myProcedures even though the method name is singular.
     */
    suspend fun getProcedure() = SectionMechanism(
        allow = { false },
        fetcher = { dataLocalSource.myProcedures() },
        conditionLive = { null },
        allowCondition = { false },
        afterAllow = { Resource.success(null) },
        firstTime = { }
    ).execute()

    /**
     * Like getTurns, with only the local fetcher changed.
     */
    suspend fun getJobs() = SectionMechanism(
        allow = { false },
        fetcher = { dataLocalSource.myJobs() },
        conditionLive = { null },
        allowCondition = { false },
        afterAllow = { Resource.success(null) },
        firstTime = { }
    ).execute()
}
