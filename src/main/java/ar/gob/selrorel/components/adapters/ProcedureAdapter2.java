/*
 * Shows a copy of the given procedures as inflated cards and lets the screen update a card by its
 * credential type: the first card of that type gets a new extra text and is redrawn. A DNI stored
 * for a type with setPrefilledDni takes precedence over the extra as the action view's tag, so
 * later loading or loaded messages change the shown text but not the tag.
 */
package ar.gob.selrorel.components.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.models.procedures.Procedure;

/**
 * The procedure cards: the procedure's title, its state, and the action that starts it (handed to
 * the screen's click listener with the card's DNI as the view's tag).
 */
public class ProcedureAdapter2 extends RecyclerView.Adapter<ProcedureAdapter2.ProcedureHolder> {

    private final Context context;
    private final List<Procedure> procedures;
    private final View.OnClickListener listener;
    /**
     * One DNI per type; a later call for the same type overwrites the earlier one, and the entry
     * stays after its card is removed.
     */
    private final Map<CredentialType, String> prefilledDnis = new HashMap<>();

    public ProcedureAdapter2(Context context, List<Procedure> procedures, View.OnClickListener listener) {
        this.context = context;
        // The list is copied, so removeItem and setExtra do not change the caller's list.
        this.procedures = new ArrayList<>(procedures);
        this.listener = listener;
    }

    /**
     * Returns the first match by type, or -1 when no card has it; setExtra uses the -1 to skip an
     * absent type without error.
     */
    public int getPosition(CredentialType type) {
        for (int i = 0; i < procedures.size(); i++) {
            if (procedures.get(i).getTypeCard() == type) {
                return i;
            }
        }
        return -1;
    }

    public void removeItem(int index) {
        // Removal moves every later card up one position, so positions taken earlier from
        // getPosition must be looked up again.
        procedures.remove(index);
        notifyItemRemoved(index);
    }

    public void setPrefilledDni(CredentialType type, String dni) {
        prefilledDnis.put(type, dni);
        setExtra(type, dni);
    }

    public void setLoadingState(CredentialType type, String message) {
        setExtra(type, message);
    }

    public void setLoadedState(CredentialType type, String message) {
        setExtra(type, message);
    }

    private void setExtra(CredentialType type, String extra) {
        int position = getPosition(type);
        if (position >= 0) {
            procedures.get(position).extra = extra;
            notifyItemChanged(position);
        }
    }

    @NonNull
    @Override
    public ProcedureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProcedureHolder(LayoutInflater.from(context).inflate(R.layout.item_procedure_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProcedureHolder holder, int position) {
        Procedure procedure = procedures.get(position);
        holder.title.setText(procedure.getTypeCard().getTitle());
        holder.extra.setText(procedure.extra);
        CredentialType type = procedure.getTypeCard();
        // Uses containsKey rather than a null check, so a DNI stored as null still takes
        // precedence over the extra.
        holder.action.setTag(prefilledDnis.containsKey(type) ? prefilledDnis.get(type) : procedure.extra);
        // Every card shares one listener, so the tag set above is the only per-card data the
        // screen gets from the clicked view.
        holder.action.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return procedures.size();
    }

    static class ProcedureHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView extra;
        final View action;

        ProcedureHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_procedure_title);
            extra = view.findViewById(R.id.tv_procedure_extra);
            action = view.findViewById(R.id.ivInfoOnboarding);
        }
    }
}
