package ar.gob.selrorel.managers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ar.gob.selrorel.helpers.FileHelper;
import ar.gob.selrorel.models.nps.Province;
import ar.gob.selrorel.rest.core.RestClient;

/**
 * The provinces the forms offer, read once from the app's assets (provinces.json); each
 * province's localities are in its own file (by its abbreviation). The first entry, with no id,
 * is the prompt.
 */
public class ProvinceCatalog {

    private static ProvinceCatalog instance;

    /**
     * The list is parsed once and kept for the life of the process.
     */
    private List<Province> provinces;

    public static synchronized ProvinceCatalog getInstance() {
        if (instance == null) {
            instance = new ProvinceCatalog();
        }
        return instance;
    }

    public List<Province> getProvinces() {
        if (provinces == null) {
            // Every later call returns the same list, so changes to it are seen by all callers. A
            // null parse result makes the next call read the file again.
            provinces = (List<Province>) RestClient.fromJson(FileHelper.readFile("provinces.json"), new TypeToken<List<Province>>() {}.getType());
        }
        return provinces;
    }
}
