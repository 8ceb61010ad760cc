/*
 * Lists AssociatedChild rows with the full name and DNI, inflating item_associated_child for each
 * row. The constructor copies its list and addItems appends to that copy, so the screen's list and
 * this one stay in step only while the screen passes the same rows to both.
 */
package ar.gob.selrorel.views.adapters;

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
import ar.gob.selrorel.models.aasociatechildren.AssociatedChild;

/**
 * The children linked to the account, one row each: name and DNI. It keeps its own copy of the
 * rows; the screen adds the same rows to its list.
 */
public class AssociatedChildrenAdapter extends RecyclerView.Adapter<AssociatedChildrenAdapter.ChildHolder> {

    private final Context context;
    private final List<AssociatedChild> children;

    public AssociatedChildrenAdapter(Context context, List<AssociatedChild> children) {
        this.context = context;
        // Copying means later changes to the caller's list do not reach the adapter; only addItems
        // adds rows.
        this.children = new ArrayList<>(children);
    }

    public void addItems(List<AssociatedChild> items) {
        children.addAll(items);
        // The whole list is redrawn: appending three rows to five gives eight rows, all rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChildHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChildHolder(LayoutInflater.from(context).inflate(R.layout.item_associated_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChildHolder holder, int position) {
        AssociatedChild child = children.get(position);
        // %s prints the text "null" for a missing name part, so binding does not fail on it.
        holder.name.setText(String.format("%s %s", child.name, child.surname));
        holder.dni.setText(child.idNumber);
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    static class ChildHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView dni;

        ChildHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_child_name);
            dni = view.findViewById(R.id.tv_child_dni);
        }
    }
}
