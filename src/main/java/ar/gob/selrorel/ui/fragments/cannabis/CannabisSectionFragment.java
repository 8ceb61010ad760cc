/*
 * Shows the cannabis credentials stored in preferences under the key "cannabis" as a vertical
 * list, and downloads a credential's PDF when asked. When the view is created, setupView binds the
 * views and sets up the action bar. Then loadCredentials reads the stored response.
 * buildCredentials turns each tramite of the first result into a Credential that carries the
 * tramite as its extra. The adapter receives this fragment as its callback. downloadCredential
 * later casts that extra back to read the PDF URL and role.
 */
package ar.gob.selrorel.ui.fragments.cannabis;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.helpers.FileHelper;
import ar.gob.selrorel.helpers.PermissionHelper;
import ar.gob.selrorel.helpers.PreferencesManager;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.helpers.ToastHelper;
import ar.gob.selrorel.views.adapters.CredentialAdapter;
import ar.gob.selrorel.models.soltario.Credential;
import ar.gob.selrorel.models.minhealth.cannabis.CannabisNew;
import ar.gob.selrorel.models.minhealth.cannabis.CannabisNewResponse;
import ar.gob.selrorel.ui.fragments.BaseFragment2;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class CannabisSectionFragment extends BaseFragment2<Credential> {

    /**
     * A single list is reused across builds: it is cleared and refilled, then handed to the
     * adapter.
     */
    private List<Credential> credentials = new ArrayList<>();
    /**
     * Replaced on each build with the tramites of the first result's credential.
     */
    private List<CannabisNew.Tramite> tramites = new ArrayList<>();
    @BindView(R.id.rvCannabisCredentials)
    protected RecyclerView rvCannabisCredentials;
    private CredentialAdapter adapter;
    /**
     * Bound from the invitations string and shown as the action bar title by setupView.
     */
    @BindString(R.string.invitations)
    protected String title;

    public static CannabisSectionFragment newInstance() {
        return new CannabisSectionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cannabis;
    }

    /**
     * All the work runs on the calling thread, so the loading indicator covers only the read, the
     * build and the adapter setup.
     */
    private void loadCredentials() {
        showLoading();
        CannabisNewResponse cannabisResponse = PreferencesManager.getInstance().getObject("cannabis", CannabisNewResponse.class);
        adapter = new CredentialAdapter(getContext(), buildCredentials(cannabisResponse), this);
        rvCannabisCredentials.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvCannabisCredentials.setAdapter(adapter);
        hideLoading();
    }

    /**
     * Only the first result is read, so the stored response must hold at least one result with a
     * credential. Each Credential gets the CANNABIS type's id and title plus the tramite's
     * fechaFinVigencia. With three tramites, three credentials come back, each pointing to its own
     * tramite, and all share the response's consultingApi and the person's nroDoc.
     */
    private List<Credential> buildCredentials(CannabisNewResponse response) {
        tramites = response.results.get(0).credencial.tramites;
        credentials.clear();
        for (int t = 0; t < tramites.size(); t++) {
            Credential credential = new Credential<>(CredentialType.CANNABIS.getId(), CredentialType.CANNABIS.getTitle(), "", tramites.get(t).fechaFinVigencia, "", "", CredentialType.CANNABIS, false);
            tramites.get(0).consultingApi = response.consultingApi;
            tramites.get(t).consultingApi = response.consultingApi;
            tramites.get(t).dni = response.results.get(0).credencial.persona.nroDoc;
            // The tramite travels as extra so that downloadCredential can cast it back and read
            // credencialPdf and rol.
            credential.extra = tramites.get(t);
            credentials.add(credential);
        }
        return credentials;
    }

    /**
     * Write permission is checked before read permission, and only the first missing one is
     * requested; nothing downloads in that call, so the user must tap again after granting. An
     * invalid URL is ignored without feedback. The file is named with rol in lower case, and the
     * toast, shown only when FileHelper reports a started download, uses it in upper case.
     */
    public void downloadCredential(Credential credential) {
        CannabisNew.Tramite t = (CannabisNew.Tramite) credential.extra;
        String downloadUrl = t.credencialPdf;
        // Check permissions
        if (!PermissionHelper.hasWritePermission()) {
            getBaseActivity().permissionHelper.requestWritePermission();
        } else if (!PermissionHelper.hasReadPermission()) {
            getBaseActivity().permissionHelper.requestReadPermission();
        } else if (StringUtils.isValidUrl(downloadUrl)) {
            // Download pdf
            boolean hasStarted = FileHelper.downloadFile(getContext(), downloadUrl, t.rol.toLowerCase());
            if (hasStarted) {
                ToastHelper.show(getBaseActivity(), getString(R.string.start_downloading_file, t.rol.toUpperCase()));
            }
        }
    }

    /**
     * Must run before loadCredentials, because binding is what assigns rvCannabisCredentials and
     * title.
     */
    public void setupView(View view) {
        rootView = view;
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        // Title and up navigation are set only when the activity has a support action bar.
        if (getBaseActivity().getSupportActionBar() != null) {
            getBaseActivity().getSupportActionBar().setTitle(title);
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView(view);
        loadCredentials();
    }
}
