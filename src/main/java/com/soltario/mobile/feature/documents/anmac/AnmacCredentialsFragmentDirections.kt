/*
 * Defines no navigation actions; it cannot be instantiated and its companion is empty.
 */
package com.soltario.mobile.feature.documents.anmac

class AnmacCredentialsFragmentDirections private constructor() {
    companion object {}
}
