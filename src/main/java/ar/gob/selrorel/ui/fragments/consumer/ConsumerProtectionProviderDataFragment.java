/*
 * Shows the providers attached to the current claim as a list, lets the user add providers up to a
 * cap of five or open one for editing, and submits the claim. When the view is created, the views
 * are bound and initStep stores step "3" and wraps the list returned by the current claim's
 * getProviders in an adapter, so this fragment and the adapter share one list reference. Adding
 * and tapping an item both navigate for result with request code 3, and that result only refreshes
 * the adapter. onSubmit clears the step, sends the issue and opens the result screen with the
 * issue id on success, or with 0 and a failure flag otherwise.
 */
package ar.gob.selrorel.ui.fragments.consumer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.helpers.PreferencesHelper;
import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.RecyclerItemTouchListener;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.listeners.OnItemClickListener;
import ar.gob.selrorel.managers.ClaimManager;
import ar.gob.selrorel.models.minprod.IssueResponse;
import ar.gob.selrorel.models.minprod.Provider;
import ar.gob.selrorel.presentation.adapters.ProviderAdapter;
import ar.gob.selrorel.presentation.navigation.ActivityNavigator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

public class ConsumerProtectionProviderDataFragment extends BaseConsumerFragment {

    @BindView(R.id.btnAddProvider)
    protected Button btnAddProvider;

    @BindView(R.id.btnFormSend)
    protected Button btnFormSend;

    @BindView(R.id.rvProviders)
    protected RecyclerView rvProviders;

    /**
     * The list from the current claim, shared with the adapter; it is null until initStep runs,
     * which is why both button handlers check for null.
     */
    private List<Provider> providers;

    private ProviderAdapter adapter;

    // OPEN
    // Open failure result.
    private void openFailureResult() {
        // Issue id 0 with the success flag false; used both for a null response and for a network
        // error.
        ActivityNavigator.openConsumerResult(getHostActivity(), 0, false,
                TransitionType.FROM_RIGHT_TO_LEFT.getId());
    }

    // Open issue providers form.
    private void openProviderForm() {
        // Caps the list at five providers: with four entries the form opens, with five a tap does
        // nothing; onResume hides the add button at the same count.
        if (providers.size() < 5) {
            // Null arguments make the form start empty, in create mode; request code 3 is what
            // onActivityResult matches to refresh the list.
            NavigationHelper.navigateForResult(this, getActivity(), null,
                    3);
        }
    }

    /**
     * Takes no arguments, because the fragment reads its data from ClaimManager's current claim
     * rather than from a Bundle.
     */
    public static ConsumerProtectionProviderDataFragment newInstance() {
        ConsumerProtectionProviderDataFragment fragment = new ConsumerProtectionProviderDataFragment();
        return fragment;
    }

    /**
     * Init step.
     */
    public void initStep() {
        // Records that the flow is on step "3"; onSubmit clears it again.
        PreferencesHelper.setStep("3");
        setupProviderList();
    }

    /**
     * Prepares & sets adapters for providers list
     */
    public void setupProviderList() {
        providers = ClaimManager.getInstance().getCurrentClaim().getProviders();
        adapter = new ProviderAdapter(providers);
        rvProviders.setAdapter(adapter);
        // Fixed size is off because the list grows and shrinks as providers are added or removed.
        rvProviders.setHasFixedSize(false);
        rvProviders.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProviders.setItemAnimator(new DefaultItemAnimator());

        // Called after the adapter is set, so the click handler reads the same providers field the
        // adapter shows.
        setupItemClicks();
    }

    /**
     * Setups on item click listeners for providers list
     */
    public void setupItemClicks() {
        rvProviders.addOnItemTouchListener(new RecyclerItemTouchListener(
                getContext(), rvProviders, new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Bundle args = new Bundle();
                // The keys "provider" and "position" are the ones the form fragment reads; passing
                // the index lets the form update or delete that exact entry in place.
                args.putSerializable("provider", providers.get(position));
                args.putInt("position", position);
                NavigationHelper.navigateForResult(ConsumerProtectionProviderDataFragment.this,
                        getActivity(), args, 3);
            }

            // Only taps matter here; touch movement is ignored.
            @Override
            public void onItemTouch(View view, int x, float dX, float dY) {
                //not implemented
            }
        }));
    }

    @OnClick(R.id.btnAddProvider)
    public void btGoToProvider() {
        // Before initStep has loaded the list, a tap only refreshes the adapter if one exists and
        // opens no form.
        if (providers == null) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            openProviderForm();
        }
    }

    @OnClick(R.id.btnFormSend)
    public void btSendForm() {
        // Sending needs at least one provider; with a null or empty list the tap only refreshes
        // the adapter.
        if (providers == null || providers.isEmpty()) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            sendForm();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                // Any result for request code 3, whatever its resultCode, refreshes the list,
                // because the form writes its changes into the current claim's provider list
                // rather than returning them in data.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter exists by now because onViewCreated runs before onResume; at 5 or more items
        // the add button is hidden, matching the cap in openProviderForm.
        int count = adapter.getItemCount();
        btnAddProvider.setVisibility(count >= 5 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean isValid() {
        // Always valid here; the check for at least one provider is done in btSendForm instead.
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_consumer_protection_provider_data;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initStep();
    }

    @Override
    public void onSubmit() {
        // The saved step is cleared before the request, so it is gone whether sending succeeds or
        // fails.
        PreferencesHelper.clearStep();
        showLoading();

        ClaimManager.getInstance().sendIssue(
                // onSuccess
                new Response.Listener<IssueResponse>() {
                    @Override
                    public void onResponse(IssueResponse reponse) {
                        hideLoading();
                        // A null response counts as failure; a non-null one carries the new issue
                        // id to the result screen.
                        if (reponse != null) {
                            // Navigation is skipped if the fragment is no longer attached to an
                            // activity when the response arrives.
                            if (getActivity() != null) {
                                ActivityNavigator.openConsumerResult(getHostActivity(),
                                        reponse.issue.id, true,
                                        TransitionType.FROM_RIGHT_TO_LEFT.getId());
                            }
                        } else {
                            openFailureResult();
                        }
                    }
                },

                // onFail
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideLoading();
                        openFailureResult();
                    }
                });
    }

}
