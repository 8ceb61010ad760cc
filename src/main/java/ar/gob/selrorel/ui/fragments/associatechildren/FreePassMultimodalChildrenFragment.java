/*
 * Shows an associated child's multimodal free pass as a one-item credential list. The factory
 * keeps the child and the free pass response in fields. onViewCreated binds the views, then
 * setupList builds a Credential2 from them and hands the list to CredentialAdapter2. getFreePass
 * exposes the stored response.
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
import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.models.aasociatechildren.AssociatedChild;
import ar.gob.selrorel.models.freepassmultimodalPBA.FreePassMultimodalPBA;
import ar.gob.selrorel.models.soltario.Credential2;
import ar.gob.selrorel.ui.activities.BaseSectionsActivity;
import ar.gob.selrorel.ui.fragments.BaseCredentialFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class FreePassMultimodalChildrenFragment extends BaseCredentialFragment<Credential2>{
    
    private List<Credential2> credentials =new ArrayList<>();
    private CredentialAdapter2 adapter;
    private Credential2 credential=null;
    @BindView(R.id.list_items)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.tv_not_available)
    protected TextView tvNotAvailable;
    private AssociatedChild child;
    /**
     * Received from the factory and used as-is. A null value makes setupList throw when it reads
     * the expiration.
     */
    private FreePassMultimodalPBA freePass;

    
    public static FreePassMultimodalChildrenFragment newInstance(AssociatedChild child, FreePassMultimodalPBA freePass) {
        FreePassMultimodalChildrenFragment instance = new FreePassMultimodalChildrenFragment();
        instance.child=child;
        instance.freePass=freePass;
        return instance;
    }
    
    public FreePassMultimodalPBA getFreePass() {
        return freePass;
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
        CredentialType newCredentialType = CredentialType.FREE_PASS_MULTIMODAL;
        // The expiration is reformatted from yyyy-MM-dd to dd/MM/yyyy before it goes into the
        // credential.
        this.credential = new Credential2<>(newCredentialType.getId(), newCredentialType.getTitle(),  child.name, DateUtils.changeFormat(freePass.expiration,"yyyy-MM-dd","dd/MM/yyyy"), "", child.name, newCredentialType,child.idNumber,child.surname);
        // Keeps the full free pass response on the credential, beyond the fields passed to the
        // constructor.
        credential.extra = freePass;
        // Emptying the list first guarantees it holds only this one credential, even if setupList
        // runs more than once.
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
