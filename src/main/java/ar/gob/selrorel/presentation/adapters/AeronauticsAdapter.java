/*
 * Shows aeronautical licences in a RecyclerView, one row per entry with the licence name and
 * medical class, and hands a tapped row's images to AeronauticsFragment.openImageViewer. The
 * adapter keeps its own list, filled by setItems from the constructor and on any later refresh,
 * and every bind reads that list by position.
 */
package ar.gob.selrorel.presentation.adapters;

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
import ar.gob.selrorel.models.aeronautics.AeronauticsPersonalData;
import ar.gob.selrorel.ui.fragments.soltario.AeronauticsFragment;

/**
 * The user's aeronautical licences, one row each: the licence and its medical class; a tap opens
 * the licence's images in the screen's viewer.
 */
public class AeronauticsAdapter extends RecyclerView.Adapter<AeronauticsAdapter.LicenseHolder> {

    private final Context context;
    private final AeronauticsFragment fragment;
    private final List<AeronauticsPersonalData> licenses = new ArrayList<>();

    public AeronauticsAdapter(Context context, List<AeronauticsPersonalData> licenses, AeronauticsFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        setItems(licenses);
    }

    /**
     * The incoming list is copied before the clear, so the rows stay as they were passed even if
     * the caller later changes its list; a null list throws before anything is cleared, and
     * notifyDataSetChanged then redraws every row.
     */
    public void setItems(List<AeronauticsPersonalData> items) {
        List<AeronauticsPersonalData> copy = new ArrayList<>(items);
        licenses.clear();
        licenses.addAll(copy);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LicenseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LicenseHolder(LayoutInflater.from(context).inflate(R.layout.item_aeronautics_license, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LicenseHolder holder, int position) {
        AeronauticsPersonalData license = licenses.get(position);
        holder.name.setText(license.licenseName);
        holder.cmaClass.setText(license.cmaClass);
        // The listener is set on each bind because holders are reused, so a recycled row opens the
        // images of the licence now shown in it rather than the one it showed before.
        holder.itemView.setOnClickListener(view -> fragment.openImageViewer(license.aeronauticsImages));
    }

    @Override
    public int getItemCount() {
        return licenses.size();
    }

    static class LicenseHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView cmaClass;

        LicenseHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_license_name);
            cmaClass = view.findViewById(R.id.tv_license_cma_class);
        }
    }
}
