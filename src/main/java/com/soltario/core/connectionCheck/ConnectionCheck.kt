/*
 * Declares an empty interface; ConnectionCheckImpl is its implementation here.
 */
package com.soltario.core.connectionCheck

interface ConnectionCheck {

}
