package ar.gob.selrorel.ui.fragments.turns;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.api.services.TurnCancelService;
import ar.gob.selrorel.listeners.OnItemClickListener;
import ar.gob.selrorel.helpers.IntentHelper;
import ar.gob.selrorel.helpers.RecyclerItemTouchListener;
import ar.gob.selrorel.i.a.TurnsAdapter;
import ar.gob.selrorel.views.navigation.ActivityNavigator2;
import ar.gob.selrorel.models.turns.turns.Turn;
import ar.gob.selrorel.models.turns.turns.TurnsResult;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's turns. onViewCreated binds the views and then sets up the action bar, the list
 * and row taps. setupList uses the turns cached in the TurnCancelService singleton when there are
 * any, and otherwise requests them with this fragment as listener. showTurns copies the turns into
 * the adapter's list and stores them back in the cache. updateEmptyView fades a message in or out
 * for the empty and error cases. Tapping a row opens that turn's detail. onDestroy resets the
 * service's canceled position.
 */
public class MyTurnFragment extends BaseFragment implements Response.ErrorListener, Response.Listener<TurnsResult> {

  @BindString(R.string.my_turns_title) protected String titleSection;

  @BindView(R.id.items) RecyclerView items;
  @BindView(R.id.emptyView) LinearLayout emptyView;
  @BindView(R.id.turns) LinearLayout turns;
  @BindView(R.id.tv_message) TextView message;
  @BindView(R.id.progressBar) ProgressBar progressBar;

  private TurnsAdapter adapter;
  /**
   * The same list instance is handed to the adapter, so showTurns changes it in place and then
   * notifies the adapter.
   */
  private List<Turn> turnList = new ArrayList<>();

  public static MyTurnFragment newInstance() {
    return new MyTurnFragment();
  }

  private void setupList() {
    adapter = new TurnsAdapter(getContext(), turnList);
    items.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    items.setAdapter(adapter);
    TurnsAnalytics.logMyTurns();

    // A null or empty cache triggers a request. As a result, a user with no turns gets a new
    // request each time the list opens.
    if (TurnCancelService.getInstance().getTurns()==null || TurnCancelService.getInstance().getTurns().size()==0) TurnCancelService.getInstance().requestTurns(this, this);
    else showTurns(TurnCancelService.getInstance().getTurns());
  }

  private void showTurns(List<Turn> turns) {
    hideLoading();
    turnList.clear();
    // Clearing first makes turnList equal to the given turns, with no entries left from an earlier
    // call.
    turnList.addAll(turns);
    adapter.notifyDataSetChanged();
    // Storing the turns in the service lets the next opening of this screen skip the request.
    TurnCancelService.getInstance().setTurns(turns);
    progressBar.setVisibility(View.GONE);
    // The turns container is only ever made visible here. An empty result leaves its visibility as
    // it was.
    if (turnList.size()>0) this.turns.setVisibility(View.VISIBLE);
    updateEmptyView(adapter == null || turnList.isEmpty(), false);
  }

  private void setupItemClickListener() {
    items.addOnItemTouchListener(new RecyclerItemTouchListener(
        getActivity(), items, new OnItemClickListener() {

      @Override
      public void onItemClick(View view, int position) {
          TurnsAnalytics.logTurnSelected();
        // The position indexes turnList, which holds the rows in the same order the adapter shows
        // them.
        ActivityNavigator2.showTurnDetail(getFragmentManager(), turnList.get(position));
      }

      @Override
      public void onItemLongClick(View view, int position, float x, float y) {
      }
    }));
  }

  private void updateEmptyView(boolean show, boolean error) {

    // Returns early only when the fragment is both not added and detached.
    if (!isAdded() && isDetached()) return;

    if (emptyView != null && getActivity() != null) {
        // The refresh message appears only for an empty list without an error. For example,
        // updateEmptyView(true, true) after a failed request shows the error text.
        message.setText(turnList.size()==0 && !error ? R.string.turns_empty_list_with_refresh : R.string.turns_empty_error);
        // Showing fades in. Hiding fades out and uses INVISIBLE, but only when the view is
        // currently visible.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), show ? android.R.anim.fade_in : android.R.anim.fade_out);
        if (show) {
            emptyView.setAnimation(animation);
            emptyView.setVisibility(View.VISIBLE);
        } else if (emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setAnimation(animation);
            emptyView.setVisibility(View.INVISIBLE);
        }
    }
  }

  private void setupActionBar() {
    if (getBaseActivity().getSupportActionBar() != null) {
      getBaseActivity().getSupportActionBar().setTitle(titleSection);
      getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
  }


  @Override
  public void onResponse(TurnsResult response) {
    if (isAdded() && !isDetached()) showTurns(response.result);
  }

  @OnClick(R.id.bt_action)
  public void goToTurn() {
    TurnsAnalytics.logRequestTurn();
    // Opens the web page for requesting a turn through IntentHelper.
    IntentHelper.openUrl(getActivity(), "https://mi.argentina.gob.ar/turnos");
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    if (isAdded() && !isDetached()) {
      // On failure the spinner is hidden and the empty view shows the error message.
      progressBar.setVisibility(View.GONE);
      updateEmptyView(true, true);
    }
  }

  @Override
  public void onDestroy() {
    // Clears the canceled position that MyTurnDetailFragment records after a successful cancel.
    TurnCancelService.getInstance().setCanceledPosition(-1);
    super.onDestroy();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fields are bound before the setup calls, because each of them uses bound views.
    ButterKnife.bind(this, view);
    setupActionBar();
    setupList();
    setupItemClickListener();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_my_turns;
  }
}
