package ar.gob.selrorel.ui.fragments.dnidigital.verification;

import androidx.fragment.app.Fragment;

/**
 * The screen that verifies another person's digital ID, for the section (or connection type) it
 * is opened from; every section verifies through the same screen.
 */
public final class VerificationFragmentFactory {

    private VerificationFragmentFactory() {}

    /**
     * sectionId does not affect the result; every call returns a new instance.
     */
    public static Fragment createFor(int sectionId) {
        return new VerificationFragment();
    }
}
