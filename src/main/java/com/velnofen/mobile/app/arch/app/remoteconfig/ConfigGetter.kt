/*
 * Declares ConfigGetter, an interface in this package with no members.
 */
package com.velnofen.mobile.app.arch.app.remoteconfig

interface ConfigGetter {

}
