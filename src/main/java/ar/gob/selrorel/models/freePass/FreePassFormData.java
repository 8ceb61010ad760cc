/*
 * Holds one free pass application as Gson maps it: applicant, optional guardian (tutor_*) data,
 * vehicle, tag, CUD and delivery details. Province and locality arrive as nested Provincia and
 * Localidad objects, while the guardian's province and locality are plain strings. All fields use
 * wrapper or reference types, so any key missing from the JSON leaves its field null rather than a
 * default.
 */
package ar.gob.selrorel.models.freePass;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FreePassFormData implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("renueva_id")
    public String renewId;

    @SerializedName("altura")
    public String streetNumber;

    /**
     * This expects a JSON object with id and nombre, not a plain string as tutor_provincia
     * provides.
     */
    @SerializedName("provincia")
    public Provincia province;

    /**
     * The fecha_* dates and emisioncud are numeric Integer values, unlike the birth dates and
     * expirations, which are strings.
     */
    @SerializedName("fecha_ultima_act")
    public Integer lastUpdateDate;

    @SerializedName("vencimiento_tag")
    public String tagExpiration;

    @SerializedName("titular")
    public String titular;

    @SerializedName("fecha_alta")
    public Integer registrationDate;

    @SerializedName("tag_asignado")
    public Boolean asignedTag;

    @SerializedName("marca")
    public String brand;

    /**
     * The key "estado" fills status, while the key "status" fills statusCode; the two are separate
     * values.
     */
    @SerializedName("estado")
    public String status;

    @SerializedName("num_doc")
    public String docNumber;

    @SerializedName("color")
    public String color;

    @SerializedName("cp")
    public String cp;

    @SerializedName("piso")
    public String floor;

    @SerializedName("email")
    public String email;

    @SerializedName("apellido")
    public String lastName;

    @SerializedName("simbolo")
    public Integer symbol;

    @SerializedName("tutor_apellido")
    public String guardianLastName;

    /**
     * Long, so a non-numeric cud value makes Gson's parse fail.
     */
    @SerializedName("cud")
    public Long cud;

    @SerializedName("cud_invalido")
    public Boolean invalidCud;

    @SerializedName("dominioExistente")
    public Boolean existingDomain;

    /**
     * Boolean wrappers like this one are three-state: true, false, or null when the key is absent.
     */
    @SerializedName("menor")
    public Boolean minor;

    @SerializedName("departamento")
    public String apartment;

    @SerializedName("vencimiento_cud")
    public String cudExpiration;

    @SerializedName("fecha_aprobacion")
    public Integer approvalDate;

    @SerializedName("dominio")
    public String domain;

    @SerializedName("fecha_solicitud_tag")
    public Integer tadSolicitationDate;

    @SerializedName("tutor_domicilio")
    public String guardianAddress;

    @SerializedName("solicita_envio")
    public Boolean deliveryRequest;

    @SerializedName("domicilio")
    public String address;

    @SerializedName("existe")
    public Boolean exist;

    @SerializedName("nombre")
    public String name;

    @SerializedName("sexo")
    public String genre;

    @SerializedName("cuil")
    public String cuil;

    @SerializedName("solicita_nuevo_tag")
    public Boolean newTagSolicitation;

    @SerializedName("tipo_doc")
    public String docType;

    @SerializedName("tutor_nombre")
    public String guardianName;

    @SerializedName("telefono")
    public String phone;

    @SerializedName("fecha_solicitud_envio")
    public Integer deliveryRequestDate;

    @SerializedName("modelo")
    public String model;

    @SerializedName("observaciones")
    public String observations;

    @SerializedName("motivo_revision")
    public String revisionReason;

    @SerializedName("localidad")
    public Localidad locality;

    /**
     * The key must match "motivo_baja_soltario" exactly as spelled, or the field stays null.
     */
    @SerializedName("motivo_baja_soltario")
    public String reasonBajaSoltario;

    @SerializedName("tutor_localidad")
    public String guardianLocality;

    /**
     * The area code is numeric, so leading zeros are dropped.
     */
    @SerializedName("cod_area")
    public Integer codArea;

    @SerializedName("tag")
    public String tag;

    @SerializedName("dominio_preaprobado")
    public String preapprovedDomain;

    @SerializedName("direccion_envio")
    public String deliveryAddress;

    /**
     * Filled from the key "status"; the "estado" key goes to the status field.
     */
    @SerializedName("status")
    public String statusCode;

    @SerializedName("emisioncud")
    public Integer cudEmission;

    @SerializedName("tutor_cp")
    public String guardianCp;

    @SerializedName("tutor_num_doc")
    public String guardianDocNumber;

    @SerializedName("tutor_tipo_doc")
    public String guardianDocType;

    @SerializedName("tutor_nacimiento")
    public String guardianBirthdate;

    @SerializedName("tutor_altura")
    public String guardianStreetNumber;

    /**
     * The birth date as the form shows it (dd/MM/yyyy).
     */
    @SerializedName("nacimiento")
    public String birthday;

    @SerializedName("telepase")
    public Boolean telepass;

    @SerializedName("motivo_rechazo")
    public String rejectReason;

    @SerializedName("esTitularCud")
    public Boolean isCudOwner;

    @SerializedName("telepase_numero")
    public String telepassNumber;

    @SerializedName("ingreso_tag")
    public String tagIngress;

    @SerializedName("tutor_provincia")
    public String guardianProvince;
}
