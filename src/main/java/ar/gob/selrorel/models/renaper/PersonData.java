/*
 * Plain holder of string fields for a person's name, address parts and validation level, origin
 * and date, with no logic or annotations.
 */
package ar.gob.selrorel.models.renaper;

public class PersonData {

    public String validation_level;
    public String last_name;
    public String postal_code;
    public String appartment_number;
    public String street_name;
    public String first_name;
    public String validation_origin;
    public String appartment_floor;
    public String street_number;
    public String validation_date;
}
