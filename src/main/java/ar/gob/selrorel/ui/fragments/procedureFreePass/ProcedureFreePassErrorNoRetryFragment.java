/*
 * Shows a final free-pass error with an optional server message and one button that closes the
 * activity. newInstance stores the message in the arguments. onViewCreated binds the views first,
 * and then setupViews reads the message, wires the button and fills in the texts.
 */
package ar.gob.selrorel.ui.fragments.procedureFreePass;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ProcedureFreePassErrorNoRetryFragment extends BaseFragment {

    /**
     * Closes the activity; its click listener is set in setupViews rather than through an
     * annotation.
     */
    protected @BindView(2131361985)
    Button btnGoBack;
    protected @BindView(R.id.tvFooter)
    TextView tvFooter;
    protected @BindView(R.id.tvMessage)
    TextView tvMessage;

    /**
     * May be null or empty, in which case tvMessage keeps the visibility it has in the layout.
     */
    private String message;

    /**
     * Nuevo fragment formulario
     */
    public static ProcedureFreePassErrorNoRetryFragment newInstance(String message) {

        Bundle arguments = new Bundle();
        arguments.putString("MESSAGE", message);
        ProcedureFreePassErrorNoRetryFragment fragment = new ProcedureFreePassErrorNoRetryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_procedure_free_pass_error_no_retry;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
        setupViews();
    }

    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Setup Views
     */
    public void setupViews() {

        message = getArguments().getString("MESSAGE");

        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBaseActivity().finish();
            }
        });

        // Only a non-empty message makes tvMessage visible and sets its text; otherwise the view
        // stays as the layout declares it.
        if (message != null && !message.isEmpty()) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        }

        // Uses the same footer question text as the other free-pass screens, rendered from HTML.
        tvFooter.setText(Html.fromHtml(getString(R.string.procedure_free_pass_form_lbl_question)));
    }
}
