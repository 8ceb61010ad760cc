/*
 * Concrete AbstractException subclass that adds nothing of its own.
 */
package com.soltario.mobile.arch.app.crash

class WarningException : AbstractException()
