/*
 * An empty class whose companion object holds no navigation actions.
 */
package com.soltario.mobile.feature.documents.aeronautical

class AeronauticalCredentialsFragmentDirections {
    companion object
}
