/*
 * Shows the outcome of a child association as either a success panel or a failure panel whose
 * title depends on the status code. newInstance passes the code in and also stores it in the
 * arguments. onViewCreated restores it from the arguments when the field is null, then showResult
 * picks the panel. The buttons lead to the children list, to a new DNI entry, back through goBack,
 * or to the activity's close. onResponse and onErrorResponse apply the same panel switching when
 * the fragment is used as a service callback.
 */
package ar.gob.selrorel.ui.fragments.associatechildren;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.views.navigation.ActivityNavigator2;
import ar.gob.selrorel.models.aasociatechildren.AssociatedChild;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Pantalla que indica si la asociación de un hijo fue exitosa o falló.
 */

public class AssociateAChildResultFragment extends BaseFragment implements Response.ErrorListener, Response.Listener<AssociatedChild> {

    /*
     * Views
     * */

    @BindString(R.string.title_associate_children_result_ok)
    protected String title;
    /**
     * Failure title used when the code is "400".
     */
    @BindString(R.string.title_associate_children_result_fail_dni_not_match)
    protected String titleFailDniNotMatch;
    /**
     * Failure title for every other non-200 code, including an empty one.
     */
    @BindString(R.string.title_associate_children_result_fail_error)
    protected String titleFailError;

    @BindView(R.id.llAssociationChildSuccessful)
    protected LinearLayout llAssociationChildSuccessful;

    @BindView(R.id.llAssociationChildFail)
    protected LinearLayout llAssociationChildFail;

    @BindView(R.id.tvErrorTitle)
    protected TextView tvErrorTitle;

    @BindView(R.id.goToSeeAsociatechildren)
    protected Button goToSeeAsociatechildren;

    @BindView(R.id.associateAnotherChild)
    protected Button associateAnotherChild;

    @BindView(R.id.btnTryAgain)
    protected Button btnTryAgain;

    @BindView(R.id.goToHome)
    protected Button goToHome;

    /*
     * Data
     * */
    String responseCode;
    /**
     * Argument key under which newInstance stores the code and onViewCreated reads it back.
     */
    private static final String ARG_RESPONSE_CODE = "responseCode";


    /*
     * Constructor for fragments
     * */
    public static AssociateAChildResultFragment newInstance(String responseCode) {
        // responseCode is set here and also kept in the arguments so it survives recreation.
        // showResult calls equals on it, so it must be non-null by the time the view is created.
        AssociateAChildResultFragment fragment = new AssociateAChildResultFragment();
        fragment.responseCode = responseCode;
        Bundle args = new Bundle();
        args.putString(ARG_RESPONSE_CODE, responseCode);
        fragment.setArguments(args);

        return fragment;
    }

    @OnClick(R.id.goToHome)
    public void setGoToHome(){
        // Delegates to the host activity's close method.
        getBaseActivity().close();
    }

    @OnClick(R.id.goToSeeAsociatechildren)
    public void goToSeeAssociatedChildren(){

        TransitionType transition = TransitionType.FROM_RIGHT_TO_LEFT;
        // Opens the associated children list with a right-to-left transition.
        ActivityNavigator2.showAssociatedChildren(getBaseActivity(), transition.getId());

    }

    @OnClick(R.id.associateAnotherChild)
    public void goToAssociatedAnotherChild(){

        TransitionType transition = TransitionType.FROM_RIGHT_TO_LEFT;
        // Opens the DNI entry screen again so another child can be associated.
        ActivityNavigator2.showAssociateChildByDni(getBaseActivity(), transition.getId());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_result_associate_children;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews(view);
        // A fragment rebuilt by the system starts with a null field, so the code is read back from
        // the arguments before showResult dereferences it.
        if (responseCode == null && getArguments() != null) {
            responseCode = getArguments().getString(ARG_RESPONSE_CODE);
        }
        showResult();

    }

    @OnClick(R.id.btnTryAgain)
    public void tryAgain(){
        // Delegates to BaseFragment's goBack.
        goBack();
    }

    /**
     * Codes are compared as text. "200" shows the success panel. "400" shows the failure panel
     * with titleFailDniNotMatch. Any other value, such as "500" or an empty string, shows the
     * failure panel with titleFailError.
     */
    public void showResult(){

        /*
        * Según el código de respuesta del servicio muestro el resultado correspondiente.
        * */
        if(responseCode.equals("200")){
            llAssociationChildSuccessful.setVisibility(View.VISIBLE);
            llAssociationChildFail.setVisibility(View.GONE);
        }else{

            tvErrorTitle.setText(responseCode.equals("400") ? titleFailDniNotMatch : titleFailError);
            llAssociationChildSuccessful.setVisibility(View.GONE);
            llAssociationChildFail.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onResponse(AssociatedChild associatedChild) {

        // Any successful response switches to the success panel. The returned child itself is not
        // read.
        hideProgress();

        llAssociationChildSuccessful.setVisibility(View.VISIBLE);
        llAssociationChildFail.setVisibility(View.GONE);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        hideProgress();

        /*
         * Código de error (vacío si no hubo respuesta del servidor).
         * */
        String errorCode = error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : "";

        /*
         * Dependiendo el código de error seteo el texto.
         * */
        tvErrorTitle.setText(errorCode.equals("400") ? titleFailDniNotMatch : titleFailError);
        // Same panel switch as the failure branch of showResult. An empty code falls to
        // titleFailError.
        llAssociationChildSuccessful.setVisibility(View.GONE);
        llAssociationChildFail.setVisibility(View.VISIBLE);

    }

    /**
     * Stores the root view and binds the annotated fields and strings. Action bar title and up
     * button are set only when the host activity has an action bar.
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
