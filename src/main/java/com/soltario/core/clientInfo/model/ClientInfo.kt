/*
 * Holds device, OS, app and carrier details, with deviceOsName defaulting to "Android".
 */
package com.soltario.core.clientInfo.model

import com.google.gson.Gson

data class ClientInfo(
    val deviceType: String,
    val deviceBrandName: String,
    val deviceModelName: String,
    val deviceOsName: String = "Android",
    val deviceOsVersion: String,
    val deviceOsVersionCode: String,
    val appVersion: String,
    val appVersionCode: String,
    val phoneCarrier: String,
    val deviceMCC: Int,
    val deviceMNC: Int,
) {
    /**
     * Serializes with Gson, so logs and string output show every property as JSON.
     */
    override fun toString(): String =
        Gson().toJson(this)
 }
