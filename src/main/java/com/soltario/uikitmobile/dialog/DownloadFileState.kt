/*
 * Sealed set of download states: in progress, finished with the resulting file, or failed with the
 * thrown exception.
 */
package com.soltario.uikitmobile.dialog

import java.io.File

sealed class DownloadFileState {
    data object Downloading : DownloadFileState()

    data class Downloaded(
        val file: File,
    ) : DownloadFileState()

    data class DownloadFailed(
        val exception: Exception,
    ) : DownloadFileState()
}
