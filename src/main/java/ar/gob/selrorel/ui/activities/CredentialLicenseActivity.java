/*
 * Replaces the parent DriverLicenseActivity's image loading with the images of a vehicle card,
 * read from a serialized VehicleCardDetailsResult in the intent extras. It dismisses the progress
 * dialog, calls updateConsultingApi on the result, and only when there are exactly three images
 * sets up the pager. With three images it calls showPage for each selected page and, after two
 * seconds, shows the first image.
 */
package ar.gob.selrorel.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import ar.gob.selrorel.presentation.adapters.CredentialPagerAdapter;
import ar.gob.selrorel.models.mintransport.VehicleCardDetailsResult;

public class CredentialLicenseActivity extends DriverLicenseActivity {

    private void showDelayedImage(VehicleCardDetailsResult vehicleCardDetailsResult) {
        // Always passes the first image, whatever page the pager is on when this runs.
        showPage(vehicleCardDetailsResult.images.get(0));
    }

    @Override
    protected void loadImages() {
        final Bundle bundle = getIntent().getExtras();
        // The "vehicle_detail" extra must hold a VehicleCardDetailsResult, otherwise the cast
        // throws ClassCastException.
        final VehicleCardDetailsResult vehicleCardDetailsResult = (VehicleCardDetailsResult) bundle.getSerializable("vehicle_detail");

        // The dialog is dismissed before the image count is checked, so it closes even when no
        // pager is set up.
        dismissProgressDialog();

        vehicleCardDetailsResult.updateConsultingApi();

        // With any count other than three, the pager is left without an adapter.
        if (vehicleCardDetailsResult.getImages().size() == 3) {
            adapter = new CredentialPagerAdapter(getSupportFragmentManager(), vehicleCardDetailsResult.images);
            mViewPager.setAdapter(adapter);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The page position indexes the same list that was given to the adapter; for
                    // example, selecting page 1 shows images.get(1).
                    showPage(vehicleCardDetailsResult.images.get(position));
                }


                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            ivArrowRight.setVisibility(View.VISIBLE);

            // The runnable is posted to the pager's message queue and calls showDelayedImage after
            // 2000 ms.
            mViewPager.postDelayed(() -> showDelayedImage(vehicleCardDetailsResult), 2000);
        }
    }

}
