/*
 * Shows a three-page pager of CUD images for front, back and QR taken from NewCudStore, with arrow
 * buttons, a title that follows the page, and spoken accessibility text. onCreate inflates the
 * layout, init binds views and installs the toolbar, and setContent sets the first title and back
 * navigation and then calls loadCudImages. Once images load, each page change calls
 * updateArrowsAndTitle, which sets arrow visibility, arrow content descriptions and the title for
 * pages 0 to 2, while scrolling announces the current page's label. Page indices 0, 1 and 2 are
 * fixed in the switches and in onPreview, so the code expects exactly three images.
 */
package ar.gob.selrorel.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import ar.gob.selrorel.R;
import ar.gob.selrorel.presentation.adapters.CredentialPagerAdapter;
import ar.gob.selrorel.data.stores.NewCudStore;
import ar.gob.selrorel.models.minhealth.newcud.NewCudData;
import ar.gob.selrorel.views.ViewPagerCustum;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class CredentialNewCudImgActivity extends BaseActivity {


    @BindString(R.string.sel_front)
    protected String titleFront;

    @BindString(R.string.sel_back)
    protected String titleBack;

    @BindString(R.string.sel_qr)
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


    /**
     * Page 0 hides the left arrow, page 2 hides the right arrow and page 1 shows both; each
     * visible arrow's content description names the page it leads to.
     */
    public void updateArrowsAndTitle() {
        switch (mViewPager.getCurrentItem()) {
            case 0:
                ivArrowLeft.setVisibility(View.INVISIBLE);
                ivArrowRight.setVisibility(View.VISIBLE);
                ivArrowRight.setContentDescription("Desplazar a la derecha para abrir dorso del CUD o imagen 2 de 3");
                // Clearing the hidden left arrow's description removes the label it carried from
                // page 1.
                ivArrowLeft.setContentDescription(null);
                break;
            case 1:
                ivArrowLeft.setVisibility(View.VISIBLE);
                ivArrowLeft.setContentDescription("Desplazar a la izquierda para abrir frente del CUD o imagen 1 de 3");
                ivArrowRight.setVisibility(View.VISIBLE);
                ivArrowRight.setContentDescription("Desplazar a la derecha para abrir Q.R del CUD o imagen 3 de 3");
                break;
            case 2:
                ivArrowRight.setVisibility(View.INVISIBLE);
                ivArrowLeft.setVisibility(View.VISIBLE);
                ivArrowLeft.setContentDescription("Desplazar a la izquierda para abrir dorso del CUD o imagen 2 de 3");

                break;
            // For any index above 2 the method returns before the title is set, leaving the
            // previous title in place.
            default:
                return;
        }

        // Maps page 0 to the front title, 1 to the back title and 2 to the QR title; the switch
        // above has already returned for any other index.
        getSupportActionBar().setTitle(mViewPager.getCurrentItem() == 0 ?
                titleFront : mViewPager.getCurrentItem() == 1 ? titleBack : mViewPager.getCurrentItem() == 2 ? titleQR : null);
    }

    protected void loadCudImages() {
        NewCudData cudData = NewCudStore.getInstance().getNewCudData();

        // Requires a stored CUD with a non-null, non-empty image list; otherwise the pager gets no
        // adapter and the arrows are not touched.
        if (cudData != null && cudData.images != null && !cudData.images.getImages().isEmpty()) {
            imagePagerAdapter = new CredentialPagerAdapter(getSupportFragmentManager(), cudData.images.getImages());
            mViewPager.setAdapter(imagePagerAdapter);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The description stays null for pages beyond 2, and announceAccessibility
                    // then announces nothing.
                    String description = null;
                    switch (mViewPager.getCurrentItem()) {
                        case 0:
                            description = "Certificado Único de Discapacidad (CUD) Frente. 1 de 3";
                            break;
                        case 1:
                            description = "Certificado Único de Discapacidad (CUD) Dorso. 2 de 3";
                            break;
                        case 2:
                            description = "Certificado Único de Discapacidad (CUD) Q.R. 3 de 3";
                            break;
                        default:
                    }

                    // onPageScrolled runs on every scroll step, so the label of the current page
                    // can be announced several times during one swipe.
                    announceAccessibility(mViewPager, description);
                }

                @Override
                public void onPageSelected(int position) {
                    updateArrowsAndTitle();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // The initial page gets its right arrow and description here, because onPageSelected
            // does not run for the first page.
            ivArrowRight.setVisibility(View.VISIBLE);
            ivArrowRight.setContentDescription("Desplazar a la derecha para abrir dorso del CUD o imagen 2 de 3");
        }
    }

    /**
     * A null view or null text is ignored, so callers may pass a null description.
     */
    public static void announceAccessibility(View view, CharSequence report) {
        if (view != null && report != null) {
            view.announceForAccessibility(report);
        }
    }

    public void init() {
        // Binding must run first, because the views and title strings stay null until it does.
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

    /**
     * Steps back one page with a smooth scroll; does nothing on page 0.
     */
    @OnClick(R.id.arrow_left)
    public void onNext() {
        if (mViewPager.getCurrentItem() != 0)
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);

    }

    @OnClick(R.id.arrow_right)
    public void onPreview() {
        // The forward limit is fixed at index 2 rather than taken from the image count.
        if (mViewPager.getCurrentItem() != 2)
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);

    }

    public void setContent() {
        // The initial title is the front label, which matches page 0.
        getSupportActionBar().setTitle(titleFront);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Images load last, after the pager and arrows they use have been bound.
        loadCudImages();
    }

}
