/*
 * Empty holder for navigation actions; its private constructor prevents instances.
 */
package com.soltario.mobile.feature.services.ui

class AssociateErrorServicesFragmentDirections private constructor() {
    companion object {
    }
}
