package ar.gob.selrorel.helpers;

/**
 * The slide a screen change uses; the id travels in intents and is read by the navigators.
 */
public enum TransitionType {
    NONE(0),
    FROM_RIGHT_TO_LEFT(1),
    FROM_LEFT_TO_RIGHT(2);

    private final int id;

    TransitionType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Any id not listed, such as 3 or -1, gives NONE.
     */
    public static TransitionType fromId(int id) {
        for (TransitionType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return NONE;
    }
}
