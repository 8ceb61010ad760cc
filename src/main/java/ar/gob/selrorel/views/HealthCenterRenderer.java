/*
 * Customises the cluster renderer so single health centres appear with their own icon and title,
 * while groups keep the default cluster drawing.
 */
package ar.gob.selrorel.views;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import ar.gob.selrorel.models.minhealth.HealthCenter;

/**
 * Draws each health centre with the marker of its funding (public or private) and its name.
 */
public class HealthCenterRenderer extends DefaultClusterRenderer<HealthCenter> {

    public HealthCenterRenderer(Context context, GoogleMap map, ClusterManager<HealthCenter> clusterManager) {
        super(context, map, clusterManager);
    }

    @Override
    protected void onBeforeClusterItemRendered(@NonNull HealthCenter center, @NonNull MarkerOptions markerOptions) {
        // Called before each single centre's marker is drawn; getFundingMarker supplies the
        // drawable resource for the icon, and the name becomes the marker title.
        markerOptions.icon(BitmapDescriptorFactory.fromResource(center.getFundingMarker())).title(center.nombre);
    }
}
