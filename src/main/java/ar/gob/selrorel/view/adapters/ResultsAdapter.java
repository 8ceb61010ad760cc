/*
 * Binds COVID test Result rows to the platform's two-line layout and makes a row tappable only
 * when its result reads as positive. The tap uses the owning CovidTestResultFragment's activity to
 * push CovidTestNotifyFragment through FragmentReplacer.
 */
package ar.gob.selrorel.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.models.minhealth.covidTest.Result;
import ar.gob.selrorel.presentation.navigation.FragmentReplacer;
import ar.gob.selrorel.ui.fragments.soltario.CovidTestNotifyFragment;
import ar.gob.selrorel.ui.fragments.soltario.CovidTestResultFragment;

/**
 * The COVID test results, one row each: the result and method, then the date and the centre that
 * reported it. Tapping a positive result opens the notice to close contacts.
 */
public class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.ResultHolder> {

    private final Context context;
    private final List<Result> results;
    /**
     * Held only to reach its activity when a positive row is tapped.
     */
    private final CovidTestResultFragment fragment;

    public ResultsAdapter(Context context, List<Result> results, CovidTestResultFragment fragment) {
        this.context = context;
        this.results = results;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResultHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResultHolder holder, int position) {
        Result result = results.get(position);
        holder.result.setText(result.result + " (" + result.studyMethod + ")");
        holder.detail.setText(result.studyDate + " · " + result.informationCentre);
        // The check lowercases the text and tests the prefix, so "Positivo" and "POSITIVE" both
        // count; a null result counts as not positive.
        boolean positive = result.result != null && result.result.toLowerCase().startsWith("positiv");
        // Setting null on the other rows matters because holders are reused: without it, a row
        // that was once positive would keep its listener after being rebound to a negative result.
        // requireActivity throws if the fragment is detached when the tap happens.
        holder.itemView.setOnClickListener(positive ? v -> FragmentReplacer.navigate(fragment.requireActivity(),
                TransitionType.FROM_RIGHT_TO_LEFT.getId(), CovidTestNotifyFragment.newInstance()) : null);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    static class ResultHolder extends RecyclerView.ViewHolder {
        final TextView result;
        final TextView detail;

        ResultHolder(View view) {
            super(view);
            result = view.findViewById(android.R.id.text1);
            detail = view.findViewById(android.R.id.text2);
        }
    }
}
