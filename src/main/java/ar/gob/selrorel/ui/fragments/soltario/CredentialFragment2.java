/*
 * Shows the logged-in user's credentials in a list and runs the downloads of the covid
 * certificate, criminal record and CUD PDFs. onViewCreated binds the views and then calls
 * setupCredentialList. That method builds an adapter over CredentialService's list and registers
 * this fragment as the listener for the service's event streams. Results arrive in onResponse and
 * onSuccess, which add or replace adapter entries by credential type. Each download shows loading,
 * calls a singleton service with success and failure callbacks, checks read and then write storage
 * permission, and saves the data through FileHelper. A 400 or 401 failure opens a code dialog, and
 * a valid code is exchanged for a login token before the flow continues.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.callbacks.AuthCallback;
import ar.gob.selrorel.data.managers.AppSession;
import ar.gob.selrorel.data.managers.AppStateManager;
import ar.gob.selrorel.data.managers.ConfigManager;
import ar.gob.selrorel.data.services.CredentialService;
import ar.gob.selrorel.data.managers.CriminalRecordService;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.helpers.AppApplication;
import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.helpers.DialogHelper;
import ar.gob.selrorel.helpers.FileHelper;
import ar.gob.selrorel.helpers.IntentHelper;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.PermissionHelper;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.helpers.ToastHelper;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.models.criminal_record.CriminalRecord;
import ar.gob.selrorel.models.criminal_record.CriminalRecordsPdf;
import ar.gob.selrorel.models.soltario.Credential2;
import ar.gob.selrorel.models.soltario.LoginIdToken;
import ar.gob.selrorel.models.soltario.Response2;
import ar.gob.selrorel.models.minhealth.covid.CertificateCovidPdf;
import ar.gob.selrorel.models.minhealth.newcud.NewCudData;
import ar.gob.selrorel.common.adapters.CredentialAdapter2;
import ar.gob.selrorel.views.navigation.ActivityNavigator2;
import ar.gob.selrorel.ui.fragments.BaseCredentialFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is itself the callback passed to every CredentialService observer and to
 * CredentialAdapter2, so the overridden listener methods below are where outside events enter.
 */
public class CredentialFragment2 extends BaseCredentialFragment<Credential2> {

    /**
     * Set by ButterKnife in bindViews. It also serves as the view whose postDelayed schedules the
     * step after login in onLoginTokenLoaded.
     */
    @BindView(R.id.rv_credential)
    protected RecyclerView mRecyclerView;

    /**
     * Filled from resources by the binder and used as the action bar title in bindViews.
     */
    @BindString(R.string.credentials)
    protected
    String titleSection;

    private CredentialAdapter2 credentialAdapter;

    /**
     * Replaced in setupCredentialList by the service's list, which is then passed to the adapter
     * constructor.
     */
    private List<Credential2> credentials = new ArrayList<>();

    private void observeCredentialUpdates() {
        CredentialService.getInstance().observeCredentialUpdates(this);
    }

    private void observeCredentialDeletes() {
        CredentialService.getInstance().observeCredentialDeletes(this);
    }

    private void observeCredentialRenewals() {
        CredentialService.getInstance().observeCredentialRenewals(this);
    }

    private void observeCredentialRevocations() {
        CredentialService.getInstance().observeCredentialRevocations(this);
    }

    private void observeCredentialChanges() {
        CredentialService.getInstance().observeCredentialChanges(this);
    }

    private void observeCredentialRefresh() {
        CredentialService.getInstance().observeCredentialRefresh(this);
    }

    /**
     * Registers only when the session reports the DNI credential as enabled; otherwise no DNI
     * events reach this fragment.
     */
    private void observeDniCredential() {
        if (SessionManager.getInstance().isDniCredentialEnabled())
            CredentialService.getInstance().observeDniCredential(this);
    }

    /**
     * Loading is shown before the request, and both callbacks hide it, so every outcome clears the
     * spinner.
     */
    private void downloadCovidCertificate() {
        this.showLoading();
        AppSession.getInstance().getCovidCertificatePdf(this::onCovidPdfLoaded, this::onCovidPdfFailed);
    }

    private void reloadCredentials() {
        CredentialService.getInstance().reloadCredentials(this);
    }

    private void downloadCriminalRecord() {
        this.showLoading();
        CriminalRecordService.getInstance().getCriminalRecordPdf(this::onCriminalRecordPdfLoaded, this::onCriminalRecordPdfFailed);
    }

    /**
     * Retry reruns loadCriminalRecord, which starts again from the record lookup. Exit finishes
     * the hosting activity.
     */
    private void showDownloadErrorDialog() {
        DialogHelper.showDialog(this.getActivity(), getString(R.string.atencion),
                "", getString(R.string.reintentar), this::onRetryClick,
                getString(R.string.salir), this::onExitClick,
                true);
    }

    /**
     * Checks run in this order: a null response or pdf gives an error toast; a missing read
     * permission, then a missing write permission, only requests that permission, and nothing
     * retries the save after it is granted; an empty string gives an error toast; otherwise the
     * PDF is saved and the save result picks the toast.
     */
    private void onCovidPdfLoaded(CertificateCovidPdf certificateCovidPdf) {
        this.hideLoading();
        if (certificateCovidPdf != null && certificateCovidPdf.pdf != null) {
            if (!PermissionHelper.hasReadStoragePermission()) {
                getBaseActivity().permissionHelper.requestReadStoragePermission();
            } else if (!PermissionHelper.hasWriteStoragePermission()) {
                getBaseActivity().permissionHelper.requestWriteStoragePermission();
            } else {
                if (StringUtils.isNotEmpty(certificateCovidPdf.pdf)) {
                    if (FileHelper.saveCovidCertificatePdf(getContext(), certificateCovidPdf.pdf)) {
                        ToastHelper.show(getBaseActivity(), "Se ha descargado certificate_covid.pdf correctamente");
                    } else {
                        ToastHelper.show(getBaseActivity(), "Ocurrio un error al intentar descargar el certificado");
                    }
                } else {
                    ToastHelper.show(getBaseActivity(), "Ocurrio un error al intentar descargar el certificado");
                }
            }
        } else {
            ToastHelper.show(getBaseActivity(), "Ocurrio un error al intentar descargar el certificado");
        }
    }

    private void onCovidPdfFailed(VolleyError error) {
        this.hideLoading();
        // Errors that carry no response, such as timeouts, fall through to the default case.
        switch (error.networkResponse != null ? error.networkResponse.statusCode : 0) {
            // 400 and 401 are treated as needing authentication. The false flag makes a later
            // successful login call downloadCovidCertificate again.
            case 400:
            case 401:
                authenticateUser(false);
                break;
            default:
                ToastHelper.show(getBaseActivity(), "Ocurrio un error al intentar descargar el certificado");
                break;
        }
    }

    /**
     * Follows the same permission and content checks as the covid handler, but each error also
     * offers the retry/exit dialog. The permission-request paths show neither the toast nor the
     * dialog.
     */
    private void onCriminalRecordPdfLoaded(CriminalRecordsPdf criminalRecordsPdf) {
        this.hideLoading();
        if (criminalRecordsPdf != null && criminalRecordsPdf.pdf != null) {
            if (!PermissionHelper.hasReadStoragePermission())
                getBaseActivity().permissionHelper.requestReadStoragePermission();
            else if (!PermissionHelper.hasWriteStoragePermission())
                getBaseActivity().permissionHelper.requestWriteStoragePermission();
            else {
                if (StringUtils.isNotEmpty(criminalRecordsPdf.pdf)) {
                    if (FileHelper.saveCriminalRecordPdf(getContext(), criminalRecordsPdf.pdf)) {
                        ToastHelper.show(getBaseActivity(), "Se ha descargado certificado_antecedentes.pdf correctamente");
                    } else {
                        ToastHelper.show(getBaseActivity(), "Ocurrio un error al intentar descargar el certificado");
                        this.showDownloadErrorDialog();
                    }
                } else {
                    ToastHelper.show(getBaseActivity(), "Ocurrio un error al intentar descargar el certificado");
                    this.showDownloadErrorDialog();
                }
            }
        } else {
            ToastHelper.show(getBaseActivity(), "Ocurrio un error al intentar descargar el certificado");
            this.showDownloadErrorDialog();
        }
    }

    private void onCriminalRecordPdfFailed(VolleyError error) {
        this.hideLoading();
        switch (error.networkResponse != null ? error.networkResponse.statusCode : 0) {
            case 400:
            case 401:
                // With the false flag, a successful login continues with downloadCovidCertificate,
                // through onCredentialAuthenticated.
                authenticateUser(false);
                break;
            default:
                ToastHelper.show(getBaseActivity(), "Ocurrio un error al intentar descargar el certificado");
                this.showDownloadErrorDialog();
                break;
        }
    }

    /**
     * The button arguments are ignored.
     */
    private void onRetryClick(DialogInterface dialog, int which) {
        this.loadCriminalRecord();
    }

    /**
     * Loading stays visible while the hosting activity finishes.
     */
    private void onExitClick(DialogInterface dialog, int which) {
        this.showLoading();
        getBaseActivity().finish();
    }

    private void onCloseClick(DialogInterface dialog, int which) {
        this.showLoading();
        getBaseActivity().finish();
    }

    /**
     * When exito is true, the handler goes straight on to the PDF download. Otherwise it shows a
     * toast and a dialog: the positive button opens an external web page in the current activity,
     * and the negative button finishes the activity.
     */
    private void onCriminalRecordLoaded(CriminalRecord criminalRecord) {
        this.hideLoading();
        if (criminalRecord.exito) {
            this.downloadCriminalRecord();
        } else {
            ToastHelper.show(getBaseActivity(), "No hay credencial");
            DialogHelper.showDialog(this.getActivity(), getString(R.string.atencion),
                    "", getString(R.string.tramitar), (dialog, which) ->
                            IntentHelper.openUrl(AppApplication.getInstance().getCurrentActivity(), "https://www.dnrec.jus.gov.ar/CAPSoltaRio"),
                    getString(R.string.salir), this::onCloseClick,
                    true);
        }
    }

    /**
     * Only clears loading; the user sees no message or retry.
     */
    private void onCriminalRecordFailed(VolleyError error) {
        this.hideLoading();
    }

    /**
     * The flag comes from authenticateUser's caller. showAuthenticatedCredential passes true,
     * which reloads the credentials. The PDF failure handlers pass false, which fetches the covid
     * certificate.
     */
    private void onCredentialAuthenticated(Boolean a) {
        this.hideLoading();
        if (a) this.reloadCredentials();
        else this.downloadCovidCertificate();
    }

    /**
     * A token whose error flag is set reopens the code dialog with the same flag, so the user can
     * keep entering codes until they cancel. On success the token is saved and the next step waits
     * 5 * 1000 = 5000 ms. Loading, shown in onCodeEntered, stays up through that delay until
     * onCredentialAuthenticated hides it.
     */
    private void onLoginTokenLoaded(Boolean a, LoginIdToken loginIdToken) {
        if (!loginIdToken.error) {
            SessionManager.getInstance().saveLoginIdToken(loginIdToken);
            int animationDelay = 5 * 1000;
            this.mRecyclerView.postDelayed(() -> onCredentialAuthenticated(a), animationDelay);
        } else {
            this.hideLoading();
            this.authenticateUser(a);
        }
    }

    /**
     * A network failure is handled like an error token: loading is hidden and the code dialog
     * reopens.
     */
    private void onLoginTokenFailed(Boolean a, VolleyError error) {
        this.hideLoading();
        this.authenticateUser(a);
    }

    /**
     * Sends the user's CUIL without formatting along with the entered code. The lambdas capture
     * the flag so it survives the asynchronous round trip.
     */
    private void requestLoginToken(String otp, Boolean a) {
        ConfigManager.getInstance().requestLoginIdToken(SessionManager.getInstance().getUser().getCuilWithoutFormat(), otp,
                response -> this.onLoginTokenLoaded(a, response), error -> this.onLoginTokenFailed(a, error));
    }

    public static CredentialFragment2 newInstance() {
        return new CredentialFragment2();
    }

    /**
     * Entering a code shows loading and requests a token. "Forgot code" navigates with a
     * right-to-left transition. Cancel changes nothing, and no loading is left on screen because
     * none was started.
     */
    private void authenticateUser(Boolean a) {
        DialogHelper.showCodeDialog(this.getActivity(), new AuthCallback() {

            @Override
            public void onCodeEntered(String otp) {
                showLoading();
                requestLoginToken(otp, a);
            }

            @Override
            public void onForgotCode() {
                ActivityNavigator2.navigateWithTransition(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId());
            }

            @Override
            public void onCancel() {
                // do nothing
            }
        });
    }

    private void observeCredentialCreation() {
        CredentialService.getInstance().observeCredentialCreation(this);
    }

    private void observeCredentialExpiry() {
        CredentialService.getInstance().observeCredentialExpiry(this);
    }

    private void observeCredentialSharing() {
        CredentialService.getInstance().observeCredentialSharing(this);
    }

    private void observeCredentialDownloads() {
        CredentialService.getInstance().observeCredentialDownloads(this);
    }

    /**
     * The entry is built from the session user and uses the DNI_DIGITAL type and its id. It is
     * added only when the app state holds a digital DNI.
     */
    private void addDniCredential() {
        if (AppStateManager.getInstance().hasDniDigital()) {
            credentialAdapter.addCredential(new Credential2<>(CredentialType.DNI_DIGITAL.getId(), CredentialType.DNI_DIGITAL,
                    SessionManager.getInstance().getUser()));
        }
    }

    private void observeCredentialErrors() {
        CredentialService.getInstance().observeCredentialErrors(this);
    }

    /**
     * Records analytics and a screen event, then opens the error screen for the given label.
     */
    @Override
    public void onCredentialError(String credentialLabel) {
        analyticsTracker.trackCredentialErrorOpened();
        screenTracker.logCredentialErrorScreen();
        IntentHelper.openCredentialError(getBaseActivity(), credentialLabel);
    }

    /**
     * Only credentials without an error open the images screen, and the label is passed in the
     * bundle under "images". Credentials with an error are ignored here.
     */
    @Override
    public void onCredentialLoaded(Credential2 credential) {

        if (!credential.error) {
            analyticsTracker.trackCredentialImagesOpened();
            screenTracker.logCredentialImagesScreen();
            Bundle bundle = new Bundle();
            bundle.putString("images", credential.label);
            NavigationHelper.openCredentialImages(getBaseActivity(), bundle);
        }
    }

    @Override
    public void retryCredentialLoad() {
        this.downloadCovidCertificate();
    }

    /**
     * The credential's extra must hold a NewCudData. The same read-then-write permission requests
     * apply, and only a successful save shows a message.
     */
    @Override
    public void downloadCudPdf(Credential2 credential) {
        NewCudData newCudData = (NewCudData) credential.extra;
        String pdfImage = newCudData.pdfImage;

        if (!PermissionHelper.hasReadStoragePermission())
            getBaseActivity().permissionHelper.requestReadStoragePermission();
        else if (!PermissionHelper.hasWriteStoragePermission())
            getBaseActivity().permissionHelper.requestWriteStoragePermission();
        else if (StringUtils.isNotEmpty(pdfImage)) {
            if (FileHelper.saveCudPdf(getContext(), pdfImage)) {
                ToastHelper.show(getBaseActivity(), "Se ha descargado cud.pdf correctamente");
            }
        }
    }

    /**
     * First step of the criminal record flow: the record lookup, whose result goes to
     * onCriminalRecordLoaded and may lead on to the PDF download.
     */
    @Override
    public void loadCriminalRecord() {
        this.showLoading();
        CriminalRecordService.getInstance().getCriminalRecord(this::onCriminalRecordLoaded, this::onCriminalRecordFailed);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_credential;
    }

    /**
     * Must run before setupCredentialList, which uses the bound recycler view. The title and up
     * arrow are set only when the activity has an action bar.
     */
    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);

        ActionBar actionBar = getBaseActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleSection);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onResponse(Response2 response) {
        // Responses are skipped while the fragment is detached or when the response or credential
        // is missing, but super.onResponse still runs below.
        if (isAdded() && response != null && response.credential != null) {
            CredentialType credentialType = response.credential.credentialType;
            // Responses other than 401 for STATUS_DNI, DONATION, DRIVER_LICENSE or SYMBOL follow
            // the rules for each type below.
            if (response.statusCode != 401 && (credentialType == CredentialType.STATUS_DNI || credentialType == CredentialType.DONATION || credentialType == CredentialType.DRIVER_LICENSE
                    || credentialType == CredentialType.SYMBOL)) {
                if (credentialType == CredentialType.DONATION) {
                    // Donations with status 3 are never shown; the others are added with their
                    // button hidden.
                    if (response.credential.getCredentialStatus() != 3) {
                        response.credential.hideButton = true;
                        credentialAdapter.addCredential(response.credential);
                    }
                } else {
                    if (credentialType == CredentialType.DRIVER_LICENSE) {
                        // DRIVER_LICENSE and SYMBOL are appended unless the status is 404, with no
                        // check for an existing entry.
                        if (response.statusCode != 404)
                            credentialAdapter.addCredential(response.credential);
                    } else if (credentialType == CredentialType.NAUTICAL) {
                        if (response.statusCode == 500)
                            credentialAdapter.addCredential(response.credential);
                    } else if (credentialType == CredentialType.SYMBOL) {
                        if (response.statusCode != 404)
                            credentialAdapter.addCredential(response.credential);
                    } else {
                        // STATUS_DNI is never appended: it replaces the slot that indexOf reports
                        // for that type.
                        credentialAdapter.setCredential(credentialAdapter.indexOf(CredentialType.STATUS_DNI), response.credential);
                    }
                }
            } else if (response.statusCode == 401) {
                if (response.credential.credentialType == CredentialType.COVID_CERTIFICATE) {
                    credentialAdapter.addCredential(response.credential);
                }
            } else {
                // Each type gets one slot. For example, a first 200 response for a new type gets
                // -1 from indexOf and is appended, and a second one for that type replaces the
                // same slot.
                if (credentialAdapter.indexOf(credentialType) == -1) {
                    credentialAdapter.addCredential(response.credential);
                } else {
                    credentialAdapter.setCredential(credentialAdapter.indexOf(response.credential.credentialType),
                            response.credential);
                }
            }
            // The whole list is refreshed after any change, not just the affected row.
            credentialAdapter.notifyDataSetChanged();
        }
        super.onResponse(response);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding has to come first so that mRecyclerView is set when setupCredentialList uses it.
        super.onViewCreated(view, savedInstanceState);
        this.bindViews(view);
        this.setupCredentialList();
    }

    /**
     * STATUS_DNI replaces its slot, and DONATION follows the same status-3 rule as in onResponse.
     * A covid certificate replaces its slot when one exists and is appended otherwise. Every other
     * type is appended without checking for an existing entry.
     */
    @Override
    public void onSuccess(Credential2 credential) {
        if (isAdded() && credential != null) {
            if (credential.credentialType == CredentialType.STATUS_DNI || credential.credentialType == CredentialType.DONATION) {
                if (credential.credentialType == CredentialType.DONATION) {
                    if (credential.getCredentialStatus() != 3) {
                        credential.hideButton = true;
                        credentialAdapter.addCredential(credential);
                    }
                } else {
                    credentialAdapter.setCredential(credentialAdapter.indexOf(credential.credentialType), credential);
                }
            } else {
                if (credential.credentialType == CredentialType.COVID_CERTIFICATE &&
                        credentialAdapter.indexOf(credential.credentialType) != -1) {
                    credentialAdapter.setCredential(credentialAdapter.indexOf(credential.credentialType), credential);
                } else {
                    credentialAdapter.addCredential(credential);
                }
            }
            credentialAdapter.notifyDataSetChanged();
        }
        super.onSuccess(credential);
    }

    /**
     * Navigation happens only when a digital DNI is present and its dni matches the user's
     * dniNumber as integers, so "007" equals "7". Both values must be numeric strings, or parseInt
     * throws. A set PIN leads to biometric validation if biometrics are enabled and to PIN
     * validation if not; with no PIN, the user goes to PIN creation. The analytics event is
     * recorded in every case.
     */
    @Override
    public void onCredentialClicked() {
        if (AppStateManager.getInstance().hasDniDigital()) {
            if (AppStateManager.getInstance().getDniDigital() != null) {
                if (Integer.parseInt(AppStateManager.getInstance().getDniDigital().dni) == Integer.parseInt(SessionManager.getInstance().getUser().dniNumber)) {
                    if (AppApplication.getInstance().getPinManager().isPinSet()) {
                        if (AppApplication.getInstance().isBiometricEnabled()) {
                            NavigationHelper.openBiometricValidation(getBaseActivity());
                        } else {
                            NavigationHelper.openPinValidation(getBaseActivity());
                        }
                    } else {
                        NavigationHelper.openPinCreation(getBaseActivity());
                    }
                }
            }
        }
        analyticsTracker.trackDniDigitalOpened();
    }

    @Override
    public void showAuthenticatedCredential() {
        // The true flag makes a successful login reload the credentials.
        this.authenticateUser(true);
    }

    @Override
    public void setupCredentialList() {
        // All setup is skipped when no user is logged in.
        if (SessionManager.getInstance().isLoggedIn()) {
            this.credentials = CredentialService.getInstance().getCredentials();
            credentialAdapter = new CredentialAdapter2(getContext(), credentials, this);
            // Stable ids are set before setAdapter, because RecyclerView rejects this change once
            // the adapter has observers.
            credentialAdapter.setHasStableIds(true);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(credentialAdapter);

            // The adapter is built before any observer registers, since the callbacks write into
            // it.
            this.observeCredentialExpiry();
            this.observeCredentialErrors();
            this.observeDniCredential();
            this.observeCredentialDeletes();
            this.observeCredentialUpdates();
            this.observeCredentialRevocations();
            this.observeCredentialSharing();
            this.observeCredentialChanges();
            this.observeCredentialCreation();
            this.observeCredentialRenewals();
            this.addDniCredential();
            this.observeCredentialRefresh();
            this.observeCredentialDownloads();
        }
    }
}
