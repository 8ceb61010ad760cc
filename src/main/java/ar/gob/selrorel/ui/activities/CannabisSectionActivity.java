/*
 * Hosts the cannabis section's fragments in the shared section layout and opens its first screen
 * through ActivityNavigator2 when created. Back presses look at the topmost fragment: the
 * section's own CannabisSectionFragment finishes the activity, any other fragment falls back to
 * default back handling. The toolbar's navigation icon routes through the same back logic.
 */
package ar.gob.selrorel.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.views.navigation.ActivityNavigator2;
import ar.gob.selrorel.ui.fragments.cannabis.CannabisSectionFragment;

import butterknife.BindView;

public class CannabisSectionActivity extends BaseSectionsActivity {

    /*ButterKnife*/
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar();
    }

    @Override
    protected Class getSectionClass() {
        // Returns this class itself to the base section activity.
        return CannabisSectionActivity.class;
    }

    /**
     * Only the last attached non-null fragment decides the action, so either finish or
     * super.onBackPressed runs, once.
     */
    @Override
    public void onBackPressed() {
        // Walks the whole fragment list so the last non-null entry wins as the top fragment.
        Fragment top = null;
        for (Fragment fragment: this.getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                top = fragment;
            }
        }
        // With no fragments attached, the back press is ignored and the activity stays open.
        if (top != null) {
            if (top instanceof CannabisSectionFragment) {
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    /*Cycle*/
    @Override
    protected int getLayoutId() {
        return R.layout.activity_section;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setContent();
    }

    @Override
    protected void onResume() {
        // The fragment in the container gets onResume called directly, before the activity's own
        // onResume runs.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (currentFragment != null) {
            currentFragment.onResume();
        }
        super.onResume();
    }

    public void setContent() {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Opens the first fragment after the toolbar is set up, using the FROM_RIGHT_TO_LEFT
        // transition id.
        ActivityNavigator2.openCannabisSection(this, TransitionType.FROM_RIGHT_TO_LEFT.getId());
    }
}
