/*
 * Lists providers in a RecyclerView using the platform's two-line row: the first line is the
 * provider's toString text and the second its address. The list is held by reference, so changes
 * to it show only after the owner calls a notify method.
 */
package ar.gob.selrorel.presentation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ar.gob.selrorel.models.minprod.Provider;

/**
 * The providers a claim is made against: name and CUIT, then the address.
 */
public class ProviderAdapter extends RecyclerView.Adapter<ProviderAdapter.ProviderHolder> {

    private final List<Provider> providers;

    public ProviderAdapter(List<Provider> providers) {
        this.providers = providers;
    }

    @NonNull
    @Override
    public ProviderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // android.R.layout.simple_list_item_2 supplies the text1 and text2 views the holder looks
        // up, so no app layout is needed for this row.
        return new ProviderHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProviderHolder holder, int position) {
        Provider provider = providers.get(position);
        // The first line uses toString, so its text is whatever Provider formats there.
        holder.name.setText(provider.toString());
        holder.address.setText(provider.addressProvider);
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    static class ProviderHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;

        ProviderHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            address = view.findViewById(android.R.id.text2);
        }
    }
}
