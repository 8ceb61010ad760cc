/*
 * Holds lists of message strings keyed by form field, plus non_field_errors for the rest. Only
 * email and non-field messages have accessors, and each returns just the first entry.
 */
package ar.gob.selrorel.models.soltario;

import java.util.ArrayList;
import java.util.List;

public class Messages{

    public List<String> id_type = new ArrayList<String>();
    public List<String> id_number = new ArrayList<String>();
    public List<String> first_name = new ArrayList<String>();
    public List<String> last_name = new ArrayList<String>();
    public List<String> gender = new ArrayList<String>();
    public List<String> birthdate = new ArrayList<String>();
    public List<String> email = new ArrayList<String>();
    public List<String> password = new ArrayList<String>();
    public List<String> dni_type = new ArrayList<String>();
    public List<String> dni_number = new ArrayList<String>();
    public List<String> non_field_errors = new ArrayList<String>();

    /**
     * Returns "" when the list is null or empty, so callers need no null check; entries after
     * index 0 are ignored.
     */
    public String getEmail() {
        if(email != null && email.size() > 0){
            return email.get(0);
        }
        return "";
    }

    public String getNonFieldErrors() {
        if(non_field_errors != null && non_field_errors.size() > 0){
            return non_field_errors.get(0);
        }
        return "";
    }
}
