/*
 * Holds metadata and a list of Consult entries, and can look one entry up by its id.
 */
package ar.gob.selrorel.models.common;

import ar.gob.selrorel.rest.services.responses.Metadata;

import java.util.ArrayList;
import java.util.List;

public class ConsultResult {
	public Metadata metadata;
	public List<Consult> consults = new ArrayList<>();

	/**
	 * Scans the list in order and returns the first Consult whose id equals the argument, or null
	 * when none does.
	 */
	public Consult getConsultById(String id) {
		for (int i = 0; i < consults.size(); i++) {
			if (consults.get(i).id.equals(id))
				return consults.get(i);
		}
		return null;
	}

	public List<Consult> getConsultList() {
		return consults;
	}
}
