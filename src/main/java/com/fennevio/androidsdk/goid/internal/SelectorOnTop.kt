package com.fennevio.androidsdk.goid.internal

// Every function accepts two strings and has no effect.
object SelectorOnTop {

    /**
     * The four functions take no action and never throw, so any two strings pass.
     */
    @JvmStatic
    fun requireFirst(authName: String, reqName: String) {
    }

    @JvmStatic
    fun requireSecond(authName: String, reqName: String) {
    }

    @JvmStatic
    fun requireThird(authName: String, reqName: String) {
    }

    @JvmStatic
    fun requireFourth(authName: String, reqName: String) {
    }
}
