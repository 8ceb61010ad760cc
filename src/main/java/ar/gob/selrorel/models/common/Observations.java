/*
 * Declares an empty class with no fields or methods.
 */
package ar.gob.selrorel.models.common;

public class Observations {
}
