/*
 * Holds no navigation actions; its companion object is empty.
 */
package com.soltario.mobile.feature.authenticator.ui.fragment

class LoginFragmentDirections {
    companion object {
    }
}
