/*
 * Hosts the consumer-protection claim flow: it resets the shared ClaimManager, opens the first
 * screen, and on back either closes or steps back depending on back-stack depth, a stored
 * cp_first_provider flag and whether a provider name is set. Activity results are forwarded to any
 * claim-data fragment present.
 */
package ar.gob.selrorel.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ar.gob.selrorel.R;
import ar.gob.selrorel.managers.ClaimManager;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.helpers.PreferencesManager;
import ar.gob.selrorel.presentation.navigation.ActivityNavigator;
import ar.gob.selrorel.ui.fragments.consumer.ConsumerProtectionClaimDataFragment;

public class ConsumerProtectionActivity extends BaseActivity {

    public void init() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
    }

    /*Cycle*/
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final FragmentManager fm = getSupportFragmentManager();
        // Every ConsumerProtectionClaimDataFragment in the manager receives the result, not only
        // the visible one.
        for (Fragment fragment : fm.getFragments())
            if (fragment instanceof ConsumerProtectionClaimDataFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
    }

    @Override
    public void onBackPressed() {
        // && binds tighter than ||, so this closes on: flag false with 4 entries, 5 entries with a
        // null provider name, or exactly 1 or 6 entries. The provider is only read when the count
        // is 5. For example, flag true with 4 entries does not close and falls to the next branch.
        if (!PreferencesManager.getInstance().getBoolean("cp_first_provider") && getSupportFragmentManager().getBackStackEntryCount() == 4 ||
                getSupportFragmentManager().getBackStackEntryCount() == 5 &&  ClaimManager.getInstance().getProvider().name == null ||
                getSupportFragmentManager().getBackStackEntryCount() == 1 ||
                getSupportFragmentManager().getBackStackEntryCount() == 6) {
            close();
        } else if (PreferencesManager.getInstance().getBoolean("cp_first_provider")) {
            PreferencesManager.getInstance().putBoolean("cp_first_provider", false);
            getSupportFragmentManager().popBackStackImmediate();
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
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
        title = getResources().getString(R.string.consumer_protection);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The ClaimManager singleton is reset before the first screen opens; onBackPressed later
        // reads its provider.
        ClaimManager.getInstance().reset();
        ActivityNavigator.openConsumerProtection(ConsumerProtectionActivity.this, TransitionType.FROM_LEFT_TO_RIGHT.getId());
    }
}
