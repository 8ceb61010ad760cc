/*
 * Binds ReturnQueryData4Fragment's annotated fields to views in a layout and later releases them.
 * The constructor finds each required view by id and type, resolves the info string from the
 * context's resources and leaves the base bindings to the parent class. unbind nulls every field,
 * then calls the parent's unbind, and works only once per binding.
 */
package ar.gob.selrorel.ui.fragments.cudQueryReturn;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import ar.gob.selrorel.R;

import butterknife.internal.Utils;

public class ReturnQueryData4Fragment_ViewBinding extends ReturnQueryBaseFragment_ViewBinding {
    /**
     * Held so unbind can reach the fragment's fields; it is set to null on the first unbind.
     */
    private ReturnQueryData4Fragment target;

    @UiThread
    public ReturnQueryData4Fragment_ViewBinding(ReturnQueryData4Fragment target, View source) {
        // The parent binds the base fragment's own fields from the same context before this class
        // binds its fields.
        super(target, source.getContext());
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field, when the id is missing from
        // the layout or the view has a different type, so a layout change shows up at bind time.
        target.rgAdultCase = Utils.findRequiredViewAsType(source, R.id.rgAdultCase, "field 'rgAdultCase'", RadioGroup.class);
        target.rgRepresentativeCase = Utils.findRequiredViewAsType(source, R.id.rgRepresentativeCase, "field 'rgRepresentativeCase'", RadioGroup.class);
        target.etNamesRepresentative = Utils.findRequiredViewAsType(source, R.id.etNamesRepresentative, "field 'etNamesRepresentative'", EditText.class);
        target.etSurnamesRepresentative = Utils.findRequiredViewAsType(source, R.id.etSurnamesRepresentative, "field 'etSurnamesRepresentative'", EditText.class);
        target.spDocTypeRepresentative = Utils.findRequiredViewAsType(source, R.id.spDocTypeRepresentative, "field 'spDocTypeRepresentative'", AppCompatSpinner.class);
        target.etDocNumRepresentative = Utils.findRequiredViewAsType(source, R.id.etDocNumRepresentative, "field 'etDocNumRepresentative'", EditText.class);
        target.spCountryItWasIssuedRepresentative = Utils.findRequiredViewAsType(source, R.id.spCountryItWasIssuedRepresentative, "field 'spCountryItWasIssuedRepresentative'", AppCompatSpinner.class);
        target.spNationalityRepresentative = Utils.findRequiredViewAsType(source, R.id.spNationalityRepresentative, "field 'spNationalityRepresentative'", AppCompatSpinner.class);
        target.etAddressRepresentative = Utils.findRequiredViewAsType(source, R.id.etAddressRepresentative, "field 'etAddressRepresentative'", EditText.class);
        target.etPostalCodeRepresentative = Utils.findRequiredViewAsType(source, R.id.etPostalCodeRepresentative, "field 'etPostalCodeRepresentative'", EditText.class);
        target.spLocalityRepresentative = Utils.findRequiredViewAsType(source, R.id.spLocalityRepresentative, "field 'spLocalityRepresentative'", AppCompatSpinner.class);
        target.spProvinceRepresentative = Utils.findRequiredViewAsType(source, R.id.spProvinceRepresentative, "field 'spProvinceRepresentative'", AppCompatSpinner.class);
        target.etPhoneCodeAreaRepresentative = Utils.findRequiredViewAsType(source, R.id.etPhoneCodeAreaRepresentative, "field 'etPhoneCodeAreaRepresentative'", EditText.class);
        target.etPhoneNumberRepresentative = Utils.findRequiredViewAsType(source, R.id.etPhoneNumberRepresentative, "field 'etPhoneNumberRepresentative'", EditText.class);

        // The string is resolved once here, from the views' context, not read live from resources
        // afterwards.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.lbLegalRepresentativeData = res.getString(R.string.lb_legal_representative_data);
    }

    @Override
    public void unbind() {
        ReturnQueryData4Fragment target = this.target;
        // A second unbind fails fast instead of nulling fields on a fragment that may be bound
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping view references lets the views be released while the fragment object lives on.
        target.rgAdultCase = null;
        target.rgRepresentativeCase = null;
        target.etNamesRepresentative = null;
        target.etSurnamesRepresentative = null;
        target.spDocTypeRepresentative = null;
        target.etDocNumRepresentative = null;
        target.spCountryItWasIssuedRepresentative = null;
        target.spNationalityRepresentative = null;
        target.etAddressRepresentative = null;
        target.etPostalCodeRepresentative = null;
        target.spLocalityRepresentative = null;
        target.spProvinceRepresentative = null;
        target.etPhoneCodeAreaRepresentative = null;
        target.etPhoneNumberRepresentative = null;

        // The parent clears its own fields last, after this class has released its views.
        super.unbind();
    }
}
