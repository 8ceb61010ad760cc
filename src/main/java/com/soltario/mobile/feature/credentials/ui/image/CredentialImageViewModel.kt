/*
 * Loads the credential bitmaps once on creation and tracks the shown page and whether the previous
 * and next buttons should appear. On success only, the init block publishes the list and a
 * first-page config; nextPage, previousPage and setPage all go through setViewConfig, which
 * rebuilds the config from the new index and the image count.
 */
package com.soltario.mobile.feature.credentials.ui.image

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.feature.credentials.domain.images.CredentialImageUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class CredentialImageViewModel(
    private val credentialImageUseCase: CredentialImageUseCase
) : BaseViewModel() {
   data class ViewConfig(val previousVisible: Boolean, val nextVisible: Boolean, val currentPage: Int)

    val images = MutableLiveData<List<Bitmap>>()

    private val _viewConfig = MutableLiveData<ViewConfig>()

    val viewConfig: LiveData<ViewConfig>
        get() = _viewConfig


    /**
     * Does nothing while no config exists, so page calls before loading finishes are dropped.
     * Example with 3 images on page 1: nextPage gives index 2, previous visible, next hidden
     * because 2 < 2 fails.
     */
    private fun setViewConfig(newPageTransform: (Int) -> Int) =
        _viewConfig.value?.let {
            val newPageIndex = newPageTransform(it.currentPage)
            val isPreviousVisible = newPageIndex > 0
            val isNextVisible = newPageIndex < (images.value?.size ?: 0) - 1
            _viewConfig.value =
                ViewConfig(isPreviousVisible, isNextVisible, newPageIndex)
        }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            (credentialImageUseCase.getImages() as? Resource.Success<List<Bitmap>>)?.let {
                withContext(Dispatchers.Main) {
                    // postValue queues the list while the config below is set at once, so config
                    // observers can fire before the list arrives.
                    images.postValue(it.data)
                    _viewConfig.value =
                        ViewConfig(currentPage = 0, previousVisible = false, nextVisible = true)
                }
            }
        }
    }

    fun nextPage() {
        setViewConfig { it.nextIndex() }
    }

    fun previousPage() {
        setViewConfig { it.previousIndex() }
    }

    fun setPage(position: Int) {
        setViewConfig { position }
    }

    private fun Int.previousIndex() = this - 1
    private fun Int.nextIndex() = this + 1
}
