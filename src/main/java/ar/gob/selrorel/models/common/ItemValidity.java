/*
 * Pairs a detalle ItemGroup with the text fields cantidad and medida.
 */
package ar.gob.selrorel.models.common;

public class ItemValidity {
	public ItemGroup detalle;
	public String cantidad;
	public String medida;
}
