package ar.gob.selrorel.helpers;

/**
 * Every credential and procedure card the screens show. The id is the one the server uses for
 * the card (the procedures list sends it as "id").
 */
public enum CredentialType {
    STATUS_DNI(1, "DNI"),
    DNI_DIGITAL(2, "DNI digital"),
    CUIL_CONSTANCY(3, "Constancia de CUIL"),
    DRIVER_LICENSE(4, "Licencia de conducir"),
    SYMBOL(5, "Símbolo internacional de acceso"),
    DONATION(6, "Donante de órganos"),
    TRANSPLANT_INCUCAI(7, "Credencial de trasplantado"),
    MEDULLA_INCUCAI(8, "Donante de médula"),
    CUD(9, "Certificado Único de Discapacidad"),
    /**
     * CUD and NEW_CUD share a title, so a title does not identify a type; use the id.
     */
    NEW_CUD(10, "Certificado Único de Discapacidad"),
    COVID_CERTIFICATE(11, "Certificado de vacunación COVID-19"),
    COVID_TEST(12, "Resultado de test COVID-19"),
    VACCINE(13, "Vacunas"),
    CANNABIS(14, "Programa de cannabis"),
    SOCIAL_SECURITY(15, "Cobertura de salud"),
    SRT(16, "Credencial ART"),
    AFIP(17, "Monotributo"),
    NAUTICAL(18, "Licencia náutica"),
    AERONAUTICS(19, "Certificado aeronáutico"),
    FREE_MOVEMENT_PERMISSION(20, "Certificado de circulación"),
    SUMMER_MOVEMENT_PERMISSION(21, "Permiso de verano"),
    FREE_PASS_MULTIMODAL(22, "Pase libre multimodal"),
    LAWYER(23, "Matrícula de abogado"),
    LAWYER_CABA(24, "Matrícula de abogado CABA"),
    FOOD_MANIPULATION(25, "Carnet de manipulación de alimentos"),
    CRIMINAL_RECORDS(26, "Certificado de antecedentes penales"),
    BIOMETRIC(27, "Validación biométrica");

    /**
     * Ids run 1 to 27, each used once, which lets getServicesFromInt stop at the first match.
     */
    private final int id;
    private final String title;

    CredentialType(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The type whose id is the given one, or null when none has it.
     */
    public static CredentialType getServicesFromInt(int id) {
        // A linear scan. An id outside 1 to 27, such as 0, gives null, so callers must check for
        // it.
        for (CredentialType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return null;
    }
}
