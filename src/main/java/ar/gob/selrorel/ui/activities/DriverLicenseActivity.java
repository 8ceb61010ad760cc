/*
 * Base of the licence image screens. onCreate binds the pager, arrows and toolbar, opens a
 * progress dialog and then calls loadImages. The subclass fills the adapter, calls showPage as the
 * pages change, and closes the dialog through dismissProgressDialog.
 */
package ar.gob.selrorel.ui.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.DialogHelper;
import ar.gob.selrorel.models.CredentialImg;
import ar.gob.selrorel.presentation.adapters.CredentialPagerAdapter;

/**
 * Base of the licence image screens: a pager of the licence's images (front, back, QR) with its
 * arrows and the toolbar; the subclass loads the images while the progress dialog shows.
 */
public abstract class DriverLicenseActivity extends BaseActivity {

    protected ViewPager mViewPager;
    protected ImageView ivArrowLeft;
    protected ImageView ivArrowRight;
    protected CredentialPagerAdapter adapter;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cannabis);
        toolbar = findViewById(R.id.toolbar);
        mViewPager = findViewById(R.id.pager);
        ivArrowLeft = findViewById(R.id.iv_arrow_left);
        ivArrowRight = findViewById(R.id.iv_arrow_right);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.sel_front);
        }
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Each arrow moves the pager one page with a smooth scroll; showPage hides any arrow that
        // has no page beyond it.
        ivArrowLeft.setOnClickListener(view -> mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true));
        ivArrowRight.setOnClickListener(view -> mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true));
        progressDialog = DialogHelper.createProgressDialog(this, null);
        // The dialog opens before loadImages so that it covers the whole load.
        progressDialog.show();
        loadImages();
    }

    protected abstract void loadImages();

    protected void dismissProgressDialog() {
        // Checking isShowing lets this be called more than once, or after the dialog has already
        // closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The side of the image in the title, and the arrows that can move from the current page.
     */
    protected void showPage(CredentialImg image) {
        int position = mViewPager.getCurrentItem();
        // INVISIBLE rather than GONE keeps the arrows' space, so the layout does not shift between
        // pages.
        ivArrowLeft.setVisibility(position != 0 ? View.VISIBLE : View.INVISIBLE);
        // With three pages, position 2 fails the test 2 < 2 and the right arrow hides; with no
        // adapter yet, the right arrow stays hidden.
        ivArrowRight.setVisibility(adapter != null && position < adapter.getCount() - 1 ? View.VISIBLE : View.INVISIBLE);
        if (getSupportActionBar() != null) {
            // Any side other than QR or BACK gets the front title.
            getSupportActionBar().setTitle(image.cardFace == CredentialSide.QR ? R.string.sel_qr
                    : image.cardFace == CredentialSide.BACK ? R.string.sel_back : R.string.sel_front);
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes through close, which plays the slide instead of the default transition.
        close();
    }
}
