/*
 * Assigns the dialog's Google Maps and Waze option views, found by id in the given view, and
 * throws if either is missing. unbind nulls both fields and may run only once.
 */
package ar.gob.selrorel.helpers;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MapBottomSheetDialog_ViewBinding implements Unbinder {
  private MapBottomSheetDialog target;

  @UiThread
  public MapBottomSheetDialog_ViewBinding(MapBottomSheetDialog target, View source) {
    this.target = target;

    target.googleMaps = Utils.findRequiredView(source, R.id.googleMaps, "field 'googleMaps'");
    target.wazeMaps = Utils.findRequiredView(source, R.id.wazeMaps, "field 'wazeMaps'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MapBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.googleMaps = null;
    target.wazeMaps = null;
  }
}
