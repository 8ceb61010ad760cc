/*
 * Holds one payment calendar entry as id and label pairs for type, plan, location and amount
 * category, with the entry date and end date kept as text. getMonth reads the month out of Fecha,
 * while toNotify and toString chain the labels into one line through format resources taken from
 * the AppApplication instance. The two builders differ only in the resource used for Donde_label.
 */
package ar.gob.selrorel.models.anses;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.AppApplication;
import ar.gob.selrorel.helpers.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AnsesCalendar {

    public String Fecha;
    public String FechaTermino;

    public Integer Tipo_id;
    public String Tipo_label;  // TITLE

    public  String Plan_id; // PLAN
    public  String Plan_label; // PLAN

    public  Integer Donde_id; // SITUACION
    public  String Donde_label; // SITUACION

    public Integer  Categoria_Monto_id;
    public String  Categoria_Monto_label;

    public Integer Doc; // DNI

    /**
     * Returns the month of Fecha as 1 to 12, or -1 when Fecha does not parse as dd/MM/yyyy.
     */
    public int getMonth() {
        int month = -1;
        try {
            Calendar cal = Calendar.getInstance();
            // SimpleDateFormat is lenient by default, so an out-of-range day or month rolls into a
            // later date instead of failing.
            cal.setTime(new SimpleDateFormat("dd/MM/yyyy").parse(Fecha));
            month = cal.get(Calendar.MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
        // Calendar.MONTH counts from 0, so a Fecha in March gives 2 here and 3 is returned.
        return month + 1;
    }

    public String toNotify(){
        String txt = Tipo_label;

        if (StringUtils.isNotEmpty(Plan_label)) {
            txt += " "+Plan_label;
        }

        // A Donde_label equal to the localized none text is left out of the line, and an empty
        // Donde_label is skipped as well.
        String [] exclude = {
                AppApplication.getInstance().getString(R.string.none),
        };

        boolean found = false;
        if (StringUtils.isNotEmpty(Donde_label)) {
            for (String segment : exclude) {
                if (Donde_label.equals(segment)) {
                    found = true;
                    break;
                }
            }
            if (!found)
                txt += AppApplication.getInstance().getString(R.string.anses_payment_simulation_where_found, Donde_label);
        }

        if (StringUtils.isNotEmpty(Categoria_Monto_label)) {
            txt += AppApplication.getInstance().getString(R.string.anses_payment_simulation_category_found, Categoria_Monto_label);
        }

        return txt;
    }

    @Override
    public String toString(){
        // Follows the same sequence as toNotify, but Donde_label goes through the situation
        // resource instead of the where resource.
        String txt = Tipo_label;

        if (StringUtils.isNotEmpty(Plan_label)) {
            txt += " "+Plan_label;
        }

        String [] exclude = {AppApplication.getInstance().getString(R.string.none)};


        boolean found = false;
        if (StringUtils.isNotEmpty(Donde_label)) {
            for (String segment : exclude) {
                if (Donde_label.equals(segment)) {
                    found = true;
                    break;
                }
            }
            if (!found)
                txt += AppApplication.getInstance().getString(R.string.anses_payment_simulation_situation_found, Donde_label);

        }

        if (StringUtils.isNotEmpty(Categoria_Monto_label)) {
            txt += AppApplication.getInstance().getString(R.string.anses_payment_simulation_category_found, Categoria_Monto_label);

        }

        return txt;
    }
}
