/*
 * Declares suspend operations to activate, check, read, list, delete and refresh ID documents.
 * Results are plain booleans, lists or a nullable document, not Resource values.
 */
package com.soltario.mobile.arch.features.dni.manager

import com.soltario.mobile.arch.features.dni.domain.model.FamilyMember
import com.soltario.mobile.feature.dni.adapter.DniItems
import com.soltario.mobile.feature.dni.ui.widget.idcard.ICAODocument

/**
 * The wallet calls SmartDniManagerImpl makes; DniRemoteDataSource wraps each one in a Resource.
 */
interface SmartDniManager {
    suspend fun activeDni(base64: String): Boolean
    suspend fun isDniInstalled(): Boolean
    suspend fun documentDetail(documentId: String): ICAODocument?
    suspend fun downloadedDocuments(familyMembers: List<FamilyMember>): List<DniItems.Dni>
    suspend fun deleteDocument(documentId: String): Boolean
    suspend fun refreshDocuments(): Boolean
}
