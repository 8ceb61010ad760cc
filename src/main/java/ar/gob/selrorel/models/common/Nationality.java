/*
 * Holds a nationality as a code and a name, both as text.
 */
package ar.gob.selrorel.models.common;

public class Nationality {
	public String code;
	public String name;
}
