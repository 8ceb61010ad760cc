/*
 * Holds three text fields: accion, detalle and a URL.
 */
package ar.gob.selrorel.models.common;

public class Action {
	public String accion;
	public String detalle;
	public String url;
}
