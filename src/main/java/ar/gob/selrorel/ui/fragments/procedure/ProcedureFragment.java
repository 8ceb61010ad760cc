/*
 * Shows the user's procedures and credentials in a recycler view, plus cards for a symbol request,
 * a subsidy page and a free pass. onViewCreated binds the views, sets up the action bar and
 * analytics, builds the list from the procedure repository and asks the profile repository whether
 * the digital DNI terms are active. The list is built once more on the first onResume that finds a
 * validated user, which also hides the validation prompt. Tapping the onboarding info icon sends
 * acceptance of the digital DNI terms and, on success, loads the digital DNI and moves the
 * adapter's entry to its loading or loaded state.
 */
package ar.gob.selrorel.ui.fragments.procedure;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.AppStateManager;
import ar.gob.selrorel.data.managers.ProcedureRepository;
import ar.gob.selrorel.data.managers.ProfileRepository;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.data.managers.SymbolManager;
import ar.gob.selrorel.listeners.OnItemClickListener;
import ar.gob.selrorel.listeners.ResponseCallback;
import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.helpers.DialogHelper;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.NetworkUtils;
import ar.gob.selrorel.helpers.RecyclerItemTouchListener;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.components.adapters.ProcedureAdapter2;
import ar.gob.selrorel.models.procedures.Procedure;
import ar.gob.selrorel.models.symbol.Symbol;
import ar.gob.selrorel.models.termsAndConditions.TermAndConditionResult;
import ar.gob.selrorel.models.termsAndConditions.TermsAndConditionsDigitalDni;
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
 * Fragmento con el listado de trámites del usuario
 */
public class ProcedureFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Validation prompt; onResume sets its visibility from the session on every resume.
     */
    @BindView(R.id.llValidationContent)
    protected LinearLayout llValidationContent;

    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;

    @BindString(R.string.app_full_name)
    protected String title;

    @BindString(R.string.fra_tramites_news_section)
    protected String titleSection;

    @BindView(R.id.btnAskSymbol)
    protected Button btnAskSymbol;

    @BindView(R.id.btnGoToSubsidy)
    protected Button btnGoToSubsidy;

    @BindView(R.id.btnAskFreePass)
    protected Button btnAskFreePass;

    @BindView(R.id.cvSymbol)
    protected CardView cvSymbol;

    @BindView(R.id.cvFreePass)
    protected CardView cvFreePass;

    /**
     * Adaptador de la lista de trámites
     */
    private ProcedureAdapter2 procedureAdapter;

    /**
     * Lista con los trámites habilitados
     */
    private List<Procedure> procedures = new ArrayList<>();

    /**
     * Indica si ya se cargó el contenido una vez que el usuario se validó
     */
    private boolean detailsLoaded = false;

    /**
     * DNI pre-seleccionado
     */
    private String preselectedDni;

    /**
     * Nombre de la sección actual
     */
    String sectionLabel = "Mis tramites";

    /**
     * Método para la inicialización de la vista.
     * @param rootView - view
     */
    private void initializeView(View rootView) {
        // Binding must come first, since the lines below read bound strings such as title and
        // titleSection.
        ButterKnife.bind(this, rootView);

        setHasOptionsMenu(true);

        // The screen view name is formatted from the app name and this section's label.
        analyticsHelper.trackScreenView(getString(R.string.google_output_screen_view_title, title, sectionLabel));

        // getSupportActionBar can return null, so the title and up button are set only when a bar
        // exists.
        if (getBaseActivity().getSupportActionBar() != null) {
            getBaseActivity().getSupportActionBar().setTitle(titleSection);
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Método para llevar al fragmento para la validación de identidad.
     */
    @OnClick(R.id.btnShowDniWithPhoto)
    void goToValidationIdentity() {
        // Records the validation start under this section's label before leaving for the
        // validation screen.
        eventTracker.trackValidationStart(sectionLabel);
        NavigationHelper.goToIdentityValidation(getBaseActivity(), false);
    }

    /**
     * Método para manejar el botón Aceptar de los términos y condiciones para el DNI Digital
     */
    private void acceptTermsAndConditions(View rootView, TermAndConditionResult response) {
        // Only a response whose isActive equals true, ignoring case, enables and loads the digital
        // DNI; a null response or any other value just hides the loader.
        if (response != null && response.isActive.equalsIgnoreCase("true")) {
            AppStateManager.getInstance().setDigitalDniEnabled(true);
            // The DNI to load comes from the clicked view's tag, which must hold a String or the
            // cast throws.
            AppStateManager.getInstance().loadDigitalDni((String) rootView.getTag(), new ResponseCallback() {
                @Override
                public void onError(Object response) {
                    // The callback can arrive after the fragment has left its activity, so views
                    // and resources are touched only while it is still added.
                    if(isAdded() && !isDetached()) {

                        hideLoading();
                        // On load failure the DNI entry goes back to a loading label and the terms
                        // are sent again as not accepted; only a reply whose isActive is false
                        // disables the digital DNI, and send errors are ignored.
                        procedureAdapter.setLoadingState(CredentialType.DNI_DIGITAL, ProcedureFragment.this.getString(R.string.loading_label));
                        TermsAndConditionsDigitalDni termsAndConditionsDigitalDni = new TermsAndConditionsDigitalDni(false);
                        ProfileRepository.getInstance().sendDigitalDniTerms(termsAndConditionsDigitalDni, result -> {
                            if (result != null && result.isActive.equalsIgnoreCase("false")) {
                                AppStateManager.getInstance().setDigitalDniEnabled(false);
                            }
                        }, error -> {});
                    }
                }

                @Override
                public void onSuccess(Object response) {

                    if(isAdded() && !isDetached()) {
                        hideLoading();
                        // Credentials are refreshed in the app state before the adapter marks the
                        // digital DNI entry as loaded.
                        AppStateManager.getInstance().updateCredentials();
                        //Notifica al adaptador que el DNI digital se cargó correctamente.
                        procedureAdapter.setLoadedState(CredentialType.DNI_DIGITAL, "");
                        eventTracker.onDigitalDniLoaded();
                        analyticsHelper.trackConsentAccepted();
                    }
                }
            });
        } else {
            hideLoading();
        }
    }

    /**
     * Muestra el mensaje de error.
     * @param error
     */
    private void showErrorDialog(VolleyError error) {
        // The trace is printed and the loader hidden even when the fragment is detached; only the
        // dialog needs it to be added.
        error.printStackTrace();

        hideLoading();

        if (!isAdded()) {
            return;
        }

        // Shows a fixed feedback message, not the error's own text, with a button that only closes
        // the dialog.
        DialogHelper.showAlert(getBaseActivity(), getString(R.string.dialog_title_attention), getString(R.string.trn_feedback_title), getString(R.string.accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Crea una instancia del fragmento con un DNI pre-cargado
     * @param prefilledDni de tipo String
     * @return ProcedureFragment
     */
    public static ProcedureFragment newInstance(String prefilledDni) {
        ProcedureFragment fragment = new ProcedureFragment();
        // The DNI is set directly on the new instance; setupContent hands it to the adapter when
        // it is not empty.
        fragment.preselectedDni = prefilledDni;
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // This fragment is given to the adapter when it is built; here only clicks from the
        // onboarding info icon act, and other ids are ignored.
        if (view.getId() == R.id.ivInfoOnboarding) {
            eventTracker.onDigitalDniRequested();
            analyticsHelper.trackConsentStart();

            // The loader stays up until acceptTermsAndConditions, showErrorDialog or the DNI load
            // callback hides it.
            showLoading();
            //Se envían los términos y condiciones del DNI Digital
            TermsAndConditionsDigitalDni termsAndConditions = new TermsAndConditionsDigitalDni(true);
            ProfileRepository.getInstance().sendDigitalDniTerms(termsAndConditions, result -> {
                // The clicked view is passed on so its tag can name the DNI to load.
                acceptTermsAndConditions(view, result);

            }, error -> {
                showErrorDialog(error);
            });
        }
    }

    /**
     * Método para realizar la carga de los elementos.
     */
    private void setupContent() {
        // Each call rebuilds the list, from a copy of the repository's, and creates a new adapter.
        // It runs from onViewCreated and once more from onResume after the user is validated.
        procedures = new ArrayList<>(ProcedureRepository.getInstance().getProcedures());
        procedureAdapter = new ProcedureAdapter2(getBaseActivity(), procedures, this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(procedureAdapter);

        //Remove the DNI Digital card if the user is not validated
        if (!SessionManager.getInstance().isValidated()) {
            // For an unvalidated session the digital DNI entry is removed from the local list and
            // from the adapter, at the position the adapter reports.
            int index = procedureAdapter.getPosition(CredentialType.DNI_DIGITAL);
            procedures.remove(index);
            procedureAdapter.removeItem(index);
        }

        //set DNI prefilled
        if (StringUtils.isNotEmpty(preselectedDni)) {
            // The preselected DNI goes to the adapter's digital DNI entry only after the list has
            // been built.
            procedureAdapter.setPrefilledDni(CredentialType.DNI_DIGITAL, preselectedDni);
        }

        // Each of these button listeners checks connectivity at click time and shows the
        // activity's no-connection alert when offline.
        btnAskSymbol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isConnected()) {
                    NavigationHelper.goToSymbolRequest(getBaseActivity());
                } else {
                    getBaseActivity().showNoConnectionAlert();
                }
            }
        });

        btnGoToSubsidy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isConnected()) {
                    // Opens the subsidies web page with an ACTION_VIEW intent, which the system
                    // routes to an app that can show it.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.argentina.gob.ar/subsidios"));
                    getContext().startActivity(intent);
                } else {
                    getBaseActivity().showNoConnectionAlert();
                }
            }
        });

        //cvSymbolo visibility
        cvSymbol.setVisibility(SessionManager.getInstance().isValidated() ? View.VISIBLE : View.GONE);

        btnAskFreePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isConnected()) {
                    // A validated user is required because the symbol is fetched by DNI number;
                    // when online but unvalidated, the click does nothing.
                    if (SessionManager.getInstance().isValidated()) {
                        // The fetched symbol is passed to the free pass screen; a failed fetch
                        // shows a service error alert instead.
                        SymbolManager.getInstance().getSymbol(SessionManager.getInstance().getUser().dniNumber, new Response.Listener<Symbol>() {
                            @Override
                            public void onResponse(Symbol response) {
                                NavigationHelper.goToFreePass(getBaseActivity(), response);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                DialogHelper.showAlert(getBaseActivity(), null, ProcedureFragment.this.getString(R.string.symbolo_check_service_error), ProcedureFragment.this.getString(R.string.accept), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        });
                    }
                } else {
                    getBaseActivity().showNoConnectionAlert();
                }

            }
        });

        //Opción de Pase-libre
        cvFreePass.setVisibility(SessionManager.getInstance().isValidated() ? View.VISIBLE : View.GONE);

    }

    /**
     * Método para agregar el evento de Click.
     */
    public void setupRecyclerTouchListener() {
        //Touch listener for the items of the list
        mRecyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(),
                mRecyclerView,
                new OnItemClickListener() {
                    @Override
                    public void onItemTouch(View view, int position, float dx, float dy) {

                    }

                    @Override
                    public void onItemClick(View view, int position) {

                    }
                }));

    }

    @Override
    public void onResume() {
        // Set on every resume from the session, but the block below hides it again on the first
        // resume that finds a validated user.
        llValidationContent.setVisibility(SessionManager.getInstance().shouldShowValidation() ? View.VISIBLE : View.GONE);
        // Runs at most once per fragment instance: the flag is set before setupContent, so later
        // resumes never rebuild the list again.
        if (!detailsLoaded && SessionManager.getInstance().getUser() != null && SessionManager.getInstance().getUser().isUserValidated()) {
            //Ocultar botón de validar
            llValidationContent.setVisibility(View.GONE);
            detailsLoaded = true;
            // Builds a fresh list and adapter under the current session, so the digital DNI entry
            // is kept once the session counts as validated.
            setupContent();
        }
        super.onResume();
        // Tracked on every resume, whether or not the list was rebuilt.
        eventTracker.trackProceduresView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeView(view);
        setupRecyclerTouchListener();
        setupContent();

        // Here the check is exact and case-sensitive, unlike the case-insensitive one after
        // sending terms, and a null result disables the integration.
        ProfileRepository.getInstance().getDigitalDniTermsStatus(result -> {
            boolean enableIntegration = result != null && result.isActive.equals("true");
            AppStateManager.getInstance().setDigitalDniEnabled(enableIntegration);
        }, error -> {
            if (error.networkResponse != null) {
                int code = error.networkResponse.statusCode;
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_procedure;
    }
}
