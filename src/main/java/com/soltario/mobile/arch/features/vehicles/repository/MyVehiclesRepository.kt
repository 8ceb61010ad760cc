package com.soltario.mobile.arch.features.vehicles.repository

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
  private val dataSource: MyVehiclesRemoteDataSource,
  private val credentialLocalDataSource: CredentialLocalDataSource,
  private val crashAnalyticsManager: CrashAnalyticsManager,
  private val sessionManager: SessionManager,

  ) {

  /**
   * Caches under the key "<VEHICLE_FILING>_<identificationNumber>", so each vehicle gets its own
   * entry. The read, save and delete lambdas and activateVehicleCard must all build this string
   * the same way, or they will miss each other's entries. The cache flag and feature flag are
   * hard-wired to true.
   */
  suspend fun getFiling(
    identificationNumber: String
  ): FilingCredential = CredentialMechanism<FilingCredential, None>(
    crashAnalyticsManager = crashAnalyticsManager,
    credentialRepositoryCall = this::getFiling,
    credentialKeySupplier = {
      "${CredentialType.VEHICLE_FILING}_$identificationNumber"
    },
    credentialFeatureFlagEnabledSupplier = { true },
    flagMechanism = { true },
    getLocalCredential = {
      credentialLocalDataSource.getCredentials("${CredentialType.VEHICLE_FILING}_$identificationNumber")
    },
    getRemoteCredential = {
      dataSource.getFiling(identificationNumber)
    },
    saveCredential = {
      credentialLocalDataSource.saveCredential(it, null, "${CredentialType.VEHICLE_FILING}_$identificationNumber")
    },
    deleteCredential = {
      credentialLocalDataSource.deleteCredential(key = "${CredentialType.VEHICLE_FILING}_$identificationNumber")
    },
  ).execute()

  /**
   * Uses the same per-vehicle key scheme as getFiling, with the VEHICLE_INSURANCE prefix. Changes
   * to the key format must also be made in activateVehicleCard.
   */
  suspend fun getInsurance(
    identificationNumber: String
  ): InsuranceCredential = CredentialMechanism<InsuranceCredential, None>(
    crashAnalyticsManager = crashAnalyticsManager,
    credentialRepositoryCall = this::getInsurance,
    credentialKeySupplier = {
      "${CredentialType.VEHICLE_INSURANCE}_$identificationNumber"
    },
    credentialFeatureFlagEnabledSupplier = { true },
    flagMechanism = { true },
    getLocalCredential = {
      credentialLocalDataSource.getCredentials("${CredentialType.VEHICLE_INSURANCE}_$identificationNumber")
    },
    getRemoteCredential = {
      dataSource.getInsurance(identificationNumber)
    },
    saveCredential = {
      credentialLocalDataSource.saveCredential(it, null, "${CredentialType.VEHICLE_INSURANCE}_$identificationNumber")
    },
    deleteCredential = {
      credentialLocalDataSource.deleteCredential(key = "${CredentialType.VEHICLE_INSURANCE}_$identificationNumber")
    },
  ).execute()

  /**
   * The cache flag is on only when onlyEnabledDrivers is false, so filtered results never come
   * from the cache. Saving and deleting use the shared VEHICLES key. If both kinds of call store
   * their results, a filtered response could replace the full list under that key.
   */
  suspend fun getMyVehicles(
    onlyEnabledDrivers: Boolean
  ): MyVehiclesResponse = CredentialMechanism<MyVehiclesResponse, Boolean>(
    crashAnalyticsManager = crashAnalyticsManager,
    credentialRepositoryCall = this::getMyVehicles,
    credentialKeySupplier = { CredentialType.VEHICLES },
    credentialFeatureFlagEnabledSupplier = { !onlyEnabledDrivers },
    flagMechanism = { credentialLocalDataSource.isAssociatedCredential(CredentialType.VEHICLES) },
    getLocalCredential = {
      credentialLocalDataSource.getCredentials(credentialType = CredentialType.VEHICLES)
    },
    getRemoteCredential = {
      dataSource.getMyVehicles(onlyEnabledDrivers)
    },
    saveCredential = {
      credentialLocalDataSource.saveCredential(value = it)
    },
    deleteCredential = {
      credentialLocalDataSource.deleteCredential(key = CredentialType.VEHICLES)
    },
  ).execute()

  /**
   * The local read always returns null and delete does nothing, so each call goes to the network.
   * The result is still saved under the VEHICLE_ENABLED_DRIVERS type, and that entry does not
   * carry the vehicle id.
   */
  suspend fun getVehicleEnableDrivers(
    id: String
  ): VehicleEnableDriversResponse = CredentialMechanism<VehicleEnableDriversResponse, None>(
    crashAnalyticsManager = crashAnalyticsManager,
    credentialRepositoryCall = this::getVehicleEnableDrivers,
    credentialKeySupplier = { CredentialType.VEHICLE_ENABLED_DRIVERS },
    credentialFeatureFlagEnabledSupplier = { CredentialType.VEHICLE_ENABLED_DRIVERS },
    flagMechanism = { true },
    getLocalCredential = {
      null
    },
    getRemoteCredential = {
      dataSource.getVehicleEnableDrivers(id)
    },
    saveCredential = {
      credentialLocalDataSource.saveCredential(value = it)
    },
    deleteCredential = {

    },
  ).execute()

  /**
   * Goes straight to the remote source with no local cache read or invalidation.
   */
  suspend fun vehicleDeactivateDriver(
    vehicleId: String,
    driverDocumentNumber: String
  ) = VehicleDeleteDriverMechanism(
    repositoryCall = {
      dataSource.vehicleDeactivateDriver(vehicleId, driverDocumentNumber)
    }
  ).execute()

  /**
   * Uses the same mechanism as driver deactivation and does not clear any cached vehicle data.
   */
  suspend fun vehicleEnableDriver(
    vehicleId: String,
    body: VehicleEnableDriverBody
  ) = VehicleDeleteDriverMechanism(
    repositoryCall = {
      dataSource.vehicleEnableDriver(id = vehicleId, body = body)
    }
  ).execute()

  /**
   * Drops the cached vehicle list and this vehicle's filing and insurance entries, using the same
   * key strings the getters build. A vehicleId that differs from the getters' identificationNumber
   * leaves those entries behind. The vehicle list is requested with only enabled drivers, which
   * turns off the cache flag in getMyVehicles.
   */
  suspend fun activateVehicleCard(
    clientId: String,
    vehicleId: String
  ) = ActivateVehicleCardMechanism(
    network = {
      dataSource.activateVehicleCard(clientId)
    },
    vehiclesRequest = {
      getMyVehicles(true)
    },
    deleteVehiclesData = {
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
