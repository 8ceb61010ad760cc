/*
 * States of a file download: Idle, Loading, Success carrying the File, or Error carrying the
 * Exception.
 */
package com.soltario.mobile.arch.app.viewmodel

import java.io.File

sealed class DownLoadFileStateView {
    data object Loading : DownLoadFileStateView()
    data class Error(val exception: Exception) : DownLoadFileStateView()
    class Success(val file: File): DownLoadFileStateView()
    data object Idle : DownLoadFileStateView()
}
