/*
 * Plain result of a login call: error flag, error number and text, and a token.
 */
package ar.gob.selrorel.models.minint;

public class LoginInteriorResult {
    public Boolean Error;
    public Integer ErrorNro;
    public String ErrorString;
    public String Token;
}
