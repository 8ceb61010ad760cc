package ar.gob.selrorel.data.managers;

import android.net.Uri;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import ar.gob.selrorel.R;
import ar.gob.selrorel.rest.core.RestClient2;

/**
 * The catalogues the forms choose from: the countries, and each province's localities from the
 * catalogue service, shown in a spinner after a prompt.
 */
public class CatalogManager {

    private static CatalogManager instance;

    public static synchronized CatalogManager getInstance() {
        if (instance == null) {
            instance = new CatalogManager();
        }
        return instance;
    }

    /**
     * The countries by ISO code, in display order.
     */
    public LinkedHashMap<String, String> getCountries() {
        // A new map on each call, in insertion order, with "OT" (other) last.
        LinkedHashMap<String, String> countries = new LinkedHashMap<>();
        countries.put("AR", "Argentina");
        countries.put("BO", "Bolivia");
        countries.put("BR", "Brasil");
        countries.put("CL", "Chile");
        countries.put("PY", "Paraguay");
        countries.put("PE", "Perú");
        countries.put("UY", "Uruguay");
        countries.put("VE", "Venezuela");
        countries.put("OT", "Otro");
        return countries;
    }

    /**
     * Loads the localities of the province (by its code) into the spinner and selects the one
     * named selected, if any.
     */
    public void fillLocalities(String province, final Spinner spinner, final String selected) {
        // The province is encoded as a query value.
        String path = Uri.parse("catalogos/api/v1/localidades").buildUpon().appendQueryParameter("provincia", province).build().toString();
        RestClient2.getInstance().get(path, new TypeToken<List<String>>() {}.getType(), (List<String> localities) -> {
            List<String> items = new ArrayList<>();
            // The prompt takes position 0, so localities start at 1 and selection 0 means none
            // chosen.
            items.add(spinner.getContext().getString(R.string.cp_locality_hint));
            items.addAll(localities);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), R.layout.spinner_row_textview, items);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            spinner.setAdapter(adapter);
            // A name not in the list leaves the prompt selected.
            if (selected != null && items.contains(selected)) {
                spinner.setSelection(items.indexOf(selected));
            }
        }, error -> clear(spinner));
    }

    public void clear(Spinner spinner) {
        spinner.setAdapter(new ArrayAdapter<>(spinner.getContext(), R.layout.spinner_row_textview, new ArrayList<String>()));
    }
}
