/*
 * Hosts the patent-declaration flow. onCreate sets up the toolbar with a title and a back arrow,
 * then ActivityTransitions shows the first screen with a right-to-left transition. Back hides the
 * keyboard, then either pops the fragment back stack or closes the activity.
 */
package ar.gob.selrorel.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.presentation.navigation.ActivityTransitions;
import ar.gob.selrorel.ui.activities.dnidigital.RxLifeCycleActivity;
import ar.gob.selrorel.ui.fragments.procedure.ProcedureFragment;

import butterknife.BindView;

import com.google.android.material.R;

public class DeclarePatentActivity extends RxLifeCycleActivity {

    @BindView(ar.gob.selrorel.R.id.toolbar) Toolbar toolbar;

    private void init() {
        setSupportActionBar(toolbar);
        setActionBarWithoutHome(getResources().getString(ar.gob.selrorel.R.string.sel_declare_patent_title));
    }

    @Override
    protected Class getActivityClass() {
        return ProcedureFragment.class;
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before any pop or close, so it does not stay over the next
        // screen.
        hideSoftKeyboard();

        // The first screen is not on the back stack, so an empty stack closes the activity
        // instead of popping
        if(getSupportFragmentManager().getBackStackEntryCount() == 0)
            close();
        else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setContent();
    }

    public void setContent() {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // The toolbar arrow reuses onBackPressed, so it pops or closes by the same back-stack
        // rule.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if(getSupportActionBar() != null)
            getSupportActionBar().setTitle(getResources().getString(ar.gob.selrorel.R.string.sel_declare_patent_title));

        ActivityTransitions.navigate(this, TransitionType.FROM_RIGHT_TO_LEFT.getId());
    }

    @Override
    protected int getLayoutResId() {
        // The layout is supplied through this override; onCreate here never calls setContentView.
        return ar.gob.selrorel.R.layout.activity_section;
    }
}
