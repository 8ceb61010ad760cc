/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.drareza.capture;

public abstract class CheckBase {
}
