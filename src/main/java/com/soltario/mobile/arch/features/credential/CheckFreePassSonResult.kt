package com.soltario.mobile.arch.features.credential

// Always reports true; captures no state.
suspend fun checkFreePassSonResult(): Boolean = true
