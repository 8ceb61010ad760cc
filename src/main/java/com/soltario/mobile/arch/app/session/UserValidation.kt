/*
 * Outcomes that isValidated derives from the bearer token's validation claim.
 */
package com.soltario.mobile.arch.app.session

enum class UserValidation(val type: String) {
    VALIDATED("VALIDATED"),
    NOT_VALIDATED("NOT_VALIDATED"),
    VALIDATION_UNDEFINED("UNDEFINED")
}
