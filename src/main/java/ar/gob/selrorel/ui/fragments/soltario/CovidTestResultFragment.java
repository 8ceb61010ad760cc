/*
 * Lists a person's COVID test results with the newest first, or shows a no-results card when the
 * list is empty. newInstance stores the serializable response in the arguments under "new_symbol".
 * onViewCreated binds the views and sets up the action bar in setupViews, then populateResults
 * reads the response back, sorts it and hands it to ResultsAdapter. This order is required because
 * populateResults toggles the bound card and RecyclerView.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.view.adapters.ResultsAdapter;
import ar.gob.selrorel.models.minhealth.covidTest.CovidTestResponse;
import ar.gob.selrorel.models.minhealth.covidTest.Result;
import ar.gob.selrorel.ui.fragments.BaseFragment2;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class CovidTestResultFragment extends BaseFragment2<CovidTestResponse> {

    @BindView(R.id.test_rv)
    protected RecyclerView mRecyclerViewTest;

    @BindView(R.id.cv_no_results)
    protected CardView cvNoResults;

    private ResultsAdapter adapter;
    private CovidTestResponse response;

    public static CovidTestResultFragment newInstance(CovidTestResponse results) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("new_symbol", results);

        CovidTestResultFragment fragment = new CovidTestResultFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void populateResults(){
        // Reads back the response that newInstance stored, so the key and the cast must match what
        // it wrote.
        response = (CovidTestResponse) getArguments().getSerializable("new_symbol");
        // An empty list shows only the card, and the RecyclerView gets no adapter.
        if (response.results.isEmpty()){
            cvNoResults.setVisibility(View.VISIBLE);
            mRecyclerViewTest.setVisibility(View.GONE);
        } else {
            // A single result is already in order, so the sort is skipped.
            if(response.results.size()>1) {
                Collections.sort(response.results, new Comparator<Result>() {
                    public int compare(Result result, Result t1) {
                        // Sorts by studyDate in ascending order as yyyy-MM-dd, and a value that
                        // fails to parse compares as equal to the other. For example, values with
                        // months 01 and 03 in the same year compare negative, so month 01 comes
                        // first.
                        SimpleDateFormat dates=new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date d1=dates.parse(result.studyDate);
                            Date d2=dates.parse(t1.studyDate);
                            return d1.compareTo(d2);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        return 0;
                    }
                });
                // Reversing the ascending sort puts the newest result first. Results that compared
                // as equal also end up in reversed relative order.
                Collections.reverse(response.results);
            }
            cvNoResults.setVisibility(View.GONE);
            mRecyclerViewTest.setVisibility(View.VISIBLE);
            // The adapter is created after sorting, so the list it receives is already in its
            // final order.
            adapter = new ResultsAdapter(getContext(), response.results, this);
            mRecyclerViewTest.setHasFixedSize(false);
            mRecyclerViewTest.setNestedScrollingEnabled(false);
            mRecyclerViewTest.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerViewTest.setAdapter(adapter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_covid_test_result;
    }

    public void setupViews(View view) {
        ButterKnife.bind(this, view);

        setHasOptionsMenu(true);
        if (getBaseActivity().getSupportActionBar() == null) return;
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getBaseActivity().getSupportActionBar().setTitle(getString(R.string.profile_title_new));
        getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews(view);

        populateResults();
    }
}
