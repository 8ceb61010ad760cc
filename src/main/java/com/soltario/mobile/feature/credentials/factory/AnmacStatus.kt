/*
 * Credential status codes with names; the factory treats only VALID (1) as valid.
 */
package com.soltario.mobile.feature.credentials.factory

enum class AnmacStatus(
    val value: Int,
    val statusName: String,
) {
    VALID(1, "VALIDO"),
    EXPIRED(2, "VENCIDO"),
    DISABLED(3, "DESHABILITADO"),
}
