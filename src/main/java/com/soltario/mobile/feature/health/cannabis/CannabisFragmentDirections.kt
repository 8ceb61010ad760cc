/*
 * Navigation holder with no actions; its private constructor prevents instances.
 */
package com.soltario.mobile.feature.health.cannabis

class CannabisFragmentDirections private constructor() {
    companion object
}
