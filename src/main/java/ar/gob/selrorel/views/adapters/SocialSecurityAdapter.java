/*
 * Shows a list of Credential entries in a RecyclerView, each as a two-line platform row with the
 * credential's title above its content. The adapter keeps the caller's list object itself and
 * reads it on every bind and count, so changes to that list show only once the caller notifies the
 * adapter.
 */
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
 * The user's medical coverage, one row each: the insurer and the plan or state.
 */
public class SocialSecurityAdapter extends RecyclerView.Adapter<SocialSecurityAdapter.RowHolder> {

    /**
     * Rows are inflated with this context rather than the parent view's.
     */
    private final Context context;
    private final List<Credential> credentials;

    public SocialSecurityAdapter(Context context, List<Credential> credentials) {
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
        // Positions run up to getItemCount, so the list must not change size without a notify
        // call, or this get can go past the end.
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
