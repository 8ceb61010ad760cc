/*
 * Lets any BaseFragment log a named event with a Bundle through evenLogger.
 */
package com.soltario.mobile.arch.app.extentions

import android.os.Bundle
import com.soltario.mobile.arch.app.ui.BaseFragment

fun BaseFragment<*, *, *>.logEvent(event: String, params: Bundle?) {
    evenLogger.logEvent(bundle = params,event = event)
}
