/*
 * Shows the signed-in user's profile items as a two-column grid, with an elections header card
 * whose visibility follows an election fetch. When its view is created it binds views, fills the
 * grid from the session, starts the terms and election fetches, and wires item taps. The terms
 * result decides whether to show the terms dialog or email verification, and a 401 on that fetch
 * logs the user out. Grid taps and the toolbar reload item both check the cached GENERAL term
 * before navigating, and fetch terms again otherwise.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.helpers.AnalyticsTracker;
import ar.gob.selrorel.R;
import ar.gob.selrorel.a.w.AppConfigLoader;
import ar.gob.selrorel.a.w.ElectionRepository;
import ar.gob.selrorel.data.stores.FreeMovementPermissionStore;
import ar.gob.selrorel.data.managers.ProfileRepository;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.listeners.OnItemClickListener;
import ar.gob.selrorel.helpers.DialogHelper;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.RecyclerItemTouchListener;
import ar.gob.selrorel.helpers.TermType;
import ar.gob.selrorel.i.a.ProfileAdapter;
import ar.gob.selrorel.models.elections.Election;
import ar.gob.selrorel.models.soltario.ProfileItem;
import ar.gob.selrorel.models.termsAndConditions.TermAndConditionResult;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

public class DashboardFragment extends ProfileBaseFragment {

	public static final String TAG = DashboardFragment.class.getSimpleName();

	@BindView(R.id.rv_profiles) protected RecyclerView mRecyclerView;
	@BindView(R.id.cv_elections_header) protected CardView cvElectionsHeader;
	@BindView(R.id.llPadronDefinitivo) protected LinearLayout llPadronDefinitivo;

	@BindString(R.string.section_soltario) protected String title;

	private ProfileAdapter profileAdapter;

	/**
	 * Replaced in setupContent by the session's list. The adapter shows this same list and item
	 * taps index into it, so a tap position maps to the item on screen.
	 */
	private List<ProfileItem> profileItems = new ArrayList<>();
	/**
	 * Null until the election fetch succeeds; goToElections ignores header taps while it is null.
	 */
	private Election election;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Order matters: setupContent configures the bound RecyclerView and setupItemClickListener
		// adds a listener to it, so views must be bound first.
		bindViews(view);
		setupContent();
		setupItemClickListener();

		// Preload app data
		FreeMovementPermissionStore.getInstance().load();
		AppConfigLoader.getInstance().load();
	}

	/**
	 * Loads the terms and conditions, showing the loader when none are cached yet.
	 */
	private void loadProfiles() {
		// The loader is shown only when no terms are cached; with cached terms the fetch refreshes
		// quietly. Both callbacks hide the loader again.
		if (ProfileRepository.getInstance().getTerms().size() == 0) {
			showLoader(true);
		}
		ProfileRepository.getInstance().fetchTerms(this::onTermsLoaded, this::onProfileError);
	}

	private void loadElections() {
		ElectionRepository.getInstance().fetchElection(new Response.Listener<Election>() {
			@Override
			public void onResponse(Election response) {
				election = response;

				// On success the header card becomes visible, and the llPadronDefinitivo row shows
				// only when the election is final.
				cvElectionsHeader.setVisibility(View.VISIBLE);
				llPadronDefinitivo.setVisibility(!election.isFinalElection() ? View.GONE : View.VISIBLE);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// On any error the header card is hidden, including one made visible by an earlier
				// success.
				cvElectionsHeader.setVisibility(View.GONE);
			}
		});
	}

	private void logout() {
		hideLoading();
		// Acts only while a session exists, so a second 401 does not log out again. Navigation to
		// login is skipped once the fragment has left its activity.
		if (SessionManager.getInstance().isLoggedIn()) {
			SessionManager.getInstance().logout();
			if (isAdded() && !isDetached()) {
				NavigationHelper.openLogin(getActivity());
			}
		}
	}

	private void onTermsLoaded(List<TermAndConditionResult> termsResponse) {
		// Abort if the fragment is no longer attached
		if (!isAdded() || isDetached()) {
			return;
		}

		hideLoading();

		// With no terms returned the terms dialog is shown. Otherwise only GENERAL entries count:
		// an inactive one shows the dialog, and an active one checks email verification for a
		// logged-in user.
		if (termsResponse.isEmpty()) {
			showTermsDialog();
		} else {
			for (TermAndConditionResult termResponse : termsResponse) {
				if (termResponse.term.equals(TermType.GENERAL)) {
					if (!termResponse.getIsActive()) {
						showTermsDialog();
					} else {
						if (SessionManager.getInstance().isLoggedIn() && !SessionManager.getInstance().getProfile().emailVerified) {
							NavigationHelper.openEmailVerification(getActivity(), false);
						}
					}
				}
			}
		}
	}

	private void onProfileError(VolleyError error) {
		hideLoading();
		// Errors with no HTTP response, such as Volley timeouts or no connection, only hide the
		// loader.
		if (error.networkResponse == null) {
			return;
		}
		int httpStatusCode = error.networkResponse.statusCode;
		// Only 401 triggers logout; every other status code is ignored once the loader is hidden.
		if (httpStatusCode == 401) {
			logout();
		}
	}

	public static DashboardFragment newInstance() {
		return new DashboardFragment();
	}

	private void showTermsDialog() {
		// The single button dismisses the dialog before opening the terms screen.
		DialogHelper.showConfirmDialog(getActivity(), getResources().getString(R.string.terms_title),
			getResources().getString(R.string.terms_body),
			getResources().getString(R.string.terms_button), (dialog, which) -> {
				dialog.dismiss();
				NavigationHelper.openTermsAndConditions(getActivity());
			}, false);
	}

	@Override public void bindViews(View baseView) {
		super.bindViews(baseView);
		ButterKnife.bind(this, baseView);
		// Enables the options menu so onOptionsItemSelected receives the reload item.
		setHasOptionsMenu(true);
	}

	@Override protected int getLayoutId() {
		return R.layout.fragment_dashboard;
	}

	@Override public void setupContent() {
		super.setupContent();
		profileItems = SessionManager.getInstance().getProfileItems();
		profileAdapter = new ProfileAdapter(getContext(), profileItems);

		mRecyclerView.setHasFixedSize(true);
		// Zeroes the grid's layout margins. The layout params must be MarginLayoutParams or this
		// cast throws.
		ViewGroup.MarginLayoutParams inidcatorParams = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
		inidcatorParams.setMargins(0, 0, 0, 0);
		mRecyclerView.setLayoutParams(inidcatorParams);
		mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
		mRecyclerView.setAdapter(profileAdapter);

		// Both fetches start on every content setup, so each view creation refreshes the terms and
		// the election.
		loadProfiles();
		loadElections();
	}

	public void setupItemClickListener() {
		mRecyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), mRecyclerView,
			new OnItemClickListener() {
				@Override public void onItemClick(View view, int pos) {
					// -1 is RecyclerView's NO_POSITION, so touches outside any item are ignored.
					if (pos != -1) {
						// An item opens only when the cached GENERAL term is active; otherwise
						// terms are fetched again, which may show the terms dialog. Example: a tap
						// at position 3 opens the profile item numbered by
						// profileItems.get(3).order.
						if (ProfileRepository.getInstance().getTerm(TermType.GENERAL) != null &&
							ProfileRepository.getInstance().getTerm(TermType.GENERAL).getIsActive()) {
							NavigationHelper.openProfileItem(getBaseActivity(), profileItems.get(pos).order);
						} else {
							loadProfiles();
						}
					}
				}

				@Override public void onLongItemClick(View view, int pos, float x, float y) {

				}
			}));
	}

	@OnClick(R.id.cv_elections_header)
	public void goToElections() {
		// Taps made before a successful election fetch do nothing.
		if (election != null) NavigationHelper.openElections(getBaseActivity());
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override public void onResume() {
		super.onResume();
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		// The reload item first logs an analytics event and opens terms when a GENERAL term is
		// cached; otherwise it fetches terms. super is still called for every item.
		if (item.getItemId() == R.id.reload) {
			if (ProfileRepository.getInstance().getTerm(TermType.GENERAL) != null) {
				AnalyticsTracker.trackTermsOpened();
				NavigationHelper.openTermsAndConditions(getActivity());
			} else {
				loadProfiles();
			}
		}
		return super.onOptionsItemSelected(item);
	}
}
