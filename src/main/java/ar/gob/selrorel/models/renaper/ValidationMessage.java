/*
 * Lists the outcomes of an identity validation and maps each one to a Spanish message shown to the
 * user.
 */
package ar.gob.selrorel.models.renaper;

public enum ValidationMessage {

    IDENTITY_VALIDATED,
    ERROR_VALIDATION,
    ERROR_PROCESS,
    ERROR_OPERATION;

    /**
     * Picks the text with a switch. ERROR_PROCESS has no case, so it gets the empty default, and a
     * null argument makes the switch throw NullPointerException.
     */
    public static String getError(ValidationMessage message) {

        String sendMessage = "";

        switch (message) {
            case IDENTITY_VALIDATED:
                sendMessage = "Vas a poder ver en forma segura tus datos laborales y previsionales, información " +
                        "personalizada de salud y todos tus documentos digitales.";

                break;
            case ERROR_VALIDATION:
                sendMessage = "Esto puede deberse a fallos en el proceso de validación. Recordá " +
                        "seguir las instrucciones de la aplicación.";
                break;
            // This is the last case, so the missing break cannot fall through.
            case ERROR_OPERATION:
                sendMessage = "El servicio no está disponible en este momento. Intentá más tarde.";
        }

        return sendMessage;
    }
}
