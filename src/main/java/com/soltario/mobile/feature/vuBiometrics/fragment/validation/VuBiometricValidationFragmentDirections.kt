/*
 * Empty holder for navigation actions: a private constructor and an empty companion object.
 */
package com.soltario.mobile.feature.vuBiometrics.fragment.validation

@Suppress("NAME_SHADOWING")
public class VuBiometricValidationFragmentDirections private constructor() {
  public companion object {
  }
}
