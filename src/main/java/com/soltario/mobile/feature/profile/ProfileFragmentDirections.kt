/*
 * Declares no navigation actions, and its private constructor prevents instances.
 */
package com.soltario.mobile.feature.profile

class ProfileFragmentDirections private constructor() {
    companion object
}
