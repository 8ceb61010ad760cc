/*
 * Declares no navigation actions; only an empty companion object exists.
 */
package com.soltario.mobile.feature.dni.fragment.activation

public class DniActivatedFragmentDirections private constructor() {
  public companion object
}
