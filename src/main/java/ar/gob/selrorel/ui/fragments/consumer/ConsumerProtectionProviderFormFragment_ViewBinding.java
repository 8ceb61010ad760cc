/*
 * Binds the provider form fragment's three text fields, their three layouts, the state and
 * locality spinners, the form container and the delete label from the inflated layout. It also
 * attaches debouncing click listeners: the container hides the keyboard, the delete label deletes
 * the provider and the send button submits. unbind clears every field, detaches the three
 * listeners and refuses a second call.
 */
package ar.gob.selrorel.ui.fragments.consumer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class ConsumerProtectionProviderFormFragment_ViewBinding implements Unbinder {
    private ConsumerProtectionProviderFormFragment target;

    /**
     * These views are kept only so that unbind can detach their click listeners.
     */
    private View llFormView;
    private View tvDeleteView;
    private View btSendFormView;

    @UiThread
    public ConsumerProtectionProviderFormFragment_ViewBinding(final ConsumerProtectionProviderFormFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, and the
        // message names the field.
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etCuit = Utils.findRequiredViewAsType(source, R.id.etCuit, "field 'etCuit'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
        target.tilName = Utils.findRequiredViewAsType(source, R.id.tilName, "field 'tilName'", TextInputLayout.class);
        target.tilCuit = Utils.findRequiredViewAsType(source, R.id.tilCuit, "field 'tilCuit'", TextInputLayout.class);
        target.tilAddress = Utils.findRequiredViewAsType(source, R.id.tilAddress, "field 'tilAddress'", TextInputLayout.class);
        target.spState = Utils.findRequiredViewAsType(source, R.id.spState, "field 'spState'", Spinner.class);
        target.spLocality = Utils.findRequiredViewAsType(source, R.id.spLocality, "field 'spLocality'", Spinner.class);
        // The description names both a field and a method because this view is stored and also
        // clicked.
        view = Utils.findRequiredView(source, R.id.llForm, "field 'llForm' and method 'btHideSoftKeyboard'");
        target.llForm = Utils.castView(view, R.id.llForm, "field 'llForm'", LinearLayout.class);
        llFormView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btHideSoftKeyboard();
            }
        });
        // The delete label always gets a click listener, though readArguments only makes it
        // visible in edit mode.
        view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'btDeleteProvider'");
        target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btDeleteProvider();
            }
        });
        // The send button has no field; it is looked up only to attach its handler, but its id
        // must still exist in the layout.
        view = Utils.findRequiredView(source, R.id.btSendForm, "method 'btSendForm'");
        btSendFormView = view;
        // Debounced, so a fast double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btSendForm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsumerProtectionProviderFormFragment target = this.target;
        // target is set to null on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etCuit = null;
        target.etAddress = null;
        target.tilName = null;
        target.tilCuit = null;
        target.tilAddress = null;
        target.spState = null;
        target.spLocality = null;
        target.llForm = null;
        target.tvDelete = null;

        // Detaching the listeners stops the three views from keeping a reference to the fragment.
        llFormView.setOnClickListener(null);
        llFormView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        btSendFormView.setOnClickListener(null);
        btSendFormView = null;
    }
}
