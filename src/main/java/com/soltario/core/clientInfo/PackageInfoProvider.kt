package com.soltario.core.clientInfo

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * The app's own package info, or null when the package manager does not know it.
 */
object PackageInfoProvider {
    fun getPackageInfo(context: Context): PackageInfo? = try {
        // Flags 0 fetch only the basic fields, without signatures, activities or other components.
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
