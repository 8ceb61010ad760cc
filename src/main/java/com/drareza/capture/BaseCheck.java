/*
 * Empty abstract base type with no fields or methods of its own.
 */
package com.drareza.capture;

public abstract class BaseCheck {
}
