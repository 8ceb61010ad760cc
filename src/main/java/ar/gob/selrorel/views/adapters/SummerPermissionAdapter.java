/*
 * Binds SummerMovementPermission entries to two-line rows. The first line joins the destination
 * name and province with a comma. The second puts the entry and exit dates around a dash, followed
 * by the vehicle type and plate. Rows are inflated with the constructor's context, and the list is
 * read directly on each bind and count.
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

import ar.gob.selrorel.models.summermovementpermission.SummerMovementPermission;

/**
 * The summer movement permits, one row each: the destination, and the stay with the vehicle.
 */
public class SummerPermissionAdapter extends RecyclerView.Adapter<SummerPermissionAdapter.PermissionHolder> {

    private final Context context;
    private final List<SummerMovementPermission> permissions;

    public SummerPermissionAdapter(Context context, List<SummerMovementPermission> permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    @NonNull
    @Override
    public PermissionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PermissionHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionHolder holder, int position) {
        SummerMovementPermission permission = permissions.get(position);
        // Name A and province B give "A, B"; with %s a null field prints as the text null.
        holder.destination.setText(String.format("%s, %s", permission.nameDestination, permission.provinceDestinity));
        // Entry E, exit X, type T and plate P give "E - X · T P"; each field prints through its
        // string form.
        holder.stay.setText(String.format("%s - %s · %s %s", permission.entryDate, permission.exitDate,
                permission.vehicleType, permission.carNumberPlate));
    }

    @Override
    public int getItemCount() {
        return permissions.size();
    }

    static class PermissionHolder extends RecyclerView.ViewHolder {
        final TextView destination;
        final TextView stay;

        PermissionHolder(View view) {
            super(view);
            destination = view.findViewById(android.R.id.text1);
            stay = view.findViewById(android.R.id.text2);
        }
    }
}
