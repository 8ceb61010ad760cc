/*
 * Shows Credential objects as cards built in code, each with a title and a body that is either the
 * content or, for a credential in error, its label. The owning screen decides what a tap does: on
 * a CannabisSectionFragment each card starts a download, and otherwise no listener is set and the
 * screen reads the tapped row through getItem. replaceItem, like addItem, leaves notifying to the
 * caller, and findPosition locates the card to replace by type.
 */
package ar.gob.selrorel.views.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.models.soltario.Credential;
import ar.gob.selrorel.ui.fragments.BaseFragment2;
import ar.gob.selrorel.ui.fragments.cannabis.CannabisSectionFragment;

/**
 * The credential cards of the health and cannabis screens; the health screen listens to taps on
 * the list itself and reads the tapped credential with getItem, the cannabis screen downloads
 * the tapped one.
 */
public class CredentialAdapter extends RecyclerView.Adapter<CredentialAdapter.Holder> {

    private final Context context;
    private final List<Credential> credentials;
    private final BaseFragment2<Credential> screen;

    public CredentialAdapter(Context context, List<Credential> credentials, BaseFragment2<Credential> screen) {
        this.context = context;
        this.credentials = credentials;
        this.screen = screen;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        Holder(CardView card, TextView title, TextView content) {
            super(card);
            this.title = title;
            this.content = content;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardView card = new CardView(context);
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels: at density 2.0 the padding is 32 px on each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        column.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        TextView content = new TextView(context);
        column.addView(title);
        column.addView(content);
        card.addView(column);
        return new Holder(card, title, content);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Credential credential = credentials.get(position);
        holder.title.setText(credential.title);
        holder.content.setText(credential.error ? credential.label : credential.content);
        // The screen never changes for a given adapter, so rows either always or never get a
        // listener, and recycled holders carry no stale one.
        if (screen instanceof CannabisSectionFragment) {
            // A cannabis credential is downloaded as its PDF when tapped.
            holder.itemView.setOnClickListener(view -> ((CannabisSectionFragment) screen).downloadCredential(credential));
        }
    }

    @Override
    public int getItemCount() {
        return credentials.size();
    }

    @Override
    public long getItemId(int position) {
        Credential credential = credentials.get(position);
        // RecyclerView consults this only when stable ids are on. A typed credential takes its
        // type's ordinal, so the first CredentialType constant gives 0; an untyped one uses its
        // own id.
        return credential.credentialType == null ? credential.id : credential.credentialType.ordinal();
    }

    public Credential getItem(int position) {
        // Positions outside the list, including -1, give null.
        return position >= 0 && position < credentials.size() ? credentials.get(position) : null;
    }

    /**
     * The screen tells the list of the change (notifyDataSetChanged), so the list grows to fit.
     */
    public void addItem(Credential credential) {
        credentials.add(credential);
    }

    public void replaceItem(int position, Credential credential) {
        // List.set replaces the row in place, keeping the size, and throws for a position outside
        // the list, such as the -1 findPosition returns when no type matches.
        credentials.set(position, credential);
    }

    /**
     * The position of the first credential of that type, or -1.
     */
    public int findPosition(CredentialType type) {
        for (int i = 0; i < credentials.size(); i++) {
            // Enum values compare by identity; a null type matches the first credential without a
            // type.
            if (credentials.get(i).credentialType == type) {
                return i;
            }
        }
        return -1;
    }
}
