package com.fennevio.androidsdk.goid.internal

/**
 * Holds the shared component instance used across the SDK.
 */
class SharedComponentHolder {

    companion object {
        /**
         * Starts as null and is never set here, so callers must check for null until a component
         * has been assigned.
         */
        @JvmStatic
        var instance: SharedComponent? = null
    }
}
