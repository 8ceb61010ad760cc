/*
 * Declares an empty class with no constructor parameters, state or methods.
 */
package com.soltario.core.screeninfo

class ScreenInfo {
}
