/*
 * Connects the views of the user registration layout to fields of a RegisterFragment and sends
 * clicks on seven views to its handler methods. The constructor looks up every id in the inflated
 * source view and casts each view to its field's type. It keeps each clickable view in a private
 * field so that unbind can later detach its listener. The fragment's title is read from string
 * resources, not from a view. unbind needs a completed construction: it reads the target stored
 * here, clears the fragment's view fields, then removes every listener, and a second call throws.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

/**
 * One instance serves one target, and the target field also marks whether the bindings are still
 * live.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners. Each is the same
   * object as the matching fragment field, except the keyboard-hiding view, which has no fragment
   * field.
   */
  private View viewGenderFemale;

  private View viewGenderMale;

  private View viewGenderX;

  private View viewBirthDate;

  private View viewTermsGeneralLink;

  private View viewSave;

  private View viewHideKeyboard;

  /**
   * Must run on the UI thread, with source being the inflated layout root. A missing id or a view
   * of the wrong type makes the lookup throw, so the layout and the fragment fields must stay in
   * step.
   */
  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    // Reused for each view that is both stored and clicked, so the cast and the listener act on a
    // single lookup.
    View view;
    target.tvAccountTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tvAccountTitle'", TextView.class);
    target.tilDocNumber = Utils.findRequiredViewAsType(source, R.id.til_doc_number, "field 'tilDocNumber'", TextInputLayout.class);
    target.etDocNumber = Utils.findRequiredViewAsType(source, R.id.et_doc_number, "field 'etDocNumber'", EditText.class);
    target.llDetailData = Utils.findRequiredViewAsType(source, R.id.llDetailData, "field 'llDetailData'", LinearLayout.class);
    target.tilName = Utils.findRequiredViewAsType(source, R.id.til_name, "field 'tilName'", TextInputLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tilLastName = Utils.findRequiredViewAsType(source, R.id.til_last_name, "field 'tilLastName'", TextInputLayout.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    target.tilDni = Utils.findRequiredViewAsType(source, R.id.til_dni, "field 'tilDni'", TextInputLayout.class);
    target.etDni = Utils.findRequiredViewAsType(source, R.id.et_dni, "field 'etDni'", EditText.class);
    // The description string is used only in the exception message when the id is missing, and it
    // names both the field and the handler bound here.
    view = Utils.findRequiredView(source, R.id.btn_gender_female, "field 'btnGenderFemale' and method 'selectSexFemale'");
    // castView checks the found view against RadioButton, so swapping the button for another
    // widget type in the layout fails here at bind time rather than on click.
    target.btnGenderFemale = Utils.castView(view, R.id.btn_gender_female, "field 'btnGenderFemale'", RadioButton.class);
    viewGenderFemale = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // re-enables it, so a rapid double tap calls the handler once. The anonymous class captures
    // the constructor's final target parameter, not the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSexFemale();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gender_male, "field 'btnGenderMale' and method 'selectSexMale'");
    target.btnGenderMale = Utils.castView(view, R.id.btn_gender_male, "field 'btnGenderMale'", RadioButton.class);
    viewGenderMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSexMale();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gender_x, "field 'btnGenderX' and method 'selectSexX'");
    target.btnGenderX = Utils.castView(view, R.id.btn_gender_x, "field 'btnGenderX'", RadioButton.class);
    viewGenderX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSexX();
      }
    });
    target.tilBirthDate = Utils.findRequiredViewAsType(source, R.id.til_birth_date, "field 'tilBirthDate'", TextInputLayout.class);
    // The birth date EditText is also a click target, so tapping it calls showBirthDateDialog.
    view = Utils.findRequiredView(source, R.id.et_birth_date, "field 'etBirthDate' and method 'showBirthDateDialog'");
    target.etBirthDate = Utils.castView(view, R.id.et_birth_date, "field 'etBirthDate'", EditText.class);
    viewBirthDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBirthDateDialog();
      }
    });
    // Country, state and locality each bind a label, a Spinner and an error TextView. None of them
    // gets a listener from this binding.
    target.tvResidentCountry = Utils.findRequiredViewAsType(source, R.id.tv_resident_country, "field 'tvResidentCountry'", TextView.class);
    target.spResidentCountry = Utils.findRequiredViewAsType(source, R.id.sp_resident_country, "field 'spResidentCountry'", Spinner.class);
    target.tvResidentCountryErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_resident_country_error_message, "field 'tvResidentCountryErrorMessage'", TextView.class);
    target.tvStates = Utils.findRequiredViewAsType(source, R.id.tv_states, "field 'tvStates'", TextView.class);
    target.spStates = Utils.findRequiredViewAsType(source, R.id.sp_states, "field 'spStates'", Spinner.class);
    target.tvStateErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_states_error_message, "field 'tvStateErrorMessage'", TextView.class);
    target.tvLocality = Utils.findRequiredViewAsType(source, R.id.tv_localities, "field 'tvLocality'", TextView.class);
    target.spLocalities = Utils.findRequiredViewAsType(source, R.id.sp_localities, "field 'spLocalities'", Spinner.class);
    target.tvLocalityErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_localities_error_message, "field 'tvLocalityErrorMessage'", TextView.class);
    // The field name says genre while the layout id says sex. Renaming either side must keep them
    // pointing at R.id.tv_sex_error_message.
    target.tvGenreErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_sex_error_message, "field 'tvGenreErrorMessage'", TextView.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    // The gender RadioGroup gets no listener here, so selection reaches the fragment only through
    // the three per-button click handlers above.
    target.rgGenre = Utils.findRequiredViewAsType(source, R.id.rg_genre, "field 'rgGenre'", RadioGroup.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tilEmailDoubleCheck = Utils.findRequiredViewAsType(source, R.id.til_email_double_check, "field 'tilEmailDoubleCheck'", TextInputLayout.class);
    target.etEmailDoubleCheck = Utils.findRequiredViewAsType(source, R.id.et_email_double_check, "field 'etEmailDoubleCheck'", EditText.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tilPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.til_password_confirm, "field 'tilPasswordConfirm'", TextInputLayout.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", EditText.class);
    // Tapping the general terms link calls showTermsConditionGeneral. The checkbox below is bound
    // without a listener, so the fragment has to read its checked state itself.
    view = Utils.findRequiredView(source, R.id.tv_terms_general_link, "field 'tvTermsGeneralLink' and method 'showTermsConditionGeneral'");
    target.tvTermsGeneralLink = Utils.castView(view, R.id.tv_terms_general_link, "field 'tvTermsGeneralLink'", TextView.class);
    viewTermsGeneralLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTermsConditionGeneral();
      }
    });
    target.checkboxTermsGeneral = Utils.findRequiredViewAsType(source, R.id.checkbox_terms_general, "field 'checkboxTermsGeneral'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSave'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
    target.moreInfo = Utils.findRequiredViewAsType(source, R.id.moreInfo, "field 'moreInfo'", TextView.class);
    // This view is looked up but never cast or stored on the fragment, because only its listener
    // matters. viewHideKeyboard is the only reference unbind has to clear it.
    view = Utils.findRequiredView(source, R.id.hide_keyboard, "method 'onHideKeyboard'");
    viewHideKeyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHideKeyboard();
      }
    });
    // The title comes from the source view's context, so it reflects that context's configuration
    // at bind time and is not refreshed later.
    Context context = source.getContext();
    target.title = context.getResources().getString(R.string.title_user_register);
  }

  /**
   * Detaches this binding. Calling it a second time throws IllegalStateException, because the
   * first call nulls the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails fast even if a step below
    // throws.
    this.target = null;

    // Nulling these fields drops the fragment's references to the old view tree. The fragment must
    // not use them after unbind until a new binding runs.
    target.tvAccountTitle = null;
    target.tilDocNumber = null;
    target.etDocNumber = null;
    target.llDetailData = null;
    target.tilName = null;
    target.etName = null;
    target.tilLastName = null;
    target.etLastName = null;
    target.tilDni = null;
    target.etDni = null;
    target.btnGenderFemale = null;
    target.btnGenderMale = null;
    target.btnGenderX = null;
    target.tilBirthDate = null;
    target.etBirthDate = null;
    target.tvResidentCountry = null;
    target.spResidentCountry = null;
    target.tvResidentCountryErrorMessage = null;
    target.tvStates = null;
    target.spStates = null;
    target.tvStateErrorMessage = null;
    target.tvLocality = null;
    target.spLocalities = null;
    target.tvLocalityErrorMessage = null;
    target.tvGenreErrorMessage = null;
    target.tilEmail = null;
    target.rgGenre = null;
    target.etEmail = null;
    target.tilEmailDoubleCheck = null;
    target.etEmailDoubleCheck = null;
    target.tilPassword = null;
    target.etPassword = null;
    target.tilPasswordConfirm = null;
    target.etPasswordConfirm = null;
    target.tvTermsGeneralLink = null;
    target.checkboxTermsGeneral = null;
    target.btnSave = null;
    target.moreInfo = null;

    // Listeners are removed through the stored view fields, because the matching fragment fields
    // were already nulled above.
    viewGenderFemale.setOnClickListener(null);
    viewGenderFemale = null;
    viewGenderMale.setOnClickListener(null);
    viewGenderMale = null;
    viewGenderX.setOnClickListener(null);
    viewGenderX = null;
    viewBirthDate.setOnClickListener(null);
    viewBirthDate = null;
    viewTermsGeneralLink.setOnClickListener(null);
    viewTermsGeneralLink = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewHideKeyboard.setOnClickListener(null);
    viewHideKeyboard = null;
  }
}
