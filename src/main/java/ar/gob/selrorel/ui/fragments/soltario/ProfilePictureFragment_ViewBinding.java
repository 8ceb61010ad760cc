/*
 * Connects ProfilePictureFragment to its layout: it looks up its view fields by id, sets click
 * listeners on the rounded image and on the basic data button, and loads the title string. The two
 * clickable views are stored both in the fragment's fields and in this class, so unbind can detach
 * their listeners after nulling the fields.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfilePictureFragment_ViewBinding implements Unbinder {
  private ProfilePictureFragment target;

  /**
   * Kept so unbind can remove the click listener that calls loadPicture.
   */
  private View roundedImageView;

  /**
   * Kept so unbind can remove the click listener that calls goToBasaicData.
   */
  private View basicDataView;

  @UiThread
  public ProfilePictureFragment_ViewBinding(final ProfilePictureFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and castView then checks the view's
    // type for the field.
    view = Utils.findRequiredView(source, R.id.riv_rounded_image, "field 'roundedImage' and method 'loadPicture'");
    target.roundedImage = Utils.castView(view, R.id.riv_rounded_image, "field 'roundedImage'", ImageView.class);
    roundedImageView = view;
    // Debounced, so a burst of taps opens the picture dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadPicture();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCuilNumber = Utils.findRequiredViewAsType(source, R.id.tv_cuil_number, "field 'tvCuilNumber'", TextView.class);
    target.tvValidationStatus = Utils.findRequiredViewAsType(source, R.id.tv_validation_status, "field 'tvValidationStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_to_basic_data, "field 'btnGoToBasicData' and method 'goToBasaicData'");
    target.btnGoToBasicData = Utils.castView(view, R.id.btn_go_to_basic_data, "field 'btnGoToBasicData'", Button.class);
    basicDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToBasaicData();
      }
    });
    target.ivValidated = Utils.findRequiredViewAsType(source, R.id.iv_validated, "field 'ivValidated'", ImageView.class);

    // Resolved once, at bind time, from the source view's context.
    target.titleSection = source.getContext().getResources().getString(R.string.profile_picture_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePictureFragment target = this.target;
    // A second unbind fails here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundedImage = null;
    target.tvName = null;
    target.tvCuilNumber = null;
    target.tvValidationStatus = null;
    target.btnGoToBasicData = null;
    target.ivValidated = null;

    // Removing the listeners drops the views' references to the fragment.
    roundedImageView.setOnClickListener(null);
    roundedImageView = null;
    basicDataView.setOnClickListener(null);
    basicDataView = null;
  }
}
