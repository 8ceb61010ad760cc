/*
 * Decides whether the redeem-voucher banner is shown by combining a stored availability record
 * with a server check, all on the IO dispatcher. Reading storage, calling the server and saving
 * the result are injected as suspend lambdas, so the class keeps no state of its own. execute
 * reads the stored record first and calls resolveFromServer only when that record is missing or
 * older than 24 hours. A breadcrumb is logged at each decision.
 */
package com.soltario.mobile.arch.features.voucher.mechanism

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.voucher.domain.model.VoucherAvailabilityModel
import com.soltario.mobile.feature.home.adapter.BannerItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VoucherAvailabilityMechanism(
  private val crashAnalyticsManager: CrashAnalyticsManager,
  private val voucherAvailabilityBD: suspend () -> VoucherAvailabilityModel?,
  private val voucherAvailabilityServer: suspend () -> Resource<*>,
  private val saveVoucherAvailability: suspend (hasVouchers: Boolean) -> Unit
) {

  /**
   * A valid stored record answers with no network call, while a missing or expired one is passed
   * on so that server failures can still fall back to it.
   */
  suspend fun execute(): Resource<BannerItems> = withContext(Dispatchers.IO) {
    val cached = voucherAvailabilityBD()
    if (cached == null) {
      crashAnalyticsManager.logBreadcrumb(
        "VOUCHER",
        mapOf("message" to "No cache found, querying server")
      )
      return@withContext resolveFromServer(null)
    }

    crashAnalyticsManager.logBreadcrumb(
      "VOUCHER",
      mapOf("message" to "Query voucher availability from local database")
    )

    if (cached.isValid) {
      crashAnalyticsManager.logBreadcrumb(
        "VOUCHER",
        mapOf("message" to "Cache is valid, hasVouchers=${cached.hasVouchers}")
      )
      // The banner is returned as RedeemVoucher(-1), and "no vouchers" is reported as an error
      // with code 400, the same code the server uses for that answer.
      return@withContext if (cached.hasVouchers) {
        Resource.success(BannerItems.RedeemVoucher(-1))
      } else {
        Resource.error(400, Exception("Cached: user has no vouchers"))
      }
    }

    crashAnalyticsManager.logBreadcrumb(
      "VOUCHER",
      mapOf("message" to "Cache expired, querying server")
    )

    resolveFromServer(cached)
  }

  /**
   * A server success means the user has vouchers and is saved as true; every other outcome is
   * decided in the error branch below.
   */
  private suspend fun resolveFromServer(cached: VoucherAvailabilityModel?): Resource<BannerItems> {
    return when (val response = voucherAvailabilityServer()) {
      is Resource.Success<*> -> {
        crashAnalyticsManager.logBreadcrumb(
          "VOUCHER",
          mapOf("message" to "Server responded OK, user has vouchers")
        )
        saveVoucherAvailability(true)
        Resource.success(BannerItems.RedeemVoucher(-1))
      }

      is Resource.Error -> {
        // Only a 400 is taken as a definite "no vouchers" answer, so only a 400 overwrites the
        // stored record with false.
        if (response.httpCode == 400) {
          crashAnalyticsManager.logBreadcrumb(
            "VOUCHER",
            mapOf(
              "message" to "Server responded 400, user has no vouchers",
              "httpCode" to response.httpCode
            )
          )
          saveVoucherAvailability(false)
          return Resource.error(response.httpCode, response.exception)
        }

        // Any other server error falls back to the cached value if there is one
        crashAnalyticsManager.logBreadcrumb(
          "VOUCHER",
          mapOf(
            "message" to "Server error, using fallback",
            "httpCode" to response.httpCode,
            "httpMessage" to (response.exception.message ?: "")
          )
        )

        // Other errors never write to storage. For example, a 500 with an expired record holding
        // hasVouchers=true still shows the banner. With no record, the server's code and exception
        // are returned unchanged.
        if (cached != null) {
          if (cached.hasVouchers) {
            Resource.success(BannerItems.RedeemVoucher(-1))
          } else {
            Resource.error(400, Exception("Fallback cache: user has no vouchers"))
          }
        } else {
          Resource.error(response.httpCode, response.exception)
        }
      }
    }
  }
}
