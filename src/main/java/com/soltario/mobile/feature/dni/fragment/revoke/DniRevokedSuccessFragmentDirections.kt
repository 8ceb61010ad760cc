/*
 * Holds no navigation actions: the empty companion is its only member, and the private constructor
 * blocks instances.
 */
package com.soltario.mobile.feature.dni.fragment.revoke

class DniRevokedSuccessFragmentDirections private constructor() {
    companion object
}
