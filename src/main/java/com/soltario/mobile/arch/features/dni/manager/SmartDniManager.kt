package com.soltario.mobile.arch.features.dni.manager

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.feature.dni.adapter.DniItems
import com.soltario.mobile.feature.dni.ui.widget.idcard.ICAODocument
import kotlinx.coroutines.flow.Flow

/**
 * Each call returns a Flow of Resource, so failures arrive as Resource.Error values rather than
 * thrown exceptions.
 */
interface SmartDniManager {
    suspend fun fetchDni(dni: String): Flow<Resource<ICAODocument>>
    suspend fun fetchDniList(): Flow<Resource<List<DniItems.Dni>>>
    suspend fun validateDni(dni: String): Flow<Resource<ValidateDni?>>
    /**
     * Deleting several ids and clearing all share the same response type as a device change
     * deletion.
     */
    suspend fun deleteDnis(ids: List<String>): Flow<Resource<DniDeleteChangeDevices?>>
    suspend fun clearDnis(): Flow<Resource<DniDeleteChangeDevices?>>
    suspend fun deleteDni(dni: String): Flow<Resource<DniDeleted?>>
}
