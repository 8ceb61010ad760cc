/*
 * Holds a citizen's vaccine applications as parsed by Gson and groups them for display.
 * getVaccinesListsBySni first collects the distinct general vaccine names into sniVaccineNames,
 * sorted ignoring case. It then builds one list per name, in the same order, in
 * vaccinesSeparatedBySniVaccineName, and sorts each list with the newest application first.
 * vacunas must be set before grouping, since both steps iterate it directly.
 */
package ar.gob.selrorel.models.minhealth.vaccines;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AplicacionesVacunasCiudadano implements Serializable {

    @SerializedName("aplicacionVacunaCiudadano")
    public List<Vaccine> vacunas;

    List<String> sniVaccineNames = new ArrayList<String>();
    public List<List<Vaccine>> vaccinesSeparatedBySniVaccineName = new ArrayList<>();

    /**
     * Sorts the list in place by fechaAplicacion, latest first, because the comparator compares
     * rhs to lhs. A null list is left alone, and a date that fails to parse makes that pair
     * compare as equal.
     */
    public void getDosesVaccinesSortedByDate(List<Vaccine> vaccines) {
        if(vaccines != null) {
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Collections.sort(vaccines, new Comparator<Vaccine>() {
                @Override
                public int compare(Vaccine lhs, Vaccine rhs) {
                    try {
                        return simpleDateFormat.parse(rhs.fechaAplicacion).compareTo(simpleDateFormat.parse(lhs.fechaAplicacion));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    return 0;
                }
            });
        }
    }

    /**
     * A linear contains check skips repeats, so each name enters the list once; for example, names
     * B, a, B give a, B.
     */
    void getSniVaccineNamesSortedAlphabetically() {
        for(int i = 0; i < vacunas.size(); i++) {
            if(!sniVaccineNames.contains(vacunas.get(i).nombreGeneralVacuna)) {
                sniVaccineNames.add(vacunas.get(i).nombreGeneralVacuna);
            }
        }

        Collections.sort(sniVaccineNames, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                    return lhs.compareToIgnoreCase(rhs);
            }
        });
    }

    public void getVaccinesListsBySni() {
        getSniVaccineNamesSortedAlphabetically();

        // Index j ties each group list to the name at the same position in sniVaccineNames.
        for(int j = 0; j < sniVaccineNames.size(); j++) {
            vaccinesSeparatedBySniVaccineName.add(new ArrayList<Vaccine>());
            for(int i = 0; i < vacunas.size(); i++) {
                if(vacunas.get(i).nombreGeneralVacuna.equals(sniVaccineNames.get(j)))
                    vaccinesSeparatedBySniVaccineName.get(j).add(vacunas.get(i));
            }
            this.getDosesVaccinesSortedByDate(vaccinesSeparatedBySniVaccineName.get(j));
        }
    }
}
