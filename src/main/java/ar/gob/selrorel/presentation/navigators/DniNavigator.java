package ar.gob.selrorel.presentation.navigators;

import android.app.Activity;

import ar.gob.selrorel.presentation.navigation.FragmentReplacer;
import ar.gob.selrorel.ui.fragments.dnidigital.verification.VerificationFragmentFactory;

/**
 * The digital DNI's screens opened from outside the wallet.
 */
public final class DniNavigator {

    private DniNavigator() {}

    /**
     * Checks another person's DNI over the connection type given.
     */
    public static void openCheckDni(Activity activity, int connectionType, int transition) {
        // The factory picks the verification screen for connectionType. The screen is not added to
        // the back stack.
        FragmentReplacer.navigate(activity, transition, VerificationFragmentFactory.createFor(connectionType), false);
    }
}
