/*
 * Builds repository operations from mechanism objects: each method passes remote calls and a local
 * save step as lambdas to a mechanism and executes it. The repository only wires sources to steps,
 * and any sequencing happens in the mechanisms.
 */
package com.soltario.mobile.arch.features.services

import com.soltario.mobile.arch.features.services.mechanism.AssociateServicesMechanism
import com.soltario.mobile.arch.features.services.mechanism.AssociatedServicesMechanism
import com.soltario.mobile.arch.features.services.repository.local.AssociatedServicesLocalDataSource
import com.soltario.mobile.arch.features.services.repository.remote.AssociatedServicesRemoteDataSource
import org.koin.core.annotation.Single

/**
 * As a Koin singleton, one instance and its public local source are shared by every consumer.
 */
@Single
class AssociatedServicesRepository(
    private val dataRemoteDataSource: AssociatedServicesRemoteDataSource,
    val dataLocalSource: AssociatedServicesLocalDataSource
) {

    /**
     * Supplies three remote calls and a save that forwards both received values to saveServices in
     * the order given.
     */
    suspend fun associateServices() = AssociatedServicesMechanism(
        associateServicesNetworkCall = {
            dataRemoteDataSource.associateService()
        },
        associatedServicesNetworkCall = {
            dataRemoteDataSource.getAssociatedServices()
        },
        servicesDefaultNetworkCall = {
            dataRemoteDataSource.getServicesDefault()
        },
        saveServices = { servicesAssociateUpdate, mygaServiceUpdate ->
            dataLocalSource.saveServices(
                servicesAssociateUpdate,
                mygaServiceUpdate
            )
        }
    ).execute()

    /**
     * Uses only the associated-services call and saves with null as the second argument, so this
     * path never passes a myga update.
     */
    suspend fun getAssociatedServices() = AssociateServicesMechanism(
        associatedServicesNetworkCall = { dataRemoteDataSource.getAssociatedServices() },
        saveServices = { associatedServicesUpdate ->
            dataLocalSource.saveServices(
                associatedServicesUpdate,
                null
            )
        }
    ).execute()

}
