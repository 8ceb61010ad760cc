/*
 * A province whose sigla names a JSON file that lists its localities. getLocalities reads and
 * parses that file on every call, with no caching.
 */
package ar.gob.selrorel.models.nps;

import ar.gob.selrorel.helpers.FileHelper;
import ar.gob.selrorel.rest.core.RestClient;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class Province {
    public String id;
    public String nombre;
    public String sigla;

    public Province() {
    }

    public String getFilename() {
        return sigla + ".json";
    }

    public String getId() {
        return this.id;
    }

    /**
     * Returns null when id is null, without touching the file. Otherwise it reads sigla.json
     * through FileHelper and parses it into a ProvinceResponse; for sigla BA the file is BA.json.
     * The result is the parsed localidades list, which is null when the JSON lacks that key.
     */
    public List<Locality> getLocalities() {
        List<Locality> l = null;

        if (this.id != null) {
            String provinceFile = FileHelper.readFile(getFilename());
            ProvinceResponse p = (ProvinceResponse) RestClient.fromJson(provinceFile, new TypeToken<ProvinceResponse>() {
            }.getType());
            l = p.localidades;
        }
        return l;
    }

    @Override
    public String toString() {
        return this.nombre;
    }
}
