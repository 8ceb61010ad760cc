/*
 * Declares no navigation actions; its only member is an empty companion object.
 */
package com.soltario.mobile.feature.vuBiometrics.fragment.instructions

class VuBiometricValidationInstructionsFragmentDirections private constructor() {
  companion object
}
