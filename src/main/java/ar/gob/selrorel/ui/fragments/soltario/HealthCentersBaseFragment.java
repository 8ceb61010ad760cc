/*
 * Base for the health-centre screens: it holds the optional empty-state views and a listener, and
 * toggles the empty-state panel. Subclasses must supply a layout id and bind views before either
 * toggle method is called.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ar.gob.selrorel.R;
import ar.gob.selrorel.listeners.HealthCentersListener;
import ar.gob.selrorel.models.common.Empty;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindView;

public class HealthCentersBaseFragment extends BaseFragment {

    /**
     * Assigned directly by subclass factories such as HealthCentersListFragment.newInstance, not
     * through fragment arguments.
     */
    public HealthCentersListener listener;

    /**
     * Optional bindings leave these null when the layout has no such view; both methods below need
     * every one of them present.
     */
    @Nullable
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    @Nullable
    @BindView(R.id.iv_empty_icon)
    ImageView ivEmptyIcon;

    @Nullable
    @BindView(R.id.tv_empty_title)
    TextView tvEmptyTitle;

    @Nullable
    @BindView(R.id.tv_empty_content)
    TextView tvEmptyContent;

    @Nullable
    @BindView(R.id.btn_retry)
    Button btnRetry;

    @Nullable
    @BindView(R.id.tv_show_list)
    TextView tvShowList;

    /**
     * Calling this without an override throws AbstractMethodError.
     */
    protected int getLayoutId() {
        // You must override this method in the children fragments
        throw new AbstractMethodError();
    }

    public void hideEmptyState() {
        this.rlEmpty.setVisibility(View.GONE);
    }

    public void showEmptyState(Empty empty) {
        this.rlEmpty.setVisibility(View.VISIBLE);
        // The values come from Empty's static fields rather than from the passed object; the retry
        // button and show-list link appear only when their flags are true.
        this.ivEmptyIcon.setImageDrawable(Empty.icon);
        this.tvEmptyTitle.setText(Empty.title);
        this.tvEmptyContent.setText(Empty.subTitle);
        this.btnRetry.setVisibility(Empty.statusRetry?View.VISIBLE:View.GONE);
        this.tvShowList.setVisibility(Empty.statusList?View.VISIBLE:View.GONE);
    }
}
