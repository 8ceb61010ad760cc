/*
 * Private constructor and empty companion: no instances, and no destinations declared.
 */
package com.soltario.mobile.feature.aboutUs

class AboutUsFragmentDirections private constructor() {
    companion object
}
