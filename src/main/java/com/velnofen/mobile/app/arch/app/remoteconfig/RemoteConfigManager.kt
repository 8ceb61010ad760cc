/*
 * Declares RemoteConfigManager, a class with no members that implements ConfigGetter.
 */
package com.velnofen.mobile.app.arch.app.remoteconfig

class RemoteConfigManager: ConfigGetter {
}
