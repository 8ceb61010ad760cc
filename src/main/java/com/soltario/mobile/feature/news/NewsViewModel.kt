/*
 * Holds the news screen state for collectors of newsStateView. Each call to news first publishes
 * Loading, then asks the use case's repository for the list, passing refresh through, and
 * publishes LoadNews, Empty or Error depending on the result.
 */
package com.soltario.mobile.feature.news

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.news.domain.model.News
import com.soltario.mobile.arch.features.news.domain.userCase.NewsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class NewsViewModel(
    private val newsUseCase: NewsUseCase
) : BaseViewModel() {

    /**
     * Starts as Loading, so anything collecting before the first news call sees Loading.
     */
    private var newsState = MutableStateFlow<NewsStateView>(NewsStateView.Loading)
    var newsStateView : StateFlow<NewsStateView> = newsState

    fun news(refresh: Boolean = false) {
        viewModelScope.launch {
            // Set before the fetch so that a later refresh shows Loading again instead of the
            // previous list or error.
            newsState.value = NewsStateView.Loading
            when (val resource: Resource<List<News>> = newsUseCase.newsRepository.news(refresh)) {
                is Resource.Success -> {
                    // A successful result with zero items becomes Empty; with three items it
                    // becomes LoadNews with those three.
                    newsState.value =
                        if (resource.data.isNotEmpty()) {
                            NewsStateView.LoadNews(resource.data)
                        } else {
                            NewsStateView.Empty
                        }
                }
                is Resource.Error -> {
                    newsState.value =
                        NewsStateView.Error(resource.exception)
                }
            }
        }
    }
}
