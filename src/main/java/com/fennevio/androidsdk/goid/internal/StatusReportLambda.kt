package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.ResponseSent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StatusReportLambda(private val `relative`: TransferSession) {
  /**
   * Reports the sent response to the callback, waits a second and then launches the follow-up work.
   */
  private suspend fun CoroutineScope.invokeSuspend() {
    this@StatusReportLambda.`relative`.eventCallbackListener.onTransferStatus(ResponseSent((this@StatusReportLambda.`relative`.transferHandler as ResponseTransferHandler).deleteKey()?.`getDisplayName`()))
    delay(1000L)
    launch {
      this@StatusReportLambda.`relative`.`values`()
    }
  }
}
