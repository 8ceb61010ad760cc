/*
 * Shows the outcome of a sent free-pass form, with a procedure number in the title. newInstance
 * stores the send response and the procedure id. After the views are bound, populateViews chooses
 * the number to show and picks either the short message or the long one. Tapping the long message
 * opens a map link.
 */
package ar.gob.selrorel.ui.fragments.procedureFreePass;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.models.freePass.FreePassFormSendResponse;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ProcedureFreePassSuccessFragment extends BaseFragment{

    protected @BindView(R.id.btnGoBack)
    Button btnGoBack;
    protected @BindView(R.id.tvFooter)
    TextView tvFooter;
    protected @BindView(R.id.tvTitleResult)
    TextView tvTitleResult;
    protected @BindView(R.id.messageShortForm)
    TextView messageShortForm;
    protected @BindView(R.id.messageLongForm)
    TextView messageLongForm;
    protected @BindView(R.id.layoutLongForm)
    LinearLayout layoutLongForm;

    /**
     * Send response; only the id of its first result is read.
     */
    private FreePassFormSendResponse response;
    private String idTramite;

    /**
     * Hides the short message, shows the long layout and fills its HTML text. It is called only
     * when the response's id is not "true".
     */
    private void showLongForm() {
        messageShortForm.setVisibility(View.GONE);
        layoutLongForm.setVisibility(View.VISIBLE);
        messageLongForm.setText(Html.fromHtml(getString(R.string.procedure_free_pass_form_success_msg_2)));
    }

    /**
     * Nuevo fragment formulario
     */
    public static ProcedureFreePassSuccessFragment newInstance(FreePassFormSendResponse response, String idTramite) {

        Bundle arguments = new Bundle();
        arguments.putSerializable("free_pass_form_response", response);
        arguments.putString("IDTRAMITE", idTramite);
        ProcedureFreePassSuccessFragment fragment = new ProcedureFreePassSuccessFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_procedure_free_pass_success;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
        populateViews();
    }

    @OnClick(R.id.btnGoBack)
    public void goBack() {
        getBaseActivity().finish();
    }

    @OnClick(R.id.messageLongForm)
    public void showCenterLink() {
        // Opens a fixed map URL through the navigation helper.
        NavigationHelper.openUrl(getBaseActivity(), "https://www.google.com/maps/d/viewer?mid=1gSqKSnevXCmuBUyy78QujsKwFGmXsxcB&hl=es&ll=-31.361891829877777%2C-61.472447&z=5");
    }

    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    public void populateViews() {

        response = (FreePassFormSendResponse) getArguments().getSerializable("free_pass_form_response");
        idTramite = getArguments().getString("IDTRAMITE");

        tvFooter.setText(Html.fromHtml(getString(R.string.procedure_free_pass_form_lbl_question)));

        // "-" stays as the number when the response cannot be read.
        String number = "-";

        // Any exception, such as a null response or an empty results list, is swallowed, which
        // leaves "-" and the short message.
        try {

            // An id equal to "true" (ignoring case) shows the stored procedure id instead; for
            // example, id "TRUE" with idTramite "123" shows 123. Any other id, such as "4567", is
            // shown as it is and switches to the long message.
            if(response.results.get(0).id.equalsIgnoreCase("true")) {
                number = idTramite;
            } else {
                number = response.results.get(0).id;
                showLongForm();
            }

        } catch (Exception e) {

        }

        // The chosen number is formatted into the title string resource and rendered as HTML.
        tvTitleResult.setText(Html.fromHtml(String.format(getString(R.string.procedure_free_pass_form_number_title), number)));
    }
}
