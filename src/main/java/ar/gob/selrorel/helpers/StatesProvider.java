/*
 * Builds an ordered map from two-digit province code to display name for the forms' spinners. A
 * LinkedHashMap keeps insertion order, so iterating it gives the placeholder first and then the
 * provinces in ascending code order. Each instance builds its own map.
 */
package ar.gob.selrorel.helpers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The provinces a claim can name, by their INDEC code, in display order, after the placeholder
 * that the forms' spinners show at position 0 (no province chosen).
 */
public class StatesProvider {

    /**
     * Codes are kept as strings so leading zeros, as in "02", survive.
     */
    private final Map<String, String> states = new LinkedHashMap<>();

    public StatesProvider() {
        // The empty key is the no-choice entry; a form that reads the key at spinner position 0
        // gets "".
        states.put("", "Provincia");
        states.put("02", "Ciudad Autónoma de Buenos Aires");
        states.put("06", "Buenos Aires");
        states.put("10", "Catamarca");
        states.put("14", "Córdoba");
        states.put("18", "Corrientes");
        states.put("22", "Chaco");
        states.put("26", "Chubut");
        states.put("30", "Entre Ríos");
        states.put("34", "Formosa");
        states.put("38", "Jujuy");
        states.put("42", "La Pampa");
        states.put("46", "La Rioja");
        states.put("50", "Mendoza");
        states.put("54", "Misiones");
        states.put("58", "Neuquén");
        states.put("62", "Río Negro");
        states.put("66", "Salta");
        states.put("70", "San Juan");
        states.put("74", "San Luis");
        states.put("78", "Santa Cruz");
        states.put("82", "Santa Fe");
        states.put("86", "Santiago del Estero");
        states.put("90", "Tucumán");
        states.put("94", "Tierra del Fuego");
    }

    public Map<String, String> getStates() {
        // Returns the field itself, so a caller that modifies the map changes this provider's
        // contents.
        return states;
    }
}
