/*
 * Pairs a detalle ItemGroup with a Double precio that may be null.
 */
package ar.gob.selrorel.models.common;

public class ItemCost {
	public ItemGroup detalle;
	public Double precio;
}
