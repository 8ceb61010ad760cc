package ar.gob.selrorel.helpers;

/**
 * Kinds of terms the user accepts; the server sends them by these names.
 */
public enum TermType {
    /**
     * These constant names are compared with the server's, so renaming one breaks the match.
     */
    GENERAL,
    DNI_DIGITAL
}
