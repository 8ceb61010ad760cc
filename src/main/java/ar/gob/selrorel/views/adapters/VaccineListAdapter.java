/*
 * Shows vaccines grouped by row: each outer entry holds the doses of one vaccine. The row's title
 * is the vaccine name taken from the first dose, and below it comes one line per dose with its
 * dose name and application date.
 */
package ar.gob.selrorel.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ar.gob.selrorel.models.minhealth.vaccines.Vaccine;

/**
 * The user's vaccines, one row per vaccine: its name and each dose applied with its date.
 */
public class VaccineListAdapter extends RecyclerView.Adapter<VaccineListAdapter.VaccineHolder> {

    private final Context context;
    /**
     * One inner list per row; only the vaccine name at index zero of each is shown.
     */
    private final List<List<Vaccine>> vaccines;

    public VaccineListAdapter(Context context, List<List<Vaccine>> vaccines) {
        this.context = context;
        this.vaccines = vaccines;
    }

    @NonNull
    @Override
    public VaccineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VaccineHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VaccineHolder holder, int position) {
        List<Vaccine> doses = vaccines.get(position);
        StringBuilder applied = new StringBuilder();
        for (Vaccine dose : doses) {
            // A newline goes only between entries, so two doses give "D1: F1" and "D2: F2" on
            // separate lines with no trailing break.
            if (applied.length() > 0) {
                applied.append('\n');
            }
            applied.append(dose.sniDosisNombre).append(": ").append(dose.fechaAplicacion);
        }
        // An empty group gets an empty title and, since the loop added nothing, an empty second
        // line.
        holder.name.setText(doses.isEmpty() ? "" : doses.get(0).sniVacunaNombre);
        holder.doses.setText(applied);
    }

    @Override
    public int getItemCount() {
        return vaccines.size();
    }

    static class VaccineHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView doses;

        VaccineHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            doses = view.findViewById(android.R.id.text2);
        }
    }
}
