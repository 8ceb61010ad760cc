/*
 * Shows the details of a transplant credential. Text values come from the Transplant held by the
 * CredentialRepository singleton. The status icon, credential icon and logo come from the
 * inherited credential field. If the repository has no transplant, the content block is hidden
 * instead of filled.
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
import ar.gob.selrorel.data.repository.CredentialRepository;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.incucai.Transplant;
import ar.gob.selrorel.models.soltario.Credential2;

import butterknife.BindView;

public class TransplantDetailFragment2 extends CredentialDetailFragment2 {

  @BindView(R.id.llContent)
  protected LinearLayout llContent;
  @BindView(R.id.ivStatus)
  protected ImageView ivStatus;
  @BindView(R.id.tvTitle)
  protected TextView tvTitle;
  @BindView(R.id.tvSubTitle)
  protected TextView tvSubTitle;
  @BindView(R.id.tvState)
  protected TextView tvState;
  @BindView(R.id.tvExpirationDate)
  protected TextView tvExpirationDate;
  @BindView(R.id.tvData)
  protected TextView tvData;
  @BindView(R.id.tvName)
  protected TextView tvName;
  @BindView(R.id.tvSurname)
  protected TextView tvSurname;
  @BindView(R.id.tvDocType)
  protected TextView tvDocType;
  @BindView(R.id.tvDocNumber)
  protected TextView tvDocNumber;
  @BindView(R.id.tvBirthDate)
  protected TextView tvBirthDate;
  @BindView(R.id.tvEmissionDate)
  protected TextView tvEmissionDate;
  @BindView(R.id.ivLogo)
  protected ImageView ivLogo;

  /**
   * Uses the same "credential" argument key as SummerPermissionListFragment.newInstance.
   */
  public static TransplantDetailFragment2 newInstance(Credential2 credential) {
    TransplantDetailFragment2 fragment = new TransplantDetailFragment2();
    Bundle args = new Bundle();
    args.putSerializable("credential", credential);
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_transplant_detail;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindTransplant();
  }

  protected void bindTransplant() {
    // The data comes from the shared repository, not the arguments, so the screen shows whatever
    // transplant is stored there when the view is created.
    Transplant transplant = CredentialRepository.getInstance().getTransplant();
    if (transplant != null) {
      tvState.setText(transplant.getStatus());
      ivStatus.setBackgroundResource(credential.getCredentialIcon());
      Drawable drawable = ContextCompat.getDrawable(getContext(), credential.getStatusIcon());
      // setCompoundDrawables draws using the bounds already on the drawable, so they must be set
      // first. Here the icon is drawn at 30 by 30 pixels whatever the resource's own size.
      drawable.setBounds(0, 0, 30, 30);
      tvState.setCompoundDrawables(drawable, null, null, null);

      tvExpirationDate.setText(transplant.expirationDate);
      tvTitle.setText(transplant.getName());
      // The credential number is formatted into the soltario_no string resource.
      tvSubTitle.setText(getString(R.string.soltario_no, transplant.credentialNumber));
      tvData.setText(getString(R.string.document_data).toUpperCase());
      // An empty name leaves the layout's existing text in place rather than writing an empty
      // string.
      if (StringUtils.isNotEmpty(transplant.firstName)) {
        tvName.setText(StringUtils.capitalize(transplant.firstName));
      }
      if (StringUtils.isNotEmpty(transplant.lastName)) {
        tvSurname.setText(StringUtils.capitalize(transplant.lastName));
      }
      tvDocType.setText(transplant.documentType);
      tvDocNumber.setText(transplant.documentNumber);
      tvBirthDate.setText(transplant.birthDate);
      tvEmissionDate.setText(transplant.emissionDate);
      ivLogo.setBackgroundResource(credential.logo);
    } else {
      // Without transplant data the content layout is hidden, and the text views keep their layout
      // defaults.
      llContent.setVisibility(View.GONE);
    }
  }
}
