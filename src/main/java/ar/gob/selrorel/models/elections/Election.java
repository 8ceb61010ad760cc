/*
 * Holds one voter's Gson-mapped election record, including polling place, table, census data,
 * coordinates and a credential PDF, all as strings. isFinalElection is the only logic and reads
 * the type field.
 */
package ar.gob.selrorel.models.elections;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Election implements Serializable {
    @SerializedName("DOMICILIO")
    public String address;
    @SerializedName("CIRCU")
    public String circu;
    @SerializedName("CIRCUORI")
    public String circuori;
    @SerializedName("DESLOC")
    public String desloc;
    @SerializedName("DIRLOC")
    public String dirloc;
    @SerializedName("DISTRITO")
    public String district;
    @SerializedName("CODDISTRITO")
    public String districtCode;
    @SerializedName("FOTOORIGINAL")
    public String originalPicture;
    @SerializedName("PADRON")
    public String census;
    @SerializedName("PADRNUMREG")
    public String censusNumber;
    @SerializedName("PADRNUMREGCODE")
    public String censusNumberCode;
    @SerializedName("MATRICULA")
    public String id;
    @SerializedName("SEXO")
    public String gender;
    @SerializedName("MESA")
    public String table;
    @SerializedName("MESAORI")
    public String mesaOri;
    @SerializedName("NOMBRE")
    public String name;
    @SerializedName("ORDEN")
    public String order;
    @SerializedName("ESTADO")
    public String status;
    @SerializedName("SECC")
    public String section;
    @SerializedName("SECCORI")
    public String seccori;
    @SerializedName("TIPO")
    public String type;
    @SerializedName("TIPDOC")
    public String typeId;
    @SerializedName("LAT")
    public String lat;
    /**
     * Gson keys are case-sensitive, so the longitude is read only from a key spelled exactly
     * "lON", unlike the upper-case "LAT".
     */
    @SerializedName("lON")
    public String lon;
    @SerializedName("CREDENCIAL_PDF")
    public String credential_pdf;
    /**
     * There is no annotation, so Gson maps this from a key named consultingApi if present;
     * otherwise it keeps 0.
     */
    public Long consultingApi = 0L;


    /**
     * True only when type is "D" or "d"; a null type throws NullPointerException.
     */
    public boolean isFinalElection() {
        return type.equalsIgnoreCase("D");
    }

}
