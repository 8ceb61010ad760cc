/*
 * Pairs observaciones, which NewService.hasDirigidoAlerta checks, with a detalle ItemGroup.
 */
package ar.gob.selrorel.models.common;

public class Dirigido {
	public ItemGroup observaciones; // ALERTA
	public ItemGroup detalle;
}
