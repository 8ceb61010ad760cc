/*
 * Binds AssociateAChildrenByDniFragment's send button, input layout and text field from the root
 * view. Button clicks go through a debouncing listener to saveDataAssociatedChildren, and the
 * title string is read from the source view's resources. unbind clears those fields and the click
 * listener, and throws if it is called twice.
 */
package ar.gob.selrorel.ui.fragments.associatechildren;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class AssociateAChildrenByDniFragment_ViewBinding implements Unbinder {

    private AssociateAChildrenByDniFragment target;

    /**
     * Holds the send button only so unbind can remove its click listener.
     */
    private View associateChildView;

    @UiThread public AssociateAChildrenByDniFragment_ViewBinding(final AssociateAChildrenByDniFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup: a missing id raises an error whose message names both the field and
        // the click method.
        view = Utils.findRequiredView(source, R.id.btAssociateChild, "field 'btAssociateChild' and method 'saveDataAssociatedChildren'");
        target.btAssociateChild = Utils.castView(view, R.id.btAssociateChild, "field 'btAssociateChild'", Button.class);
        associateChildView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.saveDataAssociatedChildren();
            }
        });
        // Typed lookups: each must find a view of the given class under the id, or an error names
        // the field.
        target.tilDniChild = Utils.findRequiredViewAsType(source, R.id.tilDniChild, "field 'tilDniChild'", TextInputLayout.class);
        target.etDniChild = Utils.findRequiredViewAsType(source, R.id.etDniChild, "field 'etDniChild'", EditText.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Loads the same result-ok string resource that the result fragment uses for its title.
        target.title = res.getString(R.string.title_associate_children_result_ok);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssociateAChildrenByDniFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call hit the guard and throw.
        this.target = null;

        target.btAssociateChild = null;
        target.tilDniChild = null;
        target.etDniChild = null;

        // Removing the listener stops the button from holding the fragment through the anonymous
        // handler.
        associateChildView.setOnClickListener(null);
        associateChildView = null;
    }
}
