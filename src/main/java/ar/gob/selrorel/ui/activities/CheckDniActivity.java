/*
 * Hosts the DNI check flow in the section layout, opening its first screen through DniNavigator
 * with the con_type extra. The back key and the toolbar arrow both go through goBack, which pops
 * the fragment back stack or closes the activity when the stack is empty.
 */
package ar.gob.selrorel.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.presentation.navigators.DniNavigator;

public class CheckDniActivity extends BaseActivity {

    /**
     * A screen on the back stack is popped one step; with the first screen alone (it is not on the
     * back stack) the activity closes. force pops
     * immediately instead of going through the default back handling.
     */
    private void goBack(boolean force) {
        // The keyboard is hidden on every back step, including the one that closes the activity.
        hideSoftKeyboard();
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            if (force)
                getSupportFragmentManager().popBackStackImmediate();
            else
                super.onBackPressed();
        } else {
            close();
        }
    }

    public void init() {
        // Assigns the inherited toolbar field, which setContent then installs as the action bar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public void onBackPressed() {
        goBack(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section);
        init();
        setContent();
    }

    public void setContent() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.section_security));
        }
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow passes force, so it pops immediately rather than through the default
                // back handling the key uses.
                goBack(true);
            }
        });
        Bundle extras = getIntent().getExtras();
        // Without extras no screen is opened; a missing con_type key reads as 0.
        if (extras != null)
            DniNavigator.openCheckDni(CheckDniActivity.this, extras.getInt("con_type"), TransitionType.FROM_LEFT_TO_RIGHT.getId());
    }
}
