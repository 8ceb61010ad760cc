/*
 * Lists the user's associated children in a vertical RecyclerView, loads them from
 * AssociatedChildService, and lets the user open a child's detail or start a new association by
 * DNI. onViewCreated binds the views, then builds the list and sends the request, then attaches
 * the touch handler. setupList and setupItemTouch both use the bound RecyclerView, so binding has
 * to come first. The fragment is both the success and the error listener of the request.
 * onResponse fills the adapter and the local list that the tap handler indexes by position.
 */
package ar.gob.selrorel.ui.fragments.associatechildren;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.api.services.AssociatedChildService;
import ar.gob.selrorel.listeners.OnItemClickListener;
import ar.gob.selrorel.helpers.RecyclerItemTouchListener;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.views.adapters.AssociatedChildrenAdapter;
import ar.gob.selrorel.views.navigation.ActivityNavigator2;
import ar.gob.selrorel.models.aasociatechildren.AssociatedChild;
import ar.gob.selrorel.models.aasociatechildren.AssociatedChildrenListResponse;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

public class AssociateAChildFragment extends BaseFragment implements Response.ErrorListener, Response.Listener<AssociatedChildrenListResponse> {

    /*
     * Views
     * */

    @BindString(R.string.title_associate_children)
    protected String title;


    @BindView(R.id.associateChild)
    protected Button associateChild;

    @BindView(R.id.rvAssociatedChildren)
    protected RecyclerView rvAssociatedChildren;

    /**
     * Created in setupList before the request is sent, so it already exists when onResponse calls
     * addItems on it.
     */
    private AssociatedChildrenAdapter adapter;


    /*
     * Data
     * */

    private ArrayList<AssociatedChild> associatedChildren = new ArrayList<>();


    /*
     * Constructor for fragments
     * */
    public static AssociateAChildFragment newInstance() {
        return new AssociateAChildFragment();
    }

    /**
     * Progress stays visible until onResponse or onErrorResponse hides it. Pending service
     * requests are cancelled before the new fetch is issued, and this fragment answers both
     * callbacks.
     */
    private void setupList(){
        showProgress();
        adapter = new AssociatedChildrenAdapter(getContext(), associatedChildren);
        rvAssociatedChildren.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvAssociatedChildren.setAdapter(adapter);

        AssociatedChildService.getInstance().cancelPendingRequests();
        AssociatedChildService.getInstance().getAssociatedChildren(this, this);
    }

    private void setupItemTouch(){

        // Row taps are turned into adapter positions. Swipes reach onItemSwipe, which does
        // nothing.
        rvAssociatedChildren.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(),
                rvAssociatedChildren,
                new OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        // The position indexes associatedChildren, so a tap only maps to a child
                        // after the results have been added.
                        ActivityNavigator2.showAssociatedChildDetail(getBaseActivity(), associatedChildren.get(position), TransitionType.FROM_RIGHT_TO_LEFT.getId());
                    }

                    @Override
                    public void onItemSwipe(View view, int position, float dX, float dY) {

                    }
                }

        ));

    }

    @Override
    public void onResponse(AssociatedChildrenListResponse response) {

        hideProgress();

        // Each result is appended both to the adapter and to associatedChildren, in the same
        // order, because the click handler reads the child from the local list.
        adapter.addItems(response.results);
        associatedChildren.addAll(response.results);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // On failure only the progress indicator is hidden. The list keeps whatever it already
        // showed.
        hideProgress();

        String message = "onResponseError: " + error.toString();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_associate_children;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setupViews binds rvAssociatedChildren, which the next two calls need.
        setupViews(view);
        setupList();
        setupItemTouch();

    }

    /**
     * Opens the DNI entry screen with a right-to-left transition.
     */
    @OnClick(R.id.associateChild)
    public void goToAssociateAChildren(){

        TransitionType transition = TransitionType.FROM_RIGHT_TO_LEFT;
        ActivityNavigator2.showAssociateChildByDni(getBaseActivity(), transition.getId());

    }

    /**
     * Stores the root view and binds the annotated views and the title string. The action bar
     * title and up button are set only when the host activity has an action bar.
     */
    public void setupViews(View view){
        this.rootView = view;
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        if (getBaseActivity().getSupportActionBar() != null) {
            getBaseActivity().getSupportActionBar().setTitle(title);
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);

        }
    }
}
