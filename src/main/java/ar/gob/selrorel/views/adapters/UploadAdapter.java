/*
 * Shows a list of Upload entries as one-line rows of their names, and changes that list through
 * addItem and removeItem. The stored reference is the caller's list object, so these edits reach
 * every other holder of that list.
 */
package ar.gob.selrorel.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ar.gob.selrorel.models.minprod.Upload;

/**
 * The files attached to a claim, one row each with its name; the list is the claim's own.
 */
public class UploadAdapter extends RecyclerView.Adapter<UploadAdapter.UploadHolder> {

    private final List<Upload> uploads;

    public UploadAdapter(List<Upload> uploads) {
        this.uploads = uploads;
    }

    public void addItem(Upload upload) {
        uploads.add(upload);
        // The item was appended, so its position is the last index, size minus one.
        notifyItemInserted(uploads.size() - 1);
    }

    public void removeItem(int position) {
        // Position must be a valid index; remove(int) throws before any notify is sent otherwise.
        uploads.remove(position);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public UploadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UploadHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UploadHolder holder, int position) {
        holder.name.setText(uploads.get(position).name);
    }

    @Override
    public int getItemCount() {
        return uploads.size();
    }

    static class UploadHolder extends RecyclerView.ViewHolder {
        final TextView name;

        UploadHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
        }
    }
}
