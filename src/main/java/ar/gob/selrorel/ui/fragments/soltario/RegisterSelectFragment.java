/*
 * Offers two ways to register: entering the data by hand or scanning the identity document's
 * barcode. Both buttons share one click listener that switches on the view id. Scanning needs
 * camera permission. With it, a ZXing scan limited to PDF_417 starts, and its result comes back
 * through onActivityResult, where the text is parsed into document data and passed to the register
 * screen. Without it, a dialog offers to open settings. The manual path opens the same register
 * screen with null instead of scan data.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.DialogHelper;
import ar.gob.selrorel.helpers.PermissionHelper;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.views.navigation.ActivityNavigator2;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class RegisterSelectFragment extends BaseFragment implements View.OnClickListener {

  @BindString(R.string.title_user_register)
  protected String title;

  @BindView(R.id.btn_register_manual)
  protected Button btnRegisterManual;

  @BindView(R.id.btn_scanner_dni)
  protected Button btnScannerDni;

  /**
   * Created in onViewCreated from the hosting activity. Only the settings dialog uses it, through
   * dismissAndOpenSettings.
   */
  public PermissionHelper permissionHelper;

  public RegisterSelectFragment() {
    // Required empty public constructor
  }

  public static RegisterSelectFragment newInstance() {
    return new RegisterSelectFragment();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_register_selection;
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding must come before the listener calls below, because the button fields are null until
    // ButterKnife fills them.
    ButterKnife.bind(this, view);
    btnRegisterManual.setOnClickListener(this);
    btnScannerDni.setOnClickListener(this);
    permissionHelper = new PermissionHelper(requireActivity());
    getBaseActivity().getSupportActionBar().setTitle(title);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_register_manual:
        // Opens the register screen with null in the slot where the scan path passes parsed
        // document data.
        ActivityNavigator2.openRegister(getBaseActivity(), null, TransitionType.FROM_RIGHT_TO_LEFT.getId());
        break;
      case R.id.btn_scanner_dni:
        if (PermissionHelper.hasCameraPermission()) {
          // The DNI barcode is read as PDF417
          final IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
          integrator.setDesiredBarcodeFormats("PDF_417");
          integrator.initiateScan();
        } else {
          DialogHelper.showDialog(getBaseActivity(),
              getString(R.string.request_permission_camera_title),
              getString(R.string.request_permission_camera_body),
              getString(R.string.request_permission_positive_text),
              (dialog, wich)-> dismissAndOpenSettings(dialog, wich),
              getString(R.string.request_permission_negative_text),
              (dialog, wich) -> dialog.dismiss(),
              false);
        }
        break;
    }
  }

  private void dismissAndOpenSettings(DialogInterface dialog, int which) {
    dialog.dismiss();
    permissionHelper.openSettings();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // parseActivityResult returns null for request codes that did not come from the integrator, so
    // unrelated results fall through to super. getContents is null when the scan ended without a
    // barcode, for example when it was cancelled.
    final IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
    if (result != null) {
      if (result.getContents() != null) {
        ActivityNavigator2.openRegister(getBaseActivity(), StringUtils.parseDni(result.getContents()), TransitionType.FROM_RIGHT_TO_LEFT.getId());
      }
    }
    // super runs for every result, including scan results already handled above.
    super.onActivityResult(requestCode, resultCode, data);
  }
}
