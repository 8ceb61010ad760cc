/*
 * Pairs a success flag with a list of Locality results that starts empty.
 */
package ar.gob.selrorel.models.common;

import java.util.ArrayList;
import java.util.List;

public class StateResult {
	public boolean success;
	public List<Locality> results = new ArrayList<>();
}
