/*
 * Collects a child's DNI, sends it to AssociatedChildService, and hands the outcome to the result
 * screen as a status code string. A button click shows progress, cancels pending service requests,
 * and calls associateChild with this fragment as both listeners. On success the fragment passes
 * "200". On failure it passes the HTTP status code, or an empty string when no network response
 * exists. A text watcher keeps the button's enabled state and the field's error message in step
 * with the typed length.
 */
package ar.gob.selrorel.ui.fragments.associatechildren;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import ar.gob.selrorel.R;
import ar.gob.selrorel.api.services.AssociatedChildService;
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
import com.google.android.material.textfield.TextInputLayout;

//Pantalla para ingresar el DNI del Hijo a asociar
public class AssociateAChildrenByDniFragment extends BaseFragment implements Response.ErrorListener, Response.Listener<AssociatedChild> {

    /*
     * Views
     * */

    @BindString(R.string.title_associate_children_result_ok)
    protected String title;

    /**
     * Enabled only while the field holds more than six characters.
     */
    @BindView(R.id.btAssociateChild)
    protected Button btAssociateChild;

    @BindView(R.id.tilDniChild)
    protected TextInputLayout tilDniChild;

    @BindView(R.id.etDniChild)
    protected EditText etDniChild;

    /*
     * Constructor for fragments
     * */
    public static AssociateAChildrenByDniFragment newInstance() {
        return new AssociateAChildrenByDniFragment();
    }



    /**
     * Delegates to the shared service instance. It is called when the view is created and again
     * before each send.
     */
    public void cancelPendingRequests() {
        AssociatedChildService.getInstance().cancelPendingRequests();
    }

    @Override
    public void onResponse(AssociatedChild associatedChild) {

        hideProgress();
        //Llamo a la pantalla de resultado y le mando 200 (el resultado)
        ActivityNavigator2.showAssociateChildResult(getBaseActivity(), "200", TransitionType.FROM_RIGHT_TO_LEFT.getId());

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Progress is hidden before navigating to the result screen.
        hideProgress();

        /*
         * Código de error (vacío si no hubo respuesta del servidor).
         * */
        String errorCode = error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : "";

        //Llamo a la pantalla de resultado y le mando el código de error
        ActivityNavigator2.showAssociateChildResult(getBaseActivity(), errorCode, TransitionType.FROM_RIGHT_TO_LEFT.getId());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_associate_children_by_dni;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews(view);
        // Runs after the views are bound, clearing requests left pending when this screen opens.
        cancelPendingRequests();

    }

    /*
    * Envía el DNI del hijo a asociar
    * */
    @OnClick(R.id.btAssociateChild)
    public void saveDataAssociatedChildren(){

        // Progress appears first, then pending requests are cancelled. The field text is sent as
        // typed, with no trimming or numeric parsing.
        showProgress();
        cancelPendingRequests();
        AssociatedChildService.getInstance().associateChild(etDniChild.getText().toString(), this, this);

    }

    public void setupViews(View view){
        this.rootView = view;
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        if (getBaseActivity().getSupportActionBar() != null) {
            getBaseActivity().getSupportActionBar().setTitle(title);
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);

        }
        // Initial state for text already in the field: seven or more characters enable the button.
        btAssociateChild.setEnabled(etDniChild.length() > 6);

        // afterTextChanged runs last on every edit, so its checks decide the final state. For
        // example, "12345" shows the error and keeps the button disabled. "123456" shows no error
        // but keeps the button disabled. "1234567" clears the error and enables the button.
        etDniChild.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                btAssociateChild.setEnabled(i1 > 6);
                tilDniChild.setError(charSequence.length() < 6 ? "el valor debe ser al menos 1000000" : null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tilDniChild.setError(charSequence.length() < 6 ? "el valor debe ser al menos 1000000" : null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button needs more than six characters, while the error appears below six.
                btAssociateChild.setEnabled(editable.length() > 6);
                tilDniChild.setError(editable.length() < 6 ? "el valor debe ser al menos 1000000" : null);
            }
        });
    }
}
