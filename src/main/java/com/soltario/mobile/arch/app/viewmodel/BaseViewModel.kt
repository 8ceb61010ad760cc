/*
 * Base ViewModel sharing a download state flow that starts Idle and a helper that stores an image
 * list in Paper under the key "images", deleting the old entry first, inside viewModelScope.
 */
package com.soltario.mobile.arch.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.paperdb.Paper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class BaseViewModel: ViewModel() {

    val downloadCredentialState = MutableStateFlow<DownLoadFileStateView>(DownLoadFileStateView.Idle)
    var downloadCredentialStateView: StateFlow<DownLoadFileStateView> = downloadCredentialState

    fun setImage(images: List<String>) {
        viewModelScope.launch {
            Paper.book().delete("images")
            Paper.book().write("images", images)
        }
    }
}
