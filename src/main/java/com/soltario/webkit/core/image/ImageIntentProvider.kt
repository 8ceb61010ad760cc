/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.soltario.webkit.core.image

class ImageIntentProvider
