/*
 * Maps each of fourteen enum constants to a fixed integer code from 0 to 13, read back through
 * getValue.
 */
package com.drareza.vuonboardingsdk;

public class Constants {

    public enum Countries {
        DESCONOCIDO(0),
        ARGENTINA(1),
        CHILE(2),
        COLOMBIA(3),
        BRASIL(4),
        PERU(5),
        ECUADOR(6),
        URUGUAY(7),
        PASAPORTE_ESPANOL(8),
        REAL_MADRID(9),
        PANAMA(10),
        REPUBLICA_DOMINICANA(11),
        EL_SALVADOR(12),
        PERU_NUEVO(13);

        /**
         * Set only by the constructor, so the code stays tied to each constant's declaration even
         * if constants are reordered, unlike ordinal().
         */
        int value;

        Countries(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
