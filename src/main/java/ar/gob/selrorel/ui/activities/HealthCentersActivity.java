/*
 * Builds the list and map tabs as two fragments added to the same container at once, with one of
 * them hidden. Switching tabs only shows one fragment and hides the other, so neither is rebuilt.
 * Both fragments get this activity as their listener, and showList brings the list tab back.
 */
package ar.gob.selrorel.ui.activities;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import ar.gob.selrorel.R;
import ar.gob.selrorel.listeners.HealthCentersListFragmentListener;
import ar.gob.selrorel.listeners.HealthCentersListener;
import ar.gob.selrorel.models.minhealth.HealthCenter;
import ar.gob.selrorel.ui.fragments.soltario.HealthCentersListFragment;
import ar.gob.selrorel.ui.fragments.soltario.HealthCentersMapFragment;

/**
 * The health centres in two tabs, the list and the map; a centre chosen in the list is shown on
 * the map.
 */
public class HealthCentersActivity extends BaseActivity implements HealthCentersListener, TabLayout.OnTabSelectedListener {

    public TabLayout tabLayout;
    public LinearLayout llDownloadAppSalud;
    public HealthCenter selectedHealthCenter;

    private Fragment[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_centers);
        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tabs);
        llDownloadAppSalud = findViewById(R.id.ll_download_app_salud);
        setSupportActionBar(toolbar);
        title = getString(R.string.health_centers);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> close());
        // Index 0 is the list and index 1 is the map, in the same order as the tabs added below;
        // the tab callbacks index this array by tab position.
        tabs = new Fragment[]{HealthCentersListFragment.newInstance(this), HealthCentersMapFragment.newInstance(this)};
        tabLayout.addTab(tabLayout.newTab().setText(R.string.health_centers_list));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.health_centers_map));
        tabLayout.addOnTabSelectedListener(this);
        // Both tabs are made at once, so the map is ready by the time a centre is chosen.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After recreation the fragment manager has already restored the old tab fragments into
        // the container; removing them keeps the new pair from stacking on top of them.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fragment_container) {
                transaction.remove(restored);
            }
        }
        // commitNow applies the change at once, so both fragments exist before any tab is
        // selected.
        transaction
                .add(R.id.fragment_container, tabs[0])
                .add(R.id.fragment_container, tabs[1])
                .hide(tabs[1])
                .commitNow();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int shown = tab.getPosition();
        // 1 - shown picks the other tab: position 0 hides tabs[1] and position 1 hides tabs[0],
        // which works only while there are exactly two tabs.
        getSupportFragmentManager().beginTransaction().show(tabs[shown]).hide(tabs[1 - shown]).commitNow();
        ((HealthCentersListFragmentListener) tabs[shown]).restoreMapState();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    /**
     * Tapping the current tab again scrolls that tab's fragment back to the top.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        ((HealthCentersListFragmentListener) tabs[tab.getPosition()]).scrollToTop();
    }

    @Override
    public void showList() {
        // If the list tab is already current, TabLayout reports a reselection instead, which
        // scrolls the list to the top.
        tabLayout.getTabAt(0).select();
    }

    public void showNavigationError() {
        Toast.makeText(this, R.string.health_centers_navigation_error, Toast.LENGTH_SHORT).show();
    }
}
