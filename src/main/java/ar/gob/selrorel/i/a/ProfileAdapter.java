/*
 * Shows ProfileItem entries as cards inflated from item_profile_section, each with its title and
 * subtitle text. Rows are inflated with the context given to the constructor rather than the
 * parent's, so they take that context's theme. The list is kept as given, and the item count
 * follows its size.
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
import ar.gob.selrorel.models.soltario.ProfileItem;

/**
 * The dashboard's sections, one card each: the section's title and what it holds.
 */
public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileHolder> {

    private final Context context;
    private final List<ProfileItem> items;

    public ProfileAdapter(Context context, List<ProfileItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ProfileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself; the parent only
        // supplies the layout parameters.
        return new ProfileHolder(LayoutInflater.from(context).inflate(R.layout.item_profile_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileHolder holder, int position) {
        ProfileItem item = items.get(position);
        holder.title.setText(item.title);
        // A null subtitle shows as empty text, because TextView treats null as "".
        holder.subtitle.setText(item.subtitle);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ProfileHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        ProfileHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_section_title);
            subtitle = view.findViewById(R.id.tv_section_subtitle);
        }
    }
}
