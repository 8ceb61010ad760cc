/*
 * Shows the images of a free-movement permission held in FreeMovementPermissionStore in a pager
 * with a toolbar back button. onCreate inflates the layout, init binds views and installs the
 * toolbar, and setContent sets the title and navigation and then calls loadPermissionImages. After
 * each page change, updateArrowsAndTitle hides both arrows and sets the title by page index. No
 * click handlers are attached to the arrows here.
 */
package ar.gob.selrorel.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import ar.gob.selrorel.R;
import ar.gob.selrorel.presentation.adapters.CredentialPagerAdapter;
import ar.gob.selrorel.data.stores.FreeMovementPermissionStore;
import ar.gob.selrorel.models.freemovementpermission.FreeMovementPermission;
import ar.gob.selrorel.views.ViewPagerCustum;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

public class CredentialPermissionImgActivity extends BaseActivity {


    /**
     * All three title fields bind the same sel_permission_title resource, so the title text is the
     * same on every page.
     */
    @BindString(R.string.sel_permission_title)
    protected String titleFront;
    @BindString(R.string.sel_permission_title)
    protected String titleBack;

    @BindString(R.string.sel_permission_title)
    protected String titleQR;


    @BindView(R.id.arrow_left)
    protected ImageView ivArrowLeft;
    @BindView(R.id.arrow_right)
    protected ImageView ivArrowRight;


    @BindView(R.id.view_pager)
    protected ViewPagerCustum mViewPager;


    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    private CredentialPagerAdapter imagePagerAdapter;


    public void updateArrowsAndTitle() {
        // Both arrows are hidden on every page change, whatever the index.
        ivArrowLeft.setVisibility(View.INVISIBLE);
        ivArrowRight.setVisibility(View.INVISIBLE);
        // Index 0, 1 or 2 picks the front, back or QR field, and any other index sets a null
        // title.
        getSupportActionBar().setTitle(mViewPager.getCurrentItem() == 0 ?
                titleFront : mViewPager.getCurrentItem() == 1 ? titleBack : mViewPager.getCurrentItem() == 2 ? titleQR : null);
    }

    protected void loadPermissionImages() {
        FreeMovementPermission movementPermission = FreeMovementPermissionStore.getInstance().getPermission();
        // An empty image list leaves the pager without an adapter or a page listener.
        if (!movementPermission.getImages().isEmpty()) {
            imagePagerAdapter = new CredentialPagerAdapter(getSupportFragmentManager(), movementPermission.getImages());
            mViewPager.setAdapter(imagePagerAdapter);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    updateArrowsAndTitle();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    public void init() {
        // Binding must run first, because the views and titles stay null until it does.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init so that binding can find its views.
        setContentView(R.layout.activity_credential_img);

        init();
        setContent();

    }

    public void setContent() {
        getSupportActionBar().setTitle(titleFront);

        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        // The toolbar's navigation click goes through onBackPressed and so ends in close().
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Images load last, after the pager they use has been bound.
        loadPermissionImages();
    }

}
