package com.soltario.mobile.arch.features.dni.repository.services.remote

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.features.dni.domain.model.DniActivationRequest
import com.soltario.mobile.arch.features.dni.manager.SmartDniManager
import com.soltario.mobile.arch.features.dni.repository.services.DniServices
import com.soltario.mobile.arch.features.sons.repository.services.SonsServices
import kotlin.text.StringsKt
import org.koin.core.annotation.Factory

@Factory
class DniRemoteDataSource(
    val dniServices: DniServices,
    val sonsServices: SonsServices,
    val smartDniManager: SmartDniManager,
) : BaseDataSource() {

    /**
     * Calls into smartDniManager are wrapped in getSDKResult, while the dniServices and
     * sonsServices calls below go through getResult.
     */
    suspend fun refreshDocuments() = getSDKResult {
        smartDniManager.clearDnis()
    }

    suspend fun downloadDocuments(documentIds: List<String>) = getSDKResult {
        smartDniManager.deleteDnis(documentIds)
    }

    suspend fun documentDetail(documentId: String) = getSDKResult {
        smartDniManager.deleteDni(documentId)
    }

    suspend fun documentDelete(documentId: String) = getSDKResult {
        smartDniManager.validateDni(documentId)
    }

    suspend fun activeDni(dniImageBase64: String) = getSDKResult {
        smartDniManager.fetchDni(dniImageBase64)
    }

    suspend fun generateQR(id: String) = getResult {
        dniServices.generateQR(id)
    }

    /**
     * Activation and device change send the same DniActivationRequest shape, built from
     * facePicture and "0" by the same call, so a change to one request should be mirrored in the
     * other.
     */
    suspend fun requestDniActivation(facePicture: String) = getResult {
        val request = DniActivationRequest(facePicture = StringsKt.t(facePicture, "0"))
        dniServices.requestDniActivationCode(request)
    }

    suspend fun changeDeviceDni(facePicture: String) = getResult {
        val request = DniActivationRequest(facePicture = StringsKt.t(facePicture, "0"))
        dniServices.deleteDeviceDni(request)
    }
    suspend fun sons() = getResult {
        sonsServices.sons()
    }
}
