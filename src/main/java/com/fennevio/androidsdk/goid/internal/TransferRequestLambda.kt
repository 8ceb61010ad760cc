package com.fennevio.androidsdk.goid.internal

import kotlinx.coroutines.CoroutineScope

internal class TransferRequestLambda(
  private val `relative`: TransferSession,
  private val freeSpace: String,
  private val imageProps: Map<String, String>,
  private val mDNSField: Map<String, String>,
) {
  /**
   * Builds the request from the session, then applies both maps to it.
   */
  private suspend fun CoroutineScope.invokeSuspend() = this@TransferRequestLambda.`relative`.`getIdentifier`().`getIdentifier`(this@TransferRequestLambda.`relative`.`getDisplayName`(), freeSpace, null).`values`(imageProps, mDNSField)
}
