/*
 * Holds the representative section of a response, under keys ending in _familiar plus interesado
 * and familiar, and renders it as JSON-like text for CudReturnQuery.getMetadata. It can be filled
 * by Gson through the no-argument constructor or built directly with the thirteen-argument
 * constructor, whose parameters follow the field order.
 */
package ar.gob.selrorel.models.minhealth.cudReturnQuery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Representative implements Serializable {
    @SerializedName("interesado")
    public String adultCase;
    @SerializedName("familiar")
    public String representativeCase;
    @SerializedName("nombre_familiar")
    public String namesRepresentative;
    @SerializedName("apellido_familiar")
    public String surnamesRepresentative;
    @SerializedName("tipo_doc_familiar")
    public String docTypeRepresentative;
    @SerializedName("pais_familiar")
    public String countryIssuedRepresentative;
    @SerializedName("nro_doc_familiar")
    public String documentNumberRepresentative;
    @SerializedName("nacionalidad_familiar")
    public String nationalityRepresentative;
    @SerializedName("domicilio_familiar")
    public String addressRepresentative;
    @SerializedName("cod_postal_familiar")
    public String postalCodeRepresentative;
    @SerializedName("localidad_familiar")
    public String localityRepresentative;
    @SerializedName("provincia_familiar")
    public String provinceRepresentative;
    @SerializedName("telefono_familiar")
    public String phoneRepresentative;

    /**
     * Gson uses a no-argument constructor when one is present. Each field then stays null until
     * the JSON sets it.
     */
    public Representative() {

    }

    /**
     * Each value is wrapped in quotes, and a null field is written as the text null between them.
     * The last entry, telefono_familiar, has no trailing comma, so the closing brace follows a
     * complete pair.
     */
    public String getMetadata() {
        return "{" +
                "\"interesado\":\"" + adultCase + "\"," +
                "\"familiar\":\"" + representativeCase + "\"," +
                "\"nombre_familiar\":\"" + namesRepresentative + "\"," +
                "\"apellido_familiar\":\"" + surnamesRepresentative + "\"," +
                "\"tipo_doc_familiar\":\"" + docTypeRepresentative + "\"," +
                "\"pais_familiar\":\"" + countryIssuedRepresentative + "\"," +
                "\"nro_doc_familiar\":\"" + documentNumberRepresentative + "\"," +
                "\"nacionalidad_familiar\":\"" + nationalityRepresentative + "\"," +
                "\"domicilio_familiar\":\"" + addressRepresentative + "\"," +
                "\"cod_postal_familiar\":\"" + postalCodeRepresentative + "\"," +
                "\"localidad_familiar\":\"" + localityRepresentative + "\"," +
                "\"provincia_familiar\":\"" + provinceRepresentative + "\"," +
                "\"telefono_familiar\":\"" + phoneRepresentative + "\"" +
                "}";
    }

    /**
     * Assigns each argument to the field of the same name without checks. Null arguments are
     * stored as null and later appear as null text in getMetadata. All thirteen parameters are
     * Strings, so swapping two of them still compiles and silently misplaces data.
     */
    public Representative( String adultCase, String representativeCase, String namesRepresentative, String surnamesRepresentative, String docTypeRepresentative, String countryIssuedRepresentative, String documentNumberRepresentative, String nationalityRepresentative, String addressRepresentative, String postalCodeRepresentative, String localityRepresentative, String provinceRepresentative, String phoneRepresentative) {
        this.adultCase = adultCase;
        this.representativeCase = representativeCase;
        this.namesRepresentative = namesRepresentative;
        this.surnamesRepresentative = surnamesRepresentative;
        this.docTypeRepresentative = docTypeRepresentative;
        this.countryIssuedRepresentative = countryIssuedRepresentative;
        this.documentNumberRepresentative = documentNumberRepresentative;
        this.nationalityRepresentative = nationalityRepresentative;
        this.addressRepresentative = addressRepresentative;
        this.postalCodeRepresentative = postalCodeRepresentative;
        this.localityRepresentative = localityRepresentative;
        this.provinceRepresentative = provinceRepresentative;
        this.phoneRepresentative = phoneRepresentative;
    }
}
