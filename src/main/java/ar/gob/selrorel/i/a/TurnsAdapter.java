/*
 * Binds the user's Turn objects to rows inflated from item_my_turn with the procedure, date and
 * hour, and place. During each bind the row's position is written into the Turn. The list is kept
 * as given, so the adapter must be notified after the caller changes it.
 */
package ar.gob.selrorel.i.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ar.gob.selrorel.R;
import ar.gob.selrorel.models.turns.turns.Turn;

/**
 * The user's appointments, one row each: the procedure, its date and hour, and the place.
 */
public class TurnsAdapter extends RecyclerView.Adapter<TurnsAdapter.TurnHolder> {

    private final Context context;
    private final List<Turn> turns;

    public TurnsAdapter(Context context, List<Turn> turns) {
        this.context = context;
        this.turns = turns;
    }

    @NonNull
    @Override
    public TurnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TurnHolder(LayoutInflater.from(context).inflate(R.layout.item_my_turn, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TurnHolder holder, int position) {
        Turn turn = turns.get(position);
        // The detail reports the position when the appointment is cancelled.
        turn.position = position;
        // turnDetails, its procedure and pointAtention must all be non-null, or the bind throws a
        // NullPointerException.
        holder.procedure.setText(turn.turnDetails.procedure.name);
        // Joins date and hour with a space and appends "h", so hour "10:30" ends the text as
        // "10:30h".
        holder.date.setText(String.format("%s %sh", turn.turnDetails.date, turn.turnDetails.hour));
        holder.point.setText(turn.turnDetails.pointAtention.name);
    }

    @Override
    public int getItemCount() {
        return turns.size();
    }

    static class TurnHolder extends RecyclerView.ViewHolder {
        final TextView procedure;
        final TextView date;
        final TextView point;

        TurnHolder(View view) {
            super(view);
            procedure = view.findViewById(R.id.tv_procedure);
            date = view.findViewById(R.id.tv_date);
            point = view.findViewById(R.id.tv_point);
        }
    }
}
