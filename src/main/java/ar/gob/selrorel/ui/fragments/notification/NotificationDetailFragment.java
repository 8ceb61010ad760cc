/*
 * Declares a fragment holding one date text view, which its companion binding class fills from the
 * inflated view and clears again on unbind.
 */
package ar.gob.selrorel.ui.fragments.notification;

import android.widget.TextView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindView;

public class NotificationDetailFragment extends BaseFragment {

    @BindView(R.id.tvDate)
    protected TextView tvDate;

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
