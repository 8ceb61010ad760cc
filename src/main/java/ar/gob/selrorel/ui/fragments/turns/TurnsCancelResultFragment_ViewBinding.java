/*
 * Connects the fragment's view fields and click handlers to the inflated layout, and undoes this
 * on unbind. The constructor looks up each view by id and stores it in the fragment. It wires
 * btnRetry to retry and returnButton to returnMyTurns through debouncing click listeners. It keeps
 * those two views so unbind can remove their listeners.
 */
package ar.gob.selrorel.ui.fragments.turns;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TurnsCancelResultFragment_ViewBinding implements Unbinder {
    private TurnsCancelResultFragment target;

    private View btnRetryView;
    private View returnButtonView;

    @UiThread
    public TurnsCancelResultFragment_ViewBinding(TurnsCancelResultFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing view or wrong type fails here, with the quoted
        // description in the error, instead of leaving a null field.
        target.imIcon = Utils.findRequiredViewAsType(source, R.id.imIcon, "field 'imIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retry'");
        target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", Button.class);
        btnRetryView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not send two
        // retry requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.retry();
            }
        });
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.returnButton, "method 'returnMyTurns'");
        returnButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnMyTurns();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TurnsCancelResultFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imIcon = null;
        target.tvTitle = null;
        target.tvSubtitle = null;
        target.btnRetry = null;
        target.background = null;

        // Removing the listeners drops their references to the fragment, so views that outlive it
        // do not keep holding it.
        btnRetryView.setOnClickListener(null);
        btnRetryView = null;
        returnButtonView.setOnClickListener(null);
        returnButtonView = null;
    }
}
