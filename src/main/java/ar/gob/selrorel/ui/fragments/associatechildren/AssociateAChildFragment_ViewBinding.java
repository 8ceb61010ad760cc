/*
 * Connects AssociateAChildFragment's annotated members to the given root view. It finds the button
 * and the list by id, routes button clicks through a debouncing listener to
 * goToAssociateAChildren, and reads the title string from the source view's resources. unbind
 * undoes this once: it nulls the fragment's view fields and detaches the click listener, and a
 * second call throws.
 */
package ar.gob.selrorel.ui.fragments.associatechildren;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AssociateAChildFragment_ViewBinding implements Unbinder {

    private AssociateAChildFragment target;

    /**
     * Kept only so unbind can remove the click listener from the button.
     */
    private View associateChildView;

    @UiThread public AssociateAChildFragment_ViewBinding(final AssociateAChildFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup: a missing id raises an error, and the description string names the
        // field and the method for that message.
        view = Utils.findRequiredView(source, R.id.associateChild, "field 'associateChild' and method 'goToAssociateAChildren'");
        target.associateChild = Utils.castView(view, R.id.associateChild, "field 'associateChild'", Button.class);
        associateChildView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.goToAssociateAChildren();
            }
        });
        target.rvAssociatedChildren = Utils.findRequiredViewAsType(source, R.id.rvAssociatedChildren, "field 'rvAssociatedChildren'", RecyclerView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.title = res.getString(R.string.title_associate_children);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssociateAChildFragment target = this.target;
        // A null target means the bindings were already cleared, so unbind succeeds at most once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.associateChild = null;
        target.rvAssociatedChildren = null;

        associateChildView.setOnClickListener(null);
        associateChildView = null;
    }
}
