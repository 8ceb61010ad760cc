/*
 * Empty navigation holder: a private constructor and a companion object without actions.
 */
package com.soltario.mobile.feature.phones

class PhonesFragmentDirections private constructor() {
  companion object {
  }
}
