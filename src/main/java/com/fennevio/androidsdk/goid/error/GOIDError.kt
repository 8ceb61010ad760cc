/*
 * An error value pairing an int code with a description; equality compares both.
 */
package com.fennevio.androidsdk.goid.error

data class GOIDError(val code: Int, val description: String)
