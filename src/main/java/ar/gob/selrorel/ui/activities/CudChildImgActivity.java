/*
 * Shows a three-page image gallery of front, back and QR, taken from the launching Intent, with
 * arrow buttons and a toolbar title that tracks the page. onCreate sets the layout and binds the
 * fields. setContent sets the first title, sends analytics, sets up the back arrow and calls
 * loadImages last to fill the pager. Page changes run updateNavigation, and the arrow handlers
 * only move the pager.
 */
package ar.gob.selrorel.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import ar.gob.selrorel.presentation.adapters.CredentialPagerAdapter;
import ar.gob.selrorel.models.aeronautics.AeronauticsImg;
import ar.gob.selrorel.views.ViewPagerCustum;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.R;

public class CudChildImgActivity extends BaseActivity {

    @BindString(ar.gob.selrorel.R.string.sel_front) protected String titleFront;
    @BindString(ar.gob.selrorel.R.string.sel_back) protected String titleBack;
    @BindString(ar.gob.selrorel.R.string.sel_qr) protected String titleQR;

    @BindView(ar.gob.selrorel.R.id.toolbar) protected Toolbar toolbar;
    @BindView(ar.gob.selrorel.R.id.mViewPager) protected ViewPagerCustum mViewPager;
    @BindView(ar.gob.selrorel.R.id.ivArrowLeft) protected ImageView ivArrowLeft;
    @BindView(ar.gob.selrorel.R.id.ivArrowRight) protected ImageView ivArrowRight;

    private CredentialPagerAdapter pagerAdapter;

    protected void loadImages() {
        // With no extras, aeronauticsImg stays null and the pager gets no adapter.
        Bundle bundle = getIntent().getExtras();
        AeronauticsImg aeronauticsImg= null;

        if (bundle != null) {
            // Casts whatever is stored under "imagesCudChild"; an object of another type under
            // that key throws ClassCastException.
            aeronauticsImg = (AeronauticsImg) bundle.getSerializable("imagesCudChild");
        }

        // Exactly three images are required, one per page; any other count skips both the adapter
        // and the page listener.
        if(aeronauticsImg != null && !aeronauticsImg.getImages().isEmpty() && aeronauticsImg.getImages().size() == 3){
            pagerAdapter = new CredentialPagerAdapter(getSupportFragmentManager(), aeronauticsImg.getImages());
            mViewPager.setAdapter(pagerAdapter);

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
                @Override
                public void onPageSelected(int position) {
                    updateNavigation();
                }
                @Override
                public void onPageScrollStateChanged(int state) {}
            });

            // Shows the right arrow for page 0, since updateNavigation runs only on later page
            // changes.
            ivArrowRight.setVisibility(View.VISIBLE);
        }
    }

    // Pages in order: front, back, QR
    public void updateNavigation() {
        ivArrowLeft.setVisibility(mViewPager.getCurrentItem() != 0 ? View.VISIBLE : View.INVISIBLE);
        // Index 2 is the last of three pages, so the right arrow hides there.
        ivArrowRight.setVisibility(mViewPager.getCurrentItem() == 2 ? View.INVISIBLE : View.VISIBLE);
        // Indexes 0, 1 and 2 map to the front, back and QR titles; any other index yields null.
        String title = mViewPager.getCurrentItem() == 0 ? titleFront :
                mViewPager.getCurrentItem() == 1 ? titleBack :
                mViewPager.getCurrentItem() == 2 ? titleQR : null;
        getSupportActionBar().setTitle(title);
    }

    public void init(){
        // Must follow setContentView so that the views to bind exist.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
       close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ar.gob.selrorel.R.layout.activity_credential_img);
        init();
        setContent();
    }

    @OnClick(ar.gob.selrorel.R.id.ivArrowLeft)
    public void onNext() {
        // Moves one page toward index 0; does nothing on the first page.
        if(this.mViewPager.getCurrentItem() != 0)
            this.mViewPager.setCurrentItem(this.mViewPager.getCurrentItem() - 1, true);
    }

    @OnClick(ar.gob.selrorel.R.id.ivArrowRight)
    public void onPreview() {
        // Moves one page toward index 2 and stops there.
        if(this.mViewPager.getCurrentItem() != 2)
            this.mViewPager.setCurrentItem(this.mViewPager.getCurrentItem() + 1, true);
    }

    public void setContent() {
        getSupportActionBar().setTitle(titleFront);
        // Only this first screen is logged, using the sel_ga_cud_child format with the front
        // title; updateNavigation logs nothing on later pages.
        analyticsManager.trackScreen(getString(ar.gob.selrorel.R.string.sel_ga_cud_child, titleFront));
        analyticsController.logCudChildScreen(titleFront);

        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Runs after the toolbar setup, so the back arrow works even when no images arrive.
        loadImages();
    }
}
