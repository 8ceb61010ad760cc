/*
 * Shows the signed-in user's work credentials in three lists: one locally built CUIL card, SRT
 * credentials and AFIP credentials, the latter two arriving through onCredentialsLoaded.
 * onViewCreated binds the views, then setupCredentials builds the three adapters and registers the
 * fragment with CredentialService and BusManager; onDestroyView removes both registrations.
 * loadCuilConstancy asks ApiClient for a CUIL constancy and saves it as a PDF once storage
 * permissions and the base64 payload check out. onCredentialsLoaded relies on artAdapter and
 * afipAdapter, which setupCredentials creates only for a logged-in session.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.api.ApiClient;
import ar.gob.selrorel.api.managers.BusManager;
import ar.gob.selrorel.data.services.CredentialService;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.common.adapters.CredentialAdapter2;
import ar.gob.selrorel.helpers.AppApplication;
import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.helpers.FileHelper;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.PermissionHelper;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.helpers.ToastHelper;
import ar.gob.selrorel.models.soltario.Credential2;
import ar.gob.selrorel.models.soltario.Profile;
import ar.gob.selrorel.rest.services.responses.CuilConstancyResponse;
import ar.gob.selrorel.ui.fragments.BaseCredentialFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

public class MyWorkFragment extends BaseCredentialFragment<Credential2> {

    // views
    @BindView(R.id.cl_validation_content)
    protected ConstraintLayout clValidationContent;

    @BindView(R.id.rv_recycler_view)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.rv_recycler_view_art)
    protected RecyclerView mRecyclerViewArt;

    @BindView(R.id.rv_recycler_view_afip)
    protected RecyclerView mRecyclerViewAfip;

    @BindView(R.id.tv_mis_aportes_title)
    protected TextView misAportesTitle;

    @BindView(R.id.tv_art_title)
    protected TextView artTitle;

    @BindString(R.string.tag_my_work)
    protected String titleSection;

    /**
     * The ART and AFIP adapters are each built over their own list.
     */
    private List<Credential2> cuilCredentials = new ArrayList<>();
    /**
     * Backs artAdapter, which receives credentials whose batch starts with an SRT credential.
     */
    private List<Credential2> extraCredentials = new ArrayList<>();
    /**
     * Backs afipAdapter, which receives credentials whose batch starts with an AFIP credential.
     */
    private List<Credential2> afipCredentials = new ArrayList<>();

    /**
     * Taken from the application singleton when the fragment object is constructed, not from the
     * fragment's host.
     */
    private Context appContext = AppApplication.getInstance().getApplicationContext();

    private CredentialAdapter2 cuilAdapter;
    private CredentialAdapter2 artAdapter;
    private CredentialAdapter2 afipAdapter;

    private Credential2 cuilCredential = null;

    /**
     * Read once at construction; requestCuilConstancy uses this snapshot, while setupCredentials
     * reads the profile from SessionManager again.
     */
    private Profile profile = SessionManager.getInstance().getProfile();

    /**
     * Progress is shown before the asynchronous call, and both the success and error callbacks
     * hide it again.
     */
    private void requestCuilConstancy(){
        showProgress();
        ApiClient.getInstance().getCuilConstancy(
                StringUtils.normalize(profile.lastName),
                StringUtils.normalize(profile.firstName),
                profile.birthdate,
                profile.getDni(),
                "29",
                profile.gender,
                this::onCuilConstancyResponse,
                this::onCuilConstancyError
        );

    }

    private void onCuilConstancyResponse(final CuilConstancyResponse cuilConstancyResponse){
        hideProgress();
        // A missing response or a missing encoded constancy ends in the generic error toast.
        if(cuilConstancyResponse!=null && cuilConstancyResponse.constanciaCodificada!=null){

            // When a permission is missing the method only requests it; the download is not
            // retried here, so the user has to ask again.
            if(PermissionHelper.hasReadStoragePermission()){
                if(PermissionHelper.hasWriteStoragePermission()){
                    // The payload is checked as base64 before saving, and saveBase64Pdf reports
                    // success as a boolean that picks the toast.
                    if(StringUtils.isValidBase64(cuilConstancyResponse.constanciaCodificada)){
                        boolean isConstanciaDownload = FileHelper.saveBase64Pdf(getContext(), cuilConstancyResponse.constanciaCodificada);
                        if(isConstanciaDownload){
                            ToastHelper.show(getBaseActivity(), "Se ha descargado Constancia_Cuil.pdf correctamente");
                        }else{
                            ToastHelper.show(getBaseActivity(), "Ocurrio un error al intentar descargar el certificado");
                        }
                    }else{
                        ToastHelper.show(getBaseActivity(), "Ocurrio un error al intentar descargar el certificado");
                    }
                }else{
                    getBaseActivity().permissionHelper.requestWriteStoragePermission();
                }
            }else{
                getBaseActivity().permissionHelper.requestReadStoragePermission();
            }

        }else{
            ToastHelper.show(getBaseActivity(), "Ocurrio un error al intentar descargar el certificado");
        }
    }

    /**
     * Network failures show the same message as the other failure paths, so the user cannot tell
     * them apart.
     */
    private void onCuilConstancyError(final VolleyError error){
        hideProgress();
        ToastHelper.show(getBaseActivity(), "Ocurrio un error al intentar descargar el certificado");
    }

    public static MyWorkFragment newInstance() {
        return new MyWorkFragment();
    }

    private void registerBusListener(){
        BusManager.getInstance().addListener(this);
    }

    /**
     * Both registrations are undone in onDestroyView.
     */
    private void registerCredentialListener(){
        CredentialService.getInstance().addListener(this);
    }

    public void loadCuilConstancy(){
        requestCuilConstancy();
    }

    /**
     * Must run before setupCredentials, which uses the bound RecyclerViews and layout.
     */
    public void setupView(View view){

        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);

        if(getBaseActivity().getSupportActionBar()!=null){
            getBaseActivity().getSupportActionBar().setTitle(titleSection);
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }



    public void setupCredentials(){
        if(SessionManager.getInstance().isLoggedIn()) {

            // The subtitle is the session profile's CUIL formatted through a placeholder string,
            // and the two hyphen placeholders fill the remaining text slots.
            cuilCredential = new Credential2<>(
                    CredentialType.CUIL_CONSTANCY.getId(),
                    appContext.getString(R.string.id_cuil),
                    appContext.getString(R.string.my_work_card_title),
                    appContext.getString(R.string.placeholder_id_number, SessionManager.getInstance().getProfile().getCuil()),
                    appContext.getString(R.string.placeholder_hyphen),
                    appContext.getString(R.string.placeholder_hyphen),
                    CredentialType.CUIL_CONSTANCY
            );
            // Each call replaces the CUIL card, so calling this twice on the same instance
            // shows a single card.
            cuilCredentials.clear();
            cuilCredentials.add(cuilCredential);

            // Adapters are recreated on every call, while the SRT and AFIP lists they wrap are
            // never cleared by this method.
            cuilAdapter = new CredentialAdapter2(getContext(), cuilCredentials, this);
            // Stable ids let RecyclerView match rows to items across notifyDataSetChanged.
            cuilAdapter.setHasStableIds(true);
            artAdapter = new CredentialAdapter2(getContext(), extraCredentials, this);
            artAdapter.setHasStableIds(true);
            afipAdapter = new CredentialAdapter2(getContext(), afipCredentials, this);
            afipAdapter.setHasStableIds(true);

            // Fixed size tells RecyclerView that content changes do not resize the list view
            // itself.
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(cuilAdapter);

            mRecyclerViewArt.setHasFixedSize(true);
            mRecyclerViewArt.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerViewArt.setAdapter(artAdapter);

            mRecyclerViewAfip.setHasFixedSize(true);
            mRecyclerViewAfip.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerViewAfip.setAdapter(afipAdapter);

            // Listeners are registered only for a logged-in session, while onDestroyView removes
            // them in every case.
            registerCredentialListener();
            registerBusListener();
        }

        // The validation banner follows the session flag whether or not the user is logged in.
        clValidationContent.setVisibility(SessionManager.getInstance().shouldShowValidation() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCredentialsLoaded(List<Credential2> credentials) {

        // The parent handles the batch first, even if the fragment is no longer added.
        super.onCredentialsLoaded(credentials);

        // After detachment the views and adapters may no longer be usable, so the update stops
        // here.
        if(!isAdded() || isDetached()){
            return;
        }

        if(credentials!=null && credentials.size()>0){
            // The whole batch goes to one adapter, chosen by its first element; a list [SRT, AFIP]
            // is added entirely to the ART adapter, and a batch starting with any other type is
            // ignored.
            if(credentials.get(0).credentialType == CredentialType.SRT){
                for (Credential2 credential: credentials) {
                    // An index of -1 means the credential is new and is appended; otherwise it
                    // replaces the existing row, so reloading a credential does not duplicate it.
                    final int index = artAdapter.indexOf(credential);
                    if(index==-1) {
                        artAdapter.add(credential);
                    }else{
                        artAdapter.replace(index, credential);
                    }
                }
            }else if(credentials.get(0).credentialType == CredentialType.AFIP){
                for (Credential2 credential: credentials) {
                    final int index = afipAdapter.indexOf(credential);
                    if(index==-1) {
                        afipAdapter.add(credential);
                    }else{
                        afipAdapter.replace(index, credential);
                    }
                }
            }
        }

        // Both adapters are refreshed even when the batch touched only one or was empty.
        artAdapter.notifyDataSetChanged();
        afipAdapter.notifyDataSetChanged();

        // Section titles are only ever made visible here and are never hidden again.
        if(artAdapter.getItemCount()>0){
            artTitle.setVisibility(View.VISIBLE);
        }

        if(afipAdapter.getItemCount()>0){
            misAportesTitle.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.bt_validation_identity})
    void goToValidationIdentity(){
        // Analytics and tracking are logged before navigation starts.
        analytics.logValidateIdentityClick();
        tracker.trackValidateIdentity();
        NavigationHelper.goToIdentityValidation(getBaseActivity(), false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_work;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setupView binds the views before setupCredentials uses them.
        super.onViewCreated(view,savedInstanceState);
        setupView(view);
        setupCredentials();
        getBaseActivity().setInputModeKeyboard();
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed before the view is torn down, so no credential or bus callback
        // arrives after it is gone.
        BusManager.getInstance().removeListener(this);
        CredentialService.getInstance().removeListener(this);
        super.onDestroyView();
    }
}
