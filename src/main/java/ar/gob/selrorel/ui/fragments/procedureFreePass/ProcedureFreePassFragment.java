/*
 * Starts the free-pass procedure for a vehicle patent: it shows the patent, looks up any existing
 * free-pass form for it, and only then enables the confirm button. newInstance stores the patent
 * and a Symbol in the arguments, and loadData restores them after the views are bound. The lookup
 * runs only with a network connection and a logged-in session. A 404 opens the not-found screen
 * and other failures open the error screen. A successful response decides whether confirm leads to
 * a pending form, a consulted form or a new one, while the return button goes home at any time.
 */
package ar.gob.selrorel.ui.fragments.procedureFreePass;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.api.services.FreePassService;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.NetworkUtils;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.navigation.procedures.FreePassNavigator;
import ar.gob.selrorel.models.freePass.FreePassResponse;
import ar.gob.selrorel.models.symbol.Symbol;
import ar.gob.selrorel.ui.activities.ProcedureFreePassActivity;
import ar.gob.selrorel.ui.fragments.soltario.BaseFormFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProcedureFreePassFragment extends BaseFormFragment {

    private Symbol symbol;
    /**
     * Patent taken from the arguments; it is shown in tvDomain and sent to the lookup.
     */
    private String patent;

    protected @BindView(R.id.tvDomain)
    TextView tvDomain;

    protected @BindView(R.id.btnConfirmData)
    Button btnConfirmData;
    protected @BindView(R.id.btnReturn)
    Button btnReturn;

    /**
     * Retornar la vista
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_procedure_free_pass;
    }

    /**
     * NO se necesita token a este servicio
     */
    @Override
    protected boolean isAuthRequired() {
        // Even so, loadData checks the session itself and skips the lookup when nobody is logged
        // in.
        return false;
    }

    /**
     * Nuevo fragment formulario
     */
    public static ProcedureFreePassFragment newInstance(String patent, Symbol symbol) {

        Bundle arguments = new Bundle();
        arguments.putString("free_pass_patent", patent);
        arguments.putSerializable("free_pass_symbol_data", symbol);
        ProcedureFreePassFragment fragment = new ProcedureFreePassFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
        loadData();

        // Confirm stays disabled until a lookup succeeds, because setupConfirmButton needs the
        // response. With no connection, no session or a failed lookup, it is never enabled.
        btnConfirmData.setEnabled(false);

        btnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves the procedure for the home screen whether or not the lookup has finished.
                NavigationHelper.goToHome(getActivity(), true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Cargar data para consultar servicio
     */
    public void loadData() {
        patent = getArguments().getString("free_pass_patent");
        symbol = (Symbol) getArguments().getSerializable("free_pass_symbol_data");

        tvDomain.setText(patent);

        // The check casts the host to ProcedureFreePassActivity, so any other host activity throws
        // here.
        if (getActivity() != null) {
            if ((((ProcedureFreePassActivity) getActivity()).getSupportActionBar() != null)) {
                getBaseActivity().getSupportActionBar().setTitle(getResources().getString(R.string.free_pass));
            }
        }

        // When offline, only the no-connection alert is shown and no lookup is made.
        if (NetworkUtils.isConnected()) {

            // Without a session nothing is requested and no progress appears, so confirm stays
            // disabled.
            if (SessionManager.getInstance().isLoggedIn()) {

                // Shown only while the lookup runs; its callbacks dismiss it.
                showProgress();
                FreePassService.getInstance().fetchFreePass(patent,
                        new Response.Listener<FreePassResponse>() {
                            @Override
                            public void onResponse(FreePassResponse response) {
                                dismissProgress();
                                setupConfirmButton(response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                dismissProgress();
                                // A 404 opens the not-found screen. A null networkResponse,
                                // meaning there was no HTTP reply (for example a timeout), falls
                                // to the generic error branch along with any other status.
                                if (error.networkResponse != null && error.networkResponse.statusCode == 404) {
                                    FreePassNavigator.openNotFound(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId());
                                } else {
                                    // An empty message is passed, so the error screen has no
                                    // server text to show.
                                    FreePassNavigator.openError((ProcedureFreePassActivity) getActivity(), "", TransitionType.FROM_RIGHT_TO_LEFT.getId());
                                }
                            }
                        });
            }

        } else {
            getBaseActivity().showNoConnectionAlert();
        }
    }

    /**
     * Configuar boton confirmar
     */
    private void setupConfirmButton(final FreePassResponse freePassResponse) {

        // Each successful lookup replaces the listener, so the latest response decides where
        // confirm leads.
        btnConfirmData.setEnabled(true);
        btnConfirmData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the first entry of freePassFormData is read. If exist is true, status
                // "pendiente" opens that form by id and "consultado" passes the whole entry. Any
                // other status, or exist false, opens a new form with the entry's id; for example,
                // exist=false with status "pendiente" still goes to the new form.
                if (freePassResponse.freePassFormData.get(0).exist && freePassResponse.freePassFormData.get(0).status.equals("pendiente")) { //Existe un formulario pendiente
                    FreePassNavigator.openPendingForm(getBaseActivity(), freePassResponse.freePassFormData.get(0).id, TransitionType.FROM_RIGHT_TO_LEFT.getId());
                } else if (freePassResponse.freePassFormData.get(0).exist && freePassResponse.freePassFormData.get(0).status.equals("consultado")) { //Existe un formulario consultado
                    //Redirigir a la pantalla de consultado
                    FreePassNavigator.openConsultedForm(getBaseActivity(), freePassResponse.freePassFormData.get(0), TransitionType.FROM_RIGHT_TO_LEFT.getId());
                } else { //No existe formulario, genero uno nuevo
                    //Redirigir a nuevo formulario
                    FreePassNavigator.openNewForm(getBaseActivity(), freePassResponse.freePassFormData.get(0).id, TransitionType.FROM_RIGHT_TO_LEFT.getId());
                }
            }
        });
    }

    /**
     * Routes the base form fragment's loading hook to the same progress indicator used around the
     * lookup.
     */
    @Override
    public void showLoading() {
        showProgress();
    }
}
