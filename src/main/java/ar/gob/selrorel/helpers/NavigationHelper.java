package ar.gob.selrorel.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ar.gob.selrorel.models.CredentialImg;
import ar.gob.selrorel.models.minhealth.cudReturnQuery.CudReturnQuery;
import ar.gob.selrorel.models.aeronautics.AeronauticsCMAImg;
import ar.gob.selrorel.models.aeronautics.AeronauticsImg;
import ar.gob.selrorel.models.mintransport.TechnicalReview;
import ar.gob.selrorel.models.mintransport.VehicleCardDetailsResult;
import ar.gob.selrorel.models.symbol.Symbol;
import ar.gob.selrorel.presentation.navigation.FragmentReplacer;
import ar.gob.selrorel.ui.activities.AssociateChildrenActivity;
import ar.gob.selrorel.ui.activities.BaseOauthActivityImpl;
import ar.gob.selrorel.ui.activities.CannabisActivity;
import ar.gob.selrorel.ui.activities.CannabisSectionActivity;
import ar.gob.selrorel.ui.activities.ConsumerProtectionProviderActivity;
import ar.gob.selrorel.ui.activities.CovidActivity;
import ar.gob.selrorel.ui.activities.CredentialActivity;
import ar.gob.selrorel.ui.activities.CredentialLicenseActivity;
import ar.gob.selrorel.ui.activities.CudChildImgActivity;
import ar.gob.selrorel.ui.activities.DeclarePatentActivity;
import ar.gob.selrorel.ui.activities.DniPinActivationActivity;
import ar.gob.selrorel.ui.activities.HealthCentersActivity;
import ar.gob.selrorel.ui.activities.ProcedureFreePassActivity;
import ar.gob.selrorel.ui.activities.ProcedureSymbolActivity;
import ar.gob.selrorel.ui.activities.TurnActivity;
import ar.gob.selrorel.ui.activities.dnidigital.RxLifeCycleActivity;
import ar.gob.selrorel.ui.fragments.cudQueryReturn.ReturnQueryFragment;
import ar.gob.selrorel.ui.fragments.procedure.ProcedureFragment;
import ar.gob.selrorel.ui.fragments.procedureFreePass.ProcedureFreePassFragment;
import ar.gob.selrorel.ui.fragments.soltario.ActivatedAccountFragment;
import ar.gob.selrorel.ui.fragments.soltario.DashboardFragment;
import ar.gob.selrorel.ui.fragments.soltario.DeclarePatentFragment;
import ar.gob.selrorel.ui.fragments.soltario.HealthFragment;
import ar.gob.selrorel.ui.fragments.soltario.MyWorkFragment;
import ar.gob.selrorel.ui.fragments.soltario.ValidationFragment;
import ar.gob.selrorel.ui.fragments.soltario.VehiclesFragment;

/**
 * Where the screens go: each target is a screen of this version, opened in the current section
 * or in its own activity. Web pages open in the browser.
 */
public final class NavigationHelper {

    public static final int REQUEST_LOGIN = 990;

    /**
     * The onboarding SDK's selfie capture, which answers the facial validation.
     */
    private static final String SELFIE_ACTIVITY = "com.drareza.vuonboardingsdk.selfie.SelfieActivity";

    private static final String TERMS_URL = "https://www.argentina.gob.ar/mi/terminos-y-condiciones";
    private static final String ELECTIONS_URL = "https://www.padron.gob.ar/";

    private NavigationHelper() {}

    private static void start(Context context, Class<?> activity, Bundle extras) {
        Intent intent = new Intent(context, activity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void show(Activity activity, Fragment fragment) {
        FragmentReplacer.navigate(activity, TransitionType.FROM_RIGHT_TO_LEFT.getId(), fragment);
    }

    private static Bundle images(List<CredentialImg> images) {
        CredentialStore.getInstance().setCredentials(images);
        return new Bundle();
    }

    /* Sections */

    public static void goToHome(Activity activity) {
        goToHome(activity, false);
    }

    /**
     * The dashboard; with clear the screens opened on top of it are closed.
     */
    public static void goToHome(Activity activity, boolean clear) {
        FragmentReplacer.navigate(activity, TransitionType.FROM_LEFT_TO_RIGHT.getId(), DashboardFragment.newInstance(), !clear);
    }

    public static void openProfileItem(Activity activity, int order) {
        switch (order) {
            case 1:
                start(activity, CredentialActivity.class, null);
                break;
            case 2:
                goToHealth(activity);
                break;
            case 3:
                show(activity, VehiclesFragment.newInstance());
                break;
            case 4:
                show(activity, MyWorkFragment.newInstance());
                break;
            case 5:
                show(activity, ProcedureFragment.newInstance(null));
                break;
            case 6:
                start(activity, AssociateChildrenActivity.class, null);
                break;
            case 7:
                start(activity, TurnActivity.class, null);
                break;
            default:
                break;
        }
    }

    public static void goToHealth(Activity activity) {
        show(activity, HealthFragment.newInstance());
    }

    public static void goToHealthSection(Activity activity) {
        goToHealth(activity);
    }

    public static void goToCovidSection(Activity activity) {
        start(activity, CovidActivity.class, null);
    }

    public static void goToHealthCenters(Activity activity) {
        start(activity, HealthCentersActivity.class, null);
    }

    public static void goToReprocann(Activity activity) {
        start(activity, CannabisSectionActivity.class, null);
    }

    public static void goToQueryReturnCud(Activity activity) {
        show(activity, ReturnQueryFragment.createForQuery(new CudReturnQuery()));
    }

    public static void goToDriverLicense(Activity activity) {
        show(activity, VehiclesFragment.newInstance());
    }

    /* Account */

    public static void openLogin(Activity activity) {
        activity.startActivityForResult(new Intent(activity, BaseOauthActivityImpl.class), REQUEST_LOGIN);
    }

    public static void goToLogin(Activity activity) {
        openLogin(activity);
    }

    public static void openEmailVerification(Activity activity, boolean resent) {
        show(activity, ActivatedAccountFragment.newInstance(resent ? 2 : 1));
    }

    public static void goToCompleteLocation(Activity activity) {
        openUrl(activity, "https://mi.argentina.gob.ar/perfil");
    }

    public static void openTermsAndConditions(Context context) {
        openUrl(context, TERMS_URL);
    }

    public static void goToTerms(Activity activity, Bundle bundle) {
        openTermsAndConditions(activity);
    }

    public static void showWebDialog(Activity activity, String url) {
        openUrl(activity, url);
    }

    public static void openElections(Activity activity) {
        openUrl(activity, ELECTIONS_URL);
    }

    /* Identity validation */

    public static void goToIdentityValidation(Activity activity, boolean fromRegister) {
        show(activity, ValidationFragment.newInstance());
    }

    public static void goToValidationIdentity(Activity activity, boolean fromRegister) {
        goToIdentityValidation(activity, fromRegister);
    }

    public static void openBiometricValidation(Activity activity) {
        goToIdentityValidation(activity, false);
    }

    public static void goToFacialValidation(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent().setClassName(activity, SELFIE_ACTIVITY), requestCode);
    }

    /**
     * The outcome of the validation ("status", "error"), shown to the user; a success returns
     * to the dashboard.
     */
    public static void goToValidationResult(Activity activity, Bundle result) {
        boolean validated = result.getBoolean("status");
        String message = result.getString("error");
        DialogHelper.showAlert(activity, null, validated || message == null ? "" : message, activity.getString(android.R.string.ok),
                (dialog, which) -> {
                    dialog.dismiss();
                    if (validated) {
                        goToHome(activity, true);
                    }
                });
    }

    public static void openResult(Activity activity) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /* Procedures */

    public static void goToSymbol(Activity activity, boolean request) {
        start(activity, ProcedureSymbolActivity.class, null);
    }

    public static void goToSymbolRequest(Activity activity) {
        goToSymbol(activity, true);
    }

    /**
     * The plate form of the symbol, as the first screen of the declaration activity.
     */
    public static void goToNewPatent(Activity activity) {
        Bundle extras = new Bundle();
        extras.putSerializable(RxLifeCycleActivity.EXTRA_FIRST_SCREEN, DeclarePatentFragment.class);
        start(activity, DeclarePatentActivity.class, extras);
    }

    /**
     * The free pass of the plate declared on the symbol, in its own activity.
     */
    public static void goToFreePass(Activity activity, Symbol symbol) {
        start(activity, ProcedureFreePassActivity.class, ProcedureFreePassFragment.newInstance(symbol.patente, symbol).getArguments());
    }

    public static void openPinCreation(Activity activity) {
        Bundle extras = new Bundle();
        extras.putBoolean("creation", true);
        start(activity, DniPinActivationActivity.class, extras);
    }

    public static void openPinValidation(Activity activity) {
        Bundle extras = new Bundle();
        extras.putBoolean("creation", false);
        start(activity, DniPinActivationActivity.class, extras);
    }

    /* Donation */

    public static void goToDonation(Activity activity) {
        goToHealth(activity);
    }

    public static void goToDonationForm(Activity activity, Bundle args) {
        openUrl(activity, "https://www.argentina.gob.ar/salud/incucai/donacion");
    }

    public static void openCompleteReturn(Activity activity) {
        goToHome(activity, true);
    }

    /* Credential images */

    public static void openCredentialImages(Activity activity, Bundle bundle) {
        start(activity, CannabisActivity.class, bundle);
    }

    public static void openInsuranceImages(Activity activity, List<CredentialImg> images) {
        start(activity, CannabisActivity.class, images(images));
    }

    public static void openTechnicalReview(Activity activity, TechnicalReview review) {
        start(activity, CannabisActivity.class, images(review.getImages()));
    }

    public static void openGreenCredential(Context context, VehicleCardDetailsResult details) {
        Bundle extras = new Bundle();
        extras.putSerializable("vehicle_detail", details);
        start(context, CredentialLicenseActivity.class, extras);
    }

    public static void showAeronauticsImage(Activity activity, AeronauticsImg image) {
        Bundle extras = new Bundle();
        extras.putSerializable("imagesCudChild", image);
        start(activity, CudChildImgActivity.class, extras);
    }

    public static void showCmaCredential(Activity activity, AeronauticsCMAImg images) {
        start(activity, CannabisActivity.class, images(new ArrayList<>(images.getImages())));
    }

    /* Consumer protection */

    public static void navigateForResult(Fragment fragment, Activity activity, Bundle args, int requestCode) {
        Intent intent = new Intent(activity, ConsumerProtectionProviderActivity.class);
        if (args != null) {
            intent.putExtras(args);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    /* Web */

    public static void openUrl(Context context, String url) {
        IntentHelper.openUrl(context, url);
    }

    public static void openWebView(Activity activity, String url, String title) {
        IntentHelper.openUrl(activity, url);
    }
}
