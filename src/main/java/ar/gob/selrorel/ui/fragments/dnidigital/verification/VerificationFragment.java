/*
 * Runs one identity verification session through the GoID service and keeps the screen's panels in
 * step with it. Opening the view checks permissions, turns Bluetooth on and, on supported devices,
 * starts scanning, which observes system status for transport flags and loads a verifier licence.
 * The first start tap arms a toggle 5 seconds later; later taps toggle at once, beginning or
 * cancelling a subscription built from licence, activity and flags. isVerifying, updateViews,
 * cancelVerification and onStop all work from verificationSubscription. An ICAOC2C result is
 * stored in AppStateManager and opens the result screen.
 */
package ar.gob.selrorel.ui.fragments.dnidigital.verification;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.AppStateManager;
import ar.gob.selrorel.goId.utils.DefaultSubscriber;
import ar.gob.selrorel.goId.utils.rx.VerifierLicenceMapper;
import ar.gob.selrorel.helpers.AppApplication;
import ar.gob.selrorel.helpers.DialogHelper;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.PermissionHelper;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennevio.androidsdk.goid.GoID;
import com.fennevio.androidsdk.goid.models.VerifierLicence;
import com.fennevio.androidsdk.goid.models.identity.ICAOC2C;
import com.fennevio.androidsdk.goid.models.identity.Identity;
import com.fennevio.androidsdk.goid.systemstatus.SystemStatus;
import com.fennevio.androidsdk.goid.verification.TransactionStatus;
import com.fennevio.androidsdk.goid.verification.VerificationConfiguration;

import rx.Subscription;

public class VerificationFragment extends BaseVerificationFragment {
    @BindView(R.id.container)
    LinearLayout scanning;
    @BindView(R.id.ll_support_ble)
    LinearLayout supportBle;
    @BindView(R.id.btToggleVerification)
    Button btToggleVerification;
    @BindView(R.id.btn_return)
    Button returnDni;
    @BindView(R.id.btn_start_scanner)
    Button startScannerRetry;
    @BindView(R.id.rl_no_support_ble)
    RelativeLayout noSupportBle;
    @BindView(R.id.tv_error_title)
    TextView tvErrorTitle;
    @BindView(R.id.tv_error_sub_title)
    TextView tvErrorSubTitle;
    @BindString(R.string.header_certificate)
    protected String titleSection;
    public VerifierLicence verifierLicence;
    String screenTitle;
    private Subscription verificationSubscription;
    private ProgressDialog progressDialog;
    /**
     * Bit mask rebuilt on each system status emission and read by buildConfiguration; it stays 0
     * until the first emission arrives.
     */
    private int transportFlags;
    /**
     * Set when a result is received; cancelVerification reads it to choose which panel to show,
     * then resets it.
     */
    private boolean resultReceived = false;
    /**
     * True once startScanning has run, so later taps toggle directly instead of scheduling the
     * delayed toggle.
     */
    private boolean scanStarted = false;
    /**
     * Stays true until delayedToggle runs, so onStart can post it again after onStop removed it.
     */
    private boolean togglePending = false;
    /**
     * Clears the pending flag before toggling so that a later onStart does not schedule it a
     * second time.
     */
    private final Runnable delayedToggle = () -> {
        togglePending = false;
        toggleVerification();
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_verification;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Analytics Event
        screenTitle = getString(R.string.analytics_screen_title_format_mobile, getString(R.string.analytics_v0), getString(R.string.analytics_success));
        preferencesHelper.saveTitle(screenTitle);

        // Without permissions this only requests them and shows the idle panel; scanning does not
        // start here, and the first start tap starts it.
        if (!PermissionHelper.hasPermissions()) {
            getBaseActivity().permissionHelper.requestPermissions();
            supportBle.setVisibility(View.VISIBLE);
        } else {
            // Bluetooth is turned on if it is off before the support check; beginVerification
            // repeats this step.
            if(!AppStateManager.getInstance().getBluetoothAdapter().isEnabled()) {
                AppStateManager.getInstance().getBluetoothAdapter().enable();
            }
            if (!AppStateManager.getInstance().isSupported()) {
                // Analytics event
                analyticsController.trackNotSupported();

                preferencesHelper.saveScreenTitle(screenTitle);
                noSupportBle.setVisibility(View.VISIBLE);
                supportBle.setVisibility(View.GONE);
                scanning.setVisibility(View.GONE);
                // This status makes returnDni save the reason "no".
                AppStateManager.getInstance().setVerificationStatus("not_supported");
            } else {
                startScanning();
            }
        }


    }

    private void beginVerification() {
        // If permissions are still missing nothing is subscribed, so the following updateViews in
        // toggleVerification shows the idle panel.
        if(!PermissionHelper.hasPermissions()) {
            getBaseActivity().permissionHelper.requestPermissions();
        } else {
            if(! AppStateManager.getInstance().getBluetoothAdapter().isEnabled()) {
                AppStateManager.getInstance().getBluetoothAdapter().enable();
            }
            subscribeVerification(buildConfiguration());
        }
    }

    private void cancelVerification() {
        // Acts only on a live subscription; with none, the screen is left as it is.
        if (verificationSubscription != null && !verificationSubscription.isUnsubscribed()) {
            verificationSubscription.unsubscribe();
            verificationSubscription = null;
            dismissProgress();
            tvErrorTitle.setText(getString(R.string.title_retry_receive));
            tvErrorSubTitle.setText(getString(R.string.subTitle_retry_receive));
            // With no result, the error panel with the retry and return buttons is shown. With a
            // result, both are hidden, the idle panel and return button are shown, and the flag is
            // reset. The return button ends visible in both cases.
            noSupportBle.setVisibility(resultReceived ? View.GONE : View.VISIBLE);
            scanning.setVisibility(View.GONE);

            startScannerRetry.setVisibility(resultReceived ? View.GONE : View.VISIBLE);
            returnDni.setVisibility(!resultReceived ? View.VISIBLE : View.GONE);
            if (resultReceived) {
                supportBle.setVisibility(View.VISIBLE);
                resultReceived = false;
                returnDni.setVisibility(View.VISIBLE);
            }
        }
    }

    private void subscribeVerification(VerificationConfiguration configuration) {
        // The returned subscription is what isVerifying and cancelVerification work on.
        verificationSubscription = AppApplication.getInstance().getGoIdService()
                .enableVerification(configuration)
                .subscribe(new DefaultSubscriber<TransactionStatus<Identity>>() {


                    @Override
                    public void onNext(TransactionStatus<Identity> status) {
                        // States other than these three are ignored.
                        switch (status.getState()) {
                            case STARTED:
                                showProgress(getString(R.string.pdf_417_bar_codes_loading));
                                break;
                            case FAILED:
                                dismissProgress();
                                showError();
                                break;
                            case RESULT:
                                dismissProgress();

                                final Object value = status.getResult().getValue();
                                // A RESULT holding any other type only dismisses the progress
                                // dialog.
                                if (value instanceof ICAOC2C) {
                                    final ICAOC2C icaoc2c = (ICAOC2C) value;
                                    AppStateManager appStateManager = AppStateManager.getInstance();
                                    appStateManager.setIdentity(icaoc2c);

                                    resultReceived = true;
                                    // resultReceived is set before leaving so that a later
                                    // cancelVerification, such as the one from onStop, shows the
                                    // idle panel instead of the error panel.
                                    NavigationHelper.openResult(getActivity());
                                }
                                break;
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        e.printStackTrace();
                        showError();
                    }

                });

        // Refreshes the panels from isVerifying after the subscription has been stored.
        updateViews();
    }

    private void observeSystemStatus2() {
        // This subscription is never stored; it ends with the detach signal.
        AppApplication.getInstance().getGoIdService()
                .observeSystemStatus(GoID.GoIDSystem.VERIFICATION).takeUntil(detachSubject)
                .subscribe(new DefaultSubscriber<SystemStatus>() {
                    @Override
                    public void onNext(SystemStatus systemStatus) {
                        // Flags are rebuilt from zero each time, so a transport that was turned
                        // off loses its bit: BLE alone gives 1, NFC alone gives 16, both give 17.
                        transportFlags = 0;
                        if (systemStatus.ble().isEnabled()) {
                            transportFlags |= 1;
                        }
                        if (systemStatus.nfc().isEnabled()) {
                            transportFlags |= 16;
                        }
                    }
                });
    }

    @NonNull
    private VerificationConfiguration buildConfiguration() {
        // transportFlags is read at this moment, so status changes during a running session apply
        // only to the next one.
        return VerificationConfiguration.create(verifierLicence, getActivity(), transportFlags);
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            // Nulling the field makes repeated calls no-ops.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void startScanning() {
        // Marked before the asynchronous loads start; the licence and flags arrive later through
        // their subscribers.
        scanStarted = true;
        observeSystemStatus2();
        loadVerifierLicences();
    }

    private boolean isVerifying() {
        return verificationSubscription != null && !verificationSubscription.isUnsubscribed();
    }


    private void toggleVerification() {
        // A missing licence also routes to cancelVerification, which does nothing without a live
        // subscription, so such a tap only refreshes the panels.
        if (verifierLicence == null || isVerifying()) {
            cancelVerification();
        } else {
            beginVerification();
        }
        updateViews();
    }

    private void showError() {
        scanning.setVisibility(View.GONE);
        noSupportBle.setVisibility(View.VISIBLE);
        tvErrorTitle.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.error_icon));
        tvErrorTitle.setText(getString(R.string.title_no_receive));
        tvErrorSubTitle.setText(getString(R.string.subTitle_no_receive));
        // Unlike cancelVerification, this hides the retry button and leaves only the return
        // button.
        startScannerRetry.setVisibility(View.GONE);
        returnDni.setVisibility(View.VISIBLE);
    }

    private void showProgress(final String message) {
        progressDialog = DialogHelper.createProgressDialog(getActivity(), message);
        progressDialog.show();
    }

    protected void loadVerifierLicences() {
        AppApplication.getInstance().getGoIdService()
                .listVerifierLicences().takeUntil(detachSubject)
                .map(new VerifierLicenceMapper())
                .subscribe(new DefaultSubscriber<VerifierLicence>() {
                    @Override
                    public void onNext(final VerifierLicence identity) {
                        VerificationFragment.this.verifierLicence = identity;
                        updateViews();
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        // A failed listing only shows a toast; verifierLicence keeps its value, so
                        // while it is null every toggle routes to cancelVerification.
                        Toast.makeText(getActivity(), "List identities failed, error: " + throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    protected void updateViews() {
        // Resets the screen to one of two states, the scanning panel while verifying and the idle
        // panel otherwise, with the error panel and both buttons hidden.
        scanning.setVisibility(isVerifying() ? View.VISIBLE : View.GONE);
        supportBle.setVisibility(isVerifying() ? View.GONE : View.VISIBLE);
        startScannerRetry.setVisibility(View.GONE);
        noSupportBle.setVisibility(View.GONE);
        returnDni.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (togglePending) {
            // Re-arms the toggle with a fresh 5 second delay when onStop removed it before it ran.
            scanning.postDelayed(delayedToggle, 5000);
        }
    }

    @Override
    public void onResume() {
        if (getBaseActivity().getSupportActionBar() != null)
            getBaseActivity().getSupportActionBar().setTitle(titleSection);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the pending toggle keeps it from running while stopped, and togglePending stays
        // set for onStart; on unsupported devices no session is cancelled.
        scanning.removeCallbacks(delayedToggle);
        if (AppStateManager.getInstance().isSupported()) {
            cancelVerification();
        }
    }

    @OnClick(R.id.btn_return)
    public void returnDni() {
        // Only "error" and "not_supported" save a return reason ("error" and "no"); any other
        // status just closes.
        switch (AppStateManager.getInstance().getVerificationStatus()) {
            case "error":
                preferencesHelper.saveReturnReason("error");
                break;
            case "not_supported":
                preferencesHelper.saveReturnReason("no");
                break;
        }
        getBaseActivity().close();
    }

    @OnClick(R.id.btn_start_stop)
    public void stopVerification() {
        preferencesHelper.saveAction(getString(R.string.analytics_stop_message));
        cancelVerification();
    }

    @OnClick({R.id.btn_start_scanner, R.id.btToggleVerification})
    public void toggleVerificationSelected(View v) {
        // The tapped button decides which analytics action is saved.
        if (v.getId() == R.id.btToggleVerification)
            preferencesHelper.saveAction(getString(R.string.analytics_retry_message));
        else
            preferencesHelper.saveAction(getString(R.string.analytics_to_receive));

        // On the first tap, scanning starts and the toggle waits 5000 ms, which gives the licence
        // and transport flags time to arrive; after that, each tap toggles at once.
        if(!scanStarted){
            startScanning();
            scanning.setVisibility(View.VISIBLE);
            supportBle.setVisibility(View.GONE);
            togglePending = true;
            scanning.postDelayed(delayedToggle, 5000);
        }else {
            toggleVerification();
        }
    }

}
