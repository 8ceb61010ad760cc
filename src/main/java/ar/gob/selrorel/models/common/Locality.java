/*
 * Holds a locality's value, name and state. Both equality and the text form rest on name alone.
 */
package ar.gob.selrorel.models.common;

public class Locality {
	public String value;
	public String name;
	public String state;

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		Locality locality = (Locality) o;

		// Two localities with the same name are equal even if value or state differ, and two null
		// names compare equal.
		return name != null ? name.equals(locality.name) : locality.name == null;
	}

	@Override
	public String toString(){
		return this.name;
	}
}
