/*
 * Base of every activity here. onCreate gives each one the analytics objects from the application,
 * a permission helper and a custom tab helper. The other methods give subclasses shared keyboard,
 * alert, action bar and closing behaviour. Subclasses set the toolbar and title fields themselves,
 * and must call super.onCreate before they use the helpers.
 */
package ar.gob.selrorel.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ar.gob.selrorel.data.managers.AnalyticsController;
import ar.gob.selrorel.g.AnalyticsManager;
import ar.gob.selrorel.helpers.AppApplication;
import ar.gob.selrorel.helpers.DialogHelper;
import ar.gob.selrorel.helpers.PermissionHelper;
import ar.gob.selrorel.ui.views.chrometabs.CustomTabActivityHelper;

/**
 * Base of the section activities: toolbar, analytics, permissions, custom tabs and the slide
 * used when the screen closes.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Toolbar toolbar;

    protected String title;

    public AnalyticsManager analyticsManager;

    public AnalyticsController analyticsController;

    public PermissionHelper permissionHelper;

    public CustomTabActivityHelper customTabActivityHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // analyticsManager takes what the application's getAppSettings returns, and
        // analyticsController takes what its getConfigManager returns; both come from the
        // application singleton on each creation.
        analyticsManager = AppApplication.getInstance().getAppSettings();
        analyticsController = AppApplication.getInstance().getConfigManager();
        permissionHelper = new PermissionHelper(this);
        customTabActivityHelper = new CustomTabActivityHelper();
    }

    /**
     * Finishes with the slide back to the previous screen.
     */
    public void close() {
        finish();
        // This follows finish so that the closing uses this slide: the previous screen comes in
        // from the left while this one leaves to the right.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void setInputModeKeyboard() {
        // Resize mode shrinks the window above the keyboard, which keeps the focused fields in
        // view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void showNoConnectionAlert() {
        DialogHelper.showAlert(this, null, getString(ar.gob.selrorel.R.string.no_connection), getString(android.R.string.ok),
                (dialog, which) -> dialog.dismiss());
    }

    public void setActionBarWithoutHome(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
    }
}
