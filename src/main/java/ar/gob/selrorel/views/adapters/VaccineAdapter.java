package ar.gob.selrorel.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ar.gob.selrorel.models.soltario.Credential;

/**
 * The vaccines a person received, one row each: the vaccine and its dose or date.
 */
public class VaccineAdapter extends RecyclerView.Adapter<VaccineAdapter.RowHolder> {

    private final Context context;
    private final List<Credential> credentials;

    public VaccineAdapter(Context context, List<Credential> credentials) {
        this.context = context;
        this.credentials = credentials;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        Credential credential = credentials.get(position);
        holder.title.setText(credential.title);
        holder.content.setText(credential.content);
    }

    @Override
    public int getItemCount() {
        return credentials.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        RowHolder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            content = view.findViewById(android.R.id.text2);
        }
    }
}
