/*
 * Shows one vehicle establishment passed in through the fragment arguments. newInstance stores it
 * as a Serializable under "vehicle"; onViewCreated binds the views, and then loadData reads it
 * back. A non-null vehicle fills the detail panel and reveals an optional title, subtitle and up
 * to three link buttons, while a null one shows the not-found panel instead. Link buttons and the
 * call and email views hand off to helpers, and links open only when a network connection exists.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ar.gob.selrorel.helpers.AnalyticsTracker;
import ar.gob.selrorel.helpers.ScreenTracker;
import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.IntentHelper;
import ar.gob.selrorel.helpers.BrowserHelper;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.NetworkUtils;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.mintransport.VehicleEstablishment;
import ar.gob.selrorel.models.mintransport.VehicleEstablishmentLinks;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class VehicleDetailFragment extends BaseFragment {

    /**
     * After loadData only one of these panels is visible: the detail panel for a vehicle, or the
     * not-found panel otherwise.
     */
    @BindView(R.id.ll_domain_detail) protected LinearLayout llDomainDetail;
    @BindView(R.id.ll_domain_not_found) protected LinearLayout llDomainNotFound;

    @BindView(R.id.tv_type) protected TextView tvType;
    @BindView(R.id.tv_domain) protected TextView tvDomain;
    @BindView(R.id.tv_section) protected TextView tvSection;
    @BindView(R.id.tv_address) protected TextView tvAddress;
    @BindView(R.id.tv_locality) protected TextView tvLocality;
    @BindView(R.id.tv_province) protected TextView tvProvince;
    @BindView(R.id.tv_postal_code) protected TextView tvPostalCode;
    @BindView(R.id.tv_phone) protected TextView tvPhone;
    @BindView(R.id.tv_hours) protected TextView tvHours;

    /**
     * These optional widgets stay as the layout defines them unless showVehicle finds matching
     * link data; nothing here hides them again.
     */
    @BindView(R.id.btn_two) protected Button btnTwo;
    @BindView(R.id.btn_three) protected Button btnThree;
    @BindView(R.id.btn_one) protected Button btnOne;
    @BindView(R.id.tv_vehicle_tax_subtitle) protected TextView tvVehicleTaxSubtitle;
    @BindView(R.id.tv_vehicle_tax_title) protected TextView tvVehicleTaxTitle;


    @BindString(R.string.title_app) protected String title;
    @BindString(R.string.section_menu_transport) protected String titleSection;

    /**
     * Set by loadData and read by the link handlers, whose listeners are attached only after it is
     * known to be non-null.
     */
    private VehicleEstablishment vehicle;

    public static VehicleDetailFragment newInstance(VehicleEstablishment vehicle) {
        Bundle args = new Bundle();
        // The vehicle is stored as a Serializable so the argument Bundle can carry it, and
        // loadData reads it back under the same key.
        args.putSerializable("vehicle", vehicle);

        VehicleDetailFragment fragment = new VehicleDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views must be bound before loadData shows either panel.
        setupView(view);
        loadData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_vehicle_detail;
    }

    @OnClick(R.id.tv_details_call)
    public void makeCall() {
        // Opens the dialer with a number from string resources, not with the establishment's
        // telefono field.
        IntentHelper.dial(getBaseActivity(), getString(R.string.number_call));
    }

    @OnClick(R.id.tv_email)
    public void sendMail() {
        // Starts an email to an address from string resources, not one taken from the vehicle.
        IntentHelper.sendEmail(getBaseActivity(), getString(R.string.details_mail_email));
    }

    public void loadData() {
        // Resets the activity's content_scroll view to the top before the new content is shown.
        View v = getBaseActivity().findViewById(R.id.content_scroll);
        v.scrollTo(0, 0);
        // The progress shown here is hidden by whichever of showVehicle or showNotFound runs next.
        showProgress();
        // A missing or null "vehicle" argument selects the not-found panel.
        vehicle = (VehicleEstablishment) getArguments().getSerializable("vehicle");
        if (vehicle != null) {
            showVehicle();
        } else {
            showNotFound();
        }
    }

    public void showVehicle() {
        // When the fragment is not added, nothing runs, including hideProgress, since getResources
        // needs an attached fragment.
        if (isAdded()) {
            hideProgress();
            llDomainDetail.setVisibility(View.VISIBLE);
            llDomainNotFound.setVisibility(View.GONE);

            tvType.setText(vehicle.tipoVehiculo);
            tvDomain.setText(vehicle.dominio);
            tvSection.setText(vehicle.getRegionalSection());
            tvAddress.setText(vehicle.getAddress());
            tvProvince.setText(vehicle.provincia);
            tvLocality.setText(vehicle.localidad);
            tvPostalCode.setText(vehicle.codigoPostal);
            tvPhone.setText(vehicle.telefono);
            // The hours line is the horario value inserted into a format string resource.
            tvHours.setText(getResources().getString(R.string.details_text_hours, vehicle.horario));

            // Each optional element checks vehicleEstablishmentLink for null and its own text for
            // emptiness, so a link object with only link_2_title set shows just the second button.
            if(vehicle.vehicleEstablishmentLink != null && StringUtils.isNotEmpty(vehicle.vehicleEstablishmentLink.title)) {
                tvVehicleTaxTitle.setVisibility(View.VISIBLE);
                tvVehicleTaxTitle.setText(vehicle.vehicleEstablishmentLink.title);
            }

            if(vehicle.vehicleEstablishmentLink != null && StringUtils.isNotEmpty(vehicle.vehicleEstablishmentLink.subtitle)) {
                tvVehicleTaxSubtitle.setVisibility(View.VISIBLE);
                tvVehicleTaxSubtitle.setText(vehicle.vehicleEstablishmentLink.subtitle);
            }

            if(vehicle.vehicleEstablishmentLink != null && StringUtils.isNotEmpty(vehicle.vehicleEstablishmentLink.link_1_title)) {
                btnOne.setText(vehicle.vehicleEstablishmentLink.link_1_title);
                btnOne.setVisibility(View.VISIBLE);
                // Listeners are set only on buttons that receive a title, and each handler reads
                // the link back from vehicle when clicked.
                btnOne.setOnClickListener(view -> openFirstLink(view));
            }

            if(vehicle.vehicleEstablishmentLink != null && StringUtils.isNotEmpty(vehicle.vehicleEstablishmentLink.link_2_title)) {
                btnTwo.setText(vehicle.vehicleEstablishmentLink.link_2_title);
                btnTwo.setVisibility(View.VISIBLE);
                btnTwo.setOnClickListener(view -> openSecondLink(view));
            }

            if(vehicle.vehicleEstablishmentLink != null && StringUtils.isNotEmpty(vehicle.vehicleEstablishmentLink.link_3_title)) {
                btnThree.setText(vehicle.vehicleEstablishmentLink.link_3_title);
                btnThree.setVisibility(View.VISIBLE);
                btnThree.setOnClickListener(view -> openThirdLink(view));
            }
        }
    }

    /**
     * Pairs the first link's title with its URL, so the one title labels both the tracking event
     * and the opened page.
     */
    private void openFirstLink(View view) {
        VehicleEstablishmentLinks link = vehicle.vehicleEstablishmentLink;
        openLink(link.link_1_title, link.link_1_url);
    }

    private void openSecondLink(View view) {
        VehicleEstablishmentLinks link = vehicle.vehicleEstablishmentLink;
        openLink(link.link_2_title, link.link_2_url);
    }

    private void openThirdLink(View view) {
        VehicleEstablishmentLinks link = vehicle.vehicleEstablishmentLink;
        openLink(link.link_3_title, link.link_3_url);
    }

    /**
     * Tracks the link title with both trackers, then opens url in custom tabs when supported or in
     * the app's web view otherwise; when offline, it shows the no-connection alert instead.
     */
    public void openLink(String title, String url) {
        ScreenTracker.trackLink(title);
        AnalyticsTracker.trackLink(title);

        if (NetworkUtils.isConnected()) {
            if (BrowserHelper.isCustomTabsSupported()) {
                getBaseActivity().customTabActivityHelper.openUrl(url, getBaseActivity(), title);
            } else {
                NavigationHelper.openWebView(getBaseActivity(), url, title);
            }
        } else {
            getBaseActivity().showNoConnectionAlert();
        }
    }

    public void showNotFound() {
        // Shows the not-found panel and clears the progress started by loadData; unlike
        // showVehicle, it runs without an isAdded check.
        llDomainDetail.setVisibility(View.GONE);
        llDomainNotFound.setVisibility(View.VISIBLE);

        hideProgress();
    }

    public void setupView(View view) {
        ButterKnife.bind(this, view);

        setHasOptionsMenu(true);

        // The screen name combines the app title and the transport section title through a format
        // resource.
        AnalyticsTracker.trackScreen(getString(R.string.title_ga_document_detail, title, titleSection));
        ScreenTracker.trackVehicleDetail();

        // The action bar can be absent, so the title and up navigation are set only when it
        // exists.
        if (getBaseActivity().getSupportActionBar() != null) {
            getBaseActivity().getSupportActionBar().setTitle(titleSection);
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }
}
