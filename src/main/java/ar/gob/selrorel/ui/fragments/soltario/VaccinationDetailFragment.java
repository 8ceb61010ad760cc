/*
 * Shows the citizen's vaccination record. Once the view exists, it binds the widgets, tracks the
 * screen and sets up the action bar, then fills a list from the vaccine response held in the app
 * session and draws its QR code. Two buttons open outside pages, and only when a network
 * connection is present; when there is none, the activity's no-connection alert is shown instead.
 * setupView has to run before loadVaccines, because loadVaccines uses the bound RecyclerView and
 * ImageView.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import ar.gob.selrorel.helpers.AnalyticsTracker;
import ar.gob.selrorel.helpers.ScreenTracker;
import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.AppSession;
import ar.gob.selrorel.helpers.BrowserHelper;
import ar.gob.selrorel.helpers.QrUtils;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.NetworkUtils;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.views.adapters.VaccineListAdapter;
import ar.gob.selrorel.models.minhealth.vaccines.VaccineResponse;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class VaccinationDetailFragment extends BaseFragment {

    /**
     * These view fields are injected by ButterKnife.bind in setupView and stay null until then.
     */
    @BindView(R.id.rv_vaccines) protected RecyclerView recyclerView;
    @BindView(R.id.iv_qr_vaccines) protected ImageView ivQrVaccines;

    @BindView(R.id.btn_ask_for_record_vaccine) protected Button btnAskForRecordVaccine;
    @BindView(R.id.btn_vaccine_dates) protected Button btnVaccine;

    /**
     * Resource strings injected at bind time. titleSection and titleSectionDetail together label
     * the analytics events, and titleSectionDetail is also the action-bar title.
     */
    @BindString(R.string.title_app) protected String title;
    @BindString(R.string.section_menu_record_vaccination) protected String titleSection;
    @BindString(R.string.section_menu_record_vaccination_detail) protected String titleSectionDetail;

    public static VaccinationDetailFragment newInstance() {
        return new VaccinationDetailFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding comes first, since loadVaccines reads the bound list and QR views.
        setupView(view);
        loadVaccines();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_detail_vaccination;
    }

    @OnClick(R.id.btn_vaccine_dates)
    public void goToVaccineCalendar(){
        // The click is tracked under a label joined as "section - detail", for example "A - B"
        // when the section title is A and the detail title is B.
        AnalyticsTracker.trackClick(btnVaccine.getText().toString(), String.format("%s - %s", titleSection, titleSectionDetail));

        if (NetworkUtils.isConnected()) {
            // Custom tabs are used when the device supports them; otherwise the same page opens in
            // the app's web view under the same title.
            if (BrowserHelper.isCustomTabsSupported()) {
                getBaseActivity().customTabActivityHelper.openUrl("https://www.argentina.gob.ar/salud/vacunas", getBaseActivity(), getResources().getString(R.string.title_vaccine_dates));
            } else {
                NavigationHelper.openWebView(getBaseActivity(), "https://www.argentina.gob.ar/salud/vacunas", getResources().getString(R.string.title_vaccine_dates));
            }
        } else {
            getBaseActivity().showNoConnectionAlert();
        }
    }

    @OnClick({R.id.btn_ask_for_record_vaccine})
    public void goToRecordVaccine(){
        if (NetworkUtils.isConnected()) {
            getBaseActivity().customTabActivityHelper.openUrl("https://www.argentina.gob.ar/soltario/vacunas", getBaseActivity(), getResources().getString(R.string.title_ask_for_vaccine_record));
        } else {
            getBaseActivity().showNoConnectionAlert();
        }
    }

    public void setupView(View view) {
        ButterKnife.bind(this, view);

        // Lets the fragment take part in the options menu, which goes together with the up button
        // enabled below.
        setHasOptionsMenu(true);

        // The screen name is built from the app title and the detail section title through a
        // format string resource.
        AnalyticsTracker.trackScreen(getString(R.string.title_ga_document_detail, title, titleSectionDetail));
        ScreenTracker.trackVaccinationDetail();

        // The action bar can be absent, so the title and up navigation are set only when it
        // exists.
        if(getBaseActivity().getSupportActionBar() != null) {
            getBaseActivity().getSupportActionBar().setTitle(titleSectionDetail);
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public void loadVaccines() {

        VaccineResponse vaccineResponse = AppSession.getInstance().getVaccineResponse();

        // Nothing is shown when the session response has no applications list, and in that case
        // the QR code is skipped as well.
        if(vaccineResponse.aplicacionesVacunasCiudadano != null) {

            // Runs before the adapter is built; its return value is discarded, and the adapter
            // reads vaccinesSeparatedBySniVaccineName from the same object.
            vaccineResponse.aplicacionesVacunasCiudadano.getVaccinesListsBySni();

            VaccineListAdapter adapter = new VaccineListAdapter(getContext(), vaccineResponse.aplicacionesVacunasCiudadano.vaccinesSeparatedBySniVaccineName);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
            recyclerView.setAdapter(adapter);
            // Lets the list take part in nested scrolling with an enclosing scrolling parent.
            recyclerView.setNestedScrollingEnabled(true);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

            // The QR image is drawn only for a non-empty qr string; otherwise the ImageView keeps
            // what the layout gave it.
            if (StringUtils.isNotEmpty(vaccineResponse.qr)){
                ivQrVaccines.setImageBitmap(QrUtils.createQrBitmap(vaccineResponse.qr));
            }
        }
    }
}
