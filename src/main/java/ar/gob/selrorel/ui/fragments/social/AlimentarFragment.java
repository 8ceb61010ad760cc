/*
 * Shows the details of one social program: an index from the fragment arguments selects an entry
 * in the ProgramRepository singleton. From that entry it fills the action bar title, the bank and
 * subscription period texts, and a vertical list of payments. onViewCreated runs setupViews before
 * bindProgram, because ButterKnife must fill the view fields before bindProgram writes to them.
 * Taps on payment rows come back to onClick. When BrowserHelper.isAvailable() returns true,
 * onClick records a call through PreferencesHelper and dials a fixed number through IntentHelper.
 */
package ar.gob.selrorel.ui.fragments.social;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.helpers.PreferencesHelper;
import ar.gob.selrorel.R;
import ar.gob.selrorel.a.w.ProgramRepository;
import ar.gob.selrorel.helpers.BrowserHelper;
import ar.gob.selrorel.helpers.IntentHelper;
import ar.gob.selrorel.i.a.PaymentsAdapter;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

public class AlimentarFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.items)
    RecyclerView items;

    @BindView(R.id.bank)
    TextView bank;

    @BindView(R.id.create_at)
    TextView createAt;
    private int programIndex;
    private PaymentsAdapter adapter;

    /**
     * The index is stored under the same key that bindProgram reads back, so the two strings must
     * stay identical.
     */
    public static AlimentarFragment newInstance(int index) {
        AlimentarFragment fragment = new AlimentarFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index_socia_benefit", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindProgram() {
        // Without arguments nothing is bound and the list gets no adapter. The stored index must
        // be within the range of getPrograms(), or each get call throws.
        if (getArguments() != null) {
            programIndex = getArguments().getInt("index_socia_benefit");
            if (getBaseActivity().getSupportActionBar()!=null) getBaseActivity().getSupportActionBar().setTitle(ProgramRepository.getInstance().getPrograms().get(programIndex).program);
            bank.setText(ProgramRepository.getInstance().getPrograms().get(programIndex).bank);
            createAt.setText(ProgramRepository.getInstance().getPrograms().get(programIndex).subscriptionPeriod);
            adapter = new PaymentsAdapter(ProgramRepository.getInstance().getPrograms().get(programIndex).payments);
            // Setting this fragment as the adapter's clickListener is what routes payment row taps
            // to onClick.
            adapter.clickListener = this;
            // Fixed size lets RecyclerView skip a relayout of itself when the adapter contents
            // change.
            items.setHasFixedSize(true);
            items.setItemAnimator(new DefaultItemAnimator());
            items.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            items.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            items.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View view) {
        if (BrowserHelper.isAvailable()) {
            PreferencesHelper.trackCall(ProgramRepository.getInstance().getPrograms().get(0).program);
            IntentHelper.call(getActivity(), "08002223294");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first so that bindProgram finds the fields set.
        setupViews(view);
        bindProgram();
    }

    protected void setupViews(View view) {
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        if (getBaseActivity().getSupportActionBar()!=null) {
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_social_program_detail;
    }


}
