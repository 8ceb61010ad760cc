/*
 * Holds a list of ItemValidity entries, starting empty, plus an ItemGroup of observaciones.
 */
package ar.gob.selrorel.models.common;

import java.util.ArrayList;
import java.util.List;

public class Validity {
	public List<ItemValidity> items = new ArrayList<>();
	public ItemGroup observaciones;
}
