/*
 * Shows the identity-document details of the signed-in profile, using the credential passed in its
 * arguments for the status icon and text. newInstance stores the credential in the arguments under
 * the key credential. Once the view exists, bindData fills the fields from the inherited
 * credential and profile fields and from the last API response.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ar.gob.selrorel.R;
import ar.gob.selrorel.api.ApiClient;
import ar.gob.selrorel.helpers.Gender;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.soltario.Credential;

import butterknife.BindView;

public class DniDetailFragment extends CredentialDetailFragment {

	@BindView(R.id.ivStatus) protected ImageView ivStatus;
	@BindView(R.id.tvTitle) protected TextView tvTitle;
	@BindView(R.id.tvSubTitle) protected TextView tvSubTitle;
	@BindView(R.id.tvData) protected TextView tvData;
	@BindView(R.id.tvName) protected TextView tvName;
	@BindView(R.id.tvSurname) protected TextView tvSurname;
	@BindView(R.id.tvGender) protected TextView tvGender;
	@BindView(R.id.tvState) protected TextView tvState;
	@BindView(R.id.tvNationality) protected TextView tvNationality;
	@BindView(R.id.tvBirthDate) protected TextView tvBirthDate;
	@BindView(R.id.tvNationalityTitle) protected TextView tvNationalityTitle;
	@BindView(R.id.tvExpirationDate) protected TextView tvExpirationDate;

	public static DniDetailFragment newInstance(Credential credential) {
		Bundle args = new Bundle();
		args.putSerializable("credential", credential);
		DniDetailFragment dniDetailFragment = new DniDetailFragment();
		dniDetailFragment.setArguments(args);
		return dniDetailFragment;
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindData();
	}

	protected void bindData() {
		if (credential != null) {
			// The status drawable is sized to 30 by 30 pixels because setCompoundDrawables draws
			// it using the bounds it already has.
			ivStatus.setBackgroundResource(credential.getCredentialIcon());
			Drawable img = ContextCompat.getDrawable(getContext(), credential.getStatusIcon());
			img.setBounds(0, 0, 30, 30);
			tvState.setText(credential.getTextStatus());
			tvState.setCompoundDrawables(img, null, null, null);
		}

		// The expiration date comes from the most recent API response, not from the credential. If
		// no response is cached, the field keeps its layout text.
		if(ApiClient.getInstance().getLastResponse() != null && ApiClient.getInstance().getLastResponse().response != null) {
			tvExpirationDate.setText(ApiClient.getInstance().getLastResponse().response.expiration);
		}

		// The title keeps its layout text when the profile name is empty.
		if (StringUtils.isNotEmpty(profile.getName())) tvTitle.setText(profile.getName());
		tvSubTitle.setText(getString(R.string.card_dni, profile.getDni()));

		tvData.setText(getString(R.string.dni_data).toUpperCase());

		tvName.setText(profile.firstName);
		tvSurname.setText(profile.lastName);
		// Any gender value other than MALE's is shown as FEMALE. profile.gender must be non-null
		// here.
		tvGender.setText(profile.gender.equals(Gender.MALE.getValue()) ? Gender.MALE.toString():Gender.FEMALE.toString());
		// With no nationality, both the value and its title are hidden.
		if (StringUtils.isNotEmpty(profile.nationalityName)) {
			tvNationality.setText(profile.nationalityName);
		} else {
			tvNationalityTitle.setVisibility(View.GONE);
			tvNationality.setVisibility(View.GONE);
		}

		tvBirthDate.setText(profile.birthdate);
	}

	@Override protected int getLayoutId() {
		return R.layout.fragment_dni_detail;
	}
}
