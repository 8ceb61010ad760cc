/*
 * Holds a registration outcome: an error flag, a LoginIdToken and messages.
 */
package ar.gob.selrorel.models.soltario;

public class RegisterResult {

    public boolean error;
    public LoginIdToken result;
    public Messages messages = null;

}
