/*
 * Holds a donor's form state: Gson-keyed fields for the donor flag, organs, purpose, civil status,
 * address, family contact and phone. Helper fields such as civilHelper, partidoHelper and
 * organHelper hold display names or Organ objects next to the ids. Most strings start as empty
 * strings and the lists start empty, so a new instance has few nulls. street, phone and the helper
 * strings start as null. isUpdate, isPending and position are plain flags and an index; this class
 * gives them no behaviour.
 */
package ar.gob.selrorel.models.incucai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelBaseDonor implements Serializable {
    @SerializedName("donante")
    public boolean isDonor = false;

    @SerializedName("dona")
    public List<String> organs = new ArrayList<>();

    @SerializedName("id_proposito")
    public String idPurpose = "";

    @SerializedName("PuporseHelper")
    public String puporse;

    @SerializedName("id_estado_civil")
    public String civilstatus = "";

    @SerializedName("civilHelper")
    public String civilStatusName;

    @SerializedName("calle")
    public String street;

    @SerializedName("numero")
    public String streetNumber = "";

    @SerializedName("piso")
    public String floor = "";

    @SerializedName("departamento")
    public String departament = "";

    @SerializedName("id_provincia")
    public String provinceId = "";

    @SerializedName("id_partido")
    public String idPart = "";

    @SerializedName("id_localidad")
    public String idLocality = "" ;

    @SerializedName("nombre_apellido_familiar")
    public String familyName = "";

    @SerializedName("vinculo")
    public String familyRelation = "";

    @SerializedName("mail_familiar")
    public String familyEmail = "";

    @SerializedName("telefono_familiar")
    public String familyPhone = "";

    @SerializedName("url_validacion")
    public String urlValidation = "";

    public Long consultingApi = 0l;

    /**
     * confimado starts as true, while every other boolean here starts as false.
     */
    @SerializedName("confimado")
    public boolean confimado = true;

    @SerializedName("partidoHelper")
    public String partHelper;

    @SerializedName("provinceHelper")
    public String provinceHelper;

    @SerializedName("localityHelper")
    public String localityHelper;

    @SerializedName("telefono")
    public String phone;

    @SerializedName("organHelper")
    public List<Organ> organHelper = new ArrayList<>();

    @SerializedName("isUpdate")
    public boolean isUpdate = false;

    @SerializedName("isPending")
    public boolean isPending = false;

    @SerializedName("position")
    public int position = 0;

}
