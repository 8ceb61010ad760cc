/*
 * Bundles a message, a Credential and an integer status code.
 */
package ar.gob.selrorel.models.soltario;

public class Response {

    public String message;

    public Credential credential;

    public int statusCode;

}
