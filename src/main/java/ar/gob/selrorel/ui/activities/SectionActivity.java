/*
 * open parks the fragment in a static field and starts this activity; onCreate then places the
 * fragment in the container and clears the field. Back pops the fragment back stack first and
 * closes the activity only when the stack is empty.
 */
package ar.gob.selrorel.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import ar.gob.selrorel.R;
import ar.gob.selrorel.presentation.navigation.FragmentReplacer;

/**
 * Hosts a screen opened from an activity that has no fragment container of its own. The fragment
 * is handed over in-process; on recreation the fragment manager restores it.
 */
public class SectionActivity extends BaseSectionsActivity {

    private static final String EXTRA_TRANSITION = "transition";

    /**
     * Static, so it only carries a fragment from open to the next fresh onCreate in the same
     * process.
     */
    private static Fragment pending;

    public static void open(Activity activity, Fragment fragment, int transition) {
        pending = fragment;
        activity.startActivity(new Intent(activity, SectionActivity.class).putExtra(EXTRA_TRANSITION, transition));
        int[] animations = FragmentReplacer.animations(transition);
        // The pair from FragmentReplacer becomes the launch's enter animation (index 0) and exit
        // animation (index 1).
        activity.overridePendingTransition(animations[0], animations[1]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        // This runs after the base onCreate, so a pending fragment replaces any default fragment
        // placed there. Clearing the field keeps a later start from reusing the same instance.
        if (savedInstanceState == null && pending != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, pending).commit();
            pending = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            close();
        }
    }
}
