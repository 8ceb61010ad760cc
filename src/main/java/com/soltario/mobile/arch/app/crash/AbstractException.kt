/*
 * Abstract base exception with no message or cause.
 */
package com.soltario.mobile.arch.app.crash

abstract class AbstractException : java.lang.Exception()
