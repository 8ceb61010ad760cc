/*
 * Bottom sheet that offers navigation to a fixed coordinate in Google Maps or Waze, hiding each
 * option whose app is not installed. Each open method falls back to another target when no
 * activity handles the app's own URI.
 */
package ar.gob.selrorel.helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ar.gob.selrorel.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Locale;

public class MapBottomSheetDialog extends BottomSheetDialog {

    @BindView(R.id.googleMaps) protected View googleMaps;
    @BindView(R.id.wazeMaps) protected View wazeMaps;
    private LatLng location;

    public MapBottomSheetDialog(Context context,
                                LatLng location) {
        super(context);
        this.location = location;
        View view = getLayoutInflater().inflate(R.layout.dialog_map, null);
        setContentView(view);
        this.setTitle("Open maps");

        // Binding must follow setContentView and come before the listener calls below, since the
        // view fields stay null until then.
        ButterKnife.bind(this, view);

        if (!BrowserHelper.isInstalled("com.google.android.apps.maps")) {
            googleMaps.setVisibility(View.GONE);
        }

        if (!BrowserHelper.isInstalled("com.waze")) {
            wazeMaps.setVisibility(View.GONE);
        }

        googleMaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGoogleMaps();
            }
        });
        wazeMaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWaze();
            }
        });
    }

    public void openGoogleMaps() {
        try {
            // Locale.US keeps a dot as the decimal separator whatever the device language. %f
            // gives six decimals, so latitude -34.6037 is written as -34.603700.
            String uri = String.format(Locale.US, "google.navigation:q=%f, %f&mode=%s", location.latitude, location.longitude, "d");

            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
            // Limited to the Maps package. If that app cannot take the intent, the catch opens the
            // same destination as a web URL in any handler.
            intent.setPackage("com.google.android.apps.maps");
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            String uri = String.format(Locale.US, "https://maps.google.com/?daddr=%f,%f&mode=%s",location.latitude, location.longitude, "d");
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            getContext().startActivity(i);
        }
    }

    public void openWaze() {
        String uri = String.format(Locale.US, "waze://?q=%f,%f&navigate=yes", location.latitude, location.longitude);

        try{
            Intent wazeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // With no app for the waze scheme, the catch opens the Waze page in the Play Store
            // instead.
            getContext().startActivity(wazeIntent);
        }catch (ActivityNotFoundException ex  ){
            Intent intent =
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.waze"));
            getContext().startActivity(intent);
        }
    }
}
