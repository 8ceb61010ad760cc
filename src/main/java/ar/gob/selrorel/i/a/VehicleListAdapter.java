/*
 * Shows vehicles as rows inflated from item_vehicle, with the plate and a "brand model" line.
 * Unlike the other adapters, it copies the items into its own list through setItems, both at
 * construction and on later replacement. RecyclerView is not notified of the change by setItems
 * itself.
 */
package ar.gob.selrorel.i.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ar.gob.selrorel.R;
import ar.gob.selrorel.models.mintransport.VehicleCardsData;

/**
 * Vehicles, one row each: the plate, and the make and model.
 */
public class VehicleListAdapter extends RecyclerView.Adapter<VehicleListAdapter.VehicleHolder> {

    private final Context context;
    /**
     * Own list, so later changes to the caller's list do not reach the rows until setItems is
     * called again.
     */
    private final List<VehicleCardsData> vehicles = new ArrayList<>();

    public VehicleListAdapter(Context context, List<VehicleCardsData> vehicles) {
        this.context = context;
        setItems(vehicles);
    }

    /**
     * Replaces the contents without notifying RecyclerView, so a caller must call a notify method
     * after it; a null list throws from addAll.
     */
    public void setItems(List<VehicleCardsData> items) {
        vehicles.clear();
        vehicles.addAll(items);
    }

    @NonNull
    @Override
    public VehicleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VehicleHolder(LayoutInflater.from(context).inflate(R.layout.item_vehicle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleHolder holder, int position) {
        VehicleCardsData vehicle = vehicles.get(position);
        holder.domain.setText(vehicle.domain);
        // String.format prints a null brand or model as "null", so a missing model shows for
        // example "Ford null".
        holder.model.setText(String.format("%s %s", vehicle.brand, vehicle.model));
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    static class VehicleHolder extends RecyclerView.ViewHolder {
        final TextView domain;
        final TextView model;

        VehicleHolder(View view) {
            super(view);
            domain = view.findViewById(R.id.tv_vehicle_domain);
            model = view.findViewById(R.id.tv_vehicle_model);
        }
    }
}
