/*
 * Response holding person and valid as strings on top of the inherited fields; the constructor
 * sets both and the setters can replace either later.
 */
package com.drareza.vuonboardingsdk.service.api.models;

public class PersonDataResponse extends GenericResponse{
    private String person;
    private String valid;

    public PersonDataResponse(String person, String valid) {
        this.person = person;
        this.valid = valid;
    }

    public String getPerson() {
        return person;
    }

    public String getValid() {
        return valid;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }
}
