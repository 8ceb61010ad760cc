/*
 * Specialises the shared vehicle-domain screen of DomainFragment for a green card.
 * setupSubclassViews fills the title, header, icons and card data from the first green-card entry
 * of vehicleData, and updateVehicleView later draws the QR code, last-update time and card number
 * from vehicleData.info. Click handlers record analytics, then open the green credential, run the
 * parent's insurance flow, or show the detail. newInstance stores the vehicle data as a
 * Serializable argument under "vehicle".
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.QrUtils;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.mintransport.VehicleCardsData;

import butterknife.OnClick;

public class GreenDomainFragment extends DomainFragment {

    public static GreenDomainFragment newInstance(VehicleCardsData vehicleData) {
        Bundle args = new Bundle();
        args.putSerializable("vehicle", vehicleData);
        GreenDomainFragment fragment = new GreenDomainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupViews(View layout) {
        super.setupViews(layout);
    }

    @Override
    protected void setupSubclassViews() {

        vehicleId = getString(R.string.sel_green_card_vehicle_id);

        cardTitle.setText(getString(R.string.sel_green_card_title));
        ivHeaderCredential.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.sel_ic_header_green_card));

        btnCredential.setText(getString(R.string.sel_green_card_action));
        tilEnterCredentialNumber.setHint(getString(R.string.sel_credential_number_hint));

        setCompoundIcon(tvLicenseValidation, R.drawable.sel_ic_license_validation);
        setCompoundIcon(tvCardStatus, R.drawable.sel_ic_status_valid);

        // Only the first green-card entry is read; with an empty list, credentialNumber,
        // vehicleHash and useLocalInfo keep whatever values they already had.
        if(!vehicleData.greenCardVehicle.isEmpty()) {
            credentialNumber = vehicleData.greenCardVehicle.get(0).cardNumber;
            vehicleHash = vehicleData.greenCardVehicle.get(0).hash;
            useLocalInfo = vehicleData.greenCardVehicle.get(0).enabled;

            // A disabled card hides the content and spinner and marks credentialDisabled; the
            // action button is enabled only when info carries a non-empty QR string.
            if(!useLocalInfo) {
                contentCard.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                credentialDisabled = true;

                if(vehicleData.info != null && StringUtils.isNotEmpty(vehicleData.info.vehicleCardQr)) {
                    progressBar.setVisibility(View.GONE);
                    btnCredential.setEnabled(true);
                }
            }
        }
    }


    @Override
    protected void updateVehicleView() {
        // getString needs the fragment attached to a context, so an update arriving after
        // detachment is dropped.
        if(!this.isAdded()) return;

        if(vehicleData.info != null) {
            if(StringUtils.isNotEmpty(vehicleData.info.vehicleCardQr)) {
                // The update time is rendered as day/month/year hours:minutes inside the
                // last-update string.
                this.lbLastUpdate.setText(getString(R.string.sel_last_update, DateUtils.formatDate(vehicleData.info.getUpdate(), "dd/MM/yyyy HH:mm")));
                this.ivQr.setVisibility(View.VISIBLE);
                this.ivQr.setImageBitmap(QrUtils.createQrBitmap(vehicleData.info.vehicleCardQr));

                // Once the QR is drawn the button is enabled and both the progress bar and the
                // base loading indicator are hidden.
                this.btnCredential.setEnabled(true);
                this.progressBar.setVisibility(View.GONE);
                hideLoading();
            }
            // The card number is set independently of the QR, so it appears even when no QR string
            // exists.
            if(StringUtils.isNotEmpty(vehicleData.info.cedula)) {
                tvCardNumber.setText(vehicleData.info.cedula);
            }
        }
    }


    @OnClick(R.id.btn_green_circulation)
    void goToGreenCredential() {
        // Both trackers record the click even when info is null and no navigation follows.
        screenTracker.trackGreenCredentialClick();
        analyticsTracker.logGreenCredentialClick();
        if (vehicleData.info != null) {
            NavigationHelper.openGreenCredential(getHostContext(), vehicleData.info);
        }
    }

    @OnClick(R.id.btn_insurance)
    @Override
    void goToInsuranceCredential() {
        // The parent's insurance behaviour runs first, then the analytics event is logged.
        super.goToInsuranceCredential();
        analyticsTracker.logInsuranceCredentialClick();
    }

    @Override
    @OnClick(R.id.ivMore)
    void showDetailCredential() {
        super.showDetailCredential();
    }

    @Override
    public void onResume() {
        // The screen view is logged before super.onResume runs.
        analyticsTracker.logScreenView(title);
        screenTracker.trackGreenDomainScreen();
        super.onResume();
    }
}
