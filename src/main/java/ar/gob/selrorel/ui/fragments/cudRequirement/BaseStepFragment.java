package ar.gob.selrorel.ui.fragments.cudRequirement;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.DialogHelper;
import ar.gob.selrorel.ui.fragments.BaseFragment;

/**
 * Base of the CUD requirement steps: the host's loader, radio groups filled from string arrays,
 * and the send template (validate, then submit).
 */
public abstract class BaseStepFragment extends BaseFragment {

    protected String screenName;
    protected ProgressBar progressBar;
    protected TextView loadingText;

    /**
     * The number last passed to setupTitle.
     */
    protected int step;

    /**
     * The loader of the step, made with its view.
     */
    protected ProgressDialog loadingDialog;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // showLoading uses this dialog without a null check, so it must only be called after the
        // view is created.
        loadingDialog = DialogHelper.createProgressDialog(getActivity(), null);
    }

    @Override
    public void showLoading() {
        // Repeated calls leave a single dialog showing.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing before the view is created or when the dialog is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The loader lives in the host activity's layout; a step with a continue button sends with it.
     */
    public void initStepViews() {
        // Looked up in the activity, so this must run while attached; views missing from its
        // layout stay null.
        progressBar = getActivity().findViewById(R.id.item_detail_progress_bar);
        loadingText = getActivity().findViewById(R.id.loading_text);
        // Before the view exists there is no button to wire.
        View next = getView() == null ? null : getView().findViewById(R.id.btn_cud_continue);
        if (next != null) {
            next.setOnClickListener(v -> sendForm());
        }
    }

    public void initStep(int step) {
        setupTitle(step);
    }

    public void setupTitle(int stepCount) {
        this.step = stepCount;
    }

    public void onStepBack() {}

    protected void sendForm() {
        // Both checks must pass; validateSelection runs only after isFormValid passes.
        if (isFormValid() && validateSelection()) {
            submitForm();
        }
    }

    protected boolean isFormValid() {
        return true;
    }

    protected boolean validateSelection() {
        return true;
    }

    /**
     * By default submitting only saves the selection; steps that also send override this.
     */
    protected void submitForm() {
        saveSelection();
    }

    protected void saveSelection() {}

    public void goNext() {}

    /**
     * Adds one button per entry of the array, tagged with its text; returns the new buttons' ids.
     */
    protected ArrayList<Integer> fillRadioGroup(RadioGroup group, int arrayRes) {
        ArrayList<Integer> ids = new ArrayList<>();
        // Cleared first, so ids restart at 0 and match positions: three entries give ids 0, 1 and
        // 2.
        group.removeAllViews();
        for (String item : getResources().getStringArray(arrayRes)) {
            RadioButton button = new RadioButton(getContext());
            // The steps read a button's position in its group from its id.
            button.setId(group.getChildCount());
            button.setText(item);
            button.setTag(item);
            group.addView(button);
            ids.add(button.getId());
        }
        return ids;
    }

    /**
     * Same as fillRadioGroup, so it also replaces the group's buttons.
     */
    protected ArrayList<Integer> collectIds(RadioGroup group, int arrayRes) {
        return fillRadioGroup(group, arrayRes);
    }

    /**
     * A null tag, or one no button carries, leaves the group as it is.
     */
    protected void checkByTag(RadioGroup group, String tag) {
        if (tag == null) {
            return;
        }
        View button = group.findViewWithTag(tag);
        if (button != null) {
            group.check(button.getId());
        }
    }

    protected void selectRadio(RadioGroup group, String tag) {
        checkByTag(group, tag);
    }
}
