/*
 * Base of the section fragments. onCreateView inflates the layout that getLayoutId names. One
 * progress dialog, made when first needed, serves every loader method: they come down to
 * showProgress to open it and hideLoading to close it. The host is reached by casting to
 * BaseActivity or AppCompatActivity, and onDestroyView closes the loader along with the view.
 */
package ar.gob.selrorel.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import ar.gob.selrorel.data.managers.AnalyticsController;
import ar.gob.selrorel.helpers.AppApplication;
import ar.gob.selrorel.helpers.DialogHelper;
import ar.gob.selrorel.ui.activities.BaseActivity;

/**
 * Base of the section fragments: inflates the layout the subclass names, holds the loader and
 * the analytics the screens log to, and reaches the host activity.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;

    /**
     * One analytics controller, under each name the screens use for it.
     */
    protected final AnalyticsController analyticsController = AppApplication.getInstance().getConfigManager();
    protected final AnalyticsController analytics = analyticsController;
    protected final AnalyticsController analyticsTracker = analyticsController;
    protected final AnalyticsController analyticsHelper = analyticsController;
    protected final AnalyticsController eventTracker = analyticsController;
    protected final AnalyticsController screenTracker = analyticsController;
    protected final AnalyticsController trackerHelper = analyticsController;
    protected final AnalyticsController tracker = analyticsController;

    /**
     * Made on the first showProgress and then reused, so every loader call works on the same
     * dialog.
     */
    private ProgressDialog progressDialog;

    /**
     * The layout of the screen; subclasses name it here or in getLayoutResId.
     */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layout = getLayoutId();
        // A layout of 0 falls back to Fragment's own onCreateView, which gives no view for a
        // fragment built without a layout.
        rootView = layout != 0 ? inflater.inflate(layout, container, false) : super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * Subclasses bind their views here (ButterKnife) from onViewCreated.
     */
    public void bindViews(View view) {
        rootView = view;
    }

    public BaseActivity getBaseActivity() {
        // The cast fails for a host that is not a BaseActivity, and the result is null when no
        // host is attached.
        return (BaseActivity) getActivity();
    }

    public AppCompatActivity getHostActivity() {
        return (AppCompatActivity) getActivity();
    }

    public Context getHostContext() {
        return getContext();
    }

    public void showLoading() {
        showProgress();
    }

    /**
     * The loader; showLoading opens it (screens may override either, not both ways round).
     */
    public void showProgress() {
        // A detached fragment has no activity to build the dialog on, so the call is ignored.
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = DialogHelper.createProgressDialog(getActivity(), null);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The loader with a message; a cancelable one closes on back.
     */
    public void showProgressDialog(boolean cancelable, String message) {
        // showLoading may be overridden and leave the dialog unmade, hence the null check before
        // its options are set.
        showLoading();
        if (progressDialog != null) {
            progressDialog.setCancelable(cancelable);
            progressDialog.setMessage(message);
        }
    }

    public void showLoader(boolean show) {
        if (show) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    public void hideProgress() {
        hideLoading();
    }

    public void dismissProgress() {
        hideLoading();
    }

    public void hideKeyboard() {
        View view = getView();
        // Needs both the view, for its window token, and the activity, for the input method
        // service.
        if (view != null && getActivity() != null) {
            InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public void goBack() {
        // Pops this screen's back stack entry when there is one; otherwise the whole host activity
        // closes with its slide.
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else {
            getBaseActivity().close();
        }
    }

    @Override
    public void onDestroyView() {
        // Closing the loader here keeps a showing dialog from outliving the view it belongs to.
        hideLoading();
        super.onDestroyView();
    }
}
