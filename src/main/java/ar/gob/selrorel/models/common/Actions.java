/*
 * Wraps a list of Action items that starts out empty.
 */
package ar.gob.selrorel.models.common;

import java.util.ArrayList;
import java.util.List;

public class Actions {
	public List<Action> items = new ArrayList<>();
}
