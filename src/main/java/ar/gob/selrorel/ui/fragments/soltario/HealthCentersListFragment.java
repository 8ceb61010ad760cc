/*
 * Lists health centres fetched through AppSession in a vertical RecyclerView and, on a tap, stores
 * the chosen centre on the host HealthCentersActivity and switches that activity to its second
 * tab. onViewCreated binds views, installs an empty adapter, starts the asynchronous load and
 * attaches the tap listener; the response replaces the list and then chooses between the content
 * and the empty-state panel. The host must be a HealthCentersActivity, because several methods
 * cast getActivity() to it and write its fields.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.AppSession;
import ar.gob.selrorel.listeners.HealthCentersListFragmentListener;
import ar.gob.selrorel.listeners.HealthCentersListener;
import ar.gob.selrorel.listeners.OnItemClickListener;
import ar.gob.selrorel.helpers.RecyclerItemTouchListener;
import ar.gob.selrorel.view.adapters.HealthCentersAdapter;
import ar.gob.selrorel.models.common.Empty;
import ar.gob.selrorel.models.minhealth.HealthCenter;
import ar.gob.selrorel.ui.activities.HealthCentersActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

public class HealthCentersListFragment extends HealthCentersBaseFragment implements HealthCentersListFragmentListener {

    @BindView(R.id.cl_main_content)
    LinearLayout llContent;

    private HealthCentersAdapter adapter;
    /**
     * Null until the first non-null response; updateEmptyState treats null and an empty list
     * alike.
     */
    private List<HealthCenter> healthCenters;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    public HealthCentersListFragment() {
        // Required empty public constructor
    }

    public static HealthCentersListFragment newInstance(HealthCentersListener listener) {
        HealthCentersListFragment fragment = new HealthCentersListFragment();
        // The listener is set on the instance, not stored in the arguments bundle.
        fragment.listener = listener;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_centers_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views must be bound before setupContent and setupItemClicks use mRecyclerView.
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupContent();
        setupItemClicks();
    }

    @Override
    public void scrollToTop() {
        mRecyclerView.smoothScrollToPosition(0);
    }

    public void bindViews(View view) {
        ButterKnife.bind(this, view);
        // Also declares that this fragment contributes options-menu items.
        setHasOptionsMenu(true);
    }

    private void setupContent() {
        // On the first run an empty adapter is installed so the list has an adapter while the
        // request is in flight; the response then only swaps its items.
        if (this.adapter == null) {
            showHealthCenters(new ArrayList<>());
        }
        loadHealthCenters();
    }

    private void showHealthCenters(List<HealthCenter> healthCenters) {
        // Later calls reuse the adapter through setItems; only the first call sets fixed size, the
        // layout manager and the animator.
        if (adapter != null) {
            this.adapter.setItems(healthCenters);
        } else {
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            adapter = new HealthCentersAdapter(getContext(), healthCenters);
            mRecyclerView.setAdapter(adapter);
        }
    }

    private void setupItemClicks() {
        mRecyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), mRecyclerView, new OnItemClickListener() {
            @Override
            public void onItemClick(View childView, int position) {
                selectHealthCenter(position);
            }

            @Override
            public void onItemLongClick(View childView, int id, float x, float y) {
            }
        }));
    }

    public void updateEmptyState() {
        // For example three loaded centres show the content and the activity's llDownloadAppSalud;
        // null or zero centres show the NO_CONNECTION_LIST empty view and hide both.
        if (healthCenters != null && healthCenters.size() > 0) {
            llContent.setVisibility(View.VISIBLE);
            ((HealthCentersActivity) getActivity()).llDownloadAppSalud.setVisibility(View.VISIBLE);
            hideEmptyState();
        } else {
            Empty empty = Empty.makeEmptyView(Empty.emptyEnum.NO_CONNECTION_LIST);
            showEmptyState(empty);
            llContent.setVisibility(View.GONE);
            ((HealthCentersActivity) getActivity()).llDownloadAppSalud.setVisibility(View.GONE);
        }
    }

    public void reloadHealthCenters() {
        loadHealthCenters();
    }

    private void loadHealthCenters() {
        // The loading indicator is shown only while the fragment is attached.
        if (isAdded() && !isDetached()) {
            showLoading();
        }
        AppSession.getInstance().getHealthCenters(new Response.Listener<List<HealthCenter>>() {
            @Override
            public void onResponse(List<HealthCenter> response) {
                // A null response keeps the previous list and adapter contents, but the empty
                // state below is still recomputed.
                if (response != null) {
                    healthCenters = response;
                    showHealthCenters(response);
                }
                // The response can arrive after the fragment has left its activity, so UI updates
                // are skipped then, while the data fields above are still updated.
                if (isAdded() && !isDetached()) {
                    hideLoading();
                    updateEmptyState();
                }
            }
        });
    }

    @Override
    public void onRetry() {
        ((HealthCentersActivity) getActivity()).selectedHealthCenter = null;
        // The selection is cleared first so a stale centre does not survive the reload.
        reloadHealthCenters();
    }

    private void selectHealthCenter(int position) {
        ((HealthCentersActivity) getActivity()).selectedHealthCenter = this.adapter.getItem(position);
        // Tab index 1 is selected only when the adapter returned a centre for that position.
        if (((HealthCentersActivity)getActivity()).selectedHealthCenter != null) {
            ((HealthCentersActivity) getActivity()).tabLayout.getTabAt(1).select();
        }
    }
}
