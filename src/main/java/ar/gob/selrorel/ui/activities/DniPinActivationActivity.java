/*
 * Hosts the DNI PIN activation flow in fragment_container, starting from PinInputFragment.
 * onCreate sets the layout, reads the title, binds the toolbar and gives it an up arrow. It then
 * finds the toolbar and scroll view again before showing the first fragment. Back from the
 * hardware key or the up arrow goes through one rule: flow fragments step back, otherwise the
 * activity closes.
 */
package ar.gob.selrorel.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import ar.gob.selrorel.pinactivation.input.PinInputFragment;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.presentation.navigation.FragmentReplacer;
import ar.gob.selrorel.ui.fragments.pin.activation.PinActivationFragment;
import ar.gob.selrorel.ui.fragments.pin.activation.PinActivationStepFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.R;

public class DniPinActivationActivity extends BaseActivity {

    @BindView(ar.gob.selrorel.R.id.toolbar) Toolbar toolbar;

    String title;

    private NestedScrollView scrollView;

    public void scrollToTop(){
        // Valid only after init; scrollView is null until then.
        scrollView.scrollTo(0,0);
    }

    public void setupToolbar() {
        if(toolbar != null) {

            this.setSupportActionBar(toolbar);

            if (this.getSupportActionBar() != null) {

                // title must already be set; onCreate assigns it before calling this.
                this.getSupportActionBar().setTitle(title);
                this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
            }
        }
    }

    public void init(){
        // Looks up the same id that ButterKnife already bound, so toolbar keeps the same view;
        // scrollView is found only here.
        toolbar = findViewById(ar.gob.selrorel.R.id.toolbar);
        scrollView = findViewById(ar.gob.selrorel.R.id.scrollView);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(ar.gob.selrorel.R.id.fragment_container);
        // A fragment of the flow steps back inside it; the step fragment (or none) closes the
        // activity.
        if(fragment instanceof PinActivationFragment && !(fragment instanceof PinActivationStepFragment))
            ((PinActivationFragment) fragment).goBack();
        else{
            close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ar.gob.selrorel.R.layout.activity_dni_pin_activation);

        title = getString(ar.gob.selrorel.R.string.sel_dni_pin_title);

        ButterKnife.bind(this);
        setupToolbar();
        init();
        setContent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setupToolbar arrives as android.R.id.home and is handled exactly
        // like the back key.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setContent() {
        // Starts the flow with PinInputFragment, using a left-to-right transition.
        FragmentReplacer.navigate(this, TransitionType.FROM_LEFT_TO_RIGHT.getId(), new PinInputFragment());
    }
}
