/*
 * Declares the direction holder for the web view screen, which defines no navigation actions.
 */
package com.soltario.mobile.feature.privacysecurity

class SecurityAndPrivacyWebViewFragmentDirections private constructor() {
  companion object {
  }
}
