/*
 * Declares a non-instantiable directions holder with no navigation actions from
 * DniAlreadyExistsFragment.
 */
package com.soltario.mobile.feature.dni.fragment.activation

class DniAlreadyExistsFragmentDirections private constructor() {
    companion object {

    }
}
