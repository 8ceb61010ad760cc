/*
 * Bundles a message, a Credential2 and an integer status code.
 */
package ar.gob.selrorel.models.soltario;

public class Response2 {

    public String message;

    public Credential2 credential;

    public int statusCode;

}
