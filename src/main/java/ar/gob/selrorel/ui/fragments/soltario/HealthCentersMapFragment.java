/*
 * Shows health centers as clustered markers on a Google map, with a detail panel for the tapped
 * center. Two asynchronous results meet in refreshMarkers: the center list fetched through
 * AppSession and the map delivered to onMapReady. Each of them calls it, and markers are added
 * only once both exist, so either can arrive first. onMapReady builds the ClusterManager and
 * routes marker and camera events through it to listeners that open the panel or zoom into a
 * cluster. A map tap hides the panel, and the navigation button opens a bottom sheet for the
 * selected center.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import ar.gob.selrorel.helpers.AnalyticsTracker;
import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.AnalyticsController;
import ar.gob.selrorel.data.managers.AppSession;
import ar.gob.selrorel.listeners.HealthCentersListFragmentListener;
import ar.gob.selrorel.listeners.HealthCentersListener;
import ar.gob.selrorel.helpers.MapBottomSheetDialog;
import ar.gob.selrorel.helpers.NetworkUtils;
import ar.gob.selrorel.models.common.Empty;
import ar.gob.selrorel.models.minhealth.HealthCenter;
import ar.gob.selrorel.ui.activities.HealthCentersActivity;
import ar.gob.selrorel.views.HealthCenterRenderer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HealthCentersMapFragment
    extends HealthCentersBaseFragment
    implements OnMapReadyCallback, HealthCentersListFragmentListener
{

        /*
        \ * Vistas
        */
    @BindView(R.id.rl_detail) RelativeLayout rlDetail;
    @BindView(R.id.btn_navigation) Button btnNavigation;
    @BindView(R.id.btn_more_info) Button btnMoreInfo;
    @BindView(R.id.iv_icon) ImageView ivIcon;
    @BindView(R.id.tv_funding) TextView tvFunding;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_province) TextView tvProvince;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.tv_distance) TextView tvDistance;
    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;

    /**
     * \ * Datos
     */

    private HealthCenter selectedCenter;
    /**
     * Last non-null list from the fetch, null until the first response. selectedCenter holds the
     * center shown in the panel, set by a marker tap or taken from the host activity.
     */
    private List<HealthCenter> healthCenters;
    /**
     * Fallback camera target, used at zoom 3 whenever no center is selected.
     */
    private double defaultLatitude = -34.6170363;
    private double defaultLongitude = -58.5061442;
    private com.google.android.gms.maps.model.Marker lastMarker = null;

    /**
     * Fires only for taps on empty map, since marker taps go to the cluster manager, so tapping
     * away from markers closes the panel.
     */
    private GoogleMap.OnMapClickListener mapClickListener = new GoogleMap.OnMapClickListener() {
        @Override public void onMapClick(LatLng latLng) {
            rlDetail.setVisibility(View.GONE);
        }
    };

    private ClusterManager.OnClusterItemClickListener<HealthCenter> clusterItemClickListener =
            new ClusterManager.OnClusterItemClickListener<HealthCenter>() {
                @Override
                public boolean onClusterItemClick(HealthCenter item) {
                    selectedCenter = item;
                    showCenterDetail(selectedCenter);

                    // Returning false leaves the event unconsumed, so the map's default marker
                    // handling still runs after the panel is filled.
                    return false;
                }
            };

    private ClusterManager.OnClusterClickListener<HealthCenter> clusterClickListener = new ClusterManager.OnClusterClickListener<HealthCenter>() {
        @Override public boolean onClusterClick(Cluster<HealthCenter> cluster) {
            rlDetail.setVisibility(View.GONE);

            //Zoom
            LatLngBounds.Builder builder = LatLngBounds.builder();
            // Every item in the cluster widens one bounds box, so the camera ends up framing the
            // whole group.
            List<HealthCenter> items = new ArrayList<HealthCenter>();
            items.addAll(cluster.getItems());
            for (HealthCenter item : items) {
                builder.include(item.getPosition());
            }
            // 100 is the padding in pixels kept around the bounds, so the outermost markers stay
            // inside the view after zooming.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),100));

            // True consumes the click, so the default marker behavior does not run for clusters.
            return true;
        }
    };

    /**
     * Created in onMapReady and null before it. addMarker calls it without a check, so it needs
     * the map to be ready.
     */
    private ClusterManager<HealthCenter> clusterManager;

    /**
     * Keyed by nombre, so a later center with the same name replaces the earlier entry.
     */
    private HashMap<String, HealthCenter> centersByName = new HashMap<>();

    /*
     * ==========================================================================================
     * Metodos privados
     * ==========================================================================================
     */

    private void loadHealthCenters() {
        // hideLoading runs on every response. The list is kept only while the fragment is still
        // added and not detached and the response is non-null; otherwise the previous list stays.
        showLoading();
        AppSession.getInstance().getHealthCenters(new Response.Listener<List<HealthCenter>>() {
            @Override public void onResponse(List<HealthCenter> response) {
                hideLoading();
                if (isAdded() && !isDetached() && response != null) {
                    healthCenters = response;
                    refreshMarkers();
                }
            }
        });
    }

    private void setupViews(View view) {
        // Binding fills the annotated fields before anything below touches them, and getMapAsync
        // later calls onMapReady on this fragment.
        ButterKnife.bind(this, view);

        setHasOptionsMenu(true);

        // Maps
        mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.searchMap);

        mapFragment.getMapAsync(this);

        // INVISIBLE hides the button but keeps its space in the layout.
        btnMoreInfo.setVisibility(View.INVISIBLE);

        Drawable icon = AppCompatResources.getDrawable(getActivity(), R.drawable.ic_how_to_reach);
        btnNavigation.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    public static HealthCentersMapFragment newInstance(HealthCentersListener listener) {
        HealthCentersMapFragment mapFragment = new HealthCentersMapFragment();
        // Stored in the inherited listener field, which goToShowList checks for null before use.
        mapFragment.listener = listener;
        return mapFragment;
    }

    private void moveCamera(LatLng latLng, float zoom) {
        // Before the map is ready there is no camera to move; onMapReady places it.
        if (googleMap == null) return;
        CameraPosition pos = new CameraPosition.Builder().target(latLng).zoom(zoom).build();
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(pos));
    }

    private void refreshMarkers() {

        // Visibility is reset even when the data is not ready yet. With a connection, the map
        // shows and the empty state hides. Without one, the map is hidden behind the no-connection
        // empty state and both trackers log the event.
        if (mapFragment != null && mapFragment.getView() != null) {
            mapFragment.getView().setVisibility(View.VISIBLE);
            rlDetail.setVisibility(View.GONE);

            if (NetworkUtils.isConnected()){
                rlEmpty.setVisibility(View.GONE);
            } else{
                mapFragment.getView().setVisibility(View.GONE);
                AnalyticsTracker.logHealthCentersNoConnection();
                analyticsController.trackHealthCentersNoConnection();
                showEmptyState(Empty.makeEmptyView(Empty.emptyEnum.NO_CONNECTION_LIST));
            }
        }

        // Reached from both the fetch response and onMapReady, and whichever comes second gets
        // past this check. Example: the list arrives first and returns here, then onMapReady adds
        // every center and clusters them.
        if (healthCenters == null || googleMap == null) return;

        for (HealthCenter center : healthCenters) {
            addMarker(center);
        }

        // Runs one cluster pass for the whole batch, so the renderer draws the newly added items.
        clusterManager.cluster();
    }

    public void addMarker(HealthCenter center) {
        centersByName.put(center.nombre, center);
        clusterManager.addItem(center);
    }

    public LatLng getDefaultLocation() {
        return new LatLng(defaultLatitude, defaultLongitude);
    }

    public void resetMap() {
        if (googleMap != null) {

            // Clears the map's markers and the manager's items before the refetch, so the response
            // rebuilds every marker; nothing happens while the map is not ready.
            googleMap.clear();
            clusterManager.clearItems();
            loadHealthCenters();
        }
    }

    public void showCenterDetail(HealthCenter center) {
        // Distance is always hidden. The icon, program text and its color come from the center's
        // funding helpers.
        rlDetail.setVisibility(View.VISIBLE);
        ivIcon.setImageResource(center.getFundingMarker());
        tvFunding.setText(getString(R.string.programa, center.financiamiento));
        tvFunding.setTextColor(ContextCompat.getColor(getContext(), center.getFundingColor()));
        tvTitle.setText(center.nombre);
        tvProvince.setText(getResources().getString(R.string.provincia_localidad, center.provincia, center.localidad));
        tvDistance.setVisibility(View.GONE);
        tvAddress.setText(center.domicilio);
    }

    @Override public void restoreMapState() {
        resetMap();

        // Casts the host to HealthCentersActivity. With a selection the camera centers on it at
        // zoom 15 and the panel opens; otherwise it goes to the default target at zoom 3. The
        // reload is asynchronous, so markers appear after this move.
        selectedCenter = ((HealthCentersActivity) getActivity()).selectedHealthCenter;
        if (selectedCenter != null) {
            moveCamera(selectedCenter.getLatLng(), 15);
            showCenterDetail(selectedCenter);
        } else {
            moveCamera(getDefaultLocation(), 3);
        }
    }

    /*
     * ==========================================================================================
     * Click listeners
     * ==========================================================================================
     */

    @OnClick(R.id.btn_navigation)
    public void goToNavigation() {
        // Analytics are logged before the attempt. Any exception while building the location or
        // showing the sheet ends in the activity's navigation error.
        AnalyticsTracker.logHealthCenterNavigation();
        analyticsController.trackHealthCenterNavigation();
        try {
            LatLng location = new LatLng(selectedCenter.latitud, selectedCenter.longitud);
            MapBottomSheetDialog bottomSheetDialog = new MapBottomSheetDialog(getBaseActivity(), location);
            bottomSheetDialog.show();
        }catch (Exception e){
            ((HealthCentersActivity)getBaseActivity()).showNavigationError();
        }
    }

    @OnClick(R.id.tv_show_list)
    public void goToShowList() {
        // Does nothing when newInstance got no listener.
        if (listener != null) {
            listener.showList();
        }
    }

    /*
     * ==========================================================================================
     * Metodos heredados
     * ==========================================================================================
     */

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_healthcenters_map;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Stored first, because moveCamera and refreshMarkers check googleMap before doing
        // anything.
        googleMap = map;

        // Ajustes del mapa

        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(true);
        googleMap.getUiSettings().setMapToolbarEnabled(true);
        googleMap.getUiSettings().setRotateGesturesEnabled(true);

        // Cluster
        clusterManager = new ClusterManager<>(getContext(), googleMap);
        // The manager gets camera-idle events so it can re-cluster after zooms, and marker and
        // info-window events so it can dispatch them to the item and cluster listeners set below.
        googleMap.setOnCameraIdleListener(clusterManager);
        googleMap.setInfoWindowAdapter(clusterManager.getMarkerManager());
        googleMap.setOnMarkerClickListener(clusterManager);
        googleMap.setOnInfoWindowClickListener(clusterManager);
        googleMap.setOnMapClickListener(mapClickListener);
        // This floor of 3 is the same zoom the default camera uses.
        googleMap.setMinZoomPreference(3.0f);

        // Listeners
        clusterManager.setOnClusterItemClickListener(clusterItemClickListener);
        clusterManager.setOnClusterClickListener(clusterClickListener);

        clusterManager.setRenderer(new HealthCenterRenderer(getContext(), googleMap, clusterManager));

        // refreshMarkers runs last, once the manager exists, so a list that arrived before the map
        // is drawn now.
        moveCamera(getDefaultLocation(), 3);
        refreshMarkers();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding and the map lookup happen only once the view exists.
        super.onViewCreated(view, savedInstanceState);

        setupViews(view);
    }

    @Override
    public void showEmptyState(Empty emptyLayout) {
        // Uses the inherited empty-state views; the retry button and list link show or hide
        // according to the Empty flags.
        rlEmpty.setVisibility(View.VISIBLE);
        ivEmptyIcon.setImageDrawable(emptyLayout.icon);
        tvEmptyTitle.setText(emptyLayout.title);
        tvEmptyContent.setText(emptyLayout.subTitle);

        btnRetry.setVisibility(emptyLayout.statusRetry ? View.VISIBLE : View.GONE);
        tvShowList.setVisibility(emptyLayout.statusList ? View.VISIBLE : View.GONE);
    }
}
