/*
 * Groups cost items, an ItemGroup of observaciones and a Boolean es_gratuito that may be null.
 */
package ar.gob.selrorel.models.common;

import java.util.ArrayList;
import java.util.List;

public class Costs {
	public List<ItemCost> items = new ArrayList<>();
	public ItemGroup observaciones; // información relevante
	public Boolean es_gratuito;
}
