/*
 * Names three Roboto font weights as an enum: bold, light and regular.
 */
package ar.gob.selrorel.models.common;

public class FontFamily {
	public enum fontFamilyEnum {
		ROBOTO_BOLD,
		ROBOTO_LIGHT,
		ROBOTO_REGULAR,
	}
}
