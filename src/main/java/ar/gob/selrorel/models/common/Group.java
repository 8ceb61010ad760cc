/*
 * Holds a list of ItemGroup entries, starting empty, plus an ItemGroup of observaciones.
 */
package ar.gob.selrorel.models.common;

import java.util.ArrayList;
import java.util.List;

public class Group {
	public List<ItemGroup> items = new ArrayList<>();
	public ItemGroup observaciones;
}
