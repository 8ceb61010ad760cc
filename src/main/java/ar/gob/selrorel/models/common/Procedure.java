/*
 * Serves as the base for catalog entries, holding id, alias, text, date and a service flag.
 * Equality and hash both rest on id alone.
 */
package ar.gob.selrorel.models.common;

import java.util.Date;

public class Procedure {
	public String id;
	public String alias;
	public String title;
	public String descripcion;
	public Date date;
	public boolean is_service;

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		Procedure procedure = (Procedure) o;
		// Two entries with null ids are equal, and a Service and a NewService that share an id
		// compare equal too.
		return id != null ? id.equals(procedure.id) : procedure.id == null;
	}

	@Override
	public int hashCode() {
		return id != null ? id.hashCode() : 0;
	}
}
