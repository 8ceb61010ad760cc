package com.soltario.mobile.arch.app.remoteconfig

/**
 * Holds a nested, empty Value class and nothing else yet.
 */
class RemoteConfigConstants {

    class Value {

    }
}
