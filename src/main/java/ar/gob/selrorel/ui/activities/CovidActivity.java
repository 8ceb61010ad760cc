/*
 * Shows the COVID credential held in AppSession as a swipeable pager of images with arrow buttons.
 * Each page change runs updatePageState, which sets arrow visibility, the toolbar title and two
 * analytics events from the current index. If the session has no credential or it has no images,
 * no adapter is attached and the activity stays open with an empty pager. Back, from the key or
 * the toolbar arrow, calls close().
 */
package ar.gob.selrorel.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.AppSession;
import ar.gob.selrorel.presentation.adapters.CredentialPagerAdapter;
import ar.gob.selrorel.models.minhealth.covid.CovidCredential;
import ar.gob.selrorel.views.ViewPagerCustum;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class CovidActivity extends BaseActivity {

    /**
     * These three strings are filled by the view binding from resources, not by code in this
     * class.
     */
    @BindString(R.string.label_front)
    protected String titleFront;
    @BindString(R.string.label_back)
    protected String titleBack;
    @BindString(R.string.label_qr)
    protected String titleQR;

    /*ButterKnife*/
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.pager)
    protected ViewPagerCustum mViewPager;
    @BindView(R.id.iv_arrow_left)
    protected ImageView ivArrowLeft;
    @BindView(R.id.iv_arrow_right)
    protected ImageView ivArrowRight;
    private CredentialPagerAdapter pagerAdapter;

    /**
     * Indexes 0, 1 and 2 map to the front, back and QR titles, and any other index gives a null
     * title; the left arrow hides at 0 and the right at 2. For example, index 1 shows both arrows
     * and titleBack.
     */
    public void updatePageState() {
        ivArrowLeft.setVisibility(mViewPager.getCurrentItem() != 0 ? View.VISIBLE : View.INVISIBLE);
        ivArrowRight.setVisibility(mViewPager.getCurrentItem() == 2 ? View.INVISIBLE : View.VISIBLE);
        getSupportActionBar().setTitle(
                mViewPager.getCurrentItem() == 0 ?
                titleFront :
                mViewPager.getCurrentItem() == 1 ?
                        titleBack :
                        mViewPager.getCurrentItem() == 2 ?
                                titleQR : null );

        // The screen name wraps the same label in step_title together with the label_v_c string,
        // while the credential view log below receives the bare label; at index 3 both get null.
        analyticsManager.trackScreen( getString(R.string.step_title, getString(R.string.label_v_c), mViewPager.getCurrentItem() == 0 ?
                titleFront :
                mViewPager.getCurrentItem() == 1 ?
                        titleBack :
                        mViewPager.getCurrentItem() == 2 ?
                                titleQR : null) );
        analyticsController.logCovidCredentialView(mViewPager.getCurrentItem() == 0 ?
                titleFront :
                mViewPager.getCurrentItem() == 1 ?
                        titleBack :
                        mViewPager.getCurrentItem() == 2 ?
                                titleQR : null);


    }

    /**
     * Binds views and strings before setContent reads them.
     */
    public void init() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        this.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_covid);
        init();
        setContent();
    }

    @OnClick({R.id.iv_arrow_left})
    public void onNext() {
        // The left arrow steps back one page and does nothing on page 0.
        if (mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
        }

    }

    /**
     * Stops at the last page (the front, then one page per dose); getCovidCredential must be
     * non-null here or this throws.
     */
    @OnClick({R.id.iv_arrow_right})
    public void onPreview() {
        if (mViewPager.getCurrentItem() != AppSession.getInstance().getCovidCredential().getImages().size() - 1) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
        }

    }

    public void setContent() {
        // The first title and screen event are set here directly, since updatePageState only runs
        // when a page is selected.
        getSupportActionBar().setTitle(this.titleFront);
        analyticsManager.trackScreen(getString(R.string.step_title, getString(R.string.label_v_c), titleFront));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CovidActivity.this.onBackPressed();
            }
        });

        CovidCredential credentials = AppSession.getInstance().getCovidCredential();
        // A null credential or an empty image list skips all pager setup, so the right arrow keeps
        // its layout visibility.
        if (credentials != null && !credentials.getImages().isEmpty()) {
            this.pagerAdapter = new CredentialPagerAdapter(this.getSupportFragmentManager(), credentials.getImages());
            this.mViewPager.setAdapter(pagerAdapter);
            this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                public void onPageSelected(int position) {
                    CovidActivity.this.updatePageState();
                }

                public void onPageScrollStateChanged(int state) {
                }
            });
            // The right arrow is shown only once the pager has images.
            this.ivArrowRight.setVisibility(View.VISIBLE);
        }
    }


}
