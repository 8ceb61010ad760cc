/*
 * Binds a list of ProgramPayment to rows inflated from item_program_payment. Each holder looks its
 * three views up once, and each bind fills them from the payment at that position. The adapter
 * keeps the caller's list itself rather than a copy, so changes to it must be followed by a notify
 * call for the rows to update.
 */
package ar.gob.selrorel.i.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ar.gob.selrorel.R;
import ar.gob.selrorel.models.social.ProgramPayment;

/**
 * A social program's payments, one row each: the payment date, its state and the state's icon.
 * A tap on a row goes to the click listener.
 */
public class PaymentsAdapter extends RecyclerView.Adapter<PaymentsAdapter.PaymentHolder> {

    /**
     * Read at bind time, so a listener set after rows are bound reaches only rows bound later;
     * every row shares it and receives the row view, not the position.
     */
    public View.OnClickListener clickListener;

    private final List<ProgramPayment> payments;

    public PaymentsAdapter(List<ProgramPayment> payments) {
        this.payments = payments;
    }

    @NonNull
    @Override
    public PaymentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PaymentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_program_payment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentHolder holder, int position) {
        ProgramPayment payment = payments.get(position);
        holder.period.setText(payment.period);
        holder.status.setText(payment.status);
        // setImageResource expects a drawable resource id, so getStatusIcon has to return a valid
        // one for every payment that gets bound.
        holder.icon.setImageResource(payment.getStatusIcon());
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    static class PaymentHolder extends RecyclerView.ViewHolder {
        final TextView period;
        final TextView status;
        final ImageView icon;

        PaymentHolder(View view) {
            super(view);
            // These ids must exist in item_program_payment; otherwise findViewById returns null
            // and the first bind throws.
            period = view.findViewById(R.id.tv_payment_period);
            status = view.findViewById(R.id.tv_payment_status);
            icon = view.findViewById(R.id.iv_payment_status);
        }
    }
}
