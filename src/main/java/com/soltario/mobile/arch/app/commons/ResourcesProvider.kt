/*
 * Koin singleton that reads string resources through the Application context. Formatted strings
 * pass values as format arguments.
 */
package com.soltario.mobile.arch.app.commons

import android.app.Application
import androidx.annotation.StringRes
import org.koin.core.annotation.Single

@Single
class ResourcesProvider(private val context: Application) {

    fun getString(@StringRes id: Int): String {
        return context.getString(id)
    }

    fun getFormattedString(@StringRes id: Int, vararg values: Any): String {
        return context.getString(id, *values)
    }
}
