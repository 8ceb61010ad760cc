/*
 * Holds an attached file's name, type, id and token as text.
 */
package ar.gob.selrorel.models.minprod;

public class Upload {

    public String name;
    public String type;
    public String id;
    public String token;


}
