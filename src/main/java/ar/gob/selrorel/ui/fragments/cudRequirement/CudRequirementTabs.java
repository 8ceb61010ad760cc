/*
 * Hosts the CUD requirement pages in a ViewPager with a linked TabLayout and reports each shown
 * page to the screen tracker. newInstance stores the server response and the model, and onAttach
 * builds the pager adapter from them with this fragment as its RequirementsFactory. onViewCreated
 * binds views, finds the activity's loading views, then fills the pager, hides the loading views
 * and tracks the first page. Later tab changes arrive through onTabSelected, and selectTab picks a
 * tab by position.
 */
package ar.gob.selrorel.ui.fragments.cudRequirement;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import ar.gob.selrorel.R;
import ar.gob.selrorel.interfaces.RequirementsFactory;
import ar.gob.selrorel.components.adapters.TabsPagerAdapter;
import ar.gob.selrorel.models.minhealth.CudRequirement;
import ar.gob.selrorel.models.minhealth.responseCudRequirement.ResponseCudRequirement;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

public class CudRequirementTabs extends BaseFragment implements TabLayout.BaseOnTabSelectedListener, RequirementsFactory {
	protected RelativeLayout loadingLayout;
	protected ProgressBar progressBar;
	protected TextView loadingText;
	@BindView(R.id.tabs)
	protected TabLayout tabs;
	@BindString(R.string.cudMenuTitle)
	protected String title;
	@BindView(R.id.viewPager)
	protected ViewPager viewPager;
	private CudRequirement cudRequirement;
	/**
	 * Server response passed to the adapter together with the model; both are set only in
	 * newInstance.
	 */
	private ResponseCudRequirement response;
	private TabsPagerAdapter pagerAdapter;
	
	/**
	 * Create a new instance of this Fragment and add the model to it
	 * @return CudRequirementTabs
	 */
	public static CudRequirementTabs newInstance(ResponseCudRequirement response, CudRequirement cudRequirement) {
		CudRequirementTabs fragment = new CudRequirementTabs();
		fragment.cudRequirement = cudRequirement;
		fragment.response = response;
		return fragment;
	}
	
	/**
	 * Select a tab
	 */
	@Override
	public void selectTab(int position) {
		// getTabAt returns null for a position outside the tab range, so position must be below
		// the tab count.
		tabs.getTabAt(position).select();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The adapter is created on attach, before onViewCreated, so setupViewPager finds it
		// ready. It uses the child fragment manager, so the pages belong to this fragment.
		pagerAdapter = new TabsPagerAdapter(getChildFragmentManager(), response, cudRequirement, getContext(), this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Track the selected tab
	 */
	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// The page title is wrapped in frag_cud for the screen name, then put into the checkout
		// format with title, the same steps setupViewPager uses for page 0.
		screenTracker.trackScreen(getString(R.string.frag_cud, tab.getText()));
		String checkoutTitle = getString(R.string.checkoutTrackingTitle, title, getString(R.string.frag_cud, tab.getText()));
		trackerHelper.setTrackingTitle(checkoutTitle);
	}
	
	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
	}
	
	@Override
	public void onTabReselected(TabLayout.Tab tab) {
	}
	
	/**
	 * Initialize Views
	 */
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
		setupViewPager();
	}
	
	public void initViews(View view) {
		setHasOptionsMenu(true);
		ButterKnife.bind(this, view);
		// Loading views are looked up in the host activity, not in this fragment's layout, so the
		// activity must contain these ids.
		progressBar = getActivity().findViewById(R.id.item_detail_progress_bar);
		loadingText = getActivity().findViewById(R.id.loading_text);
		loadingLayout = getActivity().findViewById(R.id.loading_container);
		// The up arrow is enabled only when the host activity has a support action bar.
		if (getHostActivity().getSupportActionBar() != null) {
			getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}
	
	/**
	 * Fill the viewPager and initialize a listener for the tabs selection
	 */
	public void setupViewPager() {
		viewPager.setAdapter(pagerAdapter);
		tabs.setupWithViewPager(viewPager);
		// Loading indicators are hidden once the adapter is in place.
		loadingText.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.GONE);
		// The first page is tracked directly here because the tab listener is added only
		// afterwards.
		screenTracker.trackScreen(getString(R.string.frag_cud, pagerAdapter.getPageTitle(0)));
		String checkoutTitle = getString(R.string.checkoutTrackingTitle, title, getString(R.string.frag_cud, pagerAdapter.getPageTitle(0)));
		trackerHelper.setTrackingTitle(checkoutTitle);
		tabs.addOnTabSelectedListener(this);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.cud_tabs_layout;
	}
	
}
