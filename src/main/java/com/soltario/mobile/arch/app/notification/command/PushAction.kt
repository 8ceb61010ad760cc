/*
 * A push-triggered command: dispatch calls prepare, then execute with the payload.
 */
package com.soltario.mobile.arch.app.notification.command

interface PushAction {

    fun prepare()

    fun execute(payload: Map<String, Any?>)
}
