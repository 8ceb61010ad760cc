/*
 * Builds a ClientInfo describing the device, OS, app version and SIM/network operator, and
 * memoizes it in a static field. The first getClientInfo call reads Build constants,
 * PackageInfoProvider and TelephonyManager. Later calls return the cached object unchanged, so
 * they skip those reads. Setting cachedClientInfo to null makes the next call rebuild it.
 */
package com.soltario.core.clientInfo

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.soltario.core.clientInfo.model.ClientInfo
import java.text.Normalizer

class WLClientInfoProvider : ClientInfoProvider {

    companion object {
        @JvmField
        var cachedClientInfo: ClientInfo? = null

        @JvmStatic
        fun getClientInfo(context: Context): ClientInfo {
            cachedClientInfo?.let { return it }

            // A smallestScreenWidthDp of exactly 600 counts as PHONE, since only values above 600
            // give TABLET. A networkOperator of "310260" gives MCC 310 and MNC 260, while "310"
            // gives MNC 0. Empty or non-digit strings give 0 for both. MNC leading zeros drop, so
            // "01" becomes 1. Missing package info yields empty version strings.
            val info = ClientInfo(
                deviceType = if (context.resources.configuration.smallestScreenWidthDp > 600)
                    "TABLET" else "PHONE",
                deviceBrandName = Build.MANUFACTURER,
                deviceModelName = Build.MODEL,
                deviceOsVersion = Build.VERSION.RELEASE,
                deviceOsVersionCode = Build.VERSION.SDK_INT.toString(),
                appVersion = PackageInfoProvider.getPackageInfo(context)?.versionName ?: "",
                appVersionCode = PackageInfoProvider.getPackageInfo(context)?.versionCode?.toString() ?: "",
                // Carrier name with accents split off and anything but letters, digits and spaces removed
                phoneCarrier = Normalizer
                    .normalize(
                        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                            .simOperatorName,
                        Normalizer.Form.NFD,
                    )
                    .replace("[^a-zA-Z0-9\\s]".toRegex(), ""),
                // The network operator string is the MCC (first three digits) followed by the MNC
                deviceMCC = (context
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                    .networkOperator
                    .let { op ->
                        if (op.all { it.isDigit() } && op.length >= 3) op.substring(0, 3).toInt() else 0
                    },
                deviceMNC = (context
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                    .networkOperator
                    .let { op ->
                        if (op.all { it.isDigit() } && op.length > 3) op.substring(3).toInt() else 0
                    },
            )

            // Stored before returning so later calls take the early return above.
            cachedClientInfo = info

            return(info)
        }
   }
}
