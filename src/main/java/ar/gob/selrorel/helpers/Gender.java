package ar.gob.selrorel.helpers;

public enum Gender {
    FEMALE("f"),
    MALE("m");

    private final String value;

    Gender(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
