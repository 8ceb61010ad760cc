package com.soltario.mobile.arch.app.commons

/**
 * Subclasses that map a whole Resource override mapResource; the others define their own mapping
 * methods.
 */
abstract class Mapper<In, Out> {

    open fun mapResource(value: Resource<In>): Resource<Out> =
        throw UnsupportedOperationException("${javaClass.simpleName} does not map a Resource")
}
