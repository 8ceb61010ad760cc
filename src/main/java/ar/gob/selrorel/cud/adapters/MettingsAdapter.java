/*
 * Shows each evaluating board as a row of item_metting with three text fields and up to three link
 * buttons. MettingHolder looks the views up once per inflated row. onBindViewHolder fills them
 * from the board at that position and sends each button click back to the WhereToGoFragment with
 * that board. A button is shown only when its link field is non-null and non-empty.
 */
package ar.gob.selrorel.cud.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ar.gob.selrorel.R;
import ar.gob.selrorel.models.minhealth.responseCudRequirement.Metting;
import ar.gob.selrorel.ui.fragments.cudRequirement.tabs.WhereToGoFragment;

/**
 * The boards that evaluate a CUD request: name, address and contact, with the board's online
 * advice, questions and appointment links where it has them.
 */
public class MettingsAdapter extends RecyclerView.Adapter<MettingsAdapter.MettingHolder> {

    private final Context context;
    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder read it directly, so the
     * caller's changes show only after a RecyclerView notify call.
     */
    private final List<Metting> mettings;
    private final WhereToGoFragment fragment;

    public MettingsAdapter(Context context, List<Metting> mettings, WhereToGoFragment fragment) {
        this.context = context;
        this.mettings = mettings;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public MettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params are applied.
        return new MettingHolder(LayoutInflater.from(context).inflate(R.layout.item_metting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MettingHolder holder, int position) {
        // New listeners are made on every bind and capture this board, so a recycled holder never
        // keeps the previous board as its click target.
        final Metting metting = mettings.get(position);
        holder.name.setText(metting.name);
        holder.address.setText(metting.address);
        holder.contact.setText(metting.contact);
        show(holder.advisory, metting.botonAsesoramiento, v -> fragment.openAdvisory(metting));
        show(holder.consultation, metting.botonConsulta, v -> fragment.openConsultation(metting));
        show(holder.appointment, metting.botonTurno, v -> fragment.openAppointment(metting));
    }

    private void show(Button button, String link, View.OnClickListener listener) {
        // GONE takes the button out of the layout, so a board whose botonTurno is "" or null gets
        // no appointment button and no gap where it would be.
        button.setVisibility(link == null || link.isEmpty() ? View.GONE : View.VISIBLE);
        button.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return mettings.size();
    }

    static class MettingHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final TextView contact;
        final Button advisory;
        final Button consultation;
        final Button appointment;

        MettingHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_metting_name);
            address = view.findViewById(R.id.tv_metting_address);
            contact = view.findViewById(R.id.tv_metting_contact);
            advisory = view.findViewById(R.id.btn_metting_advisory);
            consultation = view.findViewById(R.id.btn_metting_consultation);
            appointment = view.findViewById(R.id.btn_metting_appointment);
        }
    }
}
