/*
 * Declares no navigation actions, and the private constructor blocks instantiation.
 */
package com.soltario.mobile.feature.forceUpdate

class ForceUpdateActivityDirections private constructor() {
  companion object 
}
