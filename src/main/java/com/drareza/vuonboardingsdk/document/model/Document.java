/*
 * Holds one scanned document as plain fields set through setters after construction, plus a string
 * map that is created only when needed. Being Serializable, a whole Document can travel between
 * components as one object.
 */
package com.drareza.vuonboardingsdk.document.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Data read from a document's barcode. rawValue is the scanned text; the parsers fill the other
 * fields from it, and data holds the extra values a country's layout carries.
 */
public class Document implements Serializable {
    private String rawValue;
    private int format;
    private String type;
    private String number;
    private String names;
    private String lastNames;
    private String gender;
    private String birthdate;
    private String order;
    private HashMap<String, String> data;

    /**
     * Leaves every string and the map null and format at 0.
     */
    public Document() {
    }

    /**
     * Only rawValue is set; the other fields stay null until their setters run.
     */
    public Document(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Creates the map on the first value.
     */
    public void addData(String key, String value) {
        // Until the first addData call, getData returns null rather than an empty map.
        if (data == null) {
            data = new HashMap<>();
        }
        // A repeated key replaces its earlier value.
        data.put(key, value);
    }

    public String getBirthdate() {
        return birthdate;
    }

    public HashMap<String, String> getData() {
        // Returns the live map, so changes made through it change this Document.
        return data;
    }

    public int getFormat() {
        return format;
    }

    public String getLastNames() {
        return lastNames;
    }

    public String getNames() {
        return names;
    }

    public String getNumber() {
        return number;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getType() {
        return type;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastNames(String lastNames) {
        this.lastNames = lastNames;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setType(String type) {
        this.type = type;
    }
}
