/*
 * Exception type for an invalid DNI expiry date, with a default message.
 */
package com.soltario.mobile.arch.features.dni.mechanism.exception

class InvalidDateOfExpiryException(message: String = "Invalid date of expiry dni") : Exception(message)
