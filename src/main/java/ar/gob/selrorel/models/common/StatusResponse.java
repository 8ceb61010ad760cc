/*
 * Holds developer and user messages with an integer code.
 */
package ar.gob.selrorel.models.common;

public class StatusResponse {
	public String developerMessage;
	public String userMessage;
	public int code;
}
