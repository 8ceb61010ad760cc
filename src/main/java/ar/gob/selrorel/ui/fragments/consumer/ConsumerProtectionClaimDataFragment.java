/*
 * Runs the second step of a consumer claim form. It collects the problem text, yes/no answers,
 * product and use states with localities, expected solutions and attached files into the claim
 * held by ClaimManager's singleton. Each yes/no button pair calls a setter that writes 1 or 0 into
 * the claim, keeps a local boolean for validation, clears the No button's error and shows or hides
 * the dependent inputs. onViewCreated binds the views and sets up the lists and spinners, and
 * onResume rebuilds the solution list and restores saved answers. validateForm checks the step,
 * and goToNextStep saves the claim and navigates.
 */
package ar.gob.selrorel.ui.fragments.consumer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.managers.ClaimManager;
import ar.gob.selrorel.listeners.OnItemClickListener;
import ar.gob.selrorel.helpers.IntentHelper;
import ar.gob.selrorel.helpers.FileHelper;
import ar.gob.selrorel.helpers.NetworkUtils;
import ar.gob.selrorel.helpers.PermissionHelper;
import ar.gob.selrorel.helpers.RecyclerItemTouchListener;
import ar.gob.selrorel.helpers.StatesProvider;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.views.adapters.SolutionAdapter;
import ar.gob.selrorel.views.adapters.UploadAdapter;
import ar.gob.selrorel.presentation.navigation.ActivityNavigator;
import ar.gob.selrorel.models.minprod.ConsumerDefenseSolution;
import ar.gob.selrorel.models.minprod.ConsumerProtection;
import ar.gob.selrorel.models.minprod.Upload;
import ar.gob.selrorel.ui.fragments.soltario.BaseFormFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConsumerProtectionClaimDataFragment extends BaseConsumerFragment {

  @BindView(R.id.btTitularYes)
  protected Button btTitularYes;
  @BindView(R.id.btTitularNo)
  protected Button btTitularNo;
  @BindView(R.id.btAlreadyUseYes)
  protected Button btAlreadyUseYes;
  @BindView(R.id.btAlreadyUseNo)
  protected Button btAlreadyUseNo;
  @BindView(R.id.btAlreadyMinisterYes)
  protected Button btAlreadyMinisterYes;
  @BindView(R.id.btAlreadyMinisterNo)
  protected Button btAlreadyMinisterNo;
  @BindView(R.id.btAlreadyYes)
  protected Button btAlreadyYes;
  @BindView(R.id.btAlreadyNo)
  protected Button btAlreadyNo;
  @BindView(R.id.btDocumentationYes)
  protected Button btDocumentationYes;
  @BindView(R.id.btDocumentationNo)
  protected Button btDocumentationNo;
  @BindView(R.id.btDocumentationUpload)
  protected Button btDocumentationUpload;
  @BindView(R.id.btAttachYes)
  protected Button btAttachYes;
  @BindView(R.id.btAttachNo)
  protected Button btAttachNo;
  @BindView(R.id.etFormClaimExpectation)
  protected EditText etFormClaimExpectation;
  @BindView(R.id.etFormClaimWhere)
  protected EditText etFormClaimWhere;
  @BindView(R.id.etTitularName)
  protected EditText etTitularName;
  @BindView(R.id.etMinisterNumber)
  protected EditText etMinisterNumber;
  @BindView(R.id.etProvider)
  protected EditText etProvider;
  @BindView(R.id.etReason)
  protected EditText etReason;
  @BindView(R.id.tilFormClaimExpectation)
  protected TextInputLayout tilFormClaimExpectation;
  @BindView(R.id.tilTitularName)
  protected TextInputLayout tilTitularName;
  @BindView(R.id.rvSolutions)
  protected RecyclerView rvSolutions;
  @BindView(R.id.tilReason)
  protected TextInputLayout tilReason;
  @BindView(R.id.tilProvider)
  protected TextInputLayout tilProvider;
  @BindView(R.id.tilMinisterNumber)
  protected TextInputLayout tilMinisterNumber;
  @BindView(R.id.tilWhere)
  protected TextInputLayout tilWhere;
  @BindView(R.id.spStatesProduct)
  protected Spinner spStatesProduct;
  @BindView(R.id.spLocalityProduct)
  protected Spinner spLocalityProduct;
  @BindView(R.id.spStatesUse)
  protected Spinner spStatesUse;
  @BindView(R.id.spLocalityUse)
  protected Spinner spLocalityUse;
  @BindView(R.id.svForm)
  protected ScrollView svForm;
  @BindView(R.id.llForm)
  protected LinearLayout llForm;
  @BindView(R.id.llDoc)
  protected LinearLayout llDoc;
  @BindView(R.id.rvUpload)
  protected RecyclerView rvUpload;
  @BindView(R.id.llAttachDoc)
  protected LinearLayout llAttachDoc;
  @BindView(R.id.llAlreadyUse)
  protected LinearLayout llAlreadyUse;

  /**
   * Rebuilt from the cpa_solutions string array on every resume. Each entry uses the same string
   * for both of its text values and gets a fresh CheckedTextView.
   */
  private List<ConsumerDefenseSolution> solutions = new ArrayList<>();

  /**
   * Created in setupUploadList over the claim's upload list.
   */
  private UploadAdapter uploadAdapter;
  private SolutionAdapter solutionAdapter;

  /**
   * Local copies of the yes/no answers. validateForm checks only titular, provider,
   * ministerClaimed and documentation.
   */
  boolean titular;
  boolean alreadyUse;
  boolean ministerClaimed;
  boolean provider;
  boolean documentation;
  boolean attachDoc = false;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_cp_claim_data;
  }

  /**
   * After each add or remove, the upload list is hidden when it becomes empty.
   */
  private void addUpload(Upload upload) {
    uploadAdapter.addItem(upload);
    updateUploadVisibility();
  }

  /**
   * Stores i in switchProvider. A value of 1 shows the provider claim-number field, and any other
   * value hides it. Clearing btAlreadyNo's error removes the mark left on the button that
   * validateForm pairs with this answer.
   */
  private void setProviderSwitch(int i, boolean b) {
    ClaimManager.getInstance().getClaim().switchProvider = i;
    provider = b;
    btAlreadyNo.setError(null);
    tilProvider.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
  }

  /**
   * Unlike the other setters, this one changes no visibility.
   */
  private void setAlreadyUseSwitch(int i, boolean b) {
    ClaimManager.getInstance().getClaim().switchAlreadyUse = i;
    alreadyUse = b;
    btAlreadyUseNo.setError(null);
  }

  /**
   * A value of 1 shows llDoc, the document section; 0 hides it.
   */
  private void setAttachDocSwitch(int i, boolean b) {
    ClaimManager.getInstance().getClaim().attachDoc = i;
    attachDoc = b;
    btAttachNo.setError(null);
    llDoc.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
  }

  /**
   * A value of 1 shows llAttachDoc, so the attach question appears only after a Yes here.
   */
  private void setDocumentationSwitch(int i, boolean b) {
    ClaimManager.getInstance().getClaim().documentation = i;
    documentation = b;
    btDocumentationNo.setError(null);
    llAttachDoc.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
  }

  /**
   * A value of 1 shows both the "where" field and the minister claim-number field. With 0,
   * validateForm also drops tilWhere from the required inputs.
   */
  private void setMinisterSwitch(int i, boolean b) {
    ClaimManager.getInstance().getClaim().switchMinister = i;
    ministerClaimed = b;
    btAlreadyMinisterNo.setError(null);
    tilWhere.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
    tilMinisterNumber.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
  }

  public static ConsumerProtectionClaimDataFragment newInstance() {
    return new ConsumerProtectionClaimDataFragment();
  }

  /**
   * Copies every text field and every spinner's selected item text into the claim, then persists
   * it. getSelectedItem().toString() needs each of the four spinners to have a selected item.
   */
  private void submitClaim() {
    ClaimManager.getInstance().setClaimData(
        etReason.getText().toString(),
        etProvider.getText().toString(),
        etMinisterNumber.getText().toString(),
        spStatesProduct.getSelectedItem().toString(),
        spLocalityProduct.getSelectedItem().toString(),
        spStatesUse.getSelectedItem().toString(),
        spLocalityUse.getSelectedItem().toString(),
        etTitularName.getText().toString(),
        etFormClaimWhere.getText().toString(),
        etFormClaimExpectation.getText().toString());

    ClaimManager.getInstance().saveClaim();
  }

  /**
   * The position comes from the tapped row of the upload list.
   */
  private void removeUpload(int position) {
    uploadAdapter.removeItem(position);
    updateUploadVisibility();
  }

  /**
   * Both state spinners share one adapter built from the values of StatesProvider's map, in the
   * map's iteration order. A stored state is reselected by matching its text.
   */
  private void setupStateSpinners() {
    statesAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_row_textview, new StatesProvider().getStates().values().toArray());
    statesAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
    spStatesProduct.setAdapter(statesAdapter);
    if (StringUtils.hasText(ClaimManager.getInstance().getClaim().stateBought)) {
      spStatesProduct.setSelection(statesAdapter.getPosition(ClaimManager.getInstance().getClaim().stateBought));
    }

    spStatesProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 counts as no choice and keeps the locality spinner disabled. Any other
        // position maps the displayed name back to its key in the states map. Localities then load
        // with the saved locality, or an empty string, so that a restored claim can reselect it.
        if (i > 0 && spStatesProduct.getSelectedItem() != null) {
          spLocalityProduct.setEnabled(true);
          String stateKey = BaseFormFragment.findKeyByValue(new StatesProvider().getStates(), adapterView.getItemAtPosition(i).toString());
          loadLocalities(
              stateKey,
              spStatesProduct,
              spLocalityProduct,
              ClaimManager.getInstance().getClaim().localityBought == null ? "" : ClaimManager.getInstance().getClaim().localityBought);
        } else {
          spLocalityProduct.setEnabled(false);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });

    spStatesUse.setAdapter(statesAdapter);
    if (StringUtils.hasText(ClaimManager.getInstance().getClaim().stateUse)) {
      spStatesUse.setSelection(statesAdapter.getPosition(ClaimManager.getInstance().getClaim().stateUse));
    }
    spStatesUse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Same rule for the use spinners: position 0 disables localities, and other positions load
        // them using the saved localityUse.
        if (i > 0 && spStatesUse.getSelectedItem() != null) {
          spLocalityUse.setEnabled(true);
          String stateKey = BaseFormFragment.findKeyByValue(new StatesProvider().getStates(), adapterView.getItemAtPosition(i).toString());
          loadLocalities(
              stateKey,
              spStatesUse,
              spLocalityUse,
              ClaimManager.getInstance().getClaim().localityUse == null ? "" : ClaimManager.getInstance().getClaim().localityUse);
        } else {
          spLocalityUse.setEnabled(false);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
  }

  /**
   * This is the reverse of the other setters: 1 (holder) hides the already-used question and the
   * holder name field, and 0 shows them.
   */
  private void setTitularSwitch(int i, boolean b) {
    ClaimManager.getInstance().getClaim().switchTitular = i;
    titular = b;
    btTitularNo.setError(null);
    llAlreadyUse.setVisibility(i == 1 ? View.GONE : View.VISIBLE);
    tilTitularName.setVisibility(i == 1 ? View.GONE : View.VISIBLE);
  }

  /**
   * Removes null entries from the claim's solution list in place before counting, so a null never
   * counts as a chosen solution; an empty list fails validation.
   */
  private boolean hasSolutions() {
    ClaimManager.getInstance().getClaim().getSolutions().removeAll(Collections.singleton(null));
    return (ClaimManager.getInstance().getClaim().getSolutions()).size() > 0;
  }

  public void updateUploadVisibility() {
    rvUpload.setVisibility(uploadAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
  }

  @OnClick(R.id.btSendForm)
  public void btSendForm() {
    sendForm();
  }

  /**
   * Order matters: the upload list needs rvUpload bound, and the state spinners are set up before
   * both locality spinners are disabled, so localities wait for a state other than position 0.
   * Required inputs start as reason and where, and validateForm narrows them when the minister
   * answer is No.
   */
  public void setupViews() {
    closeKeyboard();
    stepIndicator.setCurrentStep("2");
    setupUploadList();
    setupStateSpinners();
    spLocalityProduct.setEnabled(false);
    spLocalityUse.setEnabled(false);
    requiredInputs = new TextInputLayout[]{tilReason, tilWhere};
    watchInputs(requiredInputs);

  }

  @OnClick(R.id.btAlreadyUseYes)
  public void clickIsAlreadyUsed() {
    // Option 1 marks the Yes button of a pair and goes with the value 1; option 2 marks No and
    // goes with 0.
    setAlreadyUseSwitch(1, selectOption(1, btAlreadyUseYes, btAlreadyUseNo));
  }

  /**
   * Requires a connection and write permission. Without permission it only asks, and the user must
   * tap again. The picker is not opened once the claim holds 10 uploads. Loading is shown before
   * the picker opens and hidden in onActivityResult, where request code 4 matches this call.
   */
  @OnClick(R.id.btDocumentationUpload)
  public void clickIsDocumentationUploaded() {
    if (NetworkUtils.isConnected()) {
      if (!PermissionHelper.hasWritePermission()) {
        getBaseActivity().permissionHelper.requestWritePermission();
      } else {
        if (ClaimManager.getInstance().getClaim().getUploads().size() < 10) {
          showLoading();
          IntentHelper.openFilePicker(getBaseActivity(), 4);
        }
      }
    } else {
      getBaseActivity().showNoConnectionAlert();
    }
  }

  @OnClick(R.id.btTitularNo)
  public void clickIsNotTitular() {
    setTitularSwitch(0, selectOption(2, btTitularYes, btTitularNo));
  }

  @OnClick(R.id.btTitularYes)
  public void clickIsTitular() {
    setTitularSwitch(1, selectOption(1, btTitularYes, btTitularNo));
  }

  @OnClick(R.id.btAlreadyMinisterYes)
  public void clickMinisteryWasClaimed() {
    setMinisterSwitch(1, selectOption(1, btAlreadyMinisterYes, btAlreadyMinisterNo));
  }

  @OnClick(R.id.btAlreadyMinisterNo)
  public void clickMinisteryWasNotClaimed() {
    setMinisterSwitch(0, selectOption(2, btAlreadyMinisterYes, btAlreadyMinisterNo));
  }

  @OnClick(R.id.btDocumentationYes)
  public void clickThereIsClaimDocumentation() {
    setDocumentationSwitch(1, selectOption(1, btDocumentationYes, btDocumentationNo));
  }

  @OnClick(R.id.btAttachYes)
  public void clickThereIsDocumentationAttach() {
    // Yes also reveals the upload button, and No hides it again.
    setAttachDocSwitch(1, selectOption(1, btAttachYes, btAttachNo));
    btDocumentationUpload.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.btDocumentationNo)
  public void clickThereIsNotClaimDocumentation() {
    setDocumentationSwitch(0, selectOption(2, btDocumentationYes, btDocumentationNo));
  }

  @OnClick(R.id.btAttachNo)
  public void clickThereIsNotDocumentationAttach() {
    setAttachDocSwitch(0, selectOption(2, btAttachYes, btAttachNo));
    btDocumentationUpload.setVisibility(View.GONE);
  }

  @OnClick(R.id.btAlreadyYes)
  public void clickWasClaimed() {
    setProviderSwitch(1, selectOption(1, btAlreadyYes, btAlreadyNo));
  }

  @OnClick(R.id.btAlreadyNo)
  public void clickWasNotClaimed() {
    setProviderSwitch(0, selectOption(2, btAlreadyYes, btAlreadyNo));
  }

  @OnClick(R.id.btAlreadyUseNo)
  public void clickisNotAlreadyUsed() {
    setAlreadyUseSwitch(0, selectOption(2, btAlreadyUseYes, btAlreadyUseNo));
  }

  /**
   * A tap on any upload row removes that upload immediately; long presses do nothing.
   */
  public void setupUploadTouchListener() {
    rvUpload.addOnItemTouchListener(new RecyclerItemTouchListener(getContext(), rvUpload, new OnItemClickListener() {
      @Override
      public void onItemLongClick(View view, int position, float x, float y) {
      }

      @Override
      public void onItemClick(View view, int position) {
        removeUpload(position);
      }
    }));
  }

  /**
   * Called on every resume, so the solution list and its adapter are rebuilt each time. The
   * expectation input layout is handed to the adapter.
   */
  public void setupSolutions() {
    solutions.clear();
    String[] stringArray = getActivity().getResources().getStringArray(R.array.cpa_solutions);
    for (String s : stringArray) {
      solutions.add(new ConsumerDefenseSolution(s, s, new CheckedTextView(getActivity())));
    }
    solutionAdapter = new SolutionAdapter(solutions, tilFormClaimExpectation);
    rvSolutions.setAdapter(solutionAdapter);
    rvSolutions.setHasFixedSize(true);
    rvSolutions.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvSolutions.setItemAnimator(new DefaultItemAnimator());
  }

  public void setupUploadList() {
    // The list size changes as files are added or removed, so it is not marked fixed-size.
    rvUpload.setHasFixedSize(false);
    uploadAdapter = new UploadAdapter(ClaimManager.getInstance().getClaim().getUploads());
    rvUpload.setAdapter(uploadAdapter);
    rvUpload.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvUpload.setItemAnimator(new DefaultItemAnimator());
    setupUploadTouchListener();
  }

  @OnClick(R.id.llForm)
  public void hideKeyboard() {
    closeKeyboard();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // On a result other than RESULT_OK, loading is hidden only for the file picker request.
    if (resultCode == Activity.RESULT_OK) {
      // Request code 4 is the file picker opened by clickIsDocumentationUploaded.
      if (requestCode == 4) {
        Uri uri = data.getData();
        final String mimeType = getActivity().getContentResolver().getType(uri);
        final String name = FileHelper.getFileName(getActivity(), uri);
        String path = FileHelper.getPath(getContext(), uri);
        // Only a non-empty local path is uploaded; otherwise loading is hidden and nothing is
        // added.
        if (path != null && path.length() > 0) {
          ClaimManager.getInstance().uploadFile(path,
              new Response.Listener<Upload>() {
                @Override
                public void onResponse(Upload upload) {
                  // A new Upload keeps the server's id, also used as its token, and adds the name
                  // and MIME type read from the picked uri before the upload.
                  Upload u = new Upload();
                  u.id = upload.id;
                  u.token = upload.id;
                  u.name = name;
                  u.type = mimeType;
                  addUpload(u);
                  hideLoading();
                }
              },
              new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                  // On failure, loading is hidden and no upload is added.
                  hideLoading();
                }
              });
        } else {
          hideLoading();
        }
      } else {
        // A successful result with any other request code also just hides loading.
        hideLoading();
      }
    } else if (requestCode == 4) {
      hideLoading();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    setupSolutions();
    rvSolutions.setFocusable(false);
    // The jump to the top runs 100 ms after resume, through the ScrollView's message queue.
    svForm.postDelayed(new Runnable() {
      @Override
      public void run() {
        svForm.fullScroll(ScrollView.FOCUS_UP);
      }
    }, 100);
    ConsumerProtection claim = ClaimManager.getInstance().getClaim();
    // Saved answers are restored only when the claim already has problem text; otherwise the form
    // stays blank. Each switch is restored only for the values 0 or 1, so any other stored value
    // leaves that pair unselected. Restoring goes through the same setters as the clicks, so
    // dependent fields show or hide exactly as they would after a tap.
    if (StringUtils.hasText(claim.problem)) {
      etReason.setText(claim.problem);
      if (StringUtils.hasText(claim.claimNumberProvider)) {
        etProvider.setText(claim.claimNumberProvider);
      }
      if (StringUtils.hasText(claim.claimNumberMinister)) {
        etMinisterNumber.setText(claim.claimNumberMinister);
      }
      if (StringUtils.hasText(claim.titularName)) {
        etTitularName.setText(claim.titularName);
      }
      if (StringUtils.hasText(claim.claimWhere)) {
        etFormClaimWhere.setText(claim.claimWhere);
      }
      if (StringUtils.hasText(claim.expectations)) {
        etFormClaimExpectation.setText(claim.expectations);
      }
      if (claim.switchTitular == 1) {
        setTitularSwitch(1, selectOption(1, btTitularYes, btTitularNo));
      }
      if (claim.switchTitular == 0) {
        setTitularSwitch(0, selectOption(2, btTitularYes, btTitularNo));
      }
      if (claim.switchAlreadyUse == 1) {
        setAlreadyUseSwitch(1, selectOption(1, btAlreadyUseYes, btAlreadyUseNo));
      }
      if (claim.switchAlreadyUse == 0) {
        setAlreadyUseSwitch(0, selectOption(2, btAlreadyUseYes, btAlreadyUseNo));
      }
      if (claim.switchMinister == 1) {
        setMinisterSwitch(1, selectOption(1, btAlreadyMinisterYes, btAlreadyMinisterNo));
      }
      if (claim.switchMinister == 0) {
        setMinisterSwitch(0, selectOption(2, btAlreadyMinisterYes, btAlreadyMinisterNo));
      }
      if (claim.switchProvider == 1) {
        setProviderSwitch(1, selectOption(1, btAlreadyYes, btAlreadyNo));
      }
      if (claim.switchProvider == 0) {
        setProviderSwitch(0, selectOption(2, btAlreadyYes, btAlreadyNo));
      }
      if (claim.documentation == 1) {
        setDocumentationSwitch(1, selectOption(1, btDocumentationYes, btDocumentationNo));
      }
      if (claim.documentation == 0) {
        setDocumentationSwitch(0, selectOption(2, btDocumentationYes, btDocumentationNo));
      }
      // Restoring an attached state also shows the upload button with a check icon.
      if (claim.attachDoc == 1) {
        setAttachDocSwitch(1, selectOption(1, btAttachYes, btAttachNo));
        btDocumentationUpload.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(getContext(), R.drawable.ic_check), null, null, null);
        btDocumentationUpload.setVisibility(View.VISIBLE);
      }
      if (claim.attachDoc == 0) {
        setAttachDocSwitch(0, selectOption(2, btAttachYes, btAttachNo));
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    setupViews();
  }

  /**
   * The claim is saved before navigating. A claim with providers opens the providers screen;
   * otherwise ActivityNavigator.openScreen is called.
   */
  @Override
  public void goToNextStep() {
    submitClaim();
    if (ClaimManager.getInstance().getClaim().getProviders().size() > 0) {
      ActivityNavigator.openProvidersScreen(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId());
    } else {
      ActivityNavigator.openScreen(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId(), null, 0, true);
    }
  }

  /**
   * The answers and the No buttons are parallel arrays, so the nth boolean is checked against the
   * nth button: titular with btTitularNo, provider with btAlreadyNo. When switchMinister is 0, the
   * required inputs shrink to tilReason alone; otherwise the array is left as it is. The checks
   * short-circuit from left to right, so hasSolutions, which also strips nulls, runs only after
   * the inputs, spinners and options pass.
   */
  @Override
  public boolean validateForm() {
    Spinner[] spinners = {spLocalityProduct, spStatesProduct, spStatesUse, spLocalityUse};
    Boolean[] booleans = {titular,
        provider,
        ministerClaimed,
        documentation};
    Button[] view = {
        btTitularNo,
        btAlreadyNo,
        btAlreadyMinisterNo,
        btDocumentationNo};
    if (ClaimManager.getInstance().getClaim().switchMinister == 0) {
      requiredInputs = new TextInputLayout[]{
          tilReason
      };
    }
    return validateInputs(requiredInputs) && validateSpinners(spinners) && validateOptions(booleans, view) && hasSolutions();
  }
}
