/*
 * Shows the outcome of cancelling a turn and lets the user retry the cancellation or go back.
 * onCreate reads the turn and the failed flag from the arguments. onViewCreated binds the views
 * and draws the outcome. retry sends a new cancel request through TurnCancelService, with this
 * fragment as both the success and the error listener. Either callback sets failed and redraws
 * through updateView, which is the only place the screen changes and which must not run before
 * onViewCreated has bound the views.
 */
package ar.gob.selrorel.ui.fragments.turns;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ar.gob.selrorel.R;
import ar.gob.selrorel.api.services.TurnCancelService;
import ar.gob.selrorel.models.common.StatusResponse;
import ar.gob.selrorel.models.turns.turns.Turn;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TurnsCancelResultFragment extends BaseFragment implements Response.ErrorListener, Response.Listener<StatusResponse> {

    @BindView(R.id.imIcon)
    ImageView imIcon;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvSubtitle)
    TextView tvSubtitle;

    @BindView(R.id.btnRetry)
    Button btnRetry;

    @BindView(R.id.background)
    LinearLayout background;

    private Turn turn;
    private boolean failed;

    /**
     * Each call also logs a cancel success or error analytics event, so redrawing after the view
     * is recreated logs the outcome again.
     */
    private void updateView() {
        // The outcome shown is kept in the arguments, so a recreated fragment shows it again.
        getArguments().putBoolean("failed", failed);
        if (failed) {
            TurnsAnalytics.logCancelError();
            tvTitle.setText(R.string.result_cancel_failed_title);
            tvSubtitle.setText(R.string.result_cancel_failed_subtitle);
            imIcon.setImageResource(R.drawable.result_error);
            btnRetry.setVisibility(View.VISIBLE);
        } else {
            TurnsAnalytics.logCancelSuccess();
            tvTitle.setText(R.string.result_cancel_success_title);
            tvSubtitle.setText("");
            imIcon.setImageResource(R.drawable.result_cancel_success);
            btnRetry.setVisibility(View.GONE);
            background.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_rectangle_green));
        }
    }

    /**
     * The turn and the outcome go in the arguments, so a fragment the system recreates keeps them.
     */
    public static TurnsCancelResultFragment newInstance(Turn turn, boolean failed) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("turn", turn);
        arguments.putBoolean("failed", failed);
        TurnsCancelResultFragment fragment = new TurnsCancelResultFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // retry needs the turn later for its turnDetails code.
        turn = (Turn) getArguments().getSerializable("turn");
        failed = getArguments().getBoolean("failed");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_turns_cancel_result;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The attachment check stops a response that arrives after the user has left from touching
        // views or arguments; hideLoading closes the indicator that retry opened.
        if (isAdded() && !isDetached()) {
            hideLoading();
            failed = true;
            updateView();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        updateView();
    }

    @OnClick(R.id.btnRetry)
    public void retry() {
        TurnsAnalytics.logRetryCancel();
        // The loading indicator stays until onResponse or onErrorResponse hides it.
        showLoading();
        TurnCancelService.getInstance().cancelTurn(turn.turnDetails.code,
                this,
                this);
    }

    @OnClick(R.id.returnButton)
    public void returnMyTurns() {
        // Logs which outcome the user leaves from before navigating back.
        if (failed) {
            TurnsAnalytics.logReturnAfterError();
        } else {
            TurnsAnalytics.logReturnAfterSuccess();
        }
        goBack();
    }

    @Override
    public void onResponse(StatusResponse response) {
        if (isAdded() && !isDetached()) {
            hideLoading();
            // Only a status code of 200 counts as a cancelled turn; any other code, such as 500,
            // shows the failure screen with the retry button.
            if (response.code == 200) {
                failed = false;
                updateView();
            } else {
                failed = true;
                updateView();
            }
        }
    }
}
