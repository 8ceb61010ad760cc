/*
 * Shows a list of EmergencyPhone entries in a RecyclerView, inflating item_emergency_phone for
 * each cell and filling its two text views by position.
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
import ar.gob.selrorel.models.emergencyphones.EmergencyPhone;

/**
 * The emergency numbers, one cell each: the number and what it is for.
 */
public class EmergencyPhonesAdapter extends RecyclerView.Adapter<EmergencyPhonesAdapter.PhoneHolder> {

    private final Context context;
    private final List<EmergencyPhone> phones;

    public EmergencyPhonesAdapter(Context context, List<EmergencyPhone> phones) {
        this.context = context;
        // Keeps the caller's list itself, not a copy, so changes the caller makes show up once the
        // adapter is notified.
        this.phones = phones;
    }

    @NonNull
    @Override
    public PhoneHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhoneHolder(LayoutInflater.from(context).inflate(R.layout.item_emergency_phone, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneHolder holder, int position) {
        EmergencyPhone phone = phones.get(position);
        // String.valueOf makes the number into text whatever its type; an int passed straight to
        // setText would be read as a string resource id.
        holder.number.setText(String.valueOf(phone.phone));
        holder.name.setText(phone.name);
    }

    @Override
    public int getItemCount() {
        return phones.size();
    }

    static class PhoneHolder extends RecyclerView.ViewHolder {
        final TextView number;
        final TextView name;

        /**
         * Looks the two views up once per holder so binding does not search the view tree again.
         */
        PhoneHolder(View view) {
            super(view);
            number = view.findViewById(R.id.tv_phone_number);
            name = view.findViewById(R.id.tv_phone_name);
        }
    }
}
