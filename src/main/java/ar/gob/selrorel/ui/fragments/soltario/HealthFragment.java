/*
 * Drives the health section screen: it shows the user's health credentials, consent status,
 * vaccine and social security cards, and links to related screens. onViewCreated binds the views,
 * shows a progress dialog and calls initContent, which builds the main credential adapter,
 * requests consent and vaccines, and registers this fragment as a listener with AppSession and
 * ListenerRegistry. Results come back through onSuccess, onCredentialsLoaded and onRequestError,
 * which route each credential by its type to a card or to the main list. onResume recomputes
 * visibility from SessionManager and reruns initContent once when the user becomes validated,
 * while DonorRepository flags coordinate donation card refreshes.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.DonorRepository;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.data.managers.ListenerRegistry;
import ar.gob.selrorel.data.managers.AppSession;
import ar.gob.selrorel.listeners.OnItemClickListener;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.helpers.BrowserHelper;
import ar.gob.selrorel.helpers.FileHelper;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.NetworkUtils;
import ar.gob.selrorel.helpers.PermissionHelper;
import ar.gob.selrorel.helpers.RecyclerItemTouchListener;
import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.helpers.ToastHelper;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.views.adapters.SocialSecurityAdapter;
import ar.gob.selrorel.views.adapters.CredentialAdapter;
import ar.gob.selrorel.views.adapters.VaccineAdapter;
import ar.gob.selrorel.views.navigation.ActivityNavigator2;
import ar.gob.selrorel.models.soltario.Credential;
import ar.gob.selrorel.models.soltario.Response;
import ar.gob.selrorel.models.minhealth.newcud.NewCudData;
import ar.gob.selrorel.models.minhealth.vaccines.VaccineResponse;
import ar.gob.selrorel.models.procedures.Consent;
import ar.gob.selrorel.ui.fragments.BaseFragment2;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment whose generic type is Credential, so the inherited onSuccess and onRequestError
 * callbacks receive single credentials and error responses from the session requests registered in
 * initContent.
 */
public class HealthFragment extends BaseFragment2<Credential> {
    @BindView(R.id.tv_terms_message)
    protected TextView tvTermsMessage;
    @BindView(R.id.ll_confirm_province_health)
    protected ConstraintLayout clConfirmProvinceHealth;
    @BindView(R.id.ll_validation_health_content)
    protected ConstraintLayout llValidationHealthContent;
    @BindView(R.id.ll_accept_terms_health)
    protected ConstraintLayout llAcceptTermsHealth;
    @BindView(R.id.btn_go_to_my_vaccines_section)
    protected Button btnGoToMyVaccinesSection;
    @BindView(R.id.progressbar_consent)
    protected ProgressBar pbConsent;
    @BindView(R.id.consent_card_error)
    protected LinearLayout consentCardError;
    @BindView(R.id.consent_card_success)
    protected LinearLayout consentCardSuccess;
    @BindView(R.id.btn_go_to_reprocann)
    protected Button btnGoToReprocann;
    @BindView(R.id.btn_consent_configuration)
    protected Button btnConsentConfiguration;
    @BindView(R.id.btn_vaccines)
    protected Button btnVaccines;
    @BindView(R.id.btn_vaccines_calendar)
    protected Button btnVaccinesCalendar;
    @BindView(R.id.btn_go_to_covid_section)
    protected Button btnGoToCovidSection;
    @BindView(R.id.btn_show_donation)
    protected Button btnShowDonation;
    @BindString(R.string.title_section)
    protected String title;
    @BindView(R.id.card_vaccine)
    protected CardView cardVaccine;
    @BindView(R.id.card_consent)
    protected CardView cardConsent;
    @BindView(R.id.cv_covid_section)
    protected CardView cvCovidSection;
    @BindView(R.id.recucler_list_vaccines)
    protected RecyclerView mRecyclerViewVaccines;
    @BindView(R.id.progressbar_vaccine)
    protected ProgressBar pbLoaderVaccine;
    @BindView(R.id.card_social_security)
    protected CardView cardSocialSecurity;
    @BindView(R.id.card_wizard_cud)
    protected CardView cardWizardCud;
    @BindView(R.id.social_security_top)
    protected View socialSecurityTop;
    @BindView(R.id.cv_map_health_center)
    protected CardView cvMapHealthCenter;
    @BindView(R.id.cv_cannabis_reprocann)
    protected CardView cvCannabisReprocann;

    @BindView(R.id.progressbar_social_security)
    protected ProgressBar pbLoaderSocialSecurity;
    @BindView(R.id.recycler_social_security)
    protected RecyclerView mRecyclerViewSocialSecurity;
    /**
     * Created fresh by each showProgress call and dismissed by hideProgress; only the most recent
     * dialog is referenced.
     */
    protected ProgressDialog progressDialog;
    /**
     * Created lazily on the first showProgress call and reused afterwards; its body is empty, so
     * cancelling only closes the dialog.
     */
    protected DialogInterface.OnCancelListener cancelListener;
    @BindString(R.string.title_section_health)
    protected String titleSection;
    /**
     * Set in setupViews and used as the screen name for the tracker calls made from initContent
     * and the click handlers.
     */
    private String analyticsScreen;
    @BindView(R.id.recycler_credentials)
    protected RecyclerView mRecyclerView;

    private SocialSecurityAdapter socialSecurityAdapter;
    private CredentialAdapter credentialAdapter;
    /**
     * Replaced in initContent with the list held by AppSession, and the credential adapter is
     * built on that list.
     */
    private List<Credential> credentials = new ArrayList<>();

    private VaccineAdapter vaccineAdapter;
    private VaccineResponse vaccineResponse;
    /**
     * Copied from an error credential in onRequestError before showVaccines runs; when true,
     * showVaccines hides both vaccine buttons.
     */
    private boolean hasVaccineError = false;

    private void onVaccineLoaded(VaccineResponse response) {
        vaccineResponse = response;
        cardVaccine.setVisibility(View.VISIBLE);
    }


    /**
     * Seeded in onViewCreated from the session; onResume compares it with the current user state
     * to detect the change from not validated to validated exactly once.
     */
    private boolean userValidated = false;
    private boolean consentConfigured = false;

    private void onVaccineError(VolleyError error) {
        error.toString();
        cardVaccine.setVisibility(View.GONE);
    }

    public static HealthFragment newInstance() {
        return new HealthFragment();
    }

    private void updateConsentButton() {
        if (consentConfigured)
            btnConsentConfiguration.setText(getString(consentConfigured ? R.string.show_consent : R.string.revoke_consent));
    }


    private void setupRecycler(RecyclerView recyclerView, CredentialAdapter adapter) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * A validated user sees the COVID card and no validation prompt; for an unvalidated user it is
     * the other way round.
     */
    private void updateValidationVisibility(boolean validated) {
        llValidationHealthContent.setVisibility(validated ? View.GONE : View.VISIBLE);
        cvCovidSection.setVisibility(validated ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a new adapter on every call, so each result replaces the list shown before. Nested
     * scrolling is off so the list scrolls with the page, and fixed size is off because the item
     * count differs between calls.
     */
    private void showSocialSecurity(List<Credential> credentials) {
        pbLoaderSocialSecurity.setVisibility(View.GONE);
        mRecyclerViewSocialSecurity.setVisibility(View.VISIBLE);
        socialSecurityAdapter = new SocialSecurityAdapter(getContext(), credentials);
        mRecyclerViewSocialSecurity.setHasFixedSize(false);
        mRecyclerViewSocialSecurity.setNestedScrollingEnabled(false);
        mRecyclerViewSocialSecurity.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewSocialSecurity.setAdapter(socialSecurityAdapter);
    }

    /**
     * After an error at most one vaccine button shows: when hasVaccineError is set both are
     * hidden; otherwise hasVaccineDetail true shows the detail button and false shows the calendar
     * button.
     */
    private void showVaccines(List<Credential> credentials) {
        pbLoaderVaccine.setVisibility(View.GONE);
        cardVaccine.setVisibility(View.VISIBLE);
        mRecyclerViewVaccines.setVisibility(View.VISIBLE);
        vaccineAdapter = new VaccineAdapter(getContext(), credentials);
        mRecyclerViewVaccines.setHasFixedSize(false);
        mRecyclerViewVaccines.setNestedScrollingEnabled(false);
        mRecyclerViewVaccines.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewVaccines.setAdapter(vaccineAdapter);
        if (hasVaccineError) {
            btnVaccines.setVisibility(View.GONE);
            btnVaccinesCalendar.setVisibility(View.GONE);
        } else {
            btnVaccines.setVisibility(AppSession.getInstance().hasVaccineDetail() ? View.VISIBLE : View.GONE);
            btnVaccinesCalendar.setVisibility(!AppSession.getInstance().hasVaccineDetail() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The credential's extra must be a NewCudData, or the cast throws. Permissions are checked one
     * per call, read before write: a call that finds one missing only requests it and returns, so
     * the download needs another call after the grant. The toast appears only when pdfImage is
     * non-empty and savePdf reports success.
     */
    public void downloadCud(Credential credential) {
        final String pdfImage = ((NewCudData) credential.extra).pdfImage;
        if(!PermissionHelper.hasReadPermission())
            getBaseActivity().permissionHelper.requestReadPermission();
        else if(!PermissionHelper.hasWritePermission())
            getBaseActivity().permissionHelper.requestWritePermission();
        else{
            if(StringUtils.isNotEmpty(pdfImage)){
                if(FileHelper.savePdf(getContext(), pdfImage)) {
                    ToastHelper.show(getBaseActivity(),"Se ha descargado cud.pdf correctamente");
                }
            }
        }
    }

    /**
     * Opens the donation form with "key_donation_create" set to false and tracks the event as a
     * donation view.
     */
    public void openDonationCreate() {
        analyticsTracker.trackShowDonation(titleSection);
        Bundle args = new Bundle();
        args.putBoolean("key_donation_create", false);
        NavigationHelper.goToDonationForm(getActivity(), args);
    }

    /**
     * ButterKnife.bind must run before any bound field or click handler is used, which is why
     * onViewCreated calls this first. The injected title is replaced by the formatted register
     * title built from itself and titleSection, and that string is what gets tracked.
     */
    public void setupViews(View view) {
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        analyticsScreen = getString(R.string.title_section_health);
        title = getString(R.string.title_views_register, title, titleSection);
        analyticsTracker.trackScreen(title);
        if (getBaseActivity().getSupportActionBar() != null) {
            getBaseActivity().getSupportActionBar().setTitle(titleSection);
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Same navigation as openDonationCreate, but with "key_donation_create" set to true and
     * tracked as a donation creation.
     */
    public void openDonationEdit() {
        analyticsTracker.trackCreateDonation(titleSection);
        Bundle args = new Bundle();
        args.putBoolean("key_donation_create", true);
        NavigationHelper.goToDonationForm(getActivity(), args);
    }

    @Override
    public void onSuccess(Credential credential) {
        if (isAdded()) {
            if (credential != null && credential.credentialType != CredentialType.DONATION) {
                // Non-donation credentials are appended, so a repeated delivery of the same
                // credential shows up twice in the list.
                credentialAdapter.addItem(credential);
                credentialAdapter.notifyDataSetChanged();
            } else if (credential != null && credential.credentialType == CredentialType.DONATION) {
                // The donation card is added once and replaced on later updates
                if (SessionManager.getInstance().isLoggedIn() && SessionManager.getInstance().getUser().isUserValidated()) {
                    // findPosition returns -1 when no donation item is in the adapter; any other
                    // value is the index to overwrite, which keeps a single donation card.
                    int position = credentialAdapter.findPosition(CredentialType.DONATION);
                    if (position == -1) {
                        credentialAdapter.addItem(credential);
                        credentialAdapter.notifyDataSetChanged();
                        // Marked only on the first insert; a replacement leaves this flag as it
                        // was.
                        DonorRepository.getInstance().setDonationAdded(true);
                    } else {
                        credentialAdapter.replaceItem(position, credential);
                        credentialAdapter.notifyDataSetChanged();
                    }
                }
                // Cleared even when the user is not logged in or not validated, so onResume stops
                // registering the user listener again until the flag is set once more.
                DonorRepository.getInstance().setDonationRefreshPending(false);
            } else {
                credentialAdapter.addItem(credential);
                credentialAdapter.notifyDataSetChanged();
            }
        }
        super.onSuccess(credential);
    }

    @Override
    protected int getLayoutResId() {
        // Layout inflated by BaseFragment2 for this screen; setupViews binds the views in it.
        return R.layout.fragment_health;
    }

    /**
     * Shown when the consent request returns 404, meaning nothing is configured yet, so the button
     * offers configuration.
     */
    public void showConsentSuccess() {
        pbConsent.setVisibility(View.GONE);
        consentCardSuccess.setVisibility(View.VISIBLE);
        btnConsentConfiguration.setText(getString(R.string.configurate_consent));
    }


    /**
     * Shown for any consent error other than 404, and also when the fragment is no longer added.
     */
    public void showConsentError() {
        pbConsent.setVisibility(View.GONE);
        consentCardError.setVisibility(View.VISIBLE);
    }

    /**
     * Shown when a consent response arrives, so the button label switches to the revoke text.
     */
    public void showConsentSuccessAlt() {
        pbConsent.setVisibility(View.GONE);
        consentCardSuccess.setVisibility(View.VISIBLE);
        btnConsentConfiguration.setText(getString(R.string.revoke_consent_alt));
    }

    /**
     * Runs from onViewCreated and again from onResume after validation. It dismisses the progress
     * dialog right away, without waiting for any request. The credential adapter must exist before
     * the listeners are registered, because onSuccess and onRequestError write to it.
     */
    public void initContent() {
        hideProgress();
        screenTracker.trackHealthSection(analyticsScreen);
        // A null user counts as not validated here.
        updateValidationVisibility(SessionManager.getInstance().getUser() != null && SessionManager.getInstance().getUser().isUserValidated());
        credentials = AppSession.getInstance().getCredentials();
        credentialAdapter = new CredentialAdapter(getContext(), credentials, this);

        loadConsent();

        registerVaccineListener();

        registerUserListener();

        registerStatusListener();

        observeVaccines();

        registerCredentialListener();

        registerConsentListener();
        doNothing();
        // The vaccine card starts hidden; onVaccineLoaded or showVaccines makes it visible when
        // results arrive.
        cardVaccine.setVisibility(View.GONE);
        // The adapter is attached only after every listener is registered; setupRecycler fixes the
        // list size and gives it a vertical layout.
        setupRecycler(mRecyclerView, credentialAdapter);
    }

    private void doNothing() {
    }

    private void registerCredentialListener() {
        AppSession.getInstance().addCredentialListener(this);
    }

    /**
     * Only validated users see the consent card or trigger a request. The callback is an anonymous
     * BaseFragment2 of Consent, and its results switch the outer fragment's consent views through
     * HealthFragment.this.
     */
    private void loadConsent() {
        if (SessionManager.getInstance().getUser() != null && SessionManager.getInstance().getUser().isUserValidated()) {
            cardConsent.setVisibility(View.VISIBLE);
            AppSession.getInstance().requestConsent(new BaseFragment2<Consent>() {
                @Override
                public void onSuccess(Consent response) {
                    // A null response leaves the spinner as it was, because neither consent view
                    // method runs.
                    if (HealthFragment.this.isAdded() && response != null) {
                        showConsentSuccessAlt();
                    }
                    super.onSuccess(response);
                }

                @Override
                public void onRequestError(Response response) {
                    // 404 means no consent has been configured yet
                    if (HealthFragment.this.isAdded() && response != null && response.statusCode == 404) {
                        showConsentSuccess();
                    } else {
                        showConsentError();
                    }
                    super.onRequestError(response);
                }

                @Override
                protected int getLayoutResId() {
                    // This instance only carries callbacks, so it supplies no layout.
                    return 0;
                }
            });
        }
    }

    private void registerStatusListener() {
        ListenerRegistry.getInstance().addStatusListener(this);
    }

    private void registerConsentListener() {
        AppSession.getInstance().addConsentListener(this);
    }

    private void registerVaccineListener() {
        AppSession.getInstance().addVaccineListener(this, getContext());
    }

    private void registerUserListener() {
        ListenerRegistry.getInstance().addUserListener(this);
    }

    private void observeVaccines() {
        // The two lambdas forward to onVaccineLoaded and onVaccineError; only the vaccine card's
        // visibility and the stored response change.
        AppSession.getInstance().requestVaccines(response -> onVaccineLoaded(response), error -> onVaccineError(error));
    }

    public void setupItemTouch() {
        // The click handler reads credentialAdapter when the click happens, so it works even
        // though the adapter is created later, in initContent. Long presses do nothing.
        RecyclerItemTouchListener mRecyclerItemTouchListener = new RecyclerItemTouchListener(getActivity(), mRecyclerView, new OnItemClickListener() {

            @Override
            public void onItemLongPress(View childView, int position, float x, float y) {
            }

            @Override
            public void onItemClick(View childView, int position) {
                Credential currentCredential = credentialAdapter.getItem(position);
                // Items with no credential type are not opened.
                if (currentCredential != null && currentCredential.credentialType != null) {
                    ActivityNavigator2.openCredential(getBaseActivity(), currentCredential, titleSection);
                }
            }
        });
        mRecyclerView.addOnItemTouchListener(mRecyclerItemTouchListener);
    }

    @Override
    public void onCredentialsLoaded(List<Credential> creds) {
        if (isAdded() && creds != null && creds.size() > 0) {
            if (creds.get(0).credentialType.getId() == CredentialType.VACCINE.getId()) {
                showVaccines(creds);
                // The cannabis check follows the vaccine check, so only lists that are neither
                // vaccine nor cannabis reach showSocialSecurity.
            } else if (creds.get(0).credentialType.getId() == CredentialType.CANNABIS.getId()) {
                cvCannabisReprocann.setVisibility(View.VISIBLE);
            } else {
                showSocialSecurity(creds);
            }
        }
    }


    @Override
    public void onRequestError(Response response) {
        // Responses without a credential and 401 responses change no view; only
        // super.onRequestError handles them.
        if (response != null && response.credential != null && response.statusCode != 401) {
            Credential credential = response.credential;
            if (credential.credentialType == CredentialType.SOCIAL_SECURITY) {
                // The double-brace block builds a one-item list so the social security card shows
                // the failed credential like a normal result.
                showSocialSecurity(new ArrayList<Credential>() {{
                    add(response.credential);
                }});
            } else if (credential.credentialType == CredentialType.VACCINE) {
                // With error true, the showVaccines call below hides both vaccine buttons but
                // still lists the credential.
                hasVaccineError = credential.error;
                showVaccines(new ArrayList<Credential>() {{
                    add(response.credential);
                }});
            } else if (credential.credentialType == CredentialType.DONATION && SessionManager.getInstance().isLoggedIn()) {
                // A failed donation credential is added only for a logged-in, validated user, and
                // it is appended without the position check used in onSuccess.
                if (SessionManager.getInstance().getUser().isUserValidated()) {
                    credentialAdapter.addItem(response.credential);
                    credentialAdapter.notifyDataSetChanged();
                }
            } else {
                // A cannabis error hides the Reprocann card; any other unmatched type is appended
                // to the main list.
                if (response.credential.credentialType == CredentialType.CANNABIS) {
                    cvCannabisReprocann.setVisibility(View.GONE);
                } else {
                    credentialAdapter.addItem(response.credential);
                    credentialAdapter.notifyDataSetChanged();
                }
            }
        }
        super.onRequestError(response);
    }

    public void openDonation() {
        analyticsTracker.trackDonation(titleSection);
        NavigationHelper.goToDonation(getBaseActivity());
    }

    @OnClick(R.id.goToCompleteLocation)
    public void goToCompleteLocation() {
        screenTracker.trackCompleteLocation(titleSection);
        analyticsTracker.trackCompleteLocation(titleSection);
        NavigationHelper.goToCompleteLocation(getBaseActivity());
    }

    @OnClick(R.id.btn_go_to_covid_section)
    public void goToCovidSection() {
        screenTracker.trackCompleteLocation(titleSection);
        analyticsTracker.trackCompleteLocation(titleSection);
        NavigationHelper.goToCovidSection(getBaseActivity());
    }

    @OnClick(R.id.go_to_cud)
    public void goToCud() {
        screenTracker.trackCud(analyticsScreen);
        // Opens a fixed CUD requirements page in a custom tab, with the how_cud string as its
        // title.
        getBaseActivity().customTabActivityHelper.openCustomTab("https://www.argentina.gob.ar/cud/consulta-de-requisitos-para-tramitar-el-cud", getBaseActivity(),
                getResources().getString(R.string.how_cud));
    }

    @OnClick(R.id.btn_show_donation)
    @Optional
    public void goToDonationActivity() {
        NavigationHelper.goToDonation(getBaseActivity());
    }

    @OnClick(R.id.btn_map_health_center)
    public void goToHealthCenters() {
        analyticsTracker.trackHealthCenters(analyticsScreen);
        screenTracker.trackHealthCenters(analyticsScreen);
        NavigationHelper.goToHealthCenters(getActivity());
    }

    @OnClick(R.id.btn_consent_configuration)
    @Optional
    public void goToHealthConsent() {
        ActivityNavigator2.openHealthConsent(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId());
    }

    @OnClick(R.id.tv_query_return_cud)
    public void goToQueryReturnCud() {
        NavigationHelper.goToQueryReturnCud(getActivity());
    }

    @OnClick(R.id.btn_go_to_reprocann)
    public void goToReprocann() {
        NavigationHelper.goToReprocann(getBaseActivity());
    }

    @OnClick(R.id.goToTerms)
    public void goToTerms() {
        screenTracker.trackTerms(titleSection);
        analyticsTracker.trackTerms(titleSection);
        Bundle bundle = new Bundle();
        bundle.putString("fragment", getString(R.string.title_section_health));
        NavigationHelper.goToTerms(getBaseActivity(), bundle);
    }

    @OnClick(R.id.btn_vaccines)
    public void goToVaccineDetail() {
        analyticsTracker.trackButton(btnVaccines.getText().toString(), titleSection);
        ActivityNavigator2.openVaccines(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId());
    }

    @OnClick(R.id.btn_vaccines_calendar)
    public void goToVaccinesCalendar() {
        analyticsTracker.trackButton(btnVaccinesCalendar.getText().toString(), titleSection);
        // Connectivity is checked first: offline users get an alert. Online, the calendar page
        // opens in a custom tab when supported, and otherwise in the app's web view with the same
        // title.
        if (NetworkUtils.isConnected()) {
            if(BrowserHelper.isCustomTabsSupported()){
                getBaseActivity().customTabActivityHelper.openCustomTab("https://www.argentina.gob.ar/salud/vacunas", getBaseActivity(), getResources().getString(R.string.vaccines_calendar));
            } else {
                NavigationHelper.openWebView(getBaseActivity(), "https://www.argentina.gob.ar/salud/vacunas", getResources().getString(R.string.vaccines_calendar));
            }
        } else {
            getBaseActivity().showNoConnectionAlert();
        }
    }

    @OnClick(R.id.btn_go_to_my_vaccines_section)
    public void goToVaccinesSection() {
        ActivityNavigator2.openVaccines(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId());
    }

    @OnClick(R.id.btn_go_to_validation_identity)
    public void goToValidationIdentity() {
        analyticsTracker.trackValidationIdentity(title);
        screenTracker.trackValidationIdentity(analyticsScreen);
        NavigationHelper.goToValidationIdentity(getBaseActivity(), false);
    }

    @Override
    public void hideProgress() {
        // Any Throwable from dismiss is caught and ignored, so hiding the progress can't crash the
        // screen.
        try {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
        } catch (Throwable e) {
            e.getMessage();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Everything below is recomputed on every resume, so changes made on other screens, such
        // as validation or location, show up when the user returns.
        updateConsentButton();
        // Overrides the visibility set by updateValidationVisibility in initContent with the
        // session's own rule.
        llValidationHealthContent.setVisibility(SessionManager.getInstance().shouldShowValidation() ? View.VISIBLE : View.GONE);
        // The province prompt and the health center map card are mutually exclusive: a user with a
        // location sees the map card, and a null user or one without a location sees the prompt.
        clConfirmProvinceHealth.setVisibility(SessionManager.getInstance().getUser() != null &&
                SessionManager.getInstance().getUser().hasLocation() ?
                View.GONE : View.VISIBLE);
        cvMapHealthCenter.setVisibility(SessionManager.getInstance().getUser() != null &&
                SessionManager.getInstance().getUser().hasLocation() ?
                View.VISIBLE : View.GONE);
        // Example: the user opens this screen unvalidated, validates elsewhere and returns.
        // userValidated is false but the user is now validated, so a donation refresh is flagged,
        // the flag is set and initContent reloads everything. Later resumes skip this block.
        if (!userValidated && SessionManager.getInstance().getUser() != null && SessionManager.getInstance().getUser().isUserValidated()) {
            DonorRepository.getInstance().setDonationRefreshPending(true);
            llValidationHealthContent.setVisibility(View.GONE);
            userValidated = true;
            initContent();
        }
        // While a donation refresh is pending for a validated user, every resume registers the
        // user listener again; onSuccess clears the flag once a donation credential arrives.
        if (DonorRepository.getInstance().isDonationRefreshPending() && userValidated) {
            registerUserListener();
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isLoggedIn is checked first, so getUser is not called for a logged-out session.
        userValidated = SessionManager.getInstance().isLoggedIn() && SessionManager.getInstance().getUser().isUserValidated();
        // The order matters: views must be bound before setupItemTouch uses mRecyclerView and
        // before initContent touches any bound view.
        setupViews(view);
        setupItemTouch();
        showProgress();
        initContent();
    }

    @Override
    public void showProgress() {
        try {
            // A new dialog is made on every call, with the dark dialog theme. The back key or a
            // touch outside cancels it.
            this.progressDialog = new ProgressDialog(getBaseActivity(), R.style.AppTheme_Dark_Dialog);
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.show();
            if (cancelListener == null) {
                cancelListener = new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                };
            }
            progressDialog.setOnCancelListener(cancelListener);
        } catch (Throwable e) {
            e.getMessage();
            hideProgress();
        }

    }

    @OnClick(R.id.btn_send_email_cannabis_program)
    public void sendEmailCannabisProgram() {
        // ACTION_SENDTO with a mailto URI limits the chooser to email apps, with the program's
        // address filled in.
        Intent Email = new Intent(Intent.ACTION_SENDTO);
        Email.setData(Uri.parse("mailto:programacannabis@msal.gov.ar"));
        startActivity(Email);
    }

}
