package com.soltario.mobile.feature.dni.fragment.revoke

/**
 * The companion is empty because this screen declares no outgoing navigation actions.
 */
class DniRevokeFragmentDirections private constructor() {
    companion object
}
