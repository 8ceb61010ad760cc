/*
 * Shows a vehicle's digital cards (credential, insurance, technical review and radication data) in
 * collapsible sections, and lets the user unlock the credential by entering its number. The view
 * is built first: onViewCreated binds the views, reads the vehicle passed in the fragment
 * arguments, then fills the screen through two hooks that subclasses implement, plus the
 * radication and insurance cards. A valid number is sent to VehicleService, and a positive answer
 * stores a hash and the number, then calls onResume. onResume uses them to fetch the card details,
 * and on every resume it also fetches the insurance card. The vehicle data, the stored hash and
 * number, and the boolean flags are shared between the network callbacks and the click handlers
 * that expand each section.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import ar.gob.selrorel.R;
import ar.gob.selrorel.network.services.InsuranceService;
import ar.gob.selrorel.data.services.VehicleService;
import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.helpers.DialogHelper;
import ar.gob.selrorel.helpers.IntentHelper;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.PreferencesManager;
import ar.gob.selrorel.helpers.QrUtils;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.views.navigation.ActivityNavigator2;
import ar.gob.selrorel.models.mintransport.CardVehicle;
import ar.gob.selrorel.models.mintransport.InsuranceCardVehicle;
import ar.gob.selrorel.models.mintransport.VehicleCardDetailsResult;
import ar.gob.selrorel.models.mintransport.VehicleCardsData;
import ar.gob.selrorel.models.mintransport.VehicleEstablishment;
import ar.gob.selrorel.models.mintransport.VehicleInsuranceImagesResult;
import ar.gob.selrorel.ui.fragments.BaseRecycleFragment;
import ar.gob.selrorel.settings.NotifyWorkerSettings;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.List;

/**
 * Analytics events are chosen by exact class equality with GreenDomainFragment, so a subclass of
 * GreenDomainFragment takes the other branch. Subclasses must provide setupSubclassViews and
 * updateVehicleView, which setupData and the detail callbacks invoke.
 */
public abstract class DomainFragment extends BaseRecycleFragment {

    /**
     * Every view field is filled by ButterKnife.bind in setupViews and is unusable before that
     * call.
     */
    @BindView(R.id.llEnableCredential)
    protected LinearLayout llEnableCredential;
    @BindView(R.id.llAlertDrnpaError)
    protected LinearLayout llAlertDrnpaError;
    @BindView(R.id.etEnterCredentialNumber)
    protected EditText etEnterCredentialNumber;
    @BindView(R.id.tilEnterCredentialNumber)
    protected TextInputLayout tilEnterCredentialNumber;
    @BindView(R.id.ivHeaderDomain)
    protected ImageView ivHeaderDomain;
    @BindView(R.id.ivHeaderCredential)
    protected ImageView ivHeaderCredential;
    @BindView(R.id.ivArrowTechnicalReview)
    protected ImageView ivArrowTechnicalReview;
    @BindView(R.id.ivTechnicalReviewQr)
    protected ImageView ivTechnicalReviewQr;
    @BindView(R.id.ivArrowInsurance)
    protected ImageView ivArrowInsurance;
    @BindView(R.id.tvTechnicalReviewValidation)
    protected TextView tvTechnicalReviewValidation;
    @BindView(R.id.tvCardStatus)
    protected TextView tvCardStatus;
    @BindView(R.id.tvCardNumber)
    protected TextView tvCardNumber;
    @BindView(R.id.tvLicenseValidation)
    protected TextView tvLicenseValidation;
    @BindView(R.id.flDetailContentInsurance)
    protected FrameLayout flDetailContentInsurance;
    @BindView(R.id.ivInsuranceQr)
    protected ImageView ivInsuranceQr;
    @BindView(R.id.tvInsuranceValidation)
    protected TextView tvInsuranceValidation;
    @BindView(R.id.tvInsuranceStatus)
    protected TextView tvInsuranceStatus;
    @BindView(R.id.tvInsuranceCompany)
    protected TextView tvInsuranceCompany;
    @BindView(R.id.tvInsurancePolicy)
    protected TextView tvInsurancePolicy;
    @BindView(R.id.tvInsuranceExpiration)
    protected TextView tvInsuranceExpiration;
    @BindView(R.id.flDetailContentTechnicalReview)
    protected FrameLayout flDetailContentTechnicalReview;
    @BindView(R.id.ivQr)
    protected ImageView ivQr;
    @BindView(R.id.flDetailContent)
    protected FrameLayout flDetailContent;
    @BindView(R.id.btnCredential)
    protected Button btnCredential;
    @BindView(R.id.btnInsurance)
    protected Button btnInsurance;
    @BindView(R.id.ivArrow)
    protected ImageView ivArrow;
    @BindView(R.id.lbLastUpdate)
    protected TextView lbLastUpdate;
    @BindView(R.id.lbLastUpdateInsurance)
    protected TextView lbLastUpdateInsurance;
    @BindView(R.id.tvServiceSubtNotFound)
    protected TextView tvServiceSubtNotFound;
    @BindView(R.id.vwSeparator)
    protected View vwSeparator;
    @BindView(R.id.vwSeparatorInsurance)
    protected View vwSeparatorInsurance;
    @BindView(R.id.contentCard)
    protected LinearLayout contentCard;
    @BindView(R.id.tvTechnicalReviewStatus)
    protected TextView tvTechnicalReviewStatus;
    @BindView(R.id.tvTechnicalReviewError)
    protected TextView tvTechnicalReviewError;
    @BindView(R.id.tvTechnicalReviewCertificate)
    protected TextView tvTechnicalReviewCertificate;
    @BindView(R.id.tvVehicleData)
    protected TextView tvVehicleData;
    @BindView(R.id.cardRadicationData)
    protected CardView cardRadicationData;
    @BindView(R.id.insuranceCardAction)
    protected CardView insuranceCardAction;
    @BindView(R.id.cardTitle)
    protected TextView cardTitle;
    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.tvTechnicalReviewLastUpdate)
    protected TextView tvTechnicalReviewLastUpdate;
    @BindView(R.id.cardTechnicalReview)
    protected CardView cardTechnicalReview;

    /**
     * Injected from the string resource when ButterKnife binds the view.
     */
    @BindString(R.string.rto)
    protected String title;

    /**
     * Read from the "vehicle" argument in setupViews, and dereferenced by setupData and nearly
     * every handler. onDetailsLoaded replaces its info and onInsuranceLoaded replaces its
     * insuranceCardVehicle.
     */
    protected VehicleCardsData vehicleData;

    /**
     * credentialDisabled and serviceNotFound pick which panel shows when the credential section
     * expands. serviceNotFound is set when the detail fetch fails or local info is used.
     * technicalError is set by insurance failures and read by showDetailTechnical. useLocalInfo
     * lets onResume build placeholder details when no hash is held.
     */
    protected boolean credentialDisabled = false;
    protected boolean credentialExpanded = false;
    protected boolean insuranceExpanded = false;
    protected boolean technicalExpanded = false;
    protected boolean serviceNotFound = false;
    protected boolean technicalError = false;
    protected boolean useLocalInfo = false;

    /**
     * vehicleHash and credentialNumber are set together in onVehicleLoaded. onResume fetches
     * details only when both are non-empty, and onDetailsLoaded resets both to empty so later
     * resumes do not fetch again. vehicleId is only passed to tracking calls in the insurance
     * handlers.
     */
    protected String vehicleHash;
    protected String credentialNumber;
    protected String vehicleId;


    /**
     * Returns 0 for expired, 1 for close to expiry and 2 for valid. These are the cases that
     * getStatusIcon and getStatusText switch on. The close-to-expiry window always uses the
     * DRIVER_LICENSE credential type, even when the insurance date is checked. The result of
     * parseDate is dereferenced, so the string must match the pattern.
     */
    public int getValidityStatus(String expiration) {
        Calendar calendarPostDate = DateUtils.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", expiration);
        // The expiration string is parsed as a UTC timestamp with milliseconds and a literal
        // trailing Z, for example 2024-05-31T00:00:00.000Z. The status checks below compare
        // against the value computed here, in seconds as DateUtils expects, not against the raw
        // calendar.
        Long time = calendarPostDate.getTimeInMillis() / 1000;

        if (DateUtils.isExpired(time)) {
            return 0;
        } else if (DateUtils.isCloseToExpire(time, CredentialType.DRIVER_LICENSE)) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Devuelve el icono según el valor de expiracion de la licencia de conducir
     */

    public int getStatusIcon(String expiration) {
        // Expired maps to the no-license icon, close to expiry to the warning icon, and valid to
        // the receipt state icon. The trailing return only runs for a status outside 0..2, which
        // getValidityStatus never returns.
        int validityStatus = getValidityStatus(expiration);
        switch (validityStatus) {
            case 0:
                return R.drawable.ic_nolicense;
            case 1:
                return R.drawable.ic_warning40;
            case 2:
                return R.drawable.receipt_state_15;
        }
        return R.drawable.ic_nolicense;
    }

    /**
     * Devuelve el texto que corresponde según el valor de expiracion de la licencia de conducir.
     */
    public int getStatusText(String expiration) {
        // Same mapping as getStatusIcon, but to string resources. The fallback string is not
        // reached for the three statuses getValidityStatus produces.
        int validityStatus = getValidityStatus(expiration);
        switch (validityStatus) {
            case 0:
                return R.string.LicenciaVencida;
            case 1:
                return R.string.Vencimiento1Mes;
            case 2:
                return R.string.sel_status_valid;
        }
        return R.string.ticket_on_sent_state;
    }

    /**
     * Binding must come before anything else touches the views. The "vehicle" argument must be
     * present, because its domain and brand are formatted into the action bar title straight away.
     * The action bar is only configured when the activity has one.
     */
    public void setupViews(View view) {
        ButterKnife.bind(this, view);

        setHasOptionsMenu(true);
        vehicleData = (VehicleCardsData) getArguments().getSerializable("vehicle");
        if (getBaseActivity().getSupportActionBar() != null) {
            getBaseActivity().getSupportActionBar().setTitle(getContext().getString(R.string.title_cedulas_digitales, vehicleData.domain, vehicleData.brand));
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Checks the text field in two stages: empty input sets the "enter a number" error, and input
     * that fails StringUtils.isValidNumber sets the invalid-number error. The local variable
     * shadows the field of the same name, so the field is left untouched here.
     */
    public boolean validateCredentialNumber() {
        boolean valid = false;
        String credentialNumber = etEnterCredentialNumber.getText().toString();
        if (StringUtils.isEmpty(credentialNumber)) {
            tilEnterCredentialNumber.setError(getString(R.string.ingresa_un_nmero));
        } else if (!StringUtils.isValidNumber(credentialNumber)) {
            tilEnterCredentialNumber.setError(getString(R.string.sel_credential_number_invalid));
        } else {
            valid = true;
        }

        return valid;
    }

    /**
     * Logs the technical-review visit under the green or regular event, then opens the technical
     * review stored in the vehicle data.
     */
    @OnClick(R.id.btnDomainCall)
    void goToRtoCredential() {
        if (getClass().equals(GreenDomainFragment.class)) {
            screenTracker.trackGreenTechnicalReview();
            analyticsTracker.logGreenTechnicalReview();
        } else {
            screenTracker.trackTechnicalReview();
            analyticsTracker.logTechnicalReview();
        }
        NavigationHelper.openTechnicalReview(getBaseActivity(), vehicleData.technicalReview);
    }

    /**
     * Runs the two subclass hooks first, then the radication and insurance checks. Those two
     * checks only ever make cards visible and never hide them.
     */
    public void setupData() {
        setupSubclassViews();
        updateVehicleView();
        showVehicleEstablishment();
        showInsuranceAction();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verdocumentorto;
    }

    /**
     * setupViews must run before setupData, because setupData reads both the bound views and
     * vehicleData.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews(view);
        setupData();

        getBaseActivity().setInputModeKeyboard();
    }

    /**
     * The submit event is logged before validation, so invalid attempts are counted too. The
     * keyboard is hidden and the network query starts only for a valid number.
     */
    @OnClick(R.id.btSendForm)
    public void btSendForm() {
        if (getClass().equals(GreenDomainFragment.class)) {
            screenTracker.trackGreenCredentialSubmit();
        } else {
            screenTracker.trackCredentialSubmit();
        }
        analyticsTracker.logCredentialSubmit();
        if (validateCredentialNumber()) {
            hideKeyboard();
            queryVehicle();
        }
    }

    /**
     * Tapping either the insurance company label or its value dials the contact phone from
     * resources.
     */
    @OnClick({R.id.tvInsuranceCompanyLabel, R.id.tvInsuranceCompanyValue})
    void callForInsuranceInfo() {
        IntentHelper.dialPhone(getBaseActivity(), getString(R.string.contact_phone));
    }

    /**
     * Passes the image list of vehicleData.insuranceCardVehicle to the image viewer. That object
     * comes from the initial vehicle data or from onInsuranceLoaded.
     */
    @OnClick(R.id.btnInsurance)
    void goToInsuranceCredential() {
        screenTracker.trackInsuranceCredential(vehicleId, getString(R.string.seguros));
        NavigationHelper.openInsuranceImages(getBaseActivity(), vehicleData.insuranceCardVehicle.imagenes.getImages());
    }

    /**
     * Opens the help page in a custom tab, with the mailto resource string as the third argument,
     * after tracking the contact action.
     */
    @OnClick(R.id.btnDomainInsurance)
    public void sendMail() {
        screenTracker.trackContactMail();
        getBaseActivity().analyticsManager.logAnalyticsEvent();
        getBaseActivity().customTabActivityHelper.openCustomTab("https://www.argentina.gob.ar/soltario/servicios/cedulas-de-tu-vehiculo-digital/consultas-por-la-cedula-digital-en-mi-argentina",
                getBaseActivity(), getResources().getString(R.string.mailto));
    }


    /**
     * Each tap flips credentialExpanded. On expand, exactly one inner panel is shown, by priority:
     * the not-found text if serviceNotFound, else the enable form if credentialDisabled, else the
     * card content. For example, with both flags true only the not-found text appears. Collapsing
     * hides the alert, detail container and separator, and restores the down arrow.
     */
    @OnClick(R.id.contentDetailCredential)
    void showDetailCredential() {
        credentialExpanded = !credentialExpanded;
        if (credentialExpanded) {
            llAlertDrnpaError.setVisibility(View.VISIBLE);
            flDetailContent.setVisibility(View.VISIBLE);
            vwSeparator.setVisibility(View.VISIBLE);
            ivArrow.setImageResource(R.drawable.arrow_top_24);
            if (serviceNotFound) {
                tvServiceSubtNotFound.setVisibility(View.VISIBLE);
            } else if (credentialDisabled) {
                llEnableCredential.setVisibility(View.VISIBLE);
            } else {
                contentCard.setVisibility(View.VISIBLE);
            }
            if (getClass().equals(GreenDomainFragment.class)) {
                analyticsTracker.logGreenCredentialExpanded();
            } else {
                analyticsTracker.logCredentialExpanded();
            }
        } else {
            if (getClass().equals(GreenDomainFragment.class)) {
                analyticsTracker.logGreenCredentialCollapsed();
            } else {
                analyticsTracker.logCredentialCollapsed();
            }
            llAlertDrnpaError.setVisibility(View.GONE);
            flDetailContent.setVisibility(View.GONE);
            vwSeparator.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.arrow_bottom_24);
        }
    }

    /**
     * On every expand, the last-update label is recomputed from
     * NotifyWorkerSettings.getLastUpdate, formatted as dd/MM/yyyy HH:mm.
     */
    @OnClick(R.id.insuranceCardAction)
    void showDetailInsurance() {
        insuranceExpanded = !insuranceExpanded;
        if (insuranceExpanded) {
            lbLastUpdateInsurance.setText(getString(R.string.consulting_api,
                    DateUtils.formatDate(NotifyWorkerSettings.getLastUpdate(), "dd/MM/yyyy HH:mm")));
            flDetailContentInsurance.setVisibility(View.VISIBLE);
            vwSeparatorInsurance.setVisibility(View.VISIBLE);
            ivArrowInsurance.setImageResource(R.drawable.arrow_top_24);
            analyticsTracker.logInsuranceExpanded(vehicleId);
        } else {
            flDetailContentInsurance.setVisibility(View.GONE);
            vwSeparatorInsurance.setVisibility(View.GONE);
            ivArrowInsurance.setImageResource(R.drawable.arrow_bottom_24);
            analyticsTracker.logInsuranceCollapsed(vehicleId);
        }
    }


    /**
     * There are three outcomes. Expanding without an error shows the details and the up arrow.
     * Expanding with technicalError shows only the error text and leaves the arrow unchanged.
     * Collapsing hides both and restores the down arrow.
     */
    @OnClick(R.id.cardTechnicalReview)
    void showDetailTechnical() {
        technicalExpanded = !technicalExpanded;
        String.valueOf(technicalExpanded);
        if (technicalExpanded && !technicalError) {
            flDetailContentTechnicalReview.setVisibility(View.VISIBLE);
            ivArrowTechnicalReview.setImageResource(R.drawable.arrow_top_24);
        } else if (technicalExpanded && technicalError) {
            tvTechnicalReviewError.setVisibility(View.VISIBLE);
            flDetailContentTechnicalReview.setVisibility(View.GONE);
        } else {
            flDetailContentTechnicalReview.setVisibility(View.GONE);
            ivArrowTechnicalReview.setImageResource(R.drawable.arrow_bottom_24);
            tvTechnicalReviewError.setVisibility(View.GONE);
        }
    }

    /**
     * Opens only the first establishment in the list, with a right-to-left transition.
     * showVehicleEstablishment makes this card visible only when the list is non-empty.
     */
    @OnClick(R.id.cardRadicationData)
    void showDetailRadicationData() {
        screenTracker.trackRadicationData();
        analyticsTracker.logRadicationData();

        ActivityNavigator2.openVehicleEstablishment(getBaseActivity(),
                vehicleData.vehicleEstablishment.get(0), TransitionType.FROM_RIGHT_TO_LEFT.getId());

    }

    /**
     * Shows the radication card and its label only for a non-null, non-empty establishment list.
     */
    public void showVehicleEstablishment() {
        List<VehicleEstablishment> vehicleEstablishment = vehicleData.vehicleEstablishment;
        if (vehicleEstablishment != null && vehicleEstablishment.size() > 0) {
            cardRadicationData.setVisibility(View.VISIBLE);
            tvVehicleData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the insurance action only when insurance data exists and has at least one image. When
     * insurance data is present, its imagenes must be non-null.
     */
    public void showInsuranceAction() {
        if (vehicleData.insuranceCardVehicle != null) {
            if (vehicleData.insuranceCardVehicle.imagenes.getImages() != null && vehicleData.insuranceCardVehicle.imagenes.getImages().size() > 0) {
                insuranceCardAction.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the keyboard before showing the not-found alert. The alert has no click listener, so
     * accepting only dismisses it.
     */
    public void showDialog() {
        hideKeyboard();
        DialogHelper.showAlert(getActivity(), getString(R.string.ticket_on_sent_state), getString(R.string.rto_not_found), getString(R.string.tramites_menu_aceptar), null);
    }

    /**
     * Async callbacks reach this method, so it does nothing once the fragment is detached or has
     * no context. setCompoundDrawables does not size the drawable itself, so bounds are fixed at
     * 30 by 30 pixels before it is attached on the left.
     */
    public void setCompoundIcon(TextView tv, int resId) {
        if (isAdded() && getContext() != null) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
            drawable.setBounds(0, 0, 30, 30);
            tv.setCompoundDrawables(drawable, null, null, null);
        }

    }

    /**
     * Called first in setupData so a subclass can prepare its own views.
     */
    protected abstract void setupSubclassViews();

    /**
     * Called by setupData, onDetailsLoaded and the local-info path of onResume to render
     * vehicleData.info.
     */
    protected abstract void updateVehicleView();

    /**
     * Checks again for non-empty text and shows the loading state, then hands the number to
     * VehicleService. The success callback goes to onVehicleLoaded and the error callback to
     * onLookupError.
     */
    void queryVehicle() {
        if (StringUtils.isNotEmpty(etEnterCredentialNumber.getText().toString())) {
            showLoading();
            VehicleService.getInstance().fetchCardVehicle(etEnterCredentialNumber.getText().toString(),
                    vehicle -> onVehicleLoaded(vehicle),
                    error -> onLookupError(error));
        }
    }

    /**
     * For an enabled card, the method stores the hash and entered number and clears the
     * "vehicle_cards" preference entry. It then shows the progress bar and content and calls
     * onResume directly, so the detail fetch starts with the new values. A disabled card only
     * hides loading and tracks "enabled: false", with no dialog.
     */
    private void onVehicleLoaded(CardVehicle v) {
        if (v.enabled) {
            vehicleHash = v.hash;
            credentialNumber = etEnterCredentialNumber.getText().toString();
            llEnableCredential.setVisibility(View.GONE);
            llAlertDrnpaError.setVisibility(View.VISIBLE);

            PreferencesManager.getInstance().remove("vehicle_cards");
            progressBar.setVisibility(View.VISIBLE);
            contentCard.setVisibility(View.VISIBLE);
            onResume();
            if (getClass().equals(GreenDomainFragment.class)) {
                screenTracker.trackGreenCredentialEnabled();
            } else {
                screenTracker.trackCredentialEnabled();
            }
        } else {
            hideLoading();
            if (getClass().equals(GreenDomainFragment.class)) {
                screenTracker.trackGreenCredentialError("enabled: false");
            } else {
                screenTracker.trackCredentialError("enabled: false");
            }

        }
    }

    /**
     * Hides loading and shows the not-found alert, then tracks the Volley error text under the
     * green or regular event.
     */
    private void onLookupError(VolleyError error) {
        hideLoading();
        showDialog();
        if (getClass().equals(GreenDomainFragment.class)) {
            screenTracker.trackGreenCredentialError(error.toString());
        } else {
            screenTracker.trackCredentialError(error.toString());
        }
    }

    /**
     * Stores the fetched details and enables the credential button, then lets the subclass render
     * them. Clearing the hash and number afterwards stops later resumes from fetching the details
     * again.
     */
    private void onDetailsLoaded(VehicleCardDetailsResult details) {
        progressBar.setVisibility(View.GONE);
        vehicleData.info = details;
        btnCredential.setEnabled(true);
        updateVehicleView();
        vehicleHash = "";
        credentialNumber = "";
        if (StringUtils.isNotEmpty(details.vehicleCardQr)) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on each lifecycle resume and whenever onVehicleLoaded calls it. Card details are
     * fetched only while both a credential number and a hash are held. Without a hash, a
     * placeholder is used if useLocalInfo is set. The insurance request is sent every time,
     * whatever the credential state.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (StringUtils.isNotEmpty(credentialNumber)) {
            if (StringUtils.isNotEmpty(vehicleHash)) {
                VehicleService.getInstance().fetchCardDetails(vehicleData.domain,
                        credentialNumber,
                        vehicleHash,
                        response -> onDetailsLoaded(response), error -> {
                            // A failed detail fetch only stops the progress bar and sets
                            // serviceNotFound, which changes the panel the next expand of the
                            // credential section shows.
                            progressBar.setVisibility(View.GONE);
                            serviceNotFound = true;
                        });
            } else if (useLocalInfo) {
                progressBar.setVisibility(View.GONE);
                serviceNotFound = true;
                // The placeholder holds only the entered number, the current date as consultingApi
                // and an empty hash, which is enough for updateVehicleView to render something.
                VehicleCardDetailsResult details = new VehicleCardDetailsResult();
                details.cedula = credentialNumber;
                details.consultingApi = DateUtils.getCurrentDate();
                details.hash = "";
                vehicleData.info = details;
                updateVehicleView();
            }
        }
        // A 404 is treated as having no insurance and leaves the card as it is. Any other HTTP
        // status shows the insurance action and sets technicalError, so a 500 does both. Errors
        // without a network response, such as a timeout, only hide the progress bar.
        InsuranceService.getInstance().fetchInsuranceCard(vehicleData.domain,
                response -> onInsuranceLoaded(response), error -> {
                    progressBar.setVisibility(View.GONE);
                    if (error != null && error.networkResponse != null && error.networkResponse.statusCode != 404) {
                        insuranceCardAction.setVisibility(View.VISIBLE);
                        technicalError = true;
                    }
                });

    }

    /**
     * When the fragment is detached or the response is null, the action card is still shown and
     * technicalError is set. The method returns early without hiding the progress bar or storing
     * data. Otherwise the details are saved into vehicleData and then rendered.
     */
    private void onInsuranceLoaded(InsuranceCardVehicle details) {
        if (!isAdded() || isDetached() || details == null) {
            insuranceCardAction.setVisibility(View.VISIBLE);
            technicalError = true;
            return;
        }
        insuranceCardAction.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        vehicleData.insuranceCardVehicle = details;
        showInsuranceData();
    }

    /**
     * Status text and icon both come from validityDateUntil through getValidityStatus, so that
     * field must use the parse pattern. The raw string is shown as the expiration. The QR image is
     * decoded from imagenes.qr and shown only when both the front image and the QR are present.
     */
    private void showInsuranceData() {
        InsuranceCardVehicle data = vehicleData.insuranceCardVehicle;
        tvInsuranceStatus.setText(getStatusText(data.validityDateUntil));
        setCompoundIcon(tvInsuranceStatus, getStatusIcon(data.validityDateUntil));
        setCompoundIcon(tvInsuranceValidation, R.drawable.ic_policy);
        tvInsuranceExpiration.setText(data.validityDateUntil);
        tvInsuranceCompany.setText(data.companyName);
        tvInsurancePolicy.setText(data.policyNumber);
        VehicleInsuranceImagesResult imgs = vehicleData.insuranceCardVehicle.imagenes;
        if (imgs.frente != null && imgs.qr != null) {
            ivInsuranceQr.setVisibility(View.VISIBLE);
            ivInsuranceQr.setImageBitmap(QrUtils.decodeBitmap(vehicleData.insuranceCardVehicle.imagenes.qr));
        }
    }
}
