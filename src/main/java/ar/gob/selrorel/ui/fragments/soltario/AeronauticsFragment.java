/*
 * Shows the aeronautics CMA card with its QR code and a list of license records. After the view is
 * created, setupViews binds the views and sets tracking and the action bar. loadCmaData then reads
 * the CMA detail already held by CmaRepository, fills the card and requests the licenses into a
 * list the adapter shares. A failed request hides the license section. Header clicks toggle the
 * card body using a show flag kept on the detail object, and the credential button opens the
 * detail's images.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.helpers.AnalyticsTracker;
import ar.gob.selrorel.helpers.ScreenTracker;
import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.CmaRepository;
import ar.gob.selrorel.helpers.AppApplication;
import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.helpers.QrUtils;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.presentation.adapters.AeronauticsAdapter;
import ar.gob.selrorel.models.aeronautics.AeronauticsImg;
import ar.gob.selrorel.models.aeronautics.AeronauticsPersonalData;
import ar.gob.selrorel.models.aeronautics.AeronauticsResponse;
import ar.gob.selrorel.models.aeronautics.DetailCMAResponse;
import ar.gob.selrorel.ui.fragments.BaseRecycleFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

public class AeronauticsFragment extends BaseRecycleFragment {

  @BindView(R.id.card_view_cma)
  protected CardView cardViewCMA;

  @BindView(R.id.iv_qr_cma_aeronautics)
  protected ImageView ivQrCMAAeronautics;

  @BindView(R.id.iv_arrow_cma)
  protected ImageView ivArrowCma;

  @BindView(R.id.iv_icon_header)
  protected ImageView ivIconHeader;

  @BindView(R.id.tv_aeronautics_cma_expiration)
  protected TextView tvAeronauticsCMAExpiration;

  @BindView(R.id.tv_status)
  protected TextView tvStatus;

  @BindView(R.id.tv_last_update)
  protected TextView tvLastUpdate;

  @BindView(R.id.card_title)
  protected TextView cardTitle;

  @BindView(R.id.tv_aeronautics_cma_class)
  protected TextView tvAeronauticsCmaClass;

  @BindView(R.id.ll_aeronautics_licenses)
  protected LinearLayout llAeronauticsLicenses;

  @BindView(R.id.fl_content)
  protected FrameLayout flContent;

  @BindView(R.id.recycler_view)
  protected RecyclerView recyclerView;

  @BindString(R.string.title_aeronautics_section)
  protected String titleSection;

  private AeronauticsAdapter adapter;

  /**
   * Set in loadCmaData from the repository. The click handlers dereference it, so they rely on
   * onViewCreated having already run.
   */
  private DetailCMAResponse cmaResponse;

  /**
   * One list instance shared with the adapter for the fragment's lifetime. The licenses reply
   * changes it in place instead of replacing it.
   */
  private List<AeronauticsPersonalData> personalData = new ArrayList<>();

  public static AeronauticsFragment newInstance() {
    final Bundle args = new Bundle();
    final AeronauticsFragment fragment = new AeronauticsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public void openImageViewer(final AeronauticsImg image) {
    AnalyticsTracker.trackImageOpened();
    NavigationHelper.showAeronauticsImage(AppApplication.getInstance().getCurrentActivity(), image);
  }

  public void setupViews(final View view) {
    ButterKnife.bind(this, view);
    setHasOptionsMenu(true);
    AnalyticsTracker.trackScreen(titleSection);
    ScreenTracker.setCurrentScreen(titleSection);
    // When the activity has no action bar, the title and up button are skipped.
    if (getBaseActivity().getSupportActionBar() != null) {
      getBaseActivity().getSupportActionBar().setTitle(titleSection);
      getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  protected void loadCmaData() {
    cardTitle.setText(getString(R.string.cma_show_code_qr));
    // The detail must already be in the repository, because nothing here fetches it before its
    // fields are read.
    cmaResponse = CmaRepository.getInstance().getDetailCma();
    ivQrCMAAeronautics.setImageBitmap(QrUtils.toBitmap(cmaResponse.nauticsCMAImages.qr));
    ivIconHeader.setImageResource(R.drawable.ic_aeronautics_icon);
    // The expiration arrives as a UTC timestamp string with milliseconds and is shown as
    // day/month/year only.
    tvAeronauticsCMAExpiration.setText(
        DateUtils.formatDate(
            cmaResponse.expirationDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"));
    // consultingApi holds seconds. Multiplying by 1000L in long arithmetic gives milliseconds, so
    // 1700000000 becomes 1700000000000.
    tvLastUpdate.setText(
        getString(
            R.string.last_updated_text,
            DateUtils.formatTimestamp(
                cmaResponse.consultingApi.longValue() * 1000L, "dd/MM/yyyy HH:mm")));
    tvAeronauticsCmaClass.setText(cmaResponse.classType);
    // The parsed expiry is converted from milliseconds to seconds before the isPast check; for
    // example, 1700000000123 is checked as 1700000000. An expiry not yet past gets the first label
    // and the on icon, and otherwise the second label and the off icon.
    if (!DateUtils.isPast(
        DateUtils.parseCalendar("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", cmaResponse.expirationDate)
            .getTimeInMillis()
            / 1000)) {
      tvStatus.setText("Vigente");
      final Drawable drawable =
          ContextCompat.getDrawable(getContext(), R.drawable.status_on_icon);
      // setCompoundDrawables draws with the drawable's own bounds, so without this 30x30 box the
      // icon would have zero size and not appear.
      drawable.setBounds(0, 0, 30, 30);
      tvStatus.setCompoundDrawables(drawable, null, null, null);
    } else {
      tvStatus.setText("Vencido");
      final Drawable drawable =
          ContextCompat.getDrawable(getContext(), R.drawable.status_off_icon);
      drawable.setBounds(0, 0, 30, 30);
      tvStatus.setCompoundDrawables(drawable, null, null, null);
    }
    // The adapter receives personalData itself, so later changes to that list are what it
    // displays.
    adapter = new AeronauticsAdapter(getContext(), personalData, this);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,
        false));
    recyclerView.setAdapter(adapter);
    CmaRepository.getInstance().reset();
    CmaRepository.getInstance().fetchLicenses(new Response.Listener<AeronauticsResponse>() {
      @Override
      public void onResponse(AeronauticsResponse response) {
        // Both callbacks hide the loading indicator, so it clears whether the request succeeds or
        // fails.
        hideLoading();
        llAeronauticsLicenses.setVisibility(View.VISIBLE);
        // Results replace any rows held from an earlier view of the same instance.
        personalData.clear();
        personalData.addAll(response.results);
        adapter.setItems(personalData);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        hideLoading();
        llAeronauticsLicenses.setVisibility(View.GONE);
      }
    });
  }

  @OnClick(R.id.func_sq)
  public void goToCMACredential() {
    AnalyticsTracker.trackCredentialOpened();
    hideKeyboard();
    NavigationHelper.showCmaCredential(AppApplication.getInstance().getCurrentActivity(), cmaResponse.nauticsCMAImages);
  }

  @OnClick(R.id.header_cv_cma)
  public void onHideKeyboard() {
    hideKeyboard();
    // The expanded state is stored on the response object, not in the fragment, and the body's
    // visibility and the arrow image both follow it.
    cmaResponse.show = !cmaResponse.show;
    flContent.setVisibility(cmaResponse.show ? View.VISIBLE : View.GONE);
    ivArrowCma.setImageResource(cmaResponse.show ? R.drawable.ic_arrow_down : R.drawable.ic_arrow);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupViews(view);
    loadCmaData();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.aeronautics_social_bond_layout;
  }
}
