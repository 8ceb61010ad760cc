/*
 * Shows the provider screen for a consumer-protection claim, taking an optional Provider and list
 * position from the intent and passing them to ActivityNavigator.openProvider. The toolbar arrow
 * always closes the activity, while the back key closes only at one back-stack entry.
 */
package ar.gob.selrorel.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.presentation.navigation.ActivityNavigator;
import ar.gob.selrorel.models.minprod.Provider;

public class ConsumerProtectionProviderActivity extends BaseActivity {
    /**
     * Null means no provider was passed, and the screen then opens with no provider and position
     * 0.
     */
    private Provider provider = null;
    private int position;

    public void init() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public void onBackPressed() {
        // Exactly one entry closes; zero or more than one use the default back handling.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            close();
        } else {
            super.onBackPressed();
        }
    }

    /*Cycle*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section);
        init();
        setContent();

    }

    public void setContent() {
        setSupportActionBar(toolbar);
        title = getResources().getString(R.string.consumer_protection_2);
        analyticsManager.trackScreen(title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the back key, the arrow closes regardless of back-stack depth.
                close();
            }
        });

        // The first read defaults position to -1; when an extras bundle exists it is read again
        // and getInt defaults to 0, so a bundle lacking position yields 0, while an intent with no
        // extras at all keeps -1.
        position = getIntent().getIntExtra("position", -1);
        provider = (Provider) getIntent().getSerializableExtra("provider");
        final Bundle b = getIntent().getExtras();
        if (b != null) {
            provider = (Provider) b.getSerializable("provider");
            position = b.getInt("position");
        }
        // A null provider opens with position 0 whatever position was read.
        if (provider == null) {
            ActivityNavigator.openProvider(this,
                    TransitionType.FROM_RIGHT_TO_LEFT.getId(), null, 0, false);
        } else {
            ActivityNavigator.openProvider(this,
                    TransitionType.FROM_RIGHT_TO_LEFT.getId(), provider, position, false);
        }
    }
}
