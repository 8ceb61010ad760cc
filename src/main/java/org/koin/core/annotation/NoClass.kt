package org.koin.core.annotation

/**
 * Empty placeholder object.
 */
private object NoClass
