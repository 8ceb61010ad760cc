/*
 * Image credential detail that, after the base image load, shows a validation line with the
 * consultation time formatted as dd/MM/yyyy HH:mm:ss. newInstance stores the CredentialImg under
 * "credentialImg", where the base loadImage reads it.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.models.CredentialImg;

import butterknife.BindView;

public class CredentialQRFragment extends CredentialWithImageDetailFragment {

    @BindView(R.id.tv_motion_qr)
    protected TextView tvQr;
    /**
     * Static, so the most recent newInstance call sets it for every instance.
     */
    public static String credentialType;

    public static CredentialQRFragment newInstance(CredentialImg mCredential) {
        Bundle args = new Bundle();
        args.putSerializable("credentialImg", mCredential);
        credentialType = mCredential.type;
        CredentialQRFragment fragment = new CredentialQRFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadImage() {
        super.loadImage();
        // Type "Srt" uses its own string and an empty time when consultingApi is 0L. Other types
        // always format the value, including 0.
        if(credentialImg.type != null && credentialImg.type.equals("Srt"))
            tvQr.setText(getResources().getString(R.string.text_qr_srt_validated,
                    credentialImg.consultingApi == 0L ? "" : DateUtils.formatDate(credentialImg.consultingApi, "dd/MM/yyyy HH:mm:ss")));
        else
            tvQr.setText(getResources().getString(R.string.text_qr_validated, DateUtils.formatDate(credentialImg.consultingApi, "dd/MM/yyyy HH:mm:ss")));
        tvQr.setVisibility(View.VISIBLE);
    }

}
