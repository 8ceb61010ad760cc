/*
 * Holds a count with an offset and a limit, all as ints.
 */
package ar.gob.selrorel.models.common;

public class Resultset {
	public int count;
	public int offset;
	public int limit;
}
