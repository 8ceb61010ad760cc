/*
 * Gson-mapped response body with a single status string, kept intact under code shrinking by
 * @Keep.
 */
package com.soltario.mobile.arch.features.voucher.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HasVouchersResponse(
  @SerializedName("status")
  val status: String
)
