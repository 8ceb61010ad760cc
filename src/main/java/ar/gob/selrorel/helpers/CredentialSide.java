package ar.gob.selrorel.helpers;

/**
 * The face of a credential an image shows.
 */
public enum CredentialSide {
    FRONT,
    BACK,
    /**
     * QR is an image of its own, kept apart from the front and back.
     */
    QR
}
