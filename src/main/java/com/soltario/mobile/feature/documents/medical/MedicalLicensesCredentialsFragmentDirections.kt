/*
 * Declares a class that cannot be instantiated and whose companion is empty, so it offers no
 * navigation actions.
 */
package com.soltario.mobile.feature.documents.medical

class MedicalLicensesCredentialsFragmentDirections private constructor() {
    companion object
}
