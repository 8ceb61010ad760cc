/*
 * Lists HealthCenter rows in the platform's two-line item layout: text1 holds the name, and text2
 * holds the province and locality line followed by the address. setItems swaps the whole list, and
 * getItem reads a row by position for callers outside the adapter.
 */
package ar.gob.selrorel.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ar.gob.selrorel.R;
import ar.gob.selrorel.models.minhealth.HealthCenter;

/**
 * The health centres, one row each: name, then province, locality and address.
 */
public class HealthCentersAdapter extends RecyclerView.Adapter<HealthCentersAdapter.CenterHolder> {

    private final Context context;
    private List<HealthCenter> centers;

    public HealthCentersAdapter(Context context, List<HealthCenter> centers) {
        this.context = context;
        this.centers = centers;
    }

    public void setItems(List<HealthCenter> centers) {
        this.centers = centers;
        // notifyDataSetChanged redraws every row, since the new list may differ in size or at any
        // position.
        notifyDataSetChanged();
    }

    public HealthCenter getItem(int position) {
        // Out-of-range positions, such as RecyclerView's -1 for no position, give null instead of
        // throwing.
        return position >= 0 && position < centers.size() ? centers.get(position) : null;
    }

    @NonNull
    @Override
    public CenterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CenterHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CenterHolder holder, int position) {
        HealthCenter center = centers.get(position);
        holder.name.setText(center.nombre);
        // provincia_localidad formats province and locality into one line, and the address goes on
        // a second line after the newline.
        holder.address.setText(context.getString(R.string.provincia_localidad, center.provincia, center.localidad) + "\n" + center.domicilio);
    }

    @Override
    public int getItemCount() {
        return centers.size();
    }

    static class CenterHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;

        CenterHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            address = view.findViewById(android.R.id.text2);
        }
    }
}
