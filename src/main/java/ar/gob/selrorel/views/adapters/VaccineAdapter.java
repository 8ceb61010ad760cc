package ar.gob.selrorel.views.adapters;

import android.content.Context;

import java.util.List;

import ar.gob.selrorel.models.soltario.Credential;

/**
 * The vaccines a person received, one row each: the vaccine and its dose or date, shown in the
 * same two-line rows as the medical coverage.
 */
public class VaccineAdapter extends SocialSecurityAdapter {

    /**
     * Rows, binding and list handling are those of SocialSecurityAdapter; nothing is overridden.
     */
    public VaccineAdapter(Context context, List<Credential> credentials) {
        super(context, credentials);
    }
}
