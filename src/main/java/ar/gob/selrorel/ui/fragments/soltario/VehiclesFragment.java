/*
 * Renders a vehicles screen with a driver-license credential card, a symbol credential card and
 * two vehicle lists ("my" and "allowed"). onViewCreated binds views, builds both RecyclerViews,
 * then asks VehicleService for vehicle cards and, when logged in, CredentialService for the symbol
 * credential. Each asynchronous callback first checks that the fragment is still added before it
 * touches views. License results come back through the overridden onSuccess and
 * showLicenseResponse, which draw the card through showCredential. The credential and driver
 * fields stored in onSuccess drive what the license button does, and two boolean flags track
 * whether each card's detail panel is open.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.data.services.CredentialService;
import ar.gob.selrorel.data.managers.ListenerRegistry;
import ar.gob.selrorel.a.w.AppConfigLoader;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.data.managers.SymbolManager;
import ar.gob.selrorel.data.services.VehicleService;
import ar.gob.selrorel.listeners.OnItemClickListener;
import ar.gob.selrorel.callbacks.CredentialCallback;
import ar.gob.selrorel.helpers.AppApplication;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.helpers.IntentHelper;
import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.helpers.QrUtils;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.NetworkUtils;
import ar.gob.selrorel.helpers.PermissionHelper;
import ar.gob.selrorel.helpers.RecyclerItemTouchListener;
import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.i.a.VehicleListAdapter;
import ar.gob.selrorel.views.navigation.ActivityNavigator2;
import ar.gob.selrorel.models.soltario.Credential;
import ar.gob.selrorel.models.soltario.Credential2;
import ar.gob.selrorel.models.soltario.Response;
import ar.gob.selrorel.models.soltario.Response2;
import ar.gob.selrorel.models.mintransport.Driver;
import ar.gob.selrorel.models.mintransport.VehicleCardsResult;
import ar.gob.selrorel.models.symbol.Symbol;
import ar.gob.selrorel.ui.fragments.BaseRecycleFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import java.net.HttpURLConnection;
import java.util.List;

/**
 * Views are injected by ButterKnife in bindViews, so no view field may be used before that call in
 * onViewCreated.
 */
public class VehiclesFragment extends BaseRecycleFragment {

    @BindView(R.id.ivHeaderCredential)
    protected ImageView ivHeaderCredential;

    @BindView(R.id.cl_validation_content)
    protected ConstraintLayout clValidationContent;

    @BindView(R.id.contentCard)
    protected LinearLayout contentCard;

    @BindView(R.id.cv_license)
    protected CardView cvLicense;

    @BindView(R.id.btn_license)
    protected Button btnLicense;

    @BindView(R.id.licenseValidation)
    protected TextView licenseValidation;

    @BindView(R.id.content)
    protected LinearLayout content;

    @BindView(R.id.sourceCredential)
    protected ImageView sourceCredential;

    @BindView(R.id.statusMessage)
    protected TextView statusMessage;

    @BindView(R.id.lastUpdate)
    protected TextView lastUpdate;

    @BindView(R.id.messageError)
    protected TextView messageError;

    @BindView(R.id.messageSubTitleError)
    protected TextView messageSubTitleError;

    @BindView(R.id.titleCredential)
    protected TextView titleCredential;

    @BindView(R.id.date)
    protected TextView date;

    @BindView(R.id.ivArrow)
    protected ImageView ivArrow;

    @BindView(R.id.rl_overlay)
    protected RelativeLayout overlay;

    @BindView(R.id.ll_vehicle_empty)
    protected LinearLayout llVehiclesEmpty;

    @BindView(R.id.ll_my_vehicles)
    protected LinearLayout llMyVehicles;

    @BindView(R.id.ll_allowed_vehicles)
    protected LinearLayout llAllowedVehicles;

    @BindView(R.id.btnNewPatent)
    protected TextView btnNewPatent;

    @BindView(R.id.rv_allowed_vehicles)
    protected RecyclerView rvAllowedVehicles;

    @BindString(R.string.gobDriverLicenseTitle)
    protected String title;

    @BindString(R.string.mintMyVehicles)
    protected String titleSection;

    /**
     * Open state of the license detail panel; showDetailCredential flips it on each tap, so
     * because it starts false the first tap opens the panel.
     */
    private boolean detailExpanded;

    /**
     * Set to false or true by showSymbolCredential, depending on the credential holder's error
     * flag.
     */
    private boolean symbolValid;

    @BindView(R.id.cv_symbol)
    protected CardView cvSymbol;

    @BindView(R.id.messageErrorSymbol)
    protected TextView messageErrorSymbol;

    @BindView(R.id.contentCardSymbol)
    protected LinearLayout contentCardSymbol;

    @BindView(R.id.tvSymbolNumber)
    protected TextView tvSymbolNumber;

    @BindView(R.id.tvCudNumber)
    protected TextView tvCudNumber;

    @BindView(R.id.ivQrSymbol)
    protected ImageView ivQrSymbol;

    @BindView(R.id.tvStatus)
    protected TextView tvStatus;

    @BindView(R.id.tvExpiration)
    protected TextView tvExpiration;

    @BindView(R.id.lastUpdateSymbol)
    protected TextView lastUpdateSymbol;

    @BindView(R.id.imgLogo)
    protected ImageView imgLogo;

    @BindView(R.id.ivArrowSymbol)
    protected ImageView ivArrowSymbol;

    @BindView(R.id.ivQr)
    protected ImageView ivQr;

    @BindView(R.id.logoCredential)
    protected ImageView logoCredential;

    /**
     * Last license credential received in onSuccess; goToLicense reads it to choose an action.
     * showLicenseResponse draws its credential without storing it here.
     */
    private Credential credential;

    private Credential2 symbolCredential;

    /**
     * Symbol taken from the symbol credential's extra; showSymbolCredential also saves it through
     * SymbolManager.
     */
    private Symbol symbol;

    /**
     * Refreshed from AppConfigLoader in onSuccess; goToLicense checks its disabled and retained
     * flags. showCredential uses its own local driver rather than this field.
     */
    private Driver driver;

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;

    /**
     * Open state of the symbol detail panel, toggled by showDetailSymbolCredential.
     */
    private boolean detailSymbolExpanded;

    @BindView(R.id.vwSeparator)
    protected View vwSeparator;

    @BindView(R.id.card_title)
    protected TextView cardTitle;

    @BindView(R.id.card_label)
    protected TextView cardLabel;

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    //region adapters

    private VehicleListAdapter myVehiclesAdapter;

    /**
     * Both adapters are created in setupViews before loadVehicles runs, so onVehiclesLoaded can
     * always call setItems on them.
     */
    private VehicleListAdapter allowedVehiclesAdapter;

    //endregion

    //region retention

    @BindView(R.id.retentionStatus)
    protected TextView retentionStatus;

    @BindView(R.id.retentionDate)
    protected TextView retentionDate;

    //endregion

    public VehiclesFragment() {

        // Fragments need a public no-argument constructor so the framework can recreate them. This
        // flag is simply kept at its default of false.
        this.detailSymbolExpanded = false;
    }

    /**
     * Draws the license card in one of two modes. When the error flag is set, it hides the content
     * and shows an error message plus a tappable subtitle with the help phone number. Otherwise it
     * fills in the status, the retention/disabled/enabled line, the validation badge, the source
     * logo and an optional QR.
     */
    private void showCredential(Credential credential){

        if (credential.error){

            this.btnLicense.setVisibility(View.GONE);
            this.content.setVisibility(View.GONE);
            this.licenseValidation.setVisibility(View.GONE);
            this.messageError.setVisibility(View.VISIBLE);
            // A blank error text falls back to the generic default error string.
            this.messageError.setText(StringUtils.isNotBlank(credential.content) ? credential.content : getString(R.string.error_default));
            this.messageSubTitleError.setVisibility(View.VISIBLE);
            this.messageSubTitleError.setText(StringUtils.format(getString(R.string.text_license_retention), getString(R.string.license_dnrpa_call_number)));

            // When the status matches the DNI-not-found text, the source logo is hidden as well.
            // The comparison ignores case.
            if (credential.status.equalsIgnoreCase(getString(R.string.dniNotFound))) sourceCredential.setVisibility(View.GONE);

        } else {

            date.setText(credential.content);
            statusMessage.setText(credential.getTextStatus());

            // setCompoundDrawables draws nothing unless the drawable has bounds, so a fixed 30x30
            // pixel box is set first.
            Drawable drawable = ContextCompat.getDrawable(getBaseActivity(), credential.getStatusIcon());
            drawable.setBounds(0 , 0, 30, 30);
            statusMessage.setCompoundDrawables(drawable, null, null, null);

            Driver driver = AppConfigLoader.getInstance().getDriver();

            // Precedence: retained beats disabled, and the enabled label is used only when neither
            // flag is set and the credential status is 0. For a retained driver, the retention
            // date is rewritten from a timestamp pattern to day-month-year.
            if (driver != null && driver.isRetained) {

                retentionStatus.setText(getString(R.string.retention_status).toUpperCase());

                if (StringUtils.isNotEmpty(driver.retentionDate)){

                    retentionDate.setText(DateUtils.convertFormat(driver.retentionDate, "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy"));
                }
            }
            else if(driver != null && driver.isDisabled) {

                retentionStatus.setText(getString(R.string.disable_status).toUpperCase());
            }
            else if(credential.getCredentialStatus() == 0) {

                retentionStatus.setText(getString(R.string.enabled_status).toUpperCase());

                if (driver != null) {

                    retentionDate.setText(getString(R.string.driverExpiration, driver.expirationDate));
                }
            }

            // Reads the user from SessionManager. This assumes getUser() is non-null whenever a
            // credential is shown.
            boolean userValidated = SessionManager.getInstance().getUser().isUserValidated();

            // Status 0 keeps the existing validation text and shows the yes icon. Any other status
            // writes valid_yes or valid_no, with the send icon for validated users and the yes
            // icon otherwise.
            if(credential.getCredentialStatus() == 0) { this.setStatusIcon(licenseValidation, R.drawable.ic_idcard_yes); }
            else {

                this.licenseValidation.setText(getString(userValidated ? R.string.valid_yes : R.string.valid_no));

                if (userValidated) this.setStatusIcon(licenseValidation, R.drawable.ic_idcard_send);
                else this.setStatusIcon(licenseValidation, R.drawable.ic_idcard_yes);
            }

            sourceCredential.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), credential.getLogo()));
            sourceCredential.setVisibility(View.VISIBLE);

            // The QR appears only for a validated user whose driver has a non-empty QR string. The
            // last-update line then reads the first entry of driver.getImages(), so that list must
            // not be empty here.
            if(userValidated && driver != null && StringUtils.isNotEmpty(driver.userQRimg)){

                    this.lastUpdate.setText(getResources().getString(R.string.text_last_update,
                            DateUtils.formatTimestamp(driver.getImages().get(0).consultingApi, "dd/MM/yyyy HH:mm")));

                    this.ivQr.setVisibility(View.VISIBLE);
                    this.ivQr.setImageBitmap(QrUtils.toBitmap(driver.userQRimg));
            }
            else { this.ivQr.setVisibility(View.GONE); }
        }
    }

    /**
     * Asks VehicleService for vehicle cards only while the fragment is attached and a session
     * exists. The result goes to onVehiclesLoaded and a failure goes to onVehiclesError.
     */
    private void loadVehicles() {

        if (isAdded() && SessionManager.getInstance().isLoggedIn()) {

            showProgress();

            VehicleService.getInstance().loadVehicleCards(
                    result -> onVehiclesLoaded(result),
                    e -> onVehiclesError(e));
        }
    }

    /**
     * Requests the symbol credential with the same attached-and-logged-in guard. Only onSuccess
     * and onError do work; the list and response callbacks are left empty.
     */
    private void loadSymbolCredential() {

        if (isAdded() && SessionManager.getInstance().isLoggedIn()) {

            showProgress();

            CredentialService.getInstance().requestSymbolCredential(new CredentialCallback<Credential2>() {

                @Override
                public void onSuccess(Credential2 credentialHolder) {

                    // The network reply can arrive after the user has left the screen, so it is
                    // dropped before any view is touched.
                    if(!isAdded() || isDetached()) return;

                    hideProgress();

                    if (credentialHolder != null && isAdded()) {

                        symbolCredential = credentialHolder;

                        // Draws the symbol card first, then makes the card visible only if the
                        // session is still logged in at reply time.
                        showSymbolCredential(credentialHolder);

                        final SessionManager session = SessionManager.getInstance();

                        // show Symbol if user authenticated
                        if (session.isLoggedIn()) cvSymbol.setVisibility(View.VISIBLE);
                    }

                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onListSuccess(List<Credential2> list) {}

                @Override
                public void onCredentialResponse(Response2 response2) {}

                // On failure only the progress indicator is cleared, so the symbol card keeps
                // whatever state it had.
                @Override
                public void onError(VolleyError error, CredentialType credentialType) { hideProgress(); }
            });
        }
    }

    /**
     * Fills both lists from VehicleService's own cached lists rather than from the result
     * argument. Each section is hidden when its list is empty, so an empty list hides its title
     * and RecyclerView together.
     */
    private void onVehiclesLoaded(VehicleCardsResult result) {

        if (!isAdded() || isDetached()) return;

        // The fragment is removed from ListenerRegistry on both success and error paths, once the
        // vehicle request has finished.
        ListenerRegistry.getInstance().unregister(this);

        myVehiclesAdapter.setItems(VehicleService.getInstance().getMyVehicles());
        allowedVehiclesAdapter.setItems(VehicleService.getInstance().getAllowedVehicles());
        myVehiclesAdapter.notifyDataSetChanged();
        allowedVehiclesAdapter.notifyDataSetChanged();

        llMyVehicles.setVisibility(VehicleService.getInstance().getMyVehicles().isEmpty() ? View.GONE : View.VISIBLE);
        llAllowedVehicles.setVisibility(VehicleService.getInstance().getAllowedVehicles().isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void onVehiclesError(VolleyError e) {

        if (!isAdded() || isDetached()) return;

        ListenerRegistry.getInstance().unregister(this);
    }

    public static VehiclesFragment newInstance() {

        return new VehiclesFragment();
    }

    /**
     * Click positions are turned back into vehicles with
     * VehicleService.getAllowedVehicle(position). The adapter's item order must therefore match
     * the service's allowed list, which holds because the adapter is filled from that same list.
     */
    private void setupAllowedVehicles() {

        allowedVehiclesAdapter = new VehicleListAdapter(getContext(), VehicleService.getInstance().getAllowedVehicles());
        rvAllowedVehicles.setVisibility(View.VISIBLE);
        rvAllowedVehicles.setAdapter(allowedVehiclesAdapter);
        rvAllowedVehicles.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvAllowedVehicles.setItemAnimator(new DefaultItemAnimator());
        rvAllowedVehicles.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        rvAllowedVehicles.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), rvAllowedVehicles,
                new OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, final int position) {

                        // Analytics and screen logging fire before navigation, once per tap.
                        analyticsTracker.trackAllowedVehicleClick();
                        screenTracker.logAllowedVehicleClick();

                        ActivityNavigator2.openAllowedVehicle(getBaseActivity(), VehicleService.getInstance().getAllowedVehicle(position),
                                TransitionType.FROM_RIGHT_TO_LEFT.getId());
                    }

                    @Override
                    public void onLongItemClick(View view, int position, float x, float y) {}
                }));
    }

    /**
     * Same setup as the allowed list, but for the user's own vehicles. Taps map through
     * VehicleService.getMyVehicle(position) and open the own-vehicle screen.
     */
    private void setupMyVehicles() {

        myVehiclesAdapter = new VehicleListAdapter(getContext(), VehicleService.getInstance().getMyVehicles());
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(myVehiclesAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), recyclerView, new OnItemClickListener() {

            @Override
            public void onItemClick(View view, final int position) {

                analyticsTracker.trackMyVehicleClick();
                screenTracker.logMyVehicleClick();

                ActivityNavigator2.openMyVehicle(getBaseActivity(), VehicleService.getInstance().getMyVehicle(position),
                        TransitionType.FROM_RIGHT_TO_LEFT.getId());
            }

            @Override
            public void onLongItemClick(View view, int position, float x, float y) {}
        }));

        cardTitle.setText(getString(R.string.text_my_vehicles));
    }

    /**
     * Resets the symbol detail panel to hidden, then draws either the error state or the full
     * symbol details. The detailSymbolExpanded flag is not changed here.
     */
    public void showSymbolCredential(Credential2 credentialHolder) {

        contentCardSymbol.setVisibility(View.GONE);

        if (credentialHolder.error) {

            // Error state: shows the generic citizen logo and title, plus the DNI-not-found
            // message.
            symbolValid = false;

            titleCredential.setText(R.string.symbolCredentialText);
            logoCredential.setImageResource(R.drawable.ic_gob_ciudadano);

            messageErrorSymbol.setVisibility(View.VISIBLE);
            messageErrorSymbol.setText(R.string.dniNotFound);

        } else {

            symbolValid = true;

            // extra is assumed to hold a Symbol whenever error is false; any other type throws
            // ClassCastException here. The symbol is kept for the plate form.
            symbol = (Symbol) credentialHolder.extra;
            // The current date is stamped into the symbol before saving, so the cached copy
            // records when it was fetched.
            symbol.consultingApi = DateUtils.getCurrentDate();
            SymbolManager.getInstance().saveSymbol(symbol);

            titleCredential.setText(credentialHolder.title);

            logoCredential.setImageResource(credentialHolder.logo);

            // consultingApi is treated as seconds and scaled to milliseconds for formatting; for
            // example, 60 becomes 60000. The driver image timestamp in showCredential is passed
            // without scaling.
            lastUpdateSymbol.setText(
                    AppApplication.getInstance().getString(
                            R.string.text_last_update,
                            DateUtils.formatTimestamp(
                                    symbol.consultingApi.longValue() * 1000, "dd/MM/yyyy HH:mm")
                    )
            );

            // A missing QR string falls back to a placeholder image, so the QR view is always
            // shown in the success state.
            if (symbol.qr != null)
                ivQrSymbol.setImageBitmap(QrUtils.toBitmap(symbol.qr));
            else
                ivQrSymbol.setImageDrawable(
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_qr_placeholder)
                );

            ivQrSymbol.setVisibility(View.VISIBLE);

            tvStatus.setText(credentialHolder.getTextStatus());
            Drawable doneDrawable = ContextCompat.getDrawable(getActivity(), credentialHolder.getStatusIcon());
            doneDrawable.setBounds(0 , 0, 30, 30);
            tvStatus.setCompoundDrawables(doneDrawable, null, null, null);

            // The credential content holds the expiration date, converted from yyyy-MM-dd to
            // dd/MM/yyyy.
            tvExpiration.setText(DateUtils.convertFormat(credentialHolder.content, "yyyy-MM-dd", "dd/MM/yyyy"));
            imgLogo.setImageResource(credentialHolder.getLogo());
            tvSymbolNumber.setText(String.valueOf(symbol.id));
            tvCudNumber.setText(String.valueOf(symbol.cud));

            // The new-patent listener is replaced on every successful draw, so repeated replies
            // leave exactly one handler.
            btnNewPatent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    NavigationHelper.goToNewPatent(getActivity());
                }
            });
        }
    }

    /**
     * Layout resource returned to BaseRecycleFragment.
     */
    @Override
    protected int getLayoutId() {

        return R.layout.fragment_vehicles;
    }

    public void bindViews(View view) {

        ButterKnife.bind(this, view);

        setHasOptionsMenu(true);

        this.analyticsTracker.sendScreenView(getString(R.string.ga_screen_detail, this.title, this.titleSection));

        // The action bar title and up arrow are set only when the hosting activity has an action
        // bar.
        if (getBaseActivity().getSupportActionBar() != null) {

            getBaseActivity().getSupportActionBar().setTitle(titleSection);
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Base-class callback for the license credential. Views are updated only while the fragment is
     * attached, but super.onSuccess runs in every case.
     */
    @Override
    public void onSuccess(Credential credential) {

        if (isAdded() && !isDetached()) {

            hideProgress();

            driver = AppConfigLoader.getInstance().getDriver();

            if (credential != null && isAdded()) {

                this.credential = credential;
                // Narrows the visibility set in setupViews: validation needs both the feature flag
                // and a known driver.
                this.clValidationContent.setVisibility((SessionManager.getInstance().isValidationEnabled() && driver != null) ? View.VISIBLE : View.GONE);
                this.showCredential(credential);
                cvLicense.setVisibility(View.VISIBLE);
            }

            progressBar.setVisibility(View.GONE);

            // The empty-vehicles layout is shown when VehicleService reports an HTTP 200 status
            // code.
            llVehiclesEmpty.setVisibility(VehicleService.getInstance().hasStatusCode(HttpURLConnection.HTTP_OK) ?
                    View.VISIBLE : View.GONE);
        }

        super.onSuccess(credential);
    }

    /**
     * Must run after bindViews and before loadVehicles, since it creates the adapters that the
     * load callback fills.
     */
    public void setupViews() {

        this.setupMyVehicles();
        this.setupAllowedVehicles();
        cardTitle.setText(getString(R.string.text_my_vehicles));

        this.ivHeaderCredential.setImageDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.ic_gob_ciudadano));
        this.clValidationContent.setVisibility(SessionManager.getInstance().isValidationEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Same 30x30 pixel bounding as in showCredential, which setCompoundDrawables requires.
     */
    public void setStatusIcon(TextView textView, int drawableId) {

        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableId);
        drawable.setBounds(0,0, 30, 30);
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Draws a license response delivered through the base class. On success it hides the license
     * button and the empty-vehicles layout; super is always called.
     */
    @Override
    public void showLicenseResponse(Response response) {

        if (isAdded()) {

            hideProgress();

            if (response != null && response.credential != null) {

                this.showCredential(response.credential);
                cvLicense.setVisibility(View.VISIBLE);
                btnLicense.setVisibility(View.GONE);

                llVehiclesEmpty.setVisibility(View.GONE);
            }

            progressBar.setVisibility(View.GONE);
        }

        super.showLicenseResponse(response);
    }

    // ---------------------------------------WIDGET BUTTONS-----------------------------------------------------
    //region BUTTON EVENT ACTIONS

    // go to call DNRPA
    @OnClick(R.id.messageSubTitleError)
    void goToCallDnrpa() {

        // Dials the same help number that the error subtitle shows.
        IntentHelper.callPhone(getBaseActivity(), getString(R.string.license_dnrpa_call_number));
    }

    // go to Driver License
    @OnClick(R.id.btn_license)
    void goToLicense() {

        // Tracking runs before the null guard, so taps are counted even when no action follows.
        this.analyticsTracker.trackLicenseClick(this.titleSection);
        this.screenTracker.logLicenseClick();

        if (this.credential == null || this.credential.credentialType == null) return;

        // Order of choices: an error, disabled or retained license dials the help line; a
        // validated user goes to the license screen; anyone else opens the credential detail, and
        // only when hasError() is false.
        if (credential.error || (this.driver != null && (this.driver.isDisabled || this.driver.isRetained))){

            IntentHelper.callPhone(getBaseActivity(), getString(R.string.license_dnrpa_call_number));
        }
        else if (SessionManager.getInstance().getUser().isUserValidated()){

            NavigationHelper.goToDriverLicense(getBaseActivity());
        }
        else {

            if (!this.credential.hasError()) {

                ActivityNavigator2.openCredential(getBaseActivity(), this.credential,
                        TransitionType.FROM_RIGHT_TO_LEFT.getId());
            }
        }
    }

    // go to rectificate DNRPA
    @OnClick(R.id.textViewRectificate)
    void goToRectificate() {

        // Opens the data-rectification web page in whatever app handles ACTION_VIEW for that URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.argentina.gob.ar/soltario/servicios/licencia-digital/rectificar-datos"));
        startActivity(intent);
    }

    // go to Symbol
    @OnClick(R.id.cv_good_transport)
    void goToSymbol() {

        NavigationHelper.goToSymbol(getBaseActivity(), true);
    }

    // go to Symbol credential
    @OnClick(R.id.cv_symbol_credential)
    void goToSymbolCredential() {

        // Prefers the symbol cached by SymbolManager. Without one, it needs a network connection
        // and granted permissions before fetching by the user's DNI number.
        Symbol symbol = SymbolManager.getInstance().getSavedSymbol();

        if (symbol != null){

            SymbolManager.getInstance().showSymbol(symbol, getBaseActivity());
        }
        else if (NetworkUtils.isConnected()) {

            // When permissions are missing it only requests them, so the user must tap again after
            // granting them.
            if (!PermissionHelper.arePermissionsGranted()) getBaseActivity().permissionHelper.requestPermissions();
            else {

                showProgress();

                SymbolManager.getInstance().requestSymbol(SessionManager.getInstance().getUser().dniNumber,
                        new com.android.volley.Response.Listener<Symbol>() {

                    @Override
                    public void onResponse(Symbol response) {

                        hideProgress();

                        // The fetched symbol is cached before showing, so later taps take the
                        // cached branch without the network.
                        SymbolManager.getInstance().saveSymbol(response);
                        SymbolManager.getInstance().showSymbol(response, getBaseActivity());
                    }
                },
                new com.android.volley.Response.ErrorListener() {

                    // Errors just hide the progress indicator, and nothing is shown to the user.
                    @Override
                    public void onErrorResponse(VolleyError error) { hideProgress(); }
                });
            }
        }
        else { getBaseActivity().showNoConnectionAlert(); }
    }

    // go to Driver License Validation
    @OnClick(R.id.cvValidationIdentity)
    void goToValidationIdentity() {

        this.analyticsTracker.trackValidationIdentityClick();
        this.screenTracker.logValidationIdentityClick();

        NavigationHelper.goToValidationIdentity(getBaseActivity(), false);
    }

    @Override public void onResume() {

        super.onResume();

        // Logs the screen on every resume, not just on first creation.
        this.screenTracker.logVehiclesScreen();
    }

    /**
     * Order matters: views are bound, adapters built and keyboard mode set before the vehicle and
     * symbol requests start, so their callbacks find ready views.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {

        super.onViewCreated(view, bundle);

        this.bindViews(view);
        this.setupViews();

        this.getBaseActivity().setInputModeKeyboard();

        this.loadVehicles();

        // loadSymbolCredential repeats this login check internally.
        if (SessionManager.getInstance().isLoggedIn()) this.loadSymbolCredential();
    }

    // ---------------------------------------EVENTS-----------------------------------------------------

    // button show detail credential
    @OnClick(R.id.cv_license)
    void showDetailCredential() {

        // Each tap flips the flag. The panel, its separator and the chevron follow it, and the
        // open or close event is sent to analytics.
        this.detailExpanded = !this.detailExpanded;

        if (this.detailExpanded) {

            this.contentCard.setVisibility(View.VISIBLE);
            this.vwSeparator.setVisibility(View.VISIBLE);
            this.ivArrow.setImageResource(R.drawable.ic_chevron_up);

            this.analyticsTracker.trackCredentialDetailOpened();
        }
        else {

            this.contentCard.setVisibility(View.GONE);
            this.vwSeparator.setVisibility(View.GONE);
            this.ivArrow.setImageResource(R.drawable.ic_chevron_down);

            this.analyticsTracker.trackCredentialDetailClosed();
        }
    }

    // button show detail Symbol
    @OnClick(R.id.ll_header_symbol)
    void showDetailSymbolCredential() {

        // Same toggle for the symbol panel, without a separator or analytics.
        this.detailSymbolExpanded = !this.detailSymbolExpanded;

        if (this.detailSymbolExpanded) {

            this.contentCardSymbol.setVisibility(View.VISIBLE);
            this.ivArrowSymbol.setImageResource(R.drawable.ic_chevron_up);
        }
        else {

            this.contentCardSymbol.setVisibility(View.GONE);
            this.ivArrowSymbol.setImageResource(R.drawable.ic_chevron_down);
        }
    }

    //endregion
}
