/*
 * Shows the Medulla record held by AppSession, laid out as a credential detail screen. newInstance
 * stores the given Credential in the arguments under "credential". After the view is created,
 * populateCredential fills the texts and images from the Medulla record, the credential's icons
 * and logo, and the session user's document data. When the session has no Medulla, the content is
 * hidden instead. Each resume records a screen view.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.data.managers.AppSession;
import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.incucai.Medulla;
import ar.gob.selrorel.models.soltario.Credential;

import butterknife.BindView;

/**
 * Fragment que muestra el detalle de la credencial de médula
 */
public class MedullaDetailFragment extends CredentialDetailFragment {

    @BindView(R.id.ivLogo)
    protected ImageView ivLogo;
    @BindView(R.id.ivStatus)
    protected ImageView ivStatus;
    @BindView(R.id.llContent)
    protected LinearLayout llContent;
    @BindView(R.id.tvData)
    protected TextView tvData;
    @BindView(R.id.tvDocNumber)
    protected TextView tvDocNumber;
    @BindView(R.id.tvDocType)
    protected TextView tvDocType;
    @BindView(R.id.tvExpirationDate)
    protected TextView tvExpirationDate;
    @BindView(R.id.tvName)
    protected TextView tvName;
    @BindView(R.id.tvSubTitle)
    protected TextView tvSubTitle;
    @BindView(R.id.tvSurname)
    protected TextView tvSurname;
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;

    /**
     * Crea una nueva instancia
     *
     * @return Nueva instancia
     */
    public static MedullaDetailFragment newInstance(Credential credential) {
        // putSerializable requires Credential to be Serializable.
        Bundle args = new Bundle();
        args.putSerializable("credential", credential);

        MedullaDetailFragment fragment = new MedullaDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The host activity must contain R.id.scrollView, which is scrolled back to the top before
     * filling.
     */
    protected void populateCredential() {
        getBaseActivity().findViewById(R.id.scrollView).scrollTo(0, 0);
        final Medulla medulla = AppSession.getInstance().getMedulla();

        // Without a Medulla, llContent turns INVISIBLE, so it keeps its space but shows nothing.
        if (medulla != null) {
            ivStatus.setBackgroundResource(credential.getCredentialIcon());
            Drawable drawable = ContextCompat.getDrawable(getContext(), credential.getStatusIcon());
            drawable.setBounds(0, 0, 30, 30);

            // Parses createAt as year-month-day and writes it as day/month/year. For example,
            // "2020-05-03 10:00:00.0" becomes "03/05/2020".
            tvExpirationDate.setText(DateUtils.formatDate(medulla.createAt, "yyyy-MM-dd hh:mm:ss.S", "dd/MM/yyyy"));
            // tvTitle uses getName(), while the name field below uses the raw name field,
            // capitalized.
            tvTitle.setText(medulla.getName());
            // The subtitle and the document number come from the session user, not from the
            // Medulla record.
            tvSubTitle.setText(getString(R.string.sel_medulla_subtitle,
                    SessionManager.getInstance().getUser().dniNumber));
            tvData.setText(getString(R.string.sel_medulla_data).toUpperCase());

            // The name and surname are set only when non-empty; otherwise the texts from the
            // layout stay.
            if (StringUtils.isNotEmpty(medulla.name)) {
                tvName.setText(StringUtils.capitalize(medulla.name));
            }

            if (StringUtils.isNotEmpty(medulla.lastName)) {
                tvSurname.setText(StringUtils.capitalize(medulla.lastName));
            }

            tvDocType.setText(medulla.docType);
            tvDocNumber.setText(SessionManager.getInstance().getUser().getDni());

            ivLogo.setBackgroundResource(credential.logo);
        } else {
            llContent.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_medulla_detail;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, not only on first display.
        screenTracker.trackMedullaDetailScreen();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // populateCredential reads the bound views and the credential, so it runs after the base
        // class's onViewCreated.
        super.onViewCreated(view, savedInstanceState);
        populateCredential();
    }

}
