/*
 * A serializable holder for a credential image string, its type and card face, and a consultingApi
 * time kept in milliseconds.
 */
package ar.gob.selrorel.models;

import ar.gob.selrorel.helpers.CredentialSide;

import java.io.Serializable;

public class CredentialImg implements Serializable {
    public String image;
    public String type;
    public CredentialSide cardFace;
    public Long consultingApi;
    public Boolean ImageValidated = Boolean.FALSE;

    public CredentialImg(String image, String type, CredentialSide cardFace, Long consultingApi) {
        this.image = image;
        this.type = type;
        this.cardFace = cardFace;
        // consultingApi is unboxed here, so a null argument throws NullPointerException; 90
        // seconds becomes 90,000 ms.
        this.consultingApi = consultingApi * 1000L; // 1000 para convertir a milisegundos
        ImageValidated = Boolean.TRUE;
    }

    public CredentialImg(String image, Long consultingApi) {
        this.image = image;
        this.consultingApi = consultingApi * 1000L; // 1000 para convertir a milisegundos
        ImageValidated = Boolean.TRUE;
    }

    /**
     * Unlike the other two constructors, this one leaves ImageValidated at its FALSE default and
     * type as null.
     */
    public CredentialImg(String image, CredentialSide cardFace, Long consultingApi) {
        this.image = image;
        this.cardFace = cardFace;
        this.consultingApi = consultingApi * 1000L; // 1000 para convertir a milisegundos

    }
}
