/*
 * Declares no navigation actions: the private constructor blocks instances and the companion
 * object is empty.
 */
package com.soltario.mobile.feature.dni.fragment.delete

class DniChangeDeviceFragmentDirections private constructor() {
  companion object
}
