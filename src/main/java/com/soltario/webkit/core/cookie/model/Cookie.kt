/*
 * Holds one cookie's attributes and renders them, through toString, as the header-style string
 * that CookieAdderImpl hands to the platform cookie store.
 */
package com.soltario.webkit.core.cookie.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class Cookie(
    @get:JvmName("name") val name: String,
    @get:JvmName("value") val value: String,
    @get:JvmName("expiresAt") val expiresAt: Long? = null,
    @get:JvmName("domain") val domain: String,
    @get:JvmName("path") val path: String? = null,
    @get:JvmName("secure") val secure: Boolean = true,
    @get:JvmName("httpOnly") val httpOnly: Boolean? = false,
    @get:JvmName("persistent") val persistent: Boolean = false,
    @get:JvmName("hostOnly") val hostOnly: Boolean
) {

    override fun toString(): String = toString(false)

    private fun toString(forObsoleteRfc2965: Boolean): String {
        val result = StringBuilder()
        result.append(name)
        result.append('=')
        result.append(value)
        // An expiry is written only for a persistent cookie with a non-null expiresAt, so any
        // other cookie stays a session cookie. Long.MIN_VALUE writes max-age=0 instead of a date.
        if (persistent && expiresAt != null) {
            if (expiresAt == Long.MIN_VALUE) {
                result.append("; max-age=0")
            } else {
                result.append("; expires=").append(toHttpDateString(Date(expiresAt)))
            }
        }
        // Host-only cookies get no domain attribute. With name "a", value "b", domain "x.com", no
        // path and hostOnly false, the result is "a=b; domain=x.com; secure".
        if (!hostOnly) {
            result.append("; domain=")
            if (forObsoleteRfc2965) result.append(".")
            result.append(domain)
        }
        if (path != null) {
            result.append("; path=")
            result.append(path)
        }
        result.append("; secure")
        // A null httpOnly counts as false.
        if (httpOnly == true) {
            result.append("; httponly")
        }

        return result.toString()
    }
}

/**
 * The date as an HTTP cookie expiry, in GMT: "Thu, 01 Jan 1970 00:00:00 GMT".
 */
private fun toHttpDateString(date: Date): String =
    SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply {
        // GMT and Locale.US keep the text the same whatever the device's zone and language.
        timeZone = TimeZone.getTimeZone("GMT")
    }.format(date)
