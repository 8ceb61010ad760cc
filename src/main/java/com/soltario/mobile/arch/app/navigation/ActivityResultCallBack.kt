/*
 * Receives the ActivityResult that a launched activity sends back.
 */
package com.soltario.mobile.arch.app.navigation

import androidx.activity.result.ActivityResult

interface ActivityResultCallBack {
    fun onActivityResult(result: ActivityResult)
}
