/*
 * Cached voucher-availability record, parcelable and Gson-mapped, that reports whether its
 * lastUpdate timestamp is still inside a 24-hour window.
 */
package com.soltario.mobile.arch.features.voucher.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.joda.time.LocalDateTime

@Keep
@Parcelize
data class VoucherAvailabilityModel(
  @SerializedName("hasVouchers")
  val hasVouchers: Boolean,
  @SerializedName("lastUpdate")
  val lastUpdate: String
) : Parcelable {

  val isValid: Boolean
    get() {
      val lastSync = LocalDateTime()
      // lastUpdate is parsed as a local date-time; a record saved at 10:00 stays valid up to and
      // including 10:00 the next day.
      val lastSave = LocalDateTime(lastUpdate).plusHours(24)
      return !lastSync.isAfter(lastSave)
    }
}
