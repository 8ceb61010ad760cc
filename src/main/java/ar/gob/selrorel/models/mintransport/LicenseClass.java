/*
 * Serializable descriptor of a licence class: name, short description and icon reference, all set
 * once by the constructor.
 */
package ar.gob.selrorel.models.mintransport;

import java.io.Serializable;

public class LicenseClass implements Serializable{
    public String name;
    public String ShortDescription;
    public String icon;

    public LicenseClass(String name, String shortDescriptio, String icon) {
        this.name = name;
        ShortDescription = shortDescriptio;
        this.icon = icon;
    }
}
