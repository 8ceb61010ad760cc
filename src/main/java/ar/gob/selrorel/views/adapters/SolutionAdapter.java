/*
 * Lists the possible ConsumerDefenseSolution entries as multiple-choice rows and keeps the current
 * claim's solution list, reached through the ClaimManager singleton, in step with the check marks.
 * Each click toggles the row and removes the solution from the claim, then adds it back only when
 * the row is now checked. It then shows or hides the expectation field, depending on whether the
 * last entry of the list is chosen. The claim must exist before construction, because the
 * constructor already reads it.
 */
package ar.gob.selrorel.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import ar.gob.selrorel.managers.ClaimManager;
import ar.gob.selrorel.models.minprod.ConsumerDefenseSolution;

/**
 * The solutions a claimant may ask for, each a check box; the checked ones are the claim's
 * solutions. The last one ("other") asks for the expectation in words.
 */
public class SolutionAdapter extends RecyclerView.Adapter<SolutionAdapter.SolutionHolder> {

    private final List<ConsumerDefenseSolution> solutions;
    /**
     * Shown only while the list's last solution is in the claim, and hidden otherwise.
     */
    private final TextInputLayout expectation;

    public SolutionAdapter(List<ConsumerDefenseSolution> solutions, TextInputLayout expectation) {
        this.solutions = solutions;
        this.expectation = expectation;
        showExpectation();
    }

    /**
     * Looked up again on every call rather than kept, so it follows whatever claim ClaimManager
     * holds at that moment.
     */
    private List<ConsumerDefenseSolution> chosen() {
        return ClaimManager.getInstance().getClaim().getSolutions();
    }

    private void showExpectation() {
        // The solutions list must not be empty: with none, size() - 1 is -1 and get throws.
        expectation.setVisibility(chosen().contains(solutions.get(solutions.size() - 1)) ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public SolutionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SolutionHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final SolutionHolder holder, int position) {
        final ConsumerDefenseSolution solution = solutions.get(position);
        // The model keeps a reference to whichever row last bound it.
        solution.checkbox = holder.checkbox;
        holder.checkbox.setText(solution.name);
        holder.checkbox.setChecked(chosen().contains(solution));
        holder.checkbox.setOnClickListener(v -> {
            // Removing first and re-adding only when checked means a checked row leaves one entry
            // for a solution the claim held once, and an unchecked row removes that entry.
            holder.checkbox.toggle();
            chosen().remove(solution);
            if (holder.checkbox.isChecked()) {
                chosen().add(solution);
            }
            showExpectation();
        });
    }

    @Override
    public int getItemCount() {
        return solutions.size();
    }

    static class SolutionHolder extends RecyclerView.ViewHolder {
        final CheckedTextView checkbox;

        SolutionHolder(View view) {
            super(view);
            checkbox = (CheckedTextView) view;
        }
    }
}
