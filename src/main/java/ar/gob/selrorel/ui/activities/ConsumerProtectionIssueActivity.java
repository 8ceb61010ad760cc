/*
 * Hosts the consumer-protection issue screens in the section layout, records the screen with
 * analytics, and opens the first screen through ActivityNavigator. The back key and the toolbar
 * arrow both use onBackPressed, which steps back while more than one entry remains and then
 * closes.
 */
package ar.gob.selrorel.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.presentation.navigation.ActivityNavigator;

public class ConsumerProtectionIssueActivity extends BaseActivity {

    public void init() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
    }

    /**
     * A back-stack count above one goes back one step; otherwise the activity closes.
     */
    @Override
    public void onBackPressed() {
        // The keyboard is hidden on every back press, including the one that closes.
        hideSoftKeyboard();
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            close();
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
        title = getResources().getString(R.string.consumer_protection_1);
        // The tracked screen name is the step_title string formatted with the section name and
        // this activity's title.
        analyticsManager.trackScreen(getString(R.string.step_title, getString(R.string.consumer_protection_section), title));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the arrow follows the same one-entry rule as the
                // key.
                onBackPressed();
            }
        });

        ActivityNavigator.openConsumerProtectionIssue(ConsumerProtectionIssueActivity.this, TransitionType.FROM_LEFT_TO_RIGHT.getId());
    }
}
