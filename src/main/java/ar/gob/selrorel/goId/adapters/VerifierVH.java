/*
 * Holds one verifier row of a RecyclerView. ButterKnife binds its views on construction, and
 * bindVerifier writes the verifier's name and then its licence role, separated by a space.
 */
package ar.gob.selrorel.goId.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennevio.androidsdk.goid.models.Verifier;

class VerifierVH extends RecyclerView.ViewHolder {

    @BindView(R.id.textView) TextView textView;
    @BindView(R.id.shared) Button shared;

    VerifierVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    void bindVerifier(Verifier verifier) {
        textView.setText(String.format("%s %s", verifier.getName(), verifier.getVerifierLicence().getRole().name()));
    }
}
