/*
 * Opens one results screen in the section layout and passes it the test response from the
 * launching intent.
 */
package ar.gob.selrorel.ui.activities;

import android.os.Bundle;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.models.minhealth.covidTest.CovidTestResponse;
import ar.gob.selrorel.presentation.navigation.FragmentReplacer;
import ar.gob.selrorel.ui.fragments.soltario.CovidTestResultFragment;

import butterknife.ButterKnife;

/**
 * Shows the COVID test results handed over in the "results" extra.
 */
public class CovidTestResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section);
        // Binding must follow setContentView so that the views exist in the inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // This runs only on first creation; after recreation the fragment manager restores the
        // fragment, and navigating again would add a second copy.
        if (savedInstanceState == null) {
            FragmentReplacer.navigate(this, TransitionType.FROM_LEFT_TO_RIGHT.getId(),
                    CovidTestResultFragment.newInstance((CovidTestResponse) getIntent().getSerializableExtra("results")), false);
        }
    }
}
