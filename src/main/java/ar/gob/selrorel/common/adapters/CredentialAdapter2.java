/*
 * Binds each Credential2 of a list owned by the caller to a card built in code, and routes a tap
 * to the host fragment by credential type. The list is used as given and not copied, so
 * addCredential and setCredential change the caller's list and notify the matching position. Type
 * lookups return the first match, and callers find a position with indexOf before they replace a
 * card.
 */
package ar.gob.selrorel.common.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ar.gob.selrorel.data.services.CredentialService;
import ar.gob.selrorel.helpers.CredentialStore;
import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.models.soltario.Credential2;
import ar.gob.selrorel.ui.fragments.BaseCredentialFragment;

/**
 * The credential cards of a credential screen: title, label and content of each. A tap is sent
 * to the screen by kind: the digital DNI, the COVID certificate, a failed credential, the CUD and
 * criminal-record PDFs, or the credential's images (handed to the image screen through the
 * CredentialStore).
 */
public class CredentialAdapter2 extends RecyclerView.Adapter<CredentialAdapter2.Holder> {

    private final Context context;
    private final List<Credential2> credentials;
    /**
     * Typed only as BaseCredentialFragment, so any credential screen can host the adapter and
     * receive its taps.
     */
    private final BaseCredentialFragment<?> listener;

    public CredentialAdapter2(Context context, List<Credential2> credentials, BaseCredentialFragment<?> listener) {
        this.context = context;
        this.credentials = credentials;
        this.listener = listener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView label;
        final TextView content;

        Holder(CardView card, TextView title, TextView label, TextView content) {
            super(card);
            this.title = title;
            this.label = label;
            this.content = content;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The views are built in code, not inflated: each card fills the row's width, wraps its
        // height, and holds a vertical column of three texts.
        CardView card = new CardView(context);
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels; for example, 16 × density 2.0 gives 32 px, and the cast drops
        // any fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        column.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        TextView label = new TextView(context);
        TextView content = new TextView(context);
        column.addView(title);
        column.addView(label);
        column.addView(content);
        card.addView(column);
        return new Holder(card, title, label, content);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final Credential2 credential = credentials.get(position);
        holder.title.setText(credential.title);
        holder.label.setText(credential.label);
        holder.content.setText(credential.content);
        // The lambda captures this position's credential, so a recycled card is given its new
        // credential's handler each time it is bound.
        holder.itemView.setOnClickListener(view -> onClick(credential));
    }

    private void onClick(Credential2 credential) {
        // Order matters: the digital DNI and COVID types are checked before the error flag, so a
        // failed credential of either type still goes to its own handler, and only other types
        // reach onCredentialError with their label.
        if (credential.credentialType == CredentialType.DNI_DIGITAL) {
            listener.onCredentialClicked();
        } else if (credential.credentialType == CredentialType.COVID_CERTIFICATE) {
            listener.retryCredentialLoad();
        } else if (credential.error) {
            listener.onCredentialError(credential.label);
        } else if (credential.credentialType == CredentialType.NEW_CUD) {
            listener.downloadCudPdf(credential);
        } else if (credential.credentialType == CredentialType.CRIMINAL_RECORDS) {
            listener.loadCriminalRecord();
        } else if (credential.credentialType == CredentialType.CUIL_CONSTANCY) {
            listener.loadCuilConstancy();
        } else {
            // Any other type that has not failed has its images stored in the shared
            // CredentialStore before the host is told, so the image screen can read them from
            // there.
            CredentialStore.getInstance().setCredentials(CredentialService.getImages(credential));
            listener.onCredentialLoaded(credential);
        }
    }

    @Override
    public int getItemCount() {
        return credentials.size();
    }

    @Override
    public long getItemId(int position) {
        Credential2 credential = credentials.get(position);
        // A typed credential uses its type's ordinal as id and an untyped one uses its own id, so
        // two credentials of the same type get the same id.
        return credential.credentialType == null ? credential.id : credential.credentialType.ordinal();
    }

    public Credential2 getItem(int position) {
        return credentials.get(position);
    }

    public void addCredential(Credential2 credential) {
        credentials.add(credential);
        // The new card is last, so its position is the size minus one; adding to 3 cards makes the
        // size 4 and notifies position 3.
        notifyItemInserted(credentials.size() - 1);
    }

    public void add(Credential2 credential) {
        addCredential(credential);
    }

    public void setCredential(int index, Credential2 credential) {
        // A negative index, such as the -1 that indexOf returns when no card has that type,
        // appends instead of replacing, so setCredential(indexOf(type), c) either adds the card or
        // replaces the existing one.
        if (index < 0) {
            addCredential(credential);
        } else {
            credentials.set(index, credential);
            notifyItemChanged(index);
        }
    }

    public void replace(int index, Credential2 credential) {
        setCredential(index, credential);
    }

    /**
     * The position of the first credential of that type, or -1.
     */
    public int indexOf(CredentialType type) {
        // Linear scan; when several cards share a type, only the first is found.
        for (int i = 0; i < credentials.size(); i++) {
            if (credentials.get(i).credentialType == type) {
                return i;
            }
        }
        return -1;
    }

    public int indexOf(Credential2 credential) {
        // Matches by type only, so it returns the first card of the same type, which need not be
        // this exact object.
        return indexOf(credential.credentialType);
    }
}
