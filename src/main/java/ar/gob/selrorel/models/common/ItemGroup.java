/*
 * Holds summary and value text, their safe_ variants and a format.
 */
package ar.gob.selrorel.models.common;

public class ItemGroup {
	public String summary;
	public String value;
	public String safe_summary;
	public String safe_value;
	public String format;
}
