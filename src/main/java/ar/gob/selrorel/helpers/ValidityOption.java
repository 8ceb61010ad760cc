package ar.gob.selrorel.helpers;

/**
 * Validity choices of a declared plate; the id is the spinner position.
 */
public enum ValidityOption {
    /**
     * The order and ids must match the spinner's entries, 0 to 2.
     */
    VALIDITTY_6H(0),
    VALIDITY_24H(1),
    FULL_VALIDITY(2);

    private final int id;

    ValidityOption(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
