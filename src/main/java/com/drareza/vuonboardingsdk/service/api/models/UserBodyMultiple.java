/*
 * Holds a username with an array of face strings; the getter returns the stored array itself, not
 * a copy, so edits to it show here.
 */
package com.drareza.vuonboardingsdk.service.api.models;

public class UserBodyMultiple {

    String[] faces;
    String username;

    public String[] getFaces() {
        return faces;
    }

    public String getUsername() {
        return username;
    }

    public void setFaces(String[] faces) {
        this.faces = faces;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
