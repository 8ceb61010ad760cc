/*
 * Hosts a verification screen. On creation it asks VerificationFragmentFactory for the fragment
 * that matches the current section id held by AppStateManager. It places that fragment in the
 * container and records a screen view.
 */
package ar.gob.selrorel.ui.fragments.dnidigital.verification;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.AppStateManager;
import ar.gob.selrorel.ui.activities.dnidigital.RxLifeCycleActivity;

import butterknife.BindView;

public class C2CVerificationActivity extends RxLifeCycleActivity {

    @BindView(R.id.fragmentContainer)
    View fragmentContainer;


    private void showFragment(Fragment fragment, String tag) {
        // Skips the transaction when the fragment is already attached, so it is never replaced by
        // itself.
        if (!fragment.isAdded()) {
            // Begin transaction
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // commitNow applies the replacement synchronously, before onCreate continues.
            transaction.replace(R.id.fragmentContainer, fragment, tag).commitNow();
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showFragment(VerificationFragmentFactory.createFor(AppStateManager.getInstance().getCurrentSection().getId()), "verification");

        //Track App
        analyticsController.trackScreen();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_c2c_verification;
    }
}
