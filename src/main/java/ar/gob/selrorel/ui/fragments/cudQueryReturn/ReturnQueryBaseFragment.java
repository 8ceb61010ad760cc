package ar.gob.selrorel.ui.fragments.cudQueryReturn;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.Map;

import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.CatalogManager;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.helpers.ToastHelper;
import ar.gob.selrorel.ui.fragments.BaseFragment;
import ar.gob.selrorel.ui.fragments.soltario.BaseFormFragment;

import butterknife.ButterKnife;

/**
 * Base of the five steps of the CUD return request: the step progress, the shared content and
 * action views (the action sends the step), and the send template (validate, save, go on).
 */
public abstract class ReturnQueryBaseFragment extends BaseFragment {

    /**
     * Total step count; updateStep turns a step number into a percentage of it.
     */
    private static final int STEPS = 5;

    protected ProgressBar progressBar;
    protected View contentLayout;
    protected View actionButton;
    protected TextView infoView;

    /**
     * Who the request is for and the step, as the analytics label.
     */
    protected String ownerInfo;

    /**
     * The title of the screen that hosts the request.
     */
    protected String title;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the step's annotated views first; the shared views below are looked up by id and
        // may be absent from a given step's layout.
        ButterKnife.bind(this, view);
        progressBar = view.findViewById(R.id.progressBar);
        contentLayout = view.findViewById(R.id.contentLayout);
        actionButton = view.findViewById(R.id.actionButton);
        // A step whose layout has no action button gets no send listener.
        if (actionButton != null) {
            actionButton.setOnClickListener(v -> sendForm());
        }
        infoView = view.findViewById(R.id.infoView);
        // Read from the host activity, so the fragment must be attached here; later title changes
        // are not picked up.
        title = String.valueOf(requireActivity().getTitle());
    }

    protected void updateStep(int step) {
        if (progressBar != null) {
            // Multiplying before dividing keeps the integer result from dropping to 0: step 2
            // gives 2 * 100 / 5 = 40, and step 5 gives 100.
            progressBar.setProgress(step * 100 / STEPS);
        }
    }

    /**
     * Saves and moves on when the form is valid; otherwise tells the user.
     */
    protected void sendForm() {
        if (isFormValid()) {
            saveForm();
        } else {
            showInvalidFormMessage();
        }
    }

    /**
     * Accepts every form by default; a step overrides this to check its own fields.
     */
    protected boolean isFormValid() {
        return true;
    }

    /**
     * A step overrides this to store its answers and move on; by default nothing happens.
     */
    protected void saveForm() {}

    public void goNext() {}

    public void showInvalidFormMessage() {
        ToastHelper.showToast(getActivity(), getString(R.string.invalid_fields));
    }

    protected boolean isValidDni(String dni) {
        // The whole string must be seven or eight digits: "1234567" passes, "12.345.678" does not,
        // and null is invalid.
        return dni != null && dni.matches("\\d{7,8}");
    }

    /**
     * The tag of the checked button, or null when none is checked.
     */
    protected String getCheckedTag(RadioGroup group) {
        // With nothing checked the id is -1, which finds no view, so null comes back.
        View checked = group.findViewById(group.getCheckedRadioButtonId());
        return checked == null || checked.getTag() == null ? null : checked.getTag().toString();
    }

    /**
     * Whether the button at that position of the group is the checked one.
     */
    protected boolean isRadioChecked(RadioGroup group, int index) {
        // An index outside the group gives no child, which reads as not checked.
        View child = group.getChildAt(index);
        return child instanceof RadioButton && ((RadioButton) child).isChecked();
    }

    /**
     * Adds one button per entry, its text also its tag; returns the buttons' ids (their positions).
     */
    protected ArrayList<Integer> addRadioOptions(RadioGroup group, int values) {
        // The same array serves as both tags and labels.
        return addRadioOptionsWithLabels(group, values, values);
    }

    protected ArrayList<Integer> addRadioOptionsWithLabels(RadioGroup group, int tags, int labels) {
        String[] tagValues = getResources().getStringArray(tags);
        // The label array must be at least as long as the tag array, or the loop runs past its
        // end.
        String[] labelValues = getResources().getStringArray(labels);
        ArrayList<Integer> ids = new ArrayList<>();
        // Existing buttons are removed first, so a second call replaces the options instead of
        // appending to them.
        group.removeAllViews();
        for (int i = 0; i < tagValues.length; i++) {
            RadioButton button = new RadioButton(getContext());
            // Ids are the positions 0, 1, 2..., so the checked id is also the option's index.
            button.setId(i);
            button.setTag(tagValues[i]);
            button.setText(labelValues[i]);
            group.addView(button);
            ids.add(i);
        }
        return ids;
    }

    /**
     * Closes the keyboard when an option is chosen.
     */
    protected class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            hideKeyboard();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {}
    }

    protected void checkRadioByTag(RadioGroup group, String tag) {
        if (tag == null) {
            return;
        }
        // A null tag, or one that no button carries, leaves the current check unchanged.
        View button = group.findViewWithTag(tag);
        if (button != null) {
            group.check(button.getId());
        }
    }

    protected String getSpinnerText(AppCompatSpinner spinner) {
        Object item = spinner.getSelectedItem();
        // Null when the spinner has no selection.
        return item == null ? null : item.toString();
    }

    /**
     * Matches on each item's string form; returns 0, the first entry, when there is no adapter,
     * the value is empty or nothing matches.
     */
    public static int findSpinnerPosition(AppCompatSpinner spinner, String value) {
        if (spinner.getAdapter() == null || StringUtils.isEmpty(value)) {
            return 0;
        }
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (value.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Fills the locality spinner with the localities of the province (by its code).
     */
    protected void loadLocalities(String province, AppCompatSpinner provinceSpinner, AppCompatSpinner localitySpinner, String selected) {
        CatalogManager.getInstance().fillLocalities(province, localitySpinner, selected);
    }

    protected void clearSpinner(AppCompatSpinner spinner) {
        CatalogManager.getInstance().clear(spinner);
    }

    /**
     * Province code for its display name; null when no province has that name.
     */
    protected String getProvinceCode(Map<String, String> provinces, String name) {
        return BaseFormFragment.findKeyByValue(provinces, name);
    }
}
