/*
 * Confirmation screen shown after a child is unassociated. It shows a title and disables the
 * action bar's home and up entries, so the Home button is the on-screen way out, and that button
 * closes the whole hosting activity.
 */
package ar.gob.selrorel.ui.fragments.associatechildren;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import ar.gob.selrorel.R;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class UnassociateAChildResultFragment extends BaseFragment {
    @BindString(R.string.sel_unlink_result_title)
    protected String title;
    @BindView(R.id.go_to_home)
    protected Button goToHome;
    
    public static UnassociateAChildResultFragment newInstance() {
        UnassociateAChildResultFragment instance = new UnassociateAChildResultFragment();
        return instance;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView(view);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_unassociate_a_child_result;
    }

    @OnClick(R.id.go_to_home)
    public void setGoToHome() {
        // Closes the base activity instead of popping back, so the user does not return to the
        // details of the child just removed.
        getBaseActivity().close();
    }

    public void setupView(View view) {
        rootView = view;
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        if (getBaseActivity().getSupportActionBar() != null) {
            getBaseActivity().getSupportActionBar().setTitle(title);
            // Up and home are turned off so the action bar offers no path back to the screens of
            // the removed child.
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
    }
}
