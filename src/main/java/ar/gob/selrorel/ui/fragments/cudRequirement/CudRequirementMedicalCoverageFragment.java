/*
 * Collects the medical coverage choice and, for some procedures, the health problem areas into the
 * CudRequirement model handed to newInstance. onViewCreated binds views, builds the tracking
 * title, collects the coverage radio ids and adds one checkbox row per health problem string, then
 * attaches the coverage listener. onResume shows the health section only for procedures other than
 * first-time and incorporation, and re-checks stored choices. validateSelection rebuilds the
 * model's issue flags from the checked boxes and decides whether the step can pass. saveSelection
 * writes one coverage flag and the healthIssues list that validateSelection last filled, then
 * navigates.
 */
package ar.gob.selrorel.ui.fragments.cudRequirement;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.ui.navigation.CudNavigator;
import ar.gob.selrorel.models.minhealth.CudRequirement;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class CudRequirementMedicalCoverageFragment extends BaseStepFragment {
	
	@BindString(R.string.cudMenuTitle)
	protected String title;
	@BindView(R.id.medical)
	protected RadioGroup medical;
	@BindView(R.id.tv_healthIssuesTitle)
	protected TextView tvHealthIssuesTitle;
	@BindView(R.id.healthOriginItems)
	protected LinearLayout healthOriginItems;
	/**
	 * Model for the whole request, set only by newInstance and kept in this field rather than in
	 * the fragment arguments.
	 */
	private CudRequirement cudRequirement;
	/**
	 * Tag texts of the boxes that were checked at the last validateSelection.
	 */
	private List<String> healthIssues = new ArrayList<>();
	/**
	 * Radio ids accepted as a coverage answer, filled by collectIds from the medical_covering
	 * array in setupTitle.
	 */
	private ArrayList<Integer> checkedIds = new ArrayList<>();
	
	/**
	 * Reset the medical coverage flags when another option is checked
	 */
	private void onMedicalChecked(RadioGroup group, int checkedId) {
		// Runs on every change of the checked coverage, whatever the new id, so the model's
		// coverage defaults are reapplied before saveSelection sets the flag for the new choice.
		cudRequirement.setMedicalCoverageDefault();
	}
	
	/**
	 * Create a new instance of this Fragment and add the model to it
	 * @return CudRequirementMedicalCoverageFragment
	 */
	public static CudRequirementMedicalCoverageFragment newInstance(CudRequirement cudRequirement) {
		CudRequirementMedicalCoverageFragment fragment = new CudRequirementMedicalCoverageFragment();
		fragment.cudRequirement = cudRequirement;
		return fragment;
	}
	
	/**
	 * Dynamic add health problems into a linear layout
	 */
	private void addHealthOriginItems(int stringId) {
		// Each string of the array becomes one inflated row whose label and tag are the same text.
		// The tag is what validateSelection and onResume compare against, so a three-item array
		// adds three rows with three comparable tags.
		String[] problems = getResources().getStringArray(stringId);
		for (String problem : problems) {
			View mView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_checkbox_no_margin, null);
			AppCompatCheckBox cb = (AppCompatCheckBox) mView.findViewById(R.id.checkbox);
			cb.setTag(problem);
			cb.setText(problem);
			healthOriginItems.addView(mView);
		}
	}
	
	/**
	 * Listen when the medical covering is checked
	 */
	private void bindListeners() {
		medical.setOnCheckedChangeListener((group, checkedId) -> onMedicalChecked(group, checkedId));
	}
	
	@Override
	public void setupTitle(int stepCount) {
		
		super.setupTitle(stepCount);
		
		// Wraps the bound title and the screenName set in bindViews into the checkout format. The
		// result replaces title and also becomes the tracking title.
		String checkoutTitle = getString(R.string.checkoutTrackingTitle, title, screenName);
		title = checkoutTitle;
		trackerHelper.setTrackingTitle(checkoutTitle);
		
		// Ids are collected before the rows are added and before the listener is attached, so
		// validateSelection can later test the checked id against them.
		checkedIds = collectIds(medical, R.array.medical_covering);
		
		addHealthOriginItems(R.array.health_problems);
		
	}
	
	@Override
	public void goNext() {
		screenTracker.trackNext(screenName);
		// Moves forward with the left-to-right transition, passing 1 and the same model object to
		// the navigator.
		CudNavigator.navigate(getHostActivity(), TransitionType.FROM_LEFT_TO_RIGHT.getId(), 1, cudRequirement);
	}
	
	public void bindViews(View view) {
		super.initStepViews();
		ButterKnife.bind(this, view);
		// screenName must be set here, before setupTitle formats it into the title.
		screenName = getString(R.string.frag_cud, getString(R.string.checkout_cud_trackingTitleValue));
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		
		// Health problems are asked only when the procedure is neither first-time nor
		// incorporation. procedure must be non-null here or equals throws.
		if (!cudRequirement.procedure.equals(getString(R.string.cud_for_the_first_time)) &&
			!cudRequirement.procedure.equals(getString(R.string.cudIncorporation))) {
			healthOriginItems.setVisibility(View.VISIBLE);
			tvHealthIssuesTitle.setVisibility(View.VISIBLE);
		} else {
			healthOriginItems.setVisibility(View.GONE);
			tvHealthIssuesTitle.setVisibility(View.GONE);
		}
		
		// Restores the stored coverage through the base helper.
		selectRadio(medical, cudRequirement.medicalCoverage);
		
		// Re-checks each row whose tag equals a stored issue. Every row is compared with every
		// stored string, so with 8 rows and 2 stored issues the tag test runs 16 times and checks
		// up to two boxes. Rows are never unchecked here.
		if (cudRequirement.healthIssuesList.size() > 0) {
			for (int i = 0; i < healthOriginItems.getChildCount(); i++) {
				for (int j = 0; j < cudRequirement.healthIssuesList.size(); j++) {
					View child = healthOriginItems.getChildAt(i);
					AppCompatCheckBox cb = (AppCompatCheckBox) child.findViewById(R.id.checkbox);
					if (cudRequirement.healthIssuesList.get(j).equals(cb.getTag().toString())) {
						cb.setChecked(true);
					}
				}
			}
		}
		
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.cud_medical_coverage_layout;
	}
	
	/**
	 * Bind the views, set the title and listen for changes
	 */
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Order matters: bindViews sets the views and screenName, setupTitle needs both and fills
		// checkedIds and the rows, and the listener is attached last.
		bindViews(view);
		setupTitle(2);
		bindListeners();
	}
	
	/**
	 * Saves the selected coverage and health issues and moves on to the next step
	 */
	@Override
	protected void saveSelection() {
		screenTracker.trackBack(screenName);
		// Reads the tag of the checked radio button, so a button must be checked and carry a tag.
		// The tag text chooses the flag below.
		cudRequirement.medicalCoverage = medical.findViewById(medical.getCheckedRadioButtonId()).getTag().toString();
		// Only the first matching string sets its flag. A tag matching none of the five strings
		// leaves every flag as it was.
		if (cudRequirement.medicalCoverage.equals(getString(R.string.healthInsurance))) {
			cudRequirement.obraSocial = true;
		} else if (cudRequirement.medicalCoverage.equals(getString(R.string.prepaidMedicalCover))) {
			cudRequirement.coberturaPrepaga = true;
		} else if (cudRequirement.medicalCoverage.equals(getString(R.string.publicHealthCoverage))) {
			cudRequirement.atencionPublica = true;
		} else if (cudRequirement.medicalCoverage.equals(getString(R.string.pamiCovering))) {
			cudRequirement.pami = true;
		} else if (cudRequirement.medicalCoverage.equals(getString(R.string.noMedicalCovering))) {
			cudRequirement.incluirSalud = true;
		}
		// After this assignment the model holds the same list object as healthIssues, so the two
		// clear calls in validateSelection empty one list.
		cudRequirement.healthIssuesList = healthIssues;
		CudNavigator.navigate(getHostActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId(), 3, cudRequirement);
	}
	
	/**
	 * Collects the checked health issues and checks that the checked coverage id is one of
	 * the collected ids
	 * @return boolean
	 */
	@Override
	protected boolean validateSelection() {
		// Starts from empty lists and default issue flags, so boxes unchecked since a previous
		// pass leave no flag behind.
		healthIssues.clear();
		cudRequirement.healthIssuesList.clear();
		cudRequirement.setMedicalIssuesDefault();
		if (healthOriginItems.getChildCount() > 0) {
			for (int i = 0; i < healthOriginItems.getChildCount(); i++) {
				View child = healthOriginItems.getChildAt(i);
				AppCompatCheckBox cb = (AppCompatCheckBox) child.findViewById(R.id.checkbox);
				if (cb.isChecked()) {
					healthIssues.add(cb.getTag().toString());
					// Tag and label are the same string, so each checked box maps to one model
					// flag and one entry in issues. A tag outside the eight strings is still kept
					// in healthIssues but sets no flag.
					if (cb.getTag().equals(getString(R.string.intellectual))) {
						cudRequirement.intelectualMental = true;
						cudRequirement.issues.add(getString(R.string.intellectual));
					} else if (cb.getTag().equals(getString(R.string.visual))) {
						cudRequirement.visual = true;
						cudRequirement.issues.add(getString(R.string.visual));
					} else if (cb.getTag().equals(getString(R.string.motor))) {
						cudRequirement.motor = true;
						cudRequirement.issues.add(getString(R.string.motor));
					} else if (cb.getTag().equals(getString(R.string.auditory))) {
						cudRequirement.auditivo = true;
						cudRequirement.issues.add(getString(R.string.auditory));
					} else if (cb.getTag().equals(getString(R.string.respiratory))) {
						cudRequirement.respiratorio = true;
						cudRequirement.issues.add(getString(R.string.respiratory));
					} else if (cb.getTag().equals(getString(R.string.cardiovascular))) {
						cudRequirement.cardiovascular = true;
						cudRequirement.issues.add(getString(R.string.cardiovascular));
					} else if (cb.getTag().equals(getString(R.string.kidneys))) {
						cudRequirement.renal = true;
						cudRequirement.issues.add(getString(R.string.kidneys));
					} else if (cb.getTag().equals(getString(R.string.digestiveHepatic))) {
						cudRequirement.digestivoHepatico = true;
						cudRequirement.issues.add(getString(R.string.digestiveHepatic));
					}
				}
			}
		}
		// getCheckedRadioButtonId gives -1 when nothing is checked. The step fails unless the
		// checked id is one of the collected coverage ids.
		if (checkedIds.contains(medical.getCheckedRadioButtonId())) {
			// First-time and incorporation procedures need only the coverage, matching the hidden
			// health section in onResume.
			if (cudRequirement.procedure.equals(getString(R.string.cud_for_the_first_time)) ||
				cudRequirement.procedure.equals(getString(R.string.cudIncorporation))) {
				return true;
			}
			// Other procedures also need a health problem: coverage checked with no boxes gives
			// false, and one box checked gives true.
			return healthIssues.size() > 0;
		} else {
			return false;
		}
	}
	
}
