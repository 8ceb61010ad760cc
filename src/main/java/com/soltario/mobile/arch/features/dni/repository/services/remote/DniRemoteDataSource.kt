/*
 * Exposes digital ID operations by delegating to three injected collaborators. Work on the device
 * goes through the SDK manager and is wrapped by getSDKResult. Backend calls go through the DNI
 * and sons services and are wrapped by getResult. Both wrappers come from BaseDataSource, and most
 * methods cast the wrapped value to a specifically typed Resource.
 */
package com.soltario.mobile.arch.features.dni.repository.services.remote

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.dni.domain.model.DniActivationCodeResponse
import com.soltario.mobile.arch.features.dni.domain.model.DniDeleteResponse
import com.soltario.mobile.arch.features.dni.domain.model.DniQr
import com.soltario.mobile.arch.features.dni.domain.model.DniRevokeRequest
import com.soltario.mobile.arch.features.dni.domain.model.DniRevokeResponse
import com.soltario.mobile.arch.features.dni.domain.model.FamilyMember
import com.soltario.mobile.arch.features.dni.domain.model.DniActivationRequest
import com.soltario.mobile.arch.features.dni.manager.SmartDniManager
import com.soltario.mobile.arch.features.dni.repository.services.DniServices
import com.soltario.mobile.arch.features.sons.repository.services.SonsServices
import com.soltario.mobile.feature.dni.adapter.DniItems
import com.soltario.mobile.feature.dni.ui.widget.idcard.ICAODocument
import org.koin.core.annotation.Factory

/**
 * Koin's Factory annotation creates a new instance on each injection rather than sharing one.
 */
@Factory
class DniRemoteDataSource(
    val dniServices: DniServices,
    val sonsServices: SonsServices,
    val smartDniManager: SmartDniManager,
) : BaseDataSource() {

    /**
     * No cast is applied here, as also in documentDelete and sons, so the result keeps whatever
     * type getSDKResult infers.
     */
    suspend fun refreshDocuments() = getSDKResult {
        smartDniManager.refreshDocuments()
    }

    /**
     * Because of generic type erasure, the cast only sets the compile-time type, and the list
     * element type is not checked at runtime.
     */
    suspend fun downloadDocuments(familyMembers: List<FamilyMember>) = getSDKResult {
        smartDniManager.downloadedDocuments(familyMembers)
    } as Resource<List<DniItems.Dni>>

    suspend fun documentDetail(documentId: String) = getSDKResult {
        smartDniManager.documentDetail(documentId)
    } as Resource<ICAODocument>

    suspend fun documentDelete(documentId: String) = getSDKResult {
        smartDniManager.deleteDocument(documentId)
    }

    suspend fun activeDni(dniImageBase64: String) = getSDKResult {
        smartDniManager.activeDni(dniImageBase64)
    } as Resource<Boolean>

    suspend fun generateQR(id: String) = getResult {
        dniServices.generateQR(id)
    } as Resource<DniQr>

    suspend fun requestDniActivation(facePicture: String) = getResult {
        // removePrefix strips at most one leading zero, so "0123" becomes "123", "00123" becomes
        // "0123", and strings without one pass unchanged.
        val request = DniActivationRequest(dni = facePicture.removePrefix("0"))
        dniServices.requestDniActivationCode(request)
    } as Resource<DniActivationCodeResponse>

    suspend fun changeDeviceDni(facePicture: String) = getResult {
        val request = DniActivationRequest(dni = facePicture.removePrefix("0"))
        dniServices.deleteDeviceDni(request)
    } as Resource<DniDeleteResponse>

    suspend fun revokeDni(dni: String) = getResult {
        dniServices.revokeDni(DniRevokeRequest(dni))
    } as Resource<DniRevokeResponse>

    suspend fun sons() = getResult {
        sonsServices.sons()
    }
}
