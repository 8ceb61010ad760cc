package ar.gob.selrorel.ui.fragments.turns;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;

import ar.gob.selrorel.R;
import ar.gob.selrorel.api.services.TurnCancelService;
import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.helpers.DialogHelper;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.components.flows.IdentityValidator;
import ar.gob.selrorel.views.navigation.ActivityNavigator2;
import ar.gob.selrorel.models.common.StatusResponse;
import ar.gob.selrorel.models.turns.details.TurnDetailsResult;
import ar.gob.selrorel.models.turns.turns.MultiTurns;
import ar.gob.selrorel.models.turns.turns.Turn;
import ar.gob.selrorel.ui.activities.TurnActivity;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Locale;

/**
 * Shows one of the user's turns and lets the user cancel it. newInstance serializes the Turn into
 * the arguments and onCreate reads it back. If a turn is present, onViewCreated binds the views
 * and calls showDetails, which fills the texts and asks TurnCancelService for the procedure's
 * requirements. The fragment itself is the listener for that request. Cancelling goes dialog, then
 * confirmCancel, then TurnCancelService.cancelTurn, and either statusListener or errorListener
 * ends in showResult. Every network callback first checks isAdded and !isDetached, because a
 * response can arrive after the fragment has left the screen.
 */
public class MyTurnDetailFragment extends BaseFragment implements Response.ErrorListener, Response.Listener<TurnDetailsResult> {

    @BindView(R.id.tv_code)
    TextView tvCode;

    @BindView(R.id.tv_procedure)
    TextView tvProcedure;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_point)
    TextView tvPoint;

    @BindView(R.id.tv_turn_for)
    TextView tvTurnFor;

    @BindView(R.id.tv_requirements)
    TextView tvRequirements;

    @BindView(R.id.tv_how_get)
    TextView tvHowIGet;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.requirements)
    CardView requirements;

    /**
     * Taken from the arguments newInstance sets; read by nearly every method, so the fragment
     * must be created through newInstance.
     */
    private Turn turn;

    /**
     * Only a response code of 200 marks the turn as canceled and opens the result screen. Any
     * other code just hides the loading indicator and leaves this fragment shown.
     */
    private Response.Listener<StatusResponse> statusListener = new Response.Listener<StatusResponse>() {
        @Override
        public void onResponse(StatusResponse response) {
            if (isAdded() && !isDetached()) {
                hideLoading();
                if (response.code == 200) {
                    // The service keeps the canceled turn's position. MyTurnFragment resets it to
                    // -1 in its onDestroy.
                    TurnCancelService.getInstance().setCanceledPosition(turn.position);
                    showResult(false);
                }
            }
        }
    };

    /**
     * A failed cancel request goes to handleStatusError, which shows the result screen in its
     * error form.
     */
    private Response.ErrorListener errorListener = e -> handleStatusError(e);

    /**
     * Runs from the dialog's confirm button. The dialog and button arguments are not used.
     */
    private void confirmCancel(DialogInterface dialogInterface, int i) {
        showLoading();
        TurnCancelService.getInstance().cancelTurn(turn.turnDetails.code, statusListener, errorListener);
    }

    private void handleStatusError(VolleyError e) {
        if (isAdded() && !isDetached()) {
            hideLoading();
            showResult(true);
        }
    }

    /**
     * The Turn is stored as a Serializable under "turn", the key onCreate reads.
     */
    public static MyTurnDetailFragment newInstance(Turn turn) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("turn", turn);
        MyTurnDetailFragment fragment = new MyTurnDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        turn = (Turn) getArguments().getSerializable("turn");
    }

    private void showResult(boolean isError) {
        // Success and failure both end here. This fragment is removed from the base activity, and
        // then the cancel result for the same turn is shown with the error flag.
        IdentityValidator.removeFragment(getBaseActivity(), this);
        ActivityNavigator2.showCancelResult(getFragmentManager(), turn, isError);
    }

    private void showTurnFor() {
        StringBuilder text = new StringBuilder();
        // Joins the people of a multi-turn with " - ". For example, entries N1 L1 and N2 L2 give
        // "N1 L1 - N2 L2", and an empty list leaves the text empty.
        for (MultiTurns multiTurn : turn.turnDetails.fields.multiturns) {
            if (text.length() == 0) {
                text.append(String.format("%s %s", multiTurn.name, multiTurn.lastName));
            } else {
                text.append(String.format(" - %s %s", multiTurn.name, multiTurn.lastName));
            }
        }
        tvTurnFor.setText(text);
    }

    /**
     * Hides both the spinner and the requirements card. It is used when the requirements list is
     * empty and when the request fails.
     */
    private void hideRequirements() {
        progressBar.setVisibility(View.GONE);
        requirements.setVisibility(View.GONE);
    }

    /**
     * Must run before showDetails, because showDetails writes to the fields bound here. The turn
     * must already be set, since its procedure name is logged.
     */
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
        TurnsAnalytics.logTurnDetail(turn.turnDetails.procedure.name);
    }

    @Override
    public void onResponse(TurnDetailsResult response) {
        if (isAdded() && !isDetached()) {
            // The card is shown first and hidden again below if the result list is empty.
            progressBar.setVisibility(View.GONE);
            requirements.setVisibility(View.VISIBLE);
            if (response.result.size() == 0)
                hideRequirements();
            else {
                // Only the first result's requeriment is shown. It is rendered from HTML in legacy
                // mode, and LinkMovementMethod makes its links tappable.
                tvRequirements.setText(HtmlCompat.fromHtml(response.result.get(0).requeriment, HtmlCompat.FROM_HTML_MODE_LEGACY));
                tvRequirements.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    public void showDetails() {
        ((TurnActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.turns_activity_title_detail));
        // Shows only the first piece of the turn code when it is split on "-".
        tvCode.setText(
                StringUtils.split(turn.turnDetails.code, "-")[0]
        );
        tvProcedure.setText(turn.turnDetails.procedure.name);
        // The date is parsed as yyyy-MM-dd, formatted as a long Spanish date, and capitalized. It
        // then goes into the template together with the hour plus "h", so an hour of "10:30"
        // becomes "10:30h".
        tvDate.setText(
                String.format(getString(R.string.turns_date_for_date),
                StringUtils.capitalize(
                    DateUtils.formatDate(turn.turnDetails.date, "yyyy-MM-dd", "EEEE dd 'de' MMMM 'del' yyyy", new Locale("es", "ES"))
                ),
                String.format("%sh", turn.turnDetails.hour)
        ));
        tvPoint.setText(String.format("%s - %s", turn.turnDetails.pointAtention.name, turn.address));
        showTurnFor();
        // The scroll container is looked up in the activity, not in this fragment's view, and
        // reset to the top.
        getActivity().findViewById(R.id.nsv_container).scrollTo(0, 0);
        // Requirements are fetched by procedure id. onResponse and onErrorResponse handle the
        // outcome.
        TurnCancelService.getInstance().requestTurnDetails(turn.turnDetails.procedure.id, this, this);
    }

    @OnClick(R.id.cancel_action)
    public void cancelTurn() {
        TurnsAnalytics.logCancelTurn(turn.turnDetails.procedure.name);
        // The cancel button closes the dialog without any action. The confirm button runs
        // confirmCancel.
        DialogHelper.showConfirmDialog(
            getActivity(),
            getString(R.string.turns_cancel_dialog_title).toUpperCase(),
            getString(R.string.turns_cancel_turn_confirm),
            getString(R.string.cancelar),
            (dialog, which) -> { },
            getString(R.string.turns_cancel_dialog_title),
            (dialog, which) -> confirmCancel(dialog, which),
            true
        );
    }

    @OnClick(R.id.tv_how_get)
    public void howIget() {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        // Latitude and longitude are each wrapped in angle brackets before being placed, with the
        // point's name, into the URI template from resources.
        String latitude = "<" + turn.turnDetails.pointAtention.latitud + ">";
        String longitude = "<" + turn.turnDetails.pointAtention.longitud + ">";
        intent.setData(
                Uri.parse(getContext().getString(R.string.google_maps_how_get_uri, latitude, longitude, turn.turnDetails.pointAtention.name))
        );
        // The chooser lets the user pick which app handles the map intent.
        startActivity(Intent.createChooser(intent, "Launch Maps"));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A failed requirements request hides the card instead of showing an error.
        if (isAdded() && !isDetached())
            hideRequirements();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a turn there is nothing to show.
        if (turn == null)
            return;
        bindViews(view);
        showDetails();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_turn_detail;
    }
}
