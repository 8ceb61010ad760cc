/*
 * Gson model for a response with one string under the "pdf" key.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import com.google.gson.annotations.SerializedName

data class CovidCertificateResponse(@SerializedName("pdf") val pdf: String)
