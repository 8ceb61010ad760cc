/*
 * Lists the summer movement permissions carried inside a credential. newInstance packs the
 * credential into the fragment arguments. Once the view exists, loadPermissions copies the
 * permissions from the credential's extra payload into a list that the RecyclerView adapter also
 * holds. The RecyclerView is set up after loading, so the list starts out filled.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.views.adapters.SummerPermissionAdapter;
import ar.gob.selrorel.models.soltario.Credential2;
import ar.gob.selrorel.models.summermovementpermission.SummerMovementPermission;
import ar.gob.selrorel.models.summermovementpermission.SummerPermissionResponse;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class SummerPermissionListFragment extends CredentialDetailFragment2 {

  @BindView(R.id.recyclerView)
  protected RecyclerView mRecyclerView;
  SummerPermissionResponse response;
  private SummerPermissionAdapter adapter;
  /**
   * Created once and handed to the adapter by reference, so loadPermissions must change it in
   * place rather than reassign it.
   */
  private List<SummerMovementPermission> permissions = new ArrayList<>();

  private void setupRecyclerView() {
    adapter = new SummerPermissionAdapter(getContext(), permissions);
    // A fixed size tells RecyclerView that changes to the items do not resize the RecyclerView
    // itself.
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setAdapter(adapter);
  }

  public static SummerPermissionListFragment newInstance(Credential2 credential) {
    SummerPermissionListFragment fragment = new SummerPermissionListFragment();
    Bundle args = new Bundle();
    args.putSerializable("credential", credential);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_summer_permission_list;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Loading first means the new adapter already sees the items, so no change notification is
    // needed.
    loadPermissions();
    setupRecyclerView();
  }

  /**
   * Requires credential.extra to be a SummerPermissionResponse. Any other type throws
   * ClassCastException, and a null list in it throws NullPointerException. Running this again on a
   * recreated view replaces the items already in the same list.
   */
  protected void loadPermissions() {
    response = (SummerPermissionResponse) credential.extra;
    permissions.clear();
    permissions.addAll(response.summerMovementPermissions);
  }
}
