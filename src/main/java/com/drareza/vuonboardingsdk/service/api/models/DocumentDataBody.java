/*
 * Request body carrying a document number and gender, plus an optional order; values are set only
 * through the constructors, with no getters or setters.
 */
package com.drareza.vuonboardingsdk.service.api.models;

public class DocumentDataBody {
    private String number;
    private String gender;
    private String order;

    /**
     * Leaves order null.
     */
    public DocumentDataBody(String number, String gender) {
        this.number = number;
        this.gender = gender;
    }

    public DocumentDataBody(String number, String gender, String order) {
        this.number = number;
        this.gender = gender;
        this.order = order;
    }
}
