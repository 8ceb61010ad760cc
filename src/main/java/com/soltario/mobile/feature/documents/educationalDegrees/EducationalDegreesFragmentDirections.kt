/*
 * Exposes no navigation actions, having only a private constructor and an empty companion.
 */
package com.soltario.mobile.feature.documents.educationalDegrees

class EducationalDegreesFragmentDirections private constructor() {
    companion object
}
