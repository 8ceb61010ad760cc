/*
 * An empty holder that cannot be instantiated; it defines no navigation actions.
 */
package com.soltario.mobile.feature.services.ui.checkServices

class CheckServicesFragmentDirections private constructor() {
    companion object
}
