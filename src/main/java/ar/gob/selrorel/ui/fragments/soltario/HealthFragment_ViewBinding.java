/*
 * Binds the views of a HealthFragment layout to the fragment's fields and routes their clicks to
 * its navigation methods, then undoes all of it in unbind. The constructor looks up each view by
 * id under the given root, stores it on the fragment, and keeps every clickable view in a field of
 * its own. Those fields exist so that unbind can take the click listeners off again, since each
 * listener holds the fragment. Only the donation button may be absent from the layout, and both
 * the constructor and unbind handle that case. The constructor also reads two strings from
 * resources, and unbind may run only once per binding.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Lives from construction until unbind; the fragment field doubles as the "still bound" marker.
 */
public class HealthFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds it empty and throws.
     */
    private HealthFragment fragment;
    /**
     * Each View field below keeps a clicked view only so unbind can remove its listener;
     * btnShowDonationView stays null when the layout has no donation button.
     */
    private View btnVaccinesView;
    private View btnVaccinesCalendarView;
    private View btnShowDonationView;
    private View btnGoToCovidSectionView;
    private View btnGoToMyVaccinesSectionView;
    private View btnConsentConfigurationView;
    private View btnGoToReprocannView;
    private View goToCudView;
    private View goToHealthCentersView;
    private View goToQueryReturnCudView;
    private View goToValidationIdentityView;
    private View goToTermsView;
    private View goToCompleteLocationView;
    private View sendEmailCannabisProgramView;

    /**
     * Must run on the UI thread with the root of the inflated layout. The quoted text passed with
     * each lookup names the field and method being bound, for use in the error if a view is
     * missing.
     */
    @UiThread
    public HealthFragment_ViewBinding(final HealthFragment healthFragment, View view) {
        this.fragment = healthFragment;
        // findRequiredViewAsType both finds and casts the view, so a missing id or a wrong widget
        // type fails here at bind time, not later at first use.
        healthFragment.llValidationHealthContent = Utils.findRequiredViewAsType(view, R.id.llValidationHealthContent, "field 'llValidationHealthContent'", ConstraintLayout.class);
        healthFragment.llAcceptTermsHealth = Utils.findRequiredViewAsType(view, R.id.llAcceptTermsHealth, "field 'llAcceptTermsHealth'", ConstraintLayout.class);
        healthFragment.clConfirmProvinceHealth = Utils.findRequiredViewAsType(view, R.id.clConfirmProvinceHealth, "field 'clConfirmProvinceHealth'", ConstraintLayout.class);
        healthFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        healthFragment.pbLoaderSocialSecurity = Utils.findRequiredViewAsType(view, R.id.pbLoaderSocialSecurity, "field 'pbLoaderSocialSecurity'", ProgressBar.class);
        // socialSecurityTop is bound as a plain View with no cast, so any widget type in the
        // layout is accepted.
        healthFragment.socialSecurityTop = Utils.findRequiredView(view, R.id.socialSecurityTop, "field 'socialSecurityTop'");
        healthFragment.cardSocialSecurity = Utils.findRequiredViewAsType(view, R.id.cardSocialSecurity, "field 'cardSocialSecurity'", CardView.class);
        healthFragment.mRecyclerViewSocialSecurity = Utils.findRequiredViewAsType(view, R.id.mRecyclerViewSocialSecurity, "field 'mRecyclerViewSocialSecurity'", RecyclerView.class);
        healthFragment.pbLoaderVaccine = Utils.findRequiredViewAsType(view, R.id.pbLoaderVaccine, "field 'pbLoaderVaccine'", ProgressBar.class);
        healthFragment.mRecyclerViewVaccines = Utils.findRequiredViewAsType(view, R.id.mRecyclerViewVaccines, "field 'mRecyclerViewVaccines'", RecyclerView.class);
        healthFragment.cardVaccine = Utils.findRequiredViewAsType(view, R.id.cardVaccine, "field 'cardVaccine'", CardView.class);
        // This view feeds both a fragment field and a click handler, which is why the lookup text
        // names both.
        View view2 = Utils.findRequiredView(view, R.id.btnVaccines, "field 'btnVaccines' and method 'goToVaccineDetail'");
        healthFragment.btnVaccines = Utils.castView(view2, R.id.btnVaccines, "field 'btnVaccines'", Button.class);
        this.btnVaccinesView = view2;
        // The debouncing listener forwards the click through doClick and drops repeats that arrive
        // before the previous click has been handled, so fast double taps do not navigate twice.
        view2.setOnClickListener(new DebouncingOnClickListener() { 
            @Override
            public void doClick(View p0) {
                healthFragment.goToVaccineDetail();
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.btnVaccinesCalendar, "field 'btnVaccinesCalendar' and method 'goToVaccinesCalendar'");
        healthFragment.btnVaccinesCalendar = Utils.castView(view3, R.id.btnVaccinesCalendar, "field 'btnVaccinesCalendar'", Button.class);
        this.btnVaccinesCalendarView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() { 
            @Override
            public void doClick(View p0) {
                healthFragment.goToVaccinesCalendar();
            }
        });
        // The donation button is optional in the layout
        View view4 = view.findViewById(R.id.btnShowDonation);
        // findViewById may return null here, so btnShowDonation can end up null; fragment code
        // that touches it has to allow for that.
        healthFragment.btnShowDonation = Utils.castView(view4, R.id.btnShowDonation, "field 'btnShowDonation'", Button.class);
        // A listener is attached and remembered only when the button exists; unbind repeats the
        // same null check.
        if (view4 != null) {
            this.btnShowDonationView = view4;
            view4.setOnClickListener(new DebouncingOnClickListener() { 
                @Override
                public void doClick(View p0) {
                    healthFragment.goToDonationActivity();
                }
            });
        }
        View view5 = Utils.findRequiredView(view, R.id.btnGoToCovidSection, "field 'btnGoToCovidSection' and method 'goToCovidSection'");
        healthFragment.btnGoToCovidSection = Utils.castView(view5, R.id.btnGoToCovidSection, "field 'btnGoToCovidSection'", Button.class);
        this.btnGoToCovidSectionView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() { 
            @Override
            public void doClick(View p0) {
                healthFragment.goToCovidSection();
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.btnGoToMyVaccinesSection, "field 'btnGoToMyVaccinesSection' and method 'goToVaccinesSection'");
        healthFragment.btnGoToMyVaccinesSection = Utils.castView(view6, R.id.btnGoToMyVaccinesSection, "field 'btnGoToMyVaccinesSection'", Button.class);
        this.btnGoToMyVaccinesSectionView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() { 
            @Override
            public void doClick(View p0) {
                healthFragment.goToVaccinesSection();
            }
        });
        healthFragment.tvTermsMessage = Utils.findRequiredViewAsType(view, R.id.tvTermsMessage, "field 'tvTermsMessage'", TextView.class);
        healthFragment.cardWizardCud = Utils.findRequiredViewAsType(view, R.id.cardWizardCud, "field 'cardWizardCud'", CardView.class);
        healthFragment.cardConsent = Utils.findRequiredViewAsType(view, R.id.cardConsent, "field 'cardConsent'", CardView.class);
        healthFragment.cvMapHealthCenter = Utils.findRequiredViewAsType(view, R.id.cvMapHealthCenter, "field 'cvMapHealthCenter'", CardView.class);
        healthFragment.cvCovidSection = Utils.findRequiredViewAsType(view, R.id.cvCovidSection, "field 'cvCovidSection'", CardView.class);
        View view7 = Utils.findRequiredView(view, R.id.btnConsentConfiguration, "field 'btnConsentConfiguration'");
        healthFragment.btnConsentConfiguration = Utils.castView(view7, R.id.btnConsentConfiguration, "field 'btnConsentConfiguration'", Button.class);
        this.btnConsentConfigurationView = view7;
        // The lookup text above names only the field, but this view still gets a click handler,
        // which forwards to goToHealthConsent.
        view7.setOnClickListener(new DebouncingOnClickListener() { 
            @Override
            public void doClick(View p0) {
                healthFragment.goToHealthConsent();
            }
        });
        healthFragment.consentCardError = Utils.findRequiredViewAsType(view, R.id.consentCardError, "field 'consentCardError'", LinearLayout.class);
        healthFragment.consentCardSuccess = Utils.findRequiredViewAsType(view, R.id.consentCardSuccess, "field 'consentCardSuccess'", LinearLayout.class);
        healthFragment.pbConsent = Utils.findRequiredViewAsType(view, R.id.pbConsent, "field 'pbConsent'", ProgressBar.class);
        healthFragment.cvCannabisReprocann = Utils.findRequiredViewAsType(view, R.id.cvCannabisReprocann, "field 'cvCannabisReprocann'", CardView.class);
        View view8 = Utils.findRequiredView(view, R.id.btnGoToReprocann, "field 'btnGoToReprocann' and method 'goToReprocann'");
        healthFragment.btnGoToReprocann = Utils.castView(view8, R.id.btnGoToReprocann, "field 'btnGoToReprocann'", Button.class);
        this.btnGoToReprocannView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() { 
            @Override
            public void doClick(View p0) {
                healthFragment.goToReprocann();
            }
        });
        // From here on, views are bound only for their clicks. The fragment gets no field for
        // them; this class keeps each one just long enough for unbind.
        View cudWizard = Utils.findRequiredView(view, R.id.goToCud, "method 'goToCud'");
        this.goToCudView = cudWizard;
        cudWizard.setOnClickListener(new DebouncingOnClickListener() { 
            @Override
            public void doClick(View p0) {
                healthFragment.goToCud();
            }
        });
        View healthCenters = Utils.findRequiredView(view, R.id.goToHealthCenters, "method 'goToHealthCenters'");
        this.goToHealthCentersView = healthCenters;
        healthCenters.setOnClickListener(new DebouncingOnClickListener() { 
            @Override
            public void doClick(View p0) {
                healthFragment.goToHealthCenters();
            }
        });
        View queryCud = Utils.findRequiredView(view, R.id.goToQueryReturnCud, "method 'goToQueryReturnCud'");
        this.goToQueryReturnCudView = queryCud;
        queryCud.setOnClickListener(new DebouncingOnClickListener() { 
            @Override
            public void doClick(View p0) {
                healthFragment.goToQueryReturnCud();
            }
        });
        View identityValidation = Utils.findRequiredView(view, R.id.goToValidationIdentity, "method 'goToValidationIdentity'");
        this.goToValidationIdentityView = identityValidation;
        identityValidation.setOnClickListener(new DebouncingOnClickListener() { 
            @Override
            public void doClick(View p0) {
                healthFragment.goToValidationIdentity();
            }
        });
        View terms = Utils.findRequiredView(view, R.id.goToTerms, "method 'goToTerms'");
        this.goToTermsView = terms;
        terms.setOnClickListener(new DebouncingOnClickListener() { 
            @Override
            public void doClick(View p0) {
                healthFragment.goToTerms();
            }
        });
        View completeLocation = Utils.findRequiredView(view, R.id.goToCompleteLocation, "method 'goToCompleteLocation'");
        this.goToCompleteLocationView = completeLocation;
        completeLocation.setOnClickListener(new DebouncingOnClickListener() { 
            @Override
            public void doClick(View p0) {
                healthFragment.goToCompleteLocation();
            }
        });
        View reportCannabis = Utils.findRequiredView(view, R.id.sendEmailCannabisProgram, "method 'sendEmailCannabisProgram'");
        this.sendEmailCannabisProgramView = reportCannabis;
        reportCannabis.setOnClickListener(new DebouncingOnClickListener() { 
            @Override
            public void doClick(View p0) {
                healthFragment.sendEmailCannabisProgram();
            }
        });
        // Strings are read through the root view's context at bind time. Unlike the view fields,
        // title and titleSection are not cleared by unbind.
        Resources res = view.getContext().getResources();
        healthFragment.title = res.getString(R.string.sel_cud);
        healthFragment.titleSection = res.getString(R.string.sel_section_health);
    }

    /**
     * Nulls every view field the constructor set on the fragment, so it no longer points into the
     * old view tree. It then removes each click listener, because every listener captures the
     * fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        HealthFragment healthFragment = this.fragment;
        if (healthFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The fragment reference is cleared first, so any later call hits the exception above.
        this.fragment = null;
        healthFragment.llValidationHealthContent = null;
        healthFragment.llAcceptTermsHealth = null;
        healthFragment.clConfirmProvinceHealth = null;
        healthFragment.mRecyclerView = null;
        healthFragment.pbLoaderSocialSecurity = null;
        healthFragment.socialSecurityTop = null;
        healthFragment.cardSocialSecurity = null;
        healthFragment.mRecyclerViewSocialSecurity = null;
        healthFragment.pbLoaderVaccine = null;
        healthFragment.mRecyclerViewVaccines = null;
        healthFragment.cardVaccine = null;
        healthFragment.btnVaccines = null;
        healthFragment.btnVaccinesCalendar = null;
        healthFragment.btnShowDonation = null;
        healthFragment.btnGoToCovidSection = null;
        healthFragment.btnGoToMyVaccinesSection = null;
        healthFragment.tvTermsMessage = null;
        healthFragment.cardWizardCud = null;
        healthFragment.cardConsent = null;
        healthFragment.cvMapHealthCenter = null;
        healthFragment.cvCovidSection = null;
        healthFragment.btnConsentConfiguration = null;
        healthFragment.consentCardError = null;
        healthFragment.consentCardSuccess = null;
        healthFragment.pbConsent = null;
        healthFragment.cvCannabisReprocann = null;
        healthFragment.btnGoToReprocann = null;
        // Each listener is removed before its view reference is dropped; otherwise the view would
        // keep the fragment reachable through the anonymous listener.
        this.btnVaccinesView.setOnClickListener(null);
        this.btnVaccinesView = null;
        this.btnVaccinesCalendarView.setOnClickListener(null);
        this.btnVaccinesCalendarView = null;
        // Same optional case as in the constructor: the view is null when the layout had no
        // donation button, so it is skipped.
        View view2 = this.btnShowDonationView;
        if (view2 != null) {
            view2.setOnClickListener(null);
            this.btnShowDonationView = null;
        }
        this.btnGoToCovidSectionView.setOnClickListener(null);
        this.btnGoToCovidSectionView = null;
        this.btnGoToMyVaccinesSectionView.setOnClickListener(null);
        this.btnGoToMyVaccinesSectionView = null;
        this.btnConsentConfigurationView.setOnClickListener(null);
        this.btnConsentConfigurationView = null;
        this.btnGoToReprocannView.setOnClickListener(null);
        this.btnGoToReprocannView = null;
        this.goToCudView.setOnClickListener(null);
        this.goToCudView = null;
        this.goToHealthCentersView.setOnClickListener(null);
        this.goToHealthCentersView = null;
        this.goToQueryReturnCudView.setOnClickListener(null);
        this.goToQueryReturnCudView = null;
        this.goToValidationIdentityView.setOnClickListener(null);
        this.goToValidationIdentityView = null;
        this.goToTermsView.setOnClickListener(null);
        this.goToTermsView = null;
        this.goToCompleteLocationView.setOnClickListener(null);
        this.goToCompleteLocationView = null;
        this.sendEmailCannabisProgramView.setOnClickListener(null);
        this.sendEmailCannabisProgramView = null;
    }
}
