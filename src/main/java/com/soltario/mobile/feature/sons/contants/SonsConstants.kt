package com.soltario.mobile.feature.sons.contants

/**
 * Values the children screens share.
 */
class SonsConstants {
    companion object {
        // Fragment-result key under which the screens that link or unlink a child ask the list to
        // reload.
        const val REFRESH_SONS = "REFRESH_SONS"
    }
}
