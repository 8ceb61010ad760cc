/*
 * Serves vehicle data by pairing a remote source with a local credential store. The filing,
 * insurance, vehicle list and driver list reads each build a CredentialMechanism from lambdas that
 * query the store, call the network, save and delete, then return the Resource from its execute.
 * Filing and insurance entries sit under per-vehicle string keys, while the vehicle list is stored
 * by credential type. Card activation can reload the list with a forced refresh and clear stored
 * vehicle, filing and insurance entries.
 */
package com.soltario.mobile.arch.features.vehicles.repository

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.credential.domain.model.FilingCredential
import com.soltario.mobile.arch.features.credential.domain.model.InsuranceCredential
import com.soltario.mobile.arch.features.credential.domain.model.VehicleEnableDriversResponse
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import com.soltario.mobile.arch.features.credential.local.CredentialLocalDataSource
import com.soltario.mobile.arch.features.credential.mechanism.CredentialMechanism
import com.soltario.mobile.arch.features.vehicles.domain.model.MyVehiclesResponse
import com.soltario.mobile.arch.features.vehicles.domain.model.VehicleEnableDriverBody
import com.soltario.mobile.arch.features.vehicles.mechanism.ActivateVehicleCardMechanism
import com.soltario.mobile.arch.features.vehicles.mechanism.VehicleDeleteDriverMechanism
import com.soltario.mobile.arch.features.vehicles.repository.remote.MyVehiclesRemoteDataSource

import org.koin.core.annotation.Single

@Single
class MyVehiclesRepository(
  val dataSource: MyVehiclesRemoteDataSource,
  private val credentialLocalDataSource: CredentialLocalDataSource,
  private val crashAnalyticsManager: CrashAnalyticsManager,
  val sessionManager: SessionManager,

  ) {

  /**
   * The key is the VEHICLE_FILING constant's string form, an underscore and the number, so number
   * 123 gives the same key ending in _123 for query, save and delete. Token validation and
   * association are fixed to true and refresh is never forced here. The remote result is cast
   * unchecked.
   */
  suspend fun getFiling(
    identificationNumber: String
  ): Resource<FilingCredential> = CredentialMechanism<FilingCredential>(
    crashAnalyticsManager = crashAnalyticsManager,
    tokenValidation = { true },
    credentialType = { CredentialType.VEHICLE_FILING },
    refreshForce = { false },
    isCredentialAssociated = { true },
    queryDatabase = {
      credentialLocalDataSource.getCredentials("${CredentialType.VEHICLE_FILING}_$identificationNumber")
    },
    networkCallCredential = {
      dataSource.getFiling(identificationNumber) as Resource<FilingCredential>
    },
    saveCredential = {
      credentialLocalDataSource.saveCredential(it, null, "${CredentialType.VEHICLE_FILING}_$identificationNumber")
    },
    deleteCredential = {
      credentialLocalDataSource.deleteCredential(key = "${CredentialType.VEHICLE_FILING}_$identificationNumber")
    },
  ).execute()

  /**
   * Mirrors getFiling under the VEHICLE_INSURANCE key. activateVehicleCard deletes this key using
   * its vehicleId, so the entry is only cleared there when that id equals the number used here.
   */
  suspend fun getInsurance(
    identificationNumber: String
  ): Resource<InsuranceCredential> = CredentialMechanism<InsuranceCredential>(
    crashAnalyticsManager = crashAnalyticsManager,
    tokenValidation = { true },
    credentialType = { CredentialType.VEHICLE_INSURANCE },
    refreshForce = { false },
    isCredentialAssociated = { true },
    queryDatabase = {
      credentialLocalDataSource.getCredentials("${CredentialType.VEHICLE_INSURANCE}_$identificationNumber")
    },
    networkCallCredential = {
      dataSource.getInsurance(identificationNumber) as Resource<InsuranceCredential>
    },
    saveCredential = {
      credentialLocalDataSource.saveCredential(it, null, "${CredentialType.VEHICLE_INSURANCE}_$identificationNumber")
    },
    deleteCredential = {
      credentialLocalDataSource.deleteCredential(key = "${CredentialType.VEHICLE_INSURANCE}_$identificationNumber")
    },
  ).execute()

  /**
   * onlyEnabledDrivers is sent to the remote call and also used as the refresh flag, so true asks
   * for a forced refresh. Unlike the per-vehicle reads, association is checked in the store and
   * entries are handled by type, not by key.
   */
  suspend fun getMyVehicles(
    onlyEnabledDrivers: Boolean
  ): Resource<MyVehiclesResponse> = CredentialMechanism<MyVehiclesResponse>(
    crashAnalyticsManager = crashAnalyticsManager,
    tokenValidation = { true },
    credentialType = { CredentialType.VEHICLES },
    refreshForce = { onlyEnabledDrivers },
    isCredentialAssociated = { credentialLocalDataSource.isAssociatedCredential(CredentialType.VEHICLES) },
    queryDatabase = {
      credentialLocalDataSource.getCredentials(type = CredentialType.VEHICLES)
    },
    networkCallCredential = {
      dataSource.getMyVehicles(onlyEnabledDrivers) as Resource<MyVehiclesResponse>
    },
    saveCredential = {
      credentialLocalDataSource.saveCredential(it)
    },
    deleteCredential = {
      credentialLocalDataSource.deleteCredential(type = CredentialType.VEHICLES)
    },
  ).execute()

  /**
   * Always forces a refresh and supplies a query that returns null and a delete that does nothing,
   * so no cached copy is offered. The remote result is saved by type.
   */
  suspend fun getVehicleEnableDrivers(
    id: String
  ): Resource<VehicleEnableDriversResponse> = CredentialMechanism<VehicleEnableDriversResponse>(
    crashAnalyticsManager = crashAnalyticsManager,
    tokenValidation = { true },
    credentialType = { CredentialType.VEHICLE_DRIVERS },
    refreshForce = { true },
    isCredentialAssociated = { true },
    queryDatabase = {
      null
    },
    networkCallCredential = {
      dataSource.getVehicleEnableDrivers(id) as Resource<VehicleEnableDriversResponse>
    },
    saveCredential = {
      credentialLocalDataSource.saveCredential(it)
    },
    deleteCredential = {

    },
  ).execute()

  /**
   * Reads from the local store only, with no network call.
   */
  suspend fun getVehicleDetails(vehicleId: String) = credentialLocalDataSource.getVehicleDetails(vehicleId)

  /**
   * Only the remote deactivation runs, through VehicleDeleteDriverMechanism. The local store is
   * not touched here.
   */
  suspend fun vehicleDeactivateDriver(
    vehicleId: String,
    driverDocumentNumber: String
  ) = VehicleDeleteDriverMechanism(
    networkDeactivate = {
      dataSource.vehicleDeactivateDriver(vehicleId, driverDocumentNumber)
    }
  ).execute()

  /**
   * Reuses VehicleDeleteDriverMechanism, passing the enable call with its body through the
   * networkDeactivate lambda.
   */
  suspend fun vehicleEnableDriver(
    vehicleId: String,
    body: VehicleEnableDriverBody
  ) = VehicleDeleteDriverMechanism(
    networkDeactivate = {
      dataSource.vehicleEnableDriver(vehicleId = vehicleId, body = body)
    }
  ).execute()

  /**
   * Only clientId reaches the remote activation. vehicleId only builds the filing and insurance
   * keys cleared next to the VEHICLES type string, so vehicleId 7 removes keys ending in _7. The
   * reload lambda calls getMyVehicles(true), which forces a refresh.
   */
  suspend fun activateVehicleCard(
    clientId: String,
    vehicleId: String
  ) = ActivateVehicleCardMechanism(
    networkActivateCard = {
      dataSource.activateVehicleCard(clientId)
    },
    networkVehicles = {
      getMyVehicles(true)
    },
    deleteVehicles = {
      credentialLocalDataSource.deleteCredentials(
        arrayListOf(
          CredentialType.VEHICLES.type,
          "${CredentialType.VEHICLE_FILING}_$vehicleId",
          "${CredentialType.VEHICLE_INSURANCE}_$vehicleId",
        )
      )
    }
  ).execute()

}
