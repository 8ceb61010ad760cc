/*
 * Shows credential images from the shared CredentialStore in a swipeable pager with left and right
 * arrow buttons and a toolbar title. onCreate loads the list, binds views, computes titles from
 * the first credential's type, then builds the pager; a missing or empty list finishes the
 * activity. Each page change runs updateNavigation, which sets arrow visibility and the title from
 * the pager's current index, and the arrow clicks move one page at a time. Back, from the key or
 * the toolbar, ends in close().
 */
package ar.gob.selrorel.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.CredentialStore;
import ar.gob.selrorel.presentation.adapters.CredentialPagerAdapter;
import ar.gob.selrorel.models.CredentialImg;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class CannabisActivity extends BaseActivity {


    /**
     * Null until loadCredentials finds a list in the store; setupPager treats null as nothing to
     * show and finishes.
     */
    private List<CredentialImg> credentials;

    /**
     * Both titles stay null when the list is null or empty, since loadTitles returns early.
     */
    protected String frontTitle;
    protected String backTitle;
    /*ButterKnife*/
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.pager)
    protected ViewPager mViewPager;
    @BindView(R.id.iv_arrow_left)
    protected ImageView ivArrowLeft;
    @BindView(R.id.iv_arrow_right)
    protected ImageView ivArrowRight;

    protected CredentialPagerAdapter pagerAdapter;

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * The intent is only checked for null and none of its extras are read; the list always comes
     * from the CredentialStore singleton, and a null store list leaves credentials untouched.
     */
    private void loadCredentials(Intent data) {
        if (data != null) {
            CredentialStore credentialStore = CredentialStore.getInstance();
            if (credentialStore.getCredentials() != null)
                credentials = credentialStore.getCredentials();
        }
    }

    protected void setupPager() {
        // The final local lets the anonymous listener below read the same list.
        final List<CredentialImg> list = credentials;
        if (list != null) {
            pagerAdapter = new CredentialPagerAdapter(getSupportFragmentManager(), list);
            // An empty list finishes the activity before any adapter is attached.
            if (list.size() == 0) {
                finish();
                return;
            }
            // Runs before setAdapter, while the pager's current item is still 0, so the left arrow
            // starts hidden and frontTitle shows.
            updateNavigation(list.get(0));
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Positions outside 0..size-1 finish the activity; with three credentials, for
                    // example, position 3 would finish.
                    if (position >= 0 && position <= list.size() - 1) {
                        updateNavigation(list.get(position));
                    } else {
                        finish();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            ivArrowRight.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    /**
     * The argument is not read; every value comes from the pager's current index. Index 0 hides
     * the left arrow and shows frontTitle, index 2 hides the right arrow, and any other index
     * shows backTitle. For example, index 1 shows both arrows and backTitle.
     */
    public void updateNavigation(CredentialImg credential) {
        ivArrowLeft.setVisibility(mViewPager.getCurrentItem() != 0 ? View.VISIBLE : View.INVISIBLE);
        ivArrowRight.setVisibility(mViewPager.getCurrentItem() == 2 ? View.INVISIBLE : View.VISIBLE);
        getSupportActionBar().setTitle(mViewPager.getCurrentItem() == 0 ? frontTitle : backTitle);
    }

    protected void loadTitles() {
        if (credentials == null || credentials.isEmpty()) {
            return;
        }
        // The page string is formatted with the first credential's type upper-cased in the default
        // locale; a null type throws NullPointerException here.
        frontTitle = getString(R.string.page, credentials.get(0).type.toUpperCase());
        backTitle = getString(R.string.page, credentials.get(0).type.toUpperCase());
    }

    /**
     * Must run before setContent, which uses the bound toolbar and the action bar set here.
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
        close();
    }


    /*Cycle*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cannabis);
        // Order matters: credentials must be loaded before loadTitles reads them, and titles must
        // exist before setContent shows frontTitle.
        loadCredentials(getIntent());
        init();
        loadTitles();
        setContent();
    }

    @OnClick(R.id.iv_arrow_left)
    public void onNext() {

        // The left arrow steps back one page and does nothing on the first page.
        if (mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
        }

    }

    @OnClick(R.id.iv_arrow_right)
    public void onPreview() {

        // The right arrow steps forward one page unless the pager is on index 2.
        if (mViewPager.getCurrentItem() != 2) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
        }
    }

    public void setContent() {
        getSupportActionBar().setTitle(frontTitle);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // The navigation icon takes the same path as the back key.
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        setupPager();
    }
}
