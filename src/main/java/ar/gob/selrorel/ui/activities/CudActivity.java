/*
 * Shows the CUD credential held in AppSession as a four-page swipeable gallery with arrow buttons
 * and a toolbar title that follows the current page. onCreate sets the layout, binds views and
 * strings through ButterKnife, then setContent fills the pager. After that, each page change runs
 * updateNavigation, which toggles the arrows, retitles the toolbar and logs the screen. The arrow
 * click handlers only move the pager and leave the refresh to that listener.
 */
package ar.gob.selrorel.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import ar.gob.selrorel.data.managers.AppSession;
import ar.gob.selrorel.presentation.adapters.CredentialPagerAdapter;
import ar.gob.selrorel.models.minhealth.Cud;
import ar.gob.selrorel.views.ViewPagerCustum;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.R;

public class CudActivity extends BaseActivity {

    @BindString(ar.gob.selrorel.R.string.sel_form) protected String titleForm;
    @BindString(ar.gob.selrorel.R.string.sel_front) protected String titleFront;
    @BindString(ar.gob.selrorel.R.string.sel_back) protected String titleBack;
    @BindString(ar.gob.selrorel.R.string.sel_qr) protected String titleQR;

    @BindView(ar.gob.selrorel.R.id.toolbar) protected Toolbar toolbar;
    @BindView(ar.gob.selrorel.R.id.mViewPager) protected ViewPagerCustum mViewPager;
    @BindView(ar.gob.selrorel.R.id.ivArrowLeft) protected ImageView ivArrowLeft;
    @BindView(ar.gob.selrorel.R.id.ivArrowRight) protected ImageView ivArrowRight;

    private CredentialPagerAdapter pagerAdapter;

    // Pages in order: front, back, QR, form
    public void updateNavigation() {
        // The left arrow hides on page 0 and the right arrow on page 3, the last of four, so
        // neither arrow offers a step past the ends; INVISIBLE keeps their space in the layout.
        ivArrowLeft.setVisibility(mViewPager.getCurrentItem() != 0 ? View.VISIBLE : View.INVISIBLE);
        ivArrowRight.setVisibility(mViewPager.getCurrentItem() != 3 ? View.VISIBLE : View.INVISIBLE);

        // Any index other than 0, 1 or 2 falls through to titleForm, so page 3 gets it; index 2,
        // for example, gives titleQR.
        String title = mViewPager.getCurrentItem() == 0 ? titleFront :
                mViewPager.getCurrentItem() == 1 ? titleBack :
                mViewPager.getCurrentItem() == 2 ? titleQR : titleForm;
        getSupportActionBar().setTitle(title);
        // The tracked name uses the sel_ga_credential_page format with the CUD label and the page
        // title as its two arguments.
        analyticsManager.trackScreen(getString(ar.gob.selrorel.R.string.sel_ga_credential_page, getString(ar.gob.selrorel.R.string.sel_cud), title));
        analyticsController.logCudScreen(title);
    }

    public void init(){
        // Must follow setContentView, because the bound views are looked up in the content that
        // was just set.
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
        // setContent reads toolbar, mViewPager and the title strings, which stay null until init
        // has bound them.
        init();
        setContent();
    }

    @OnClick(ar.gob.selrorel.R.id.ivArrowLeft)
    public void onNext() {
        // Moves one page toward index 0 with animation; on the first page the tap does nothing.
        if(this.mViewPager.getCurrentItem() != 0)
            this.mViewPager.setCurrentItem(this.mViewPager.getCurrentItem() - 1, true);
    }

    @OnClick(ar.gob.selrorel.R.id.ivArrowRight)
    public void onPreview() {
        // Moves one page toward index 3; the onPageSelected listener then refreshes the arrows and
        // title.
        if(this.mViewPager.getCurrentItem() != 3)
            this.mViewPager.setCurrentItem(this.mViewPager.getCurrentItem() + 1, true);
    }

    public void setContent() {
        // The listener is added after the adapter, so nothing reports page 0; its title and
        // analytics are sent here instead.
        getSupportActionBar().setTitle(titleFront);
        analyticsManager.trackScreen(getString(ar.gob.selrorel.R.string.sel_ga_credential_page, getString(ar.gob.selrorel.R.string.sel_cud), titleFront));
        analyticsController.logCudScreen(titleFront);

        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Cud cud = AppSession.getInstance().getCud();
        // Only a CUD with exactly four images gets an adapter. With a null CUD or any other count,
        // the pager has no adapter and no page listener.
        if(cud != null && !cud.getImages().isEmpty() && cud.getImages().size() == 4){
            pagerAdapter = new CredentialPagerAdapter(getSupportFragmentManager(), cud.getImages());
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

            // Shows the right arrow for page 0, because updateNavigation has not run yet.
            ivArrowRight.setVisibility(View.VISIBLE);
        }
    }
}
