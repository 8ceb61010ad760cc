/*
 * Hosts the CUD requirement form, which is built from fragments. The activity finds the inherited
 * toolbar and the scroll view, sets a title without a home button, and asks CudNavigator to show
 * the first screen with a fresh CudRequirement. Back presses are routed according to which
 * fragments are attached.
 */
package ar.gob.selrorel.ui.activities;

import android.os.Bundle;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.ui.navigation.CudNavigator;
import ar.gob.selrorel.models.minhealth.CudRequirement;
import ar.gob.selrorel.ui.fragments.BaseFragment;
import ar.gob.selrorel.ui.fragments.cudRequirement.BaseStepFragment;
import ar.gob.selrorel.ui.fragments.cudRequirement.CudRequirementAddressFragment;
import ar.gob.selrorel.ui.fragments.cudRequirement.CudRequirementMedicalCoverageFragment;

public class CudRequirementActivity extends BaseActivity {

    private NestedScrollView scrollView;

    public void scrollToTop(){
        // Needs init to have run first; scrollView is null until onCreate calls it.
        scrollView.scrollTo(0,0);
    }

    public void init(){
        toolbar = findViewById(R.id.toolbar);
        scrollView = findViewById(R.id.scrollView);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Visits every attached fragment, so each one acts when several are present. The
        // medical-coverage step advances through goNext, while the address step and any other
        // fragment close the activity.
        for (Fragment fragment : fragmentManager.getFragments())
            if(fragment != null){
                if(fragment instanceof CudRequirementMedicalCoverageFragment)
                    ((BaseStepFragment) fragment).goNext();
                else if(fragment instanceof CudRequirementAddressFragment)
                    ((BaseStepFragment) fragment).getBaseActivity().close();
                else
                    ((BaseFragment) fragment).getBaseActivity().close();
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cud_requirement);
        init();
        setContent();
    }

    public void setContent() {
        setSupportActionBar(toolbar);
        setActionBarWithoutHome(getResources().getString(R.string.sel_cud_requirement_title));
        // Passes the literal 1 and a new, empty CudRequirement to the navigator, with a
        // left-to-right transition.
        CudNavigator.navigate(this, TransitionType.FROM_LEFT_TO_RIGHT.getId(), 1, new CudRequirement());
    }
}
