/*
 * Shows the "where to go" tab: a heading with the locality and province of the first Metting, and
 * a vertical list of all Mettings. newInstance stores the list and a RequirementsFactory.
 * onViewCreated binds the views, then populateViews builds the heading and the list adapter, which
 * receives this fragment. goToBring asks the RequirementsFactory to select tab 1. Each of the
 * three open methods tracks an event, then opens one of the Metting's links in a custom tab when
 * connected, otherwise shows the no-connection alert.
 */
package ar.gob.selrorel.ui.fragments.cudRequirement.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.cud.adapters.MettingsAdapter;
import ar.gob.selrorel.ui.navigation.CudNavigator;
import ar.gob.selrorel.helpers.NetworkUtils;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.interfaces.RequirementsFactory;
import ar.gob.selrorel.models.minhealth.CudRequirement;
import ar.gob.selrorel.models.minhealth.responseCudRequirement.Metting;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class WhereToGoFragment extends BaseFragment {

    /**
     * Analytics title set in populateViews and passed to every tracking call in this fragment.
     */
    private String queryTitle;
    @BindView(R.id.rv_cuds)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.tv_address)
    protected TextView address;
    @BindView(R.id.btn_bring)
    protected Button btnBring;
    @BindView(R.id.btn_new_query)
    protected Button btnNewQuery;
    private MettingsAdapter adapter;
    private List<Metting> mettings;
    /**
     * Tab switcher supplied through newInstance; goToBring dereferences it.
     */
    private RequirementsFactory helper;
    @BindString(R.string.title_certificate)
    protected String title;

    public WhereToGoFragment() {
    }

    /**
     * Stores both arguments on the instance; populateViews needs the list and goToBring needs the
     * factory.
     */
    public static WhereToGoFragment newInstance(List<Metting> mettings, RequirementsFactory activity) {
        WhereToGoFragment whereToGoFragment = new WhereToGoFragment();
        whereToGoFragment.mettings = mettings;
        whereToGoFragment.helper = activity;
        return whereToGoFragment;
    }

    private void setupRecycler(RecyclerView iRecyclerView, MettingsAdapter iAdapter) {
        // A fixed size lets RecyclerView skip relaying out itself when the adapter's item content
        // changes.
        iRecyclerView.setHasFixedSize(true);
        iRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        iRecyclerView.setAdapter(iAdapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tab_where_to_go;
    }

    public void bindViews(View view) {
        setHasOptionsMenu(true);
        ButterKnife.bind(this, view);
    }

    public void populateViews() {
        queryTitle = getString(R.string.analytics_query, getString(R.string.analytics_query_certificate));
        // Only the first Metting supplies locality and province, so the list must be non-empty; an
        // empty list throws IndexOutOfBoundsException here.
        String cityCode = getString(R.string.cud_requeriment_address, mettings.get(0).locality, mettings.get(0).province);
        // The formatted string is parsed as HTML, so markup in the resource or in the two inserted
        // values is rendered.
        address.setText(HtmlCompat.fromHtml(cityCode, HtmlCompat.FROM_HTML_MODE_LEGACY));
        adapter = new MettingsAdapter(getContext(), mettings, this);
        setupRecycler(mRecyclerView, adapter);
    }

    @OnClick(R.id.btn_bring)
    public void goToBring() {
        helper.selectTab(1);
    }

    @OnClick(R.id.btn_new_query)
    public void goToNewQuery() {
        // Analytics Event
        analyticsController.trackNewQuery(queryTitle);
        CudNavigator.navigate(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId(), 1, new CudRequirement());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        populateViews();
    }

    public void openAdvisory(Metting metting) {
        // Analytics Track
        analyticsController.trackAdvisory(queryTitle);

        // Offline, no tab opens and only the alert is shown; the analytics event above is recorded
        // either way.
        if (NetworkUtils.isConnected())
            getBaseActivity().customTabActivityHelper.openCustomTab(
                    metting.botonAsesoramiento, getBaseActivity(),
                    getResources().getString(R.string.analytics_online_support));
        else
            getBaseActivity().showNoConnectionAlert();
    }

    public void openConsultation(Metting metting) {
        // Analytics Track
        analyticsController.trackConsultation(queryTitle);

        // Same flow as openAdvisory, using the botonConsulta link.
        if (NetworkUtils.isConnected())
            getBaseActivity().customTabActivityHelper.openCustomTab(
                    metting.botonConsulta, getBaseActivity(),
                    getResources().getString(R.string.analytics_online_support));
        else
            getBaseActivity().showNoConnectionAlert();
    }

    public void openAppointment(Metting metting) {
        // Analytics Track
        analyticsController.trackAppointment(queryTitle);

        // Same flow again, using the botonTurno link; all three open methods pass the same
        // online-support title string.
        if (NetworkUtils.isConnected())
            getBaseActivity().customTabActivityHelper.openCustomTab(
                    metting.botonTurno, getBaseActivity(),
                    getResources().getString(R.string.analytics_online_support));
        else
            getBaseActivity().showNoConnectionAlert();
    }
}
