/*
 * Holds directions for this fragment; defines no navigation actions and cannot be instantiated.
 */
package com.soltario.mobile.feature.webview

class GeneralWebViewFragmentDirections private constructor() {
    companion object
}
