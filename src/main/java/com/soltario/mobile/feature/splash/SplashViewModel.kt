/*
 * Starts loading splashes as soon as the view model is created and maps every emission of the
 * repository's flow to a SplashStateView, so later emissions overwrite earlier states.
 */
package com.soltario.mobile.feature.splash

import androidx.lifecycle.viewModelScope
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.splash.domain.userCase.SplashUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class SplashViewModel(
    private val splashUseCase: SplashUseCase
) : BaseViewModel() {

    private val splashState = MutableStateFlow<SplashStateView>(SplashStateView.Loading)
    val splashStateView: StateFlow<SplashStateView> = splashState

    init {
        viewModelScope.launch {
            splashState.value = SplashStateView.Loading
            // Collection stays active until viewModelScope is cancelled; an empty list becomes
            // EmptySplash, otherwise random() picks one, so from three splashes any of the three
            // may be shown on each emission.
            splashUseCase.splashRepository.splashes().collect{ splash ->
                when(splash){
                    is Resource.Error -> splashState.value = SplashStateView.Error(splash.exception,splash.httpCode)
                    is Resource.Success ->{
                        val splashList = splash.data
                        if (splashList.isEmpty()){
                            splashState.value = SplashStateView.EmptySplash
                        }else {
                            splashState.value = SplashStateView.ShowSplash(splashList.random())
                        }

                    }
                }
            }
        }
    }
}
