/*
 * Serializable contact record for a project: name, address, email, phone and opening hours, all as
 * text.
 */
package ar.gob.selrorel.models.minprod;

import java.io.Serializable;

public class ProjectResponse implements Serializable {

    public String name;
    public String address;
    public String email;
    public String phone;
    public String opening_hours;

    public ProjectResponse() {
    }
}
