/*
 * Looks up a consumer issue from a consumer number and a document. After binding its views it
 * shows a default document type and, when the session has a profile, prefills the document number.
 * On submit it stores both entered values and asks ClaimManager for the issue with that consumer
 * number. If the returned issue's document number equals the form's, that issue opens with its
 * project; otherwise a new Issue built from the stored values opens.
 */
package ar.gob.selrorel.ui.fragments.consumer;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import ar.gob.selrorel.helpers.PreferencesHelper;
import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.managers.ClaimManager;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.models.soltario.Profile;
import ar.gob.selrorel.models.minprod.Issue;
import ar.gob.selrorel.models.minprod.IssueResponse;
import ar.gob.selrorel.models.minprod.ProjectResponse;
import ar.gob.selrorel.presentation.navigation.ActivityNavigator;
import ar.gob.selrorel.ui.fragments.SpinnerDialogBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.google.android.material.textfield.TextInputLayout;

public class ConsumerProtectionIssueFragment extends BaseConsumerFragment {
  /**
   * This and consumerNumber are snapshots of the two fields taken in submitForm; edits made while
   * the request runs do not change them.
   */
  private String docNumber;

  private String consumerNumber;

  /**
   * Null when the session has no profile; setupFields then leaves etDocNum empty.
   */
  private Profile profile;

  @BindView(R.id.tilDocNum)
  protected TextInputLayout tilDocNum;

  @BindView(R.id.tilConsumerNum)
  protected TextInputLayout tilConsumerNum;

  @BindView(R.id.tilDocType)
  protected TextInputLayout tilDocType;

  @BindView(R.id.etDocNum)
  protected EditText etDocNum;

  @BindView(R.id.etConsumerNum)
  protected EditText etConsumerNum;

  @BindView(R.id.etDocType)
  protected EditText etDocType;

  public static ConsumerProtectionIssueFragment newInstance() {
    ConsumerProtectionIssueFragment fragment = new ConsumerProtectionIssueFragment();
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_consumer_protection_issue;
  }

  /**
   * Builds the issue from the values submitForm stored; a consumer number of "0042" becomes 42.0,
   * so leading zeros do not reach the Issue.
   */
  public void openIssueScreen() {
    // validate lets only digits through, so Double.valueOf reads a number. This relies on
    // submitForm having stored both values first.
    Issue issue = new Issue(Double.valueOf(consumerNumber), docNumber);
    // Opened with an empty ProjectResponse and false, unlike the found-issue path in submitForm,
    // which passes the response's project and true.
    ActivityNavigator.openIssue(getHostActivity(), issue, new ProjectResponse(), false,
        TransitionType.FROM_RIGHT_TO_LEFT.getId());
  }

  /**
   * Must run after binding, since it puts the three bound layouts into inputLayouts and
   * setupFields writes into etDocType and etDocNum.
   */
  public void initForm() {
    // Set the profile from session
    profile = SessionManager.getInstance().getProfile();
    inputLayouts = new TextInputLayout[]{tilDocNum, tilConsumerNum, tilDocType};
    setInputLayouts(inputLayouts);
    setupFields();
  }

  public void setupFields() {
    String[] docsArray = getResources().getStringArray(R.array.documentation_types);
    // The first entry of documentation_types is shown until the user picks another in the spinner
    // dialog.
    String docString = docsArray[0];
    etDocType.setText(docString);
    Drawable downArrow = AppCompatResources.getDrawable(getContext(), R.drawable.down_arrow);
    etDocType.setCompoundDrawablesWithIntrinsicBounds(null, null, downArrow, null);
    Drawable docNumBackground = etDocNum.getBackground();
    int color = ContextCompat.getColor(getContext(), R.color.colorGrey);
    docNumBackground.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    if (profile != null) {
      etDocNum.setText(profile.getDni());
    }
  }

  public void showCustomSpinnerDialog() {
    SpinnerDialogBuilder.newInstance(R.string.driving_fine_who_fields, R.array.documentation_types, R.id.etDocType)
        .show(getFragmentManager(), "customSpinner");
  }

  @OnClick(R.id.btSoftKeyboard)
  public void btHideSoftKeyboard() {
    hideSoftKeyboard();
  }

  @OnClick(R.id.btSendForm)
  public void btSendForm() {
    sendForm();
  }

  @OnClick(R.id.etDocType)
  public void btShowCustomSpinnerDialog() {
    showCustomSpinnerDialog();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    initForm();
  }

  @Override
  public void submitForm() {
    PreferencesHelper.prepareSubmission();
    showLoading();
    docNumber = etDocNum.getText().toString();
    consumerNumber = etConsumerNum.getText().toString();
    ClaimManager.getInstance().getIssue(consumerNumber, new Response.Listener<IssueResponse>() {

      @Override
      public void onResponse(IssueResponse response) {
        hideLoading();
        // Open the existing issue only when it belongs to the entered document
        if (response != null && response.issue != null && response.issue.docNum.equals(etDocNum.getText().toString())) {
          // The match reads etDocNum's current text, not the stored docNumber. Example: an issue
          // with docNum "30111222" opens here only if the field still reads "30111222"; any other
          // text, a null response or a null issue goes to openIssueScreen.
          ActivityNavigator.openIssue(getHostActivity(), response.issue, response.project, true, TransitionType.FROM_RIGHT_TO_LEFT.getId());
        } else {
          openIssueScreen();
        }
      }

    });
  }

  @Override
  public boolean validate() {
    // The digits check runs only after the layouts pass, so at most one kind of error shows at a
    // time: "12a4" sets the digits error and returns false, "1234" passes. TextUtils.isDigitsOnly
    // returns true for empty text, so this check does not catch an empty field.
    boolean valid = validateInputLayouts(inputLayouts);
    if (valid && !TextUtils.isDigitsOnly(etConsumerNum.getText())) {
      tilConsumerNum.setError(getString(R.string.cp_consumer_number_digits));
      valid = false;
    }
    return valid;
  }
}
