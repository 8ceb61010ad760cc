/*
 * Static entry points that move a section's host activity to another screen. Most calls build a
 * fragment with its factory and hand it to FragmentReplacer through show, with the caller's
 * transition id. Calls that reach another activity start it with an Intent, then override the
 * window animation with the pair FragmentReplacer gives for the same id. A few open a web page
 * through IntentHelper. The appointment calls instead replace the fragment container through a
 * given FragmentManager and add the step to the back stack.
 */
package ar.gob.selrorel.views.navigation;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.IntentHelper;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.models.aasociatechildren.AssociatedChild;
import ar.gob.selrorel.models.freepassmultimodalPBA.FreePassMultimodalPBA;
import ar.gob.selrorel.models.minhealth.newcud.NewCudResponse;
import ar.gob.selrorel.models.mintransport.VehicleCardsData;
import ar.gob.selrorel.models.mintransport.VehicleEstablishment;
import ar.gob.selrorel.models.soltario.Credential;
import ar.gob.selrorel.models.soltario.Credential2;
import ar.gob.selrorel.models.turns.turns.Turn;
import ar.gob.selrorel.presentation.navigation.FragmentReplacer;
import ar.gob.selrorel.ui.activities.BaseSectionsActivity;
import ar.gob.selrorel.ui.activities.CannabisSectionActivity;
import ar.gob.selrorel.ui.activities.DniPinActivationActivity;
import ar.gob.selrorel.ui.fragments.associatechildren.AssociateAChildFragment;
import ar.gob.selrorel.ui.fragments.associatechildren.AssociateAChildResultFragment;
import ar.gob.selrorel.ui.fragments.associatechildren.AssociateAChildrenByDniFragment;
import ar.gob.selrorel.ui.fragments.associatechildren.AssociatedChildDetailsFragment;
import ar.gob.selrorel.ui.fragments.associatechildren.CudChildrenFragment;
import ar.gob.selrorel.ui.fragments.associatechildren.FreePassMultimodalChildrenFragment;
import ar.gob.selrorel.ui.fragments.associatechildren.UnassociateAChildResultFragment;
import ar.gob.selrorel.ui.fragments.soltario.ActivatedAccountFragment;
import ar.gob.selrorel.ui.fragments.soltario.ActivatedAccountSuccessfulFragment;
import ar.gob.selrorel.ui.fragments.soltario.DniDetailFragment;
import ar.gob.selrorel.ui.fragments.soltario.GreenDomainFragment;
import ar.gob.selrorel.ui.fragments.soltario.MedullaDetailFragment;
import ar.gob.selrorel.ui.fragments.soltario.ProfilePictureFragment;
import ar.gob.selrorel.ui.fragments.soltario.RecoverPasswordFragment;
import ar.gob.selrorel.ui.fragments.soltario.RegisterFragment;
import ar.gob.selrorel.ui.fragments.soltario.RegisterSelectFragment;
import ar.gob.selrorel.ui.fragments.soltario.SummerPermissionListFragment;
import ar.gob.selrorel.ui.fragments.soltario.TransplantDetailFragment2;
import ar.gob.selrorel.ui.fragments.soltario.VaccinationDetailFragment;
import ar.gob.selrorel.ui.fragments.soltario.VehicleDetailFragment;
import ar.gob.selrorel.ui.fragments.turns.MyTurnDetailFragment;
import ar.gob.selrorel.ui.fragments.turns.TurnsCancelResultFragment;

/**
 * Moves between the screens of a section: each call builds the screen with its data and shows it
 * with the transition given.
 */
public final class ActivityNavigator2 {

    /**
     * Page opened for the child vaccination calendar.
     */
    private static final String OFFICIAL_CALENDAR_URL = "https://www.argentina.gob.ar/salud/vacunas/calendario";

    /**
     * Private, so the class cannot be instantiated from outside; it is used only through its
     * static methods.
     */
    private ActivityNavigator2() {}

    /**
     * Uses the three-argument navigate; the section and children-list calls use the four-argument
     * form with false instead.
     */
    private static void show(Activity activity, Fragment fragment, int transition) {
        FragmentReplacer.navigate(activity, transition, fragment);
    }

    /**
     * The transition id maps to an animation pair: index 0 is the enter animation and index 1 the
     * exit one. The override must come right after startActivity to apply to that launch.
     */
    public static void applyTransition(Activity activity, int transition) {
        int[] animations = FragmentReplacer.animations(transition);
        activity.overridePendingTransition(animations[0], animations[1]);
    }

    /* Account */

    /**
     * Back to the sign in, for a screen that needs the user signed in again.
     */
    public static void navigate(Activity activity, int transition) {
        NavigationHelper.openLogin(activity);
        applyTransition(activity, transition);
    }

    /**
     * The user forgot the digital DNI code: a new one is set.
     */
    public static void navigateWithTransition(Activity activity, int transition) {
        activity.startActivity(new Intent(activity, DniPinActivationActivity.class));
        applyTransition(activity, transition);
    }

    /**
     * The screen at that position of the host's section list.
     */
    public static void openSection(Activity activity, int index, int transition) {
        // Only a BaseSectionsActivity host has a section list; any other activity, or an index at
        // or past the list's end, leaves the screen as it is.
        if (activity instanceof BaseSectionsActivity) {
            List<Class> sections = ((BaseSectionsActivity) activity).getSectionFragments();
            if (index < sections.size()) {
                try {
                    // Each entry is a class, so the fragment is made by reflection through its
                    // no-argument constructor. A class without an accessible one raises an
                    // exception that is rethrown as an unchecked IllegalStateException.
                    FragmentReplacer.navigate(activity, transition, (Fragment) sections.get(index).newInstance(), false);
                } catch (IllegalAccessException | InstantiationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public static void goToEmailValidation(Activity activity, int code, int transition) {
        // The code goes to the activation screen's factory as given.
        show(activity, ActivatedAccountFragment.newInstance(code), transition);
    }

    /**
     * The end of a registration: the activation mail was sent.
     */
    public static void goToRegisterSuccess(Activity activity, int transition) {
        show(activity, ActivatedAccountSuccessfulFragment.newInstance(), transition);
    }

    public static void goToRecoverPassword(Activity activity, int transition) {
        show(activity, RecoverPasswordFragment.newInstance(), transition);
    }

    /**
     * The way to register: typing the DNI or scanning it.
     */
    public static void goToRegister(Activity activity, String dni, int transition) {
        show(activity, RegisterSelectFragment.newInstance(), transition);
    }

    /**
     * The registration form, with the DNI read from the card when there is one.
     */
    public static void openRegister(Activity activity, String dni, int transition) {
        // The DNI, possibly null, is passed to the form's factory as received.
        show(activity, RegisterFragment.newInstance(dni), transition);
    }

    public static void openBasicData(Activity activity, int transition) {
        show(activity, ProfilePictureFragment.newInstance(), transition);
    }

    /* Credentials */

    /**
     * The detail screen of the credential's type.
     */
    public static void openCredential(Activity activity, Credential credential, String title) {
        Fragment detail;
        // Marrow and vaccine credentials each get their own screen, and every other type falls
        // back to the DNI detail screen. The vaccine screen is built without the credential.
        switch (credential.credentialType) {
            case MEDULLA_INCUCAI:
                detail = MedullaDetailFragment.newInstance(credential);
                break;
            case VACCINE:
                detail = VaccinationDetailFragment.newInstance();
                break;
            default:
                detail = DniDetailFragment.newInstance(credential);
                break;
        }
        // This overload always slides from right to left.
        show(activity, detail, TransitionType.FROM_RIGHT_TO_LEFT.getId());
    }

    public static void openCredential(Activity activity, Credential credential, int transition) {
        openCredential(activity, credential, (String) null);
    }

    public static void openCredential(Activity activity, Credential2 credential, int transition) {
        // Summer movement permits open their list; every other Credential2 type opens the
        // transplant detail screen.
        Fragment detail = credential.credentialType == ar.gob.selrorel.helpers.CredentialType.SUMMER_MOVEMENT_PERMISSION
                ? SummerPermissionListFragment.newInstance(credential)
                : TransplantDetailFragment2.newInstance(credential);
        show(activity, detail, transition);
    }

    public static void openVaccines(Activity activity, int transition) {
        show(activity, VaccinationDetailFragment.newInstance(), transition);
    }

    public static void openHealthConsent(Activity activity, int transition) {
        // The consent page opens outside the app through IntentHelper, not as a fragment.
        IntentHelper.openUrl(activity, "https://www.argentina.gob.ar/salud/consentimiento");
    }

    public static void openCannabisSection(Activity activity, int transition) {
        // From any other activity the cannabis host is started with the animation and the method
        // returns. Only when already inside that host is its section fragment shown in place.
        if (!(activity instanceof CannabisSectionActivity)) {
            activity.startActivity(new Intent(activity, CannabisSectionActivity.class));
            applyTransition(activity, transition);
            return;
        }
        show(activity, ar.gob.selrorel.ui.fragments.cannabis.CannabisSectionFragment.newInstance(), transition);
    }

    /* Vehicles */

    public static void openMyVehicle(Activity activity, VehicleCardsData vehicle, int transition) {
        show(activity, GreenDomainFragment.newInstance(vehicle), transition);
    }

    /**
     * Allowed vehicles use the same screen as the user's own; only the card data differs.
     */
    public static void openAllowedVehicle(Activity activity, VehicleCardsData vehicle, int transition) {
        show(activity, GreenDomainFragment.newInstance(vehicle), transition);
    }

    public static void openVehicleEstablishment(Activity activity, VehicleEstablishment establishment, int transition) {
        show(activity, VehicleDetailFragment.newInstance(establishment), transition);
    }

    /* Children */

    public static void showAssociatedChildren(Activity activity, int transition) {
        // Uses the four-argument navigate with false, like openSection, unlike the show calls
        // around it.
        FragmentReplacer.navigate(activity, transition, AssociateAChildFragment.newInstance(), false);
    }

    public static void showAssociateChildByDni(Activity activity, int transition) {
        show(activity, AssociateAChildrenByDniFragment.newInstance(), transition);
    }

    public static void showAssociateChildResult(Activity activity, String code, int transition) {
        show(activity, AssociateAChildResultFragment.newInstance(code), transition);
    }

    public static void showAssociatedChildDetail(Activity activity, AssociatedChild child, int transition) {
        show(activity, AssociatedChildDetailsFragment.newInstance(child), transition);
    }

    public static void toUnassociateResult(Activity activity, int transition) {
        show(activity, UnassociateAChildResultFragment.newInstance(), transition);
    }

    public static void toCudChild(Activity activity, AssociatedChild child, NewCudResponse cud, int transition) {
        // The child and the certificate response go to the screen's factory together.
        show(activity, CudChildrenFragment.newInstance(child, cud), transition);
    }

    public static void toFreePassMultimodalChild(Activity activity, AssociatedChild child, FreePassMultimodalPBA freePass, int transition) {
        show(activity, FreePassMultimodalChildrenFragment.newInstance(child, freePass), transition);
    }

    public static void toOfficialCalendarChild(Activity activity, AssociatedChild child, int transition) {
        // Opens the calendar page through IntentHelper instead of a screen in the app.
        IntentHelper.openUrl(activity, OFFICIAL_CALENDAR_URL);
    }

    /* Appointments */

    public static void showTurnDetail(FragmentManager manager, Turn turn) {
        // Replaces whatever is in R.id.fragment_container and records the step under the
        // fragment's simple class name, so back returns to the previous screen. commit schedules
        // the transaction rather than running it at once.
        manager.beginTransaction().replace(R.id.fragment_container, MyTurnDetailFragment.newInstance(turn))
                .addToBackStack(MyTurnDetailFragment.class.getSimpleName()).commit();
    }

    public static void showCancelResult(FragmentManager manager, Turn turn, boolean failed) {
        // The failed flag goes to the result screen's factory along with the turn. The step is
        // recorded on the back stack the same way as the detail screen.
        manager.beginTransaction().replace(R.id.fragment_container, TurnsCancelResultFragment.newInstance(turn, failed))
                .addToBackStack(TurnsCancelResultFragment.class.getSimpleName()).commit();
    }
}
