/*
 * Holds no navigation actions; the private constructor prevents instances and the companion is
 * empty.
 */
package com.soltario.mobile.feature.menu

class MenuFragmentDirections private constructor() {
    companion object {
    }
}
