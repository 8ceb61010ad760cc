/*
 * Shows an associated child's CUD as a single-entry credential list and saves its PDF to storage.
 * The factory stores the child and the CUD response in fields. onViewCreated binds the views, then
 * setupList turns the first CUD result into a Credential2 and attaches it to the list through
 * CredentialAdapter2. downloadCud later reads the PDF data from that credential's extra field, so
 * it relies on setupList having run first.
 */
package ar.gob.selrorel.ui.fragments.associatechildren;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.common.adapters.CredentialAdapter2;
import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.helpers.FileHelper;
import ar.gob.selrorel.helpers.PermissionHelper;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.helpers.ToastHelper;
import ar.gob.selrorel.models.aasociatechildren.AssociatedChild;
import ar.gob.selrorel.models.soltario.Credential2;
import ar.gob.selrorel.models.minhealth.newcud.NewCudData;
import ar.gob.selrorel.models.minhealth.newcud.NewCudResponse;
import ar.gob.selrorel.ui.activities.BaseSectionsActivity;
import ar.gob.selrorel.ui.fragments.BaseCredentialFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class CudChildrenFragment  extends BaseCredentialFragment<Credential2>{
    
    /**
     * Always rebuilt to hold exactly one credential; setupList clears it before adding.
     */
    private List<Credential2> credentials =new ArrayList<>();
    private CredentialAdapter2 adapter;
    /**
     * Built by setupList; downloadCud reads it, and it is null until the list has been set up.
     */
    private Credential2 credential=null;
    @BindView(R.id.list_items)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.tv_not_available)
    protected TextView tvNotAvailable;
    private AssociatedChild child;
    private NewCudResponse cudResponse;

    public static CudChildrenFragment newInstance(AssociatedChild child,NewCudResponse cudResponse ) {
        CudChildrenFragment instance = new CudChildrenFragment();
        instance.child=child;
        instance.cudResponse=cudResponse;
        return instance;
    }

    public void downloadCud() {
        // Casts extra to NewCudData, which setupList stored there; before setupList runs,
        // credential is null and this line throws.
        String pdfImage = ((NewCudData) credential.extra ).pdfImage;
        // Asks for read permission first and write permission second, one request per call. The
        // user has to trigger the download again once both are granted.
        if (!PermissionHelper.hasReadPermission()) {
            getBaseActivity().permissionHelper.requestReadPermission();
        } else if (!PermissionHelper.hasWritePermission()) {
            getBaseActivity().permissionHelper.requestWritePermission();
        }else{
            // An empty PDF value saves nothing and shows no message. The toast appears only when
            // savePdf reports success.
            if (StringUtils.isNotEmpty(pdfImage)) {
                if (FileHelper.savePdf(getContext(), pdfImage))
                    ToastHelper.show(getBaseActivity(), "Se ha descargado cud.pdf correctamente");
            }
        }
    }

    public NewCudResponse getCudResponse() {
        return cudResponse;
    }

    public void setupView(View view) {
        rootView = view;
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        if (getBaseActivity().getSupportActionBar() != null) {
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public void setupList() {
        ((BaseSectionsActivity) getActivity()).getSupportActionBar().setTitle(child.name+" "+child.surname);
        CredentialType newCredentialType = CredentialType.NEW_CUD;
        // Only the first entry of results is used. An empty results list throws
        // IndexOutOfBoundsException here, so the caller must pass a response with at least one
        // result.
        this.credential = new Credential2<>(newCredentialType.getId(), newCredentialType.getTitle(),  child.name, cudResponse.results.get(0).expiration, "", child.name, newCredentialType,child.idNumber,child.surname);
        // Stores the whole first result so downloadCud can later cast it back and read pdfImage.
        credential.extra = cudResponse.results.get(0);
        // Clearing first keeps a single entry if the view is recreated and setupList runs again on
        // the same instance.
        credentials.clear();
        credentials.add(credential);
        adapter = new CredentialAdapter2(getContext(), credentials,this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView(view);
        setupList();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_children_credential;
    }
    
}
