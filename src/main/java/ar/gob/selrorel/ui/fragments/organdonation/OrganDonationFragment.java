package ar.gob.selrorel.ui.fragments.organdonation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.gob.selrorel.ui.fragments.BaseFragment;

/**
 * Base of the organ donation steps: shows the loader while the step's data loads, refreshes it
 * on resume and names the step for analytics.
 */
public abstract class OrganDonationFragment extends BaseFragment {

    protected TextView subtitleView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader is shown before onContentReady, so content that loads there starts with it
        // visible.
        if (showsLoadingState()) {
            showLoading();
        }
        onContentReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onContentReady.
        onDataRefresh();
    }

    public void initViews(View view) {
        bindViews(view);
    }

    public abstract void onContentReady();

    protected boolean showsLoadingState() {
        return false;
    }

    protected void onDataRefresh() {}

    /**
     * Runtime class name, so each step subclass reports its own.
     */
    public String getScreenName() {
        return getClass().getSimpleName();
    }
}
