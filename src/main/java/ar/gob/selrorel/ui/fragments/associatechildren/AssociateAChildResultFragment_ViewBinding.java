/*
 * Binds AssociateAChildResultFragment's two panels, its error title and its four buttons from the
 * root view. Each button's clicks go through a debouncing listener to the matching fragment
 * method, and the three title strings are loaded from the source view's resources. The four
 * clickable views are kept in fields so unbind can detach their listeners. unbind also nulls the
 * fragment's view fields and throws if called a second time.
 */
package ar.gob.selrorel.ui.fragments.associatechildren;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AssociateAChildResultFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks the binding as released.
     */
    private AssociateAChildResultFragment target;

    /**
     * These four fields hold the clickable views only until unbind removes their listeners.
     */
    private View associateAnotherChildView;
    private View goToHomeView;
    private View seeAssociatedChildrenView;
    private View tryAgainView;

    @UiThread
    public AssociateAChildResultFragment_ViewBinding(final AssociateAChildResultFragment target, View source) {
        this.target = target;

        View view;
        // Typed required lookups: a missing id, or a view that is not a LinearLayout, raises an
        // error naming the field.
        target.llAssociationChildSuccessful = Utils.findRequiredViewAsType(source, R.id.llAssociationChildSuccessful, "field 'llAssociationChildSuccessful'", LinearLayout.class);
        target.llAssociationChildFail = Utils.findRequiredViewAsType(source, R.id.llAssociationChildFail, "field 'llAssociationChildFail'", LinearLayout.class);
        // The single view variable is reused for each button. This one sends clicks to
        // goToSeeAssociatedChildren.
        view = Utils.findRequiredView(source, R.id.goToSeeAsociatechildren, "field 'goToSeeAsociatechildren' and method 'goToSeeAssociatedChildren'");
        target.goToSeeAsociatechildren = Utils.castView(view, R.id.goToSeeAsociatechildren, "field 'goToSeeAsociatechildren'", Button.class);
        seeAssociatedChildrenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToSeeAssociatedChildren();
            }
        });
        // Clicks on this button go to goToAssociatedAnotherChild.
        view = Utils.findRequiredView(source, R.id.associateAnotherChild, "field 'associateAnotherChild' and method 'goToAssociatedAnotherChild'");
        target.associateAnotherChild = Utils.castView(view, R.id.associateAnotherChild, "field 'associateAnotherChild'", Button.class);
        associateAnotherChildView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToAssociatedAnotherChild();
            }
        });
        // Clicks on this button go to setGoToHome.
        view = Utils.findRequiredView(source, R.id.goToHome, "field 'goToHome' and method 'setGoToHome'");
        target.goToHome = Utils.castView(view, R.id.goToHome, "field 'goToHome'", Button.class);
        goToHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setGoToHome();
            }
        });
        // Clicks on this button go to tryAgain.
        view = Utils.findRequiredView(source, R.id.btnTryAgain, "field 'btnTryAgain' and method 'tryAgain'");
        target.btnTryAgain = Utils.castView(view, R.id.btnTryAgain, "field 'btnTryAgain'", Button.class);
        tryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tryAgain();
            }
        });
        target.tvErrorTitle = Utils.findRequiredViewAsType(source, R.id.tvErrorTitle, "field 'tvErrorTitle'", TextView.class);

        // The strings come from the source view's context, so they follow that context's resource
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.title = res.getString(R.string.title_associate_children_result_ok);
        target.titleFailDniNotMatch = res.getString(R.string.title_associate_children_result_fail_dni_not_match);
        target.titleFailError = res.getString(R.string.title_associate_children_result_fail_error);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssociateAChildResultFragment target = this.target;
        // Checked before anything is cleared, so a repeated call fails without touching the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAssociationChildSuccessful = null;
        target.llAssociationChildFail = null;
        target.goToSeeAsociatechildren = null;
        target.associateAnotherChild = null;
        target.goToHome = null;
        target.btnTryAgain = null;
        target.tvErrorTitle = null;

        // Each listener is removed so the views stop referencing the fragment through the
        // anonymous click handlers.
        seeAssociatedChildrenView.setOnClickListener(null);
        seeAssociatedChildrenView = null;
        associateAnotherChildView.setOnClickListener(null);
        associateAnotherChildView = null;
        goToHomeView.setOnClickListener(null);
        goToHomeView = null;
        tryAgainView.setOnClickListener(null);
        tryAgainView = null;
    }
}
