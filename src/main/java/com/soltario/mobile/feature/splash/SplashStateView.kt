/*
 * Splash screen states: Loading, EmptySplash when the list is empty, one chosen Splash to show, or
 * an error with its code.
 */
package com.soltario.mobile.feature.splash

import com.soltario.mobile.arch.features.splash.domain.model.Splash

sealed class SplashStateView{
    object Loading : SplashStateView()
    object EmptySplash : SplashStateView()
    class ShowSplash(val splash: Splash) : SplashStateView()
    class Error(val exception: Exception,val errorCode: Int) : SplashStateView()
}
