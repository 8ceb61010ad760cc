package ar.gob.selrorel.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import ar.gob.selrorel.R;

import butterknife.ButterKnife;

/**
 * Base of the activities that host a section's fragments in R.id.fragment_container: sets the
 * layout, binds it and opens the default fragment on first start.
 */
public abstract class BaseSectionsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        Class defaultFragment = getDefaultFragment();
        // Only on first start: after recreation the fragment manager restores the fragment, and
        // adding it again would put a second copy in the container.
        if (savedInstanceState == null && defaultFragment != null) {
            try {
                // Needs an accessible no-argument constructor; otherwise the reflection error
                // becomes an IllegalStateException and the activity fails to start.
                Fragment fragment = (Fragment) defaultFragment.newInstance();
                // The intent's extras become the fragment's arguments, null when the intent has
                // none.
                fragment.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            } catch (IllegalAccessException | InstantiationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Subclasses override this or getLayoutResId; the layout must hold R.id.fragment_container.
     */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return R.layout.activity_section;
    }

    protected Class getSectionClass() {
        return getClass();
    }

    /**
     * The fragment shown when the activity starts, or null when the subclass opens its own.
     */
    protected Class getDefaultFragment() {
        return null;
    }

    /**
     * Holds the default fragment, or is empty when there is none.
     */
    public ArrayList<Class> getSectionFragments() {
        ArrayList<Class> fragments = new ArrayList<>();
        if (getDefaultFragment() != null) {
            fragments.add(getDefaultFragment());
        }
        return fragments;
    }

    /**
     * The screens its fragments start through the activity (the selfie capture) answer here; the
     * answer goes on to those fragments.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment gets every result, so each one must check requestCode itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
