package ar.gob.selrorel.ui.fragments.soltario;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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

    @BindView(2131362440)
    protected ImageView ivLogo;
    @BindView(2131362457)
    protected ImageView ivStatus;
    @BindView(2131362541)
    protected LinearLayout llContent;
    @BindView(2131363199)
    protected TextView tvData;
    @BindView(2131363220)
    protected TextView tvDocNumber;
    @BindView(2131363221)
    protected TextView tvDocType;
    @BindView(2131363245)
    protected TextView tvExpirationDate;
    @BindView(2131363334)
    protected TextView tvName;
    @BindView(2131363449)
    protected TextView tvSubTitle;
    @BindView(2131363456)
    protected TextView tvSurname;
    @BindView(2131363483)
    protected TextView tvTitle;

    /**
     * Crea una nueva instancia
     *
     * @return Nueva instancia
     */
    public static MedullaDetailFragment newInstance(Credential credential) {
        Bundle args = new Bundle();
        args.putSerializable("credential", credential);

        MedullaDetailFragment fragment = new MedullaDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Takes its data from the session's Medulla. When none is present, the content is hidden and
     * still takes up its space.
     */
    protected void populateCredential() {
        // Resets the activity's scroll container to the top. Throws if the host layout lacks this
        // id.
        getBaseActivity().findViewById(2131362864).scrollTo(0, 0);
        final Medulla medulla = AppSession.getInstance().getMedulla();

        if (medulla != null) {
            ivStatus.setBackgroundResource(credential.getCredentialIcon());
            // The drawable is sized to 30 by 30 but never set on any view.
            Drawable drawable = ContextCompat.getDrawable(getContext(), credential.getStatusIcon());
            drawable.setBounds(0, 0, 30, 30);

            // Parses createAt as year-month-day and writes it as day/month/year. For example,
            // "2020-05-03 10:00:00.0" becomes "03/05/2020".
            tvExpirationDate.setText(DateUtils.formatDate(medulla.createAt, "yyyy-MM-dd hh:mm:ss.S", "dd/MM/yyyy"));
            tvTitle.setText(medulla.getName());
            // The document number comes from the session user, not from medulla, so a session user
            // must exist.
            tvSubTitle.setText(getString(2131820799,
                    SessionManager.getInstance().getUser().dniNumber));
            tvData.setText(getString(2131821082).toUpperCase());

            // Name and surname are written only when present. Otherwise any text already in the
            // view stays.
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
        return 2131558539;
    }



    @Override
    public void onResume() {
        super.onResume();
        screenTracker.trackMedullaDetailScreen();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Filled in after the base class has set up its views and the credential, which
        // populateCredential() reads.
        populateCredential();
    }

}
