/*
 * Declares no navigation actions: the constructor is private and the companion object is empty.
 */
package com.soltario.mobile.feature.sons.fragment.add

class SonAddFragmentDirections private constructor() {
    companion object
}
