/*
 * Shows the images of a COVID credential held in the app session in a swipeable pager, with left
 * and right arrow buttons and a toolbar back button. onCreate inflates the layout, init binds
 * views and strings and installs the toolbar as the action bar, and setContent sets the title and
 * navigation and then calls loadImages. loadImages picks the child's or the user's own credential
 * from an intent flag, gives its image list to the pager adapter and registers a listener that
 * re-runs updateArrowVisibility after each page change. The arrow click handlers move one page at
 * a time and stop at either end of the images list.
 */
package ar.gob.selrorel.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import ar.gob.selrorel.R;
import ar.gob.selrorel.presentation.adapters.CredentialPagerAdapter;
import ar.gob.selrorel.data.managers.AppSession;
import ar.gob.selrorel.models.CredentialImg;
import ar.gob.selrorel.models.minhealth.covid.CovidCredential;
import ar.gob.selrorel.views.ViewPagerCustum;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class CovidCredentialActivity extends BaseActivity {

    /**
     * Each label is built in setContent as the prefix resource, a space and one of the bound
     * titles.
     */
    String frontTitleLabel, qrTitleLabel;

    @BindString(R.string.sel_covid_front)
    protected String titleFront;
    @BindString(R.string.sel_covid_qr)
    protected String titleQR;


    @BindView(R.id.arrow_left)
    protected ImageView ivArrowLeft;
    @BindView(R.id.arrow_right)
    protected ImageView ivArrowRight;


    @BindView(R.id.view_pager)
    protected ViewPagerCustum mViewPager;


    @BindView(R.id.toolbar)
    protected Toolbar toolbar;


    /**
     * Image list of the loaded credential; the arrow logic uses its size to find the last page
     * index. It is assigned only when loadImages finds a credential.
     */
    List<CredentialImg> images;

    private CredentialPagerAdapter imagePagerAdapter;

    /**
     * Hides the left arrow on the first page and the right arrow on the last page. For example,
     * with three images page 0 shows only the right arrow, page 1 shows both and page 2 shows only
     * the left arrow.
     */
    public void updateArrowVisibility() {
        ivArrowLeft.setVisibility(mViewPager.getCurrentItem() == 0 ?
                View.INVISIBLE : View.VISIBLE);

        // The >= test also hides the right arrow when there is a single image, because the last
        // index is then 0.
        ivArrowRight.setVisibility((mViewPager.getCurrentItem() >= (images.size() - 1)) ?
                View.INVISIBLE : View.VISIBLE);
    }

    protected void loadImages() {
        CovidCredential credential;
        Bundle bundle = getIntent().getExtras();
        // Only the presence of the "is_children_covid" key selects the child credential; its value
        // is never read.
        if (bundle != null && bundle.containsKey("is_children_covid")) {
            credential = AppSession.getInstance().getChildrenCovidCredential();
        } else {
            credential = AppSession.getInstance().getCovidCredential();
        }

        // With no stored credential the pager gets no adapter, no listener is added and the arrows
        // are not touched.
        if (credential != null) {
            images = credential.getImages();
            imagePagerAdapter = new CredentialPagerAdapter(getSupportFragmentManager(), images);
            mViewPager.setAdapter(imagePagerAdapter);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    updateArrowVisibility();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // The listener fires only on page changes, so the right arrow is shown here for the
            // first page to make a second page reachable.
            ivArrowRight.setVisibility(View.VISIBLE);
        }
    }

    public void init() {
        // Binding must run first, because the toolbar, pager, arrows and title strings stay null
        // until it does.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    @Override
    public void onBackPressed() {
        // Back presses go to close(), the same path the toolbar navigation button takes.
        close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, since binding looks its views up in it.
        setContentView(R.layout.activity_credential_img);

        init();
        setContent();

    }

    /**
     * Steps back one page with a smooth scroll; does nothing on page 0.
     */
    @OnClick(R.id.arrow_left)
    public void onNext() {
        if (mViewPager.getCurrentItem() != 0)
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);

    }

    /**
     * Steps forward one page; does nothing on the last page, index images.size() - 1.
     */
    @OnClick(R.id.arrow_right)
    public void onPreview() {
        if (mViewPager.getCurrentItem() != (images.size() - 1))
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);

    }

    public void setContent() {
        // The title starts as the front label and is not changed by page changes in this class.
        getSupportActionBar().setTitle(titleFront);

        frontTitleLabel = String.format("%s %s", getString(R.string.sel_covid_prefix), titleFront);
        qrTitleLabel = String.format("%s %s", getString(R.string.sel_covid_prefix), titleQR);

        // The toolbar's navigation click is routed through onBackPressed so that both back paths
        // end in close().
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // loadImages runs last, after init has bound the pager and arrows it uses.
        loadImages();
    }

}
