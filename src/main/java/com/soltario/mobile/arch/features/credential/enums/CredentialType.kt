/*
 * Maps each credential kind to a local key (type), the key the server uses (typeServer), a section
 * name it is grouped under, and a flag checkExpiration. The flag defaults to false, so it is true
 * only for the constants that pass a fourth argument. Sections repeat across many constants, for
 * example VEHICULOS and SALUD, and a few server keys repeat as well.
 */
package com.soltario.mobile.arch.features.credential.enums

/**
 * Every type value is distinct across the constants, so it can identify a constant on its own;
 * typeServer and section cannot, because several constants share them.
 */
enum class CredentialType(var type: String, var typeServer: String, var section: String, var checkExpiration: Boolean = false) {
    CUIL("cuil","CREDENCIAL_CUIL","default"),
    DNI("dni","SMART_DNI","default"),
    VOTING("voting","PADRON_ELECTORAL","default"),
    NEWS("news","NOVEDADES","default"),
    JOBS("jobs","DATOS_EMPLEADORES","TRABAJO"),
    ART("art","CREDENCIAL_ART","TRABAJO"),
    CRIMINAL_RECORDS("criminal_records","CERTIFICADO_ANTECEDENTES","MIS_DOCUMENTOS"),
    SYMBOL("symbol","SIMBOLO_AUTOMOTOR","VEHICULOS"),
    DRIVER_LICENSE("driver_license","LICENCIA_CONDUCIR","VEHICULOS", true),
    VEHICLES("vehicles","CEDULA_AUTOMOTOR","VEHICULOS"),
    VEHICLE_FILING("filing","VEHICLE_FILING","VEHICULOS"),
    VEHICLE_INSURANCE("insurance","VEHICLE_INSURANCE","VEHICULOS"),
    CANNABIS("cannabis","CREDENCIAL_REPROCANN","SALUD", true),
    CUD("cud","CERTIFICADO_CUD","MIS_DOCUMENTOS", true),
    /**
     * CUD_SON shares the server key "CERTIFICADO_CUD" with CUD but leaves checkExpiration false,
     * so a search by typeServer returns two constants, with CUD first in declaration order.
     */
    CUD_SON("cud_son","CERTIFICADO_CUD","MIS_DOCUMENTOS"),
    PUBLIC_LAWYERS_CAP("public_lawyers_cap","MATRICULA_ABOGADO_CABA","MIS_DOCUMENTOS"),
    PUBLIC_LAWYERS_GBA("public_lawyers_gba","MATRICULA_ABOGADO_GBA","MIS_DOCUMENTOS"),
    COVID_19("covid_19","CERTIFICADO_COVID","SALUD"),
    /**
     * COVID_19_SON reuses the server key and the SALUD section of COVID_19, so it can be told
     * apart only by its type "covid_19_son".
     */
    COVID_19_SON("covid_19_son","CERTIFICADO_COVID","SALUD"),
    MEDICAL_COVERAGE("medical_coverage","OBRA_SOCIAL","default"),
    TRANSPLANTED("transplanted","CREDENCIAL_TRANSPLANTADO","SALUD", true),
    FREE_PASS("free_pass","CREDENCIAL_PASE_LIBRE","MIS_DOCUMENTOS", true),
    /**
     * Unlike the other _SON entries, which keep their parent's section, FREE_PASS_SON has its own
     * server key and is the only constant in MIS_HIJOS.
     */
    FREE_PASS_SON("free_pass_son","CREDENCIAL_HIJOS_PASE_LIBRE","MIS_HIJOS"),
    NAUTICAL("nautical","CERTIFICADO_NAUTICO","MIS_DOCUMENTOS"),
    AERONAUTICAL("aeronautical","CERTIFICADO_AERONAUTICO","MIS_DOCUMENTOS", true),
    CMA("cma","certificado_aeronautico_cma","MIS_DOCUMENTOS", true),
    MEDICAL_LICENSES("medical_licenses","CREDENCIAL_MEDICA","MIS_DOCUMENTOS", true),
    ORGAN_DONATION("organ_donation","CREDENCIAL_DONANTE","SALUD"),
    MEDULLA("medulla","CREDENCIAL_MEDULA","SALUD"),
    VACCINES("vaccines","VACCINES","SALUD"),
    /**
     * SONS is the only constant whose section is "SONS".
     */
    SONS("sons","HIJOS","SONS"),
    /**
     * VACCINES_SON and VACCINES both map to server key "VACCINES" in SALUD.
     */
    VACCINES_SON("vaccines_son","VACCINES","SALUD"),
    CHARGES("charges","BENEFICIOS_SOCIALES","MIS_COBROS"),
    EDUCATION_DEGREES("education_degrees","CREDENCIAL_EDUCTITULOS","MIS_DOCUMENTOS"),
    SUBSIDIES("subsidies","SERVICIO_SUBSIDIO","default"),
    CREDENTIAL_ANMAC("anmac","CREDENCIAL_ANMAC","MIS_DOCUMENTOS", true),
    VEHICLE_DRIVERS("vehicle_allow","VEHICLES_ALLOW","VEHICULOS"),
    CREDENTIAL_PREFECTURE("credential_prefecture","CREDENCIAL_PREFECGUARDIA","MIS_DOCUMENTOS"),
    CREDENTIAL_NOTARY_CABA("credential_notary","CREDENCIAL_ESCRIBANOSCABA","MIS_DOCUMENTOS"),
    CREDENTIAL_ENACOM("credential_enacom","CREDENTIAL_ENACOM","MIS_DOCUMENTOS"),
    MEDICAL_PRESCRIPTIONS("medical_prescriptions","PRESCRIPCIONES_MEDICAS","SALUD"),
    CREDENTIAL_ENACOM_RAF("credential_enacom_raf","CREDENTIAL_ENACOM_RAF","MIS_DOCUMENTOS")
}
