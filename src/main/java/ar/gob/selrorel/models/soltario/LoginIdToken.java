/*
 * Plain holder for a login result: token, message and error flag.
 */
package ar.gob.selrorel.models.soltario;

public class LoginIdToken {

    public String token;
    public String message;
    public boolean error;
}
