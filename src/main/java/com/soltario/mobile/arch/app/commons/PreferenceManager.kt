/*
 * Reads and writes simple values in a private SharedPreferences file named after the app's
 * package, using one shared editor.
 */
package com.soltario.mobile.arch.app.commons

import android.content.Context
import android.content.SharedPreferences

class PreferenceManager(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    /**
     * Reused by every write, and each put or remove applies asynchronously.
     */
    private val editor: SharedPreferences.Editor = sharedPreferences.edit()

    /**
     * Only String, Int, Boolean, Float and Long are accepted. A null or any other type throws
     * before anything is applied.
     */
    fun put(key: String, value: Any?) {
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> throw IllegalArgumentException("Unsupported data type")
        }
        editor.apply()
    }

    fun getString(key: String, defaultValue: String?): String? = sharedPreferences.getString(key, defaultValue)

    fun remove(key: String) {
        editor.remove(key).apply()
    }

}
