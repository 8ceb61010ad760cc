/*
 * Binds the provider list fragment's list and two buttons from the inflated layout and wires the
 * buttons to btGoToProvider and btSendForm through debouncing click listeners. unbind reverses
 * this by nulling the fragment's fields and detaching the listeners, and can only run once per
 * binding.
 */
package ar.gob.selrorel.ui.fragments.consumer;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConsumerProtectionProviderDataFragment_ViewBinding implements Unbinder {
    private ConsumerProtectionProviderDataFragment target;

    /**
     * The button views are kept only so that unbind can remove their click listeners.
     */
    private View btnAddProviderView;
    private View btnFormSendView;

    @UiThread
    public ConsumerProtectionProviderDataFragment_ViewBinding(final ConsumerProtectionProviderDataFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the layout lacks the id or the view has the wrong type,
        // and the message names the field.
        target.rvProviders = Utils.findRequiredViewAsType(source, R.id.rvProviders, "field 'rvProviders'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnAddProvider, "field 'btnAddProvider' and method 'btGoToProvider'");
        target.btnAddProvider = Utils.castView(view, R.id.btnAddProvider, "field 'btnAddProvider'", Button.class);
        btnAddProviderView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btGoToProvider();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFormSend, "field 'btnFormSend' and method 'btSendForm'");
        target.btnFormSend = Utils.castView(view, R.id.btnFormSend, "field 'btnFormSend'", Button.class);
        btnFormSendView = view;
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
        ConsumerProtectionProviderDataFragment target = this.target;
        // The first unbind sets target to null, so any second call ends up here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvProviders = null;
        target.btnAddProvider = null;
        target.btnFormSend = null;

        // Removing the listeners stops the views from keeping a reference to the fragment after
        // unbinding.
        btnAddProviderView.setOnClickListener(null);
        btnAddProviderView = null;
        btnFormSendView.setOnClickListener(null);
        btnFormSendView = null;
    }
}
