/*
 * Base reply with an error flag and a message set by the constructor; status stays 0 until
 * assigned.
 */
package ar.gob.selrorel.rest.services.responses;

public class GenericResponse{
    public boolean error;
    public String messages;
    public int status;

    public GenericResponse(boolean error, String messages) {
        this.error = error;
        this.messages = messages;
    }
}
