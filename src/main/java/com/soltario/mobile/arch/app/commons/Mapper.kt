package com.soltario.mobile.arch.app.commons

/**
 * Declares no members; subclasses define their own mapping methods.
 */
abstract class Mapper<In, Out> {
}
