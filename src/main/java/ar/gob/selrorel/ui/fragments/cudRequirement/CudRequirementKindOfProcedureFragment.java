/*
 * First step of the flow. Four radio groups filled from string arrays record the kind of
 * procedure, the age group, who signs and the tutor status in a CudRequirement. Change listeners
 * show or hide the age, sign and tutor sections to match the current answers and reset the related
 * flags. onResume reapplies the tags the requirement already holds, so returning here restores
 * earlier choices. On submit the checked tags become boolean flags on the requirement, and the
 * flow moves to step 3 for the minor and adult procedures or to step 2 otherwise.
 */
package ar.gob.selrorel.ui.fragments.cudRequirement;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.ScreenTracker;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.ui.navigation.CudNavigator;
import ar.gob.selrorel.models.minhealth.CudRequirement;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class CudRequirementKindOfProcedureFragment extends BaseStepFragment {

    @BindView(R.id.procedure)
    protected RadioGroup procedure;

    @BindView(R.id.age)
    protected RadioGroup age;

    @BindView(R.id.sign)
    protected RadioGroup sign;

    @BindView(R.id.tutor)
    protected RadioGroup tutor;

    @BindView(R.id.llAge)
    protected LinearLayout llAge;

    @BindView(R.id.llSign)
    protected LinearLayout llSign;

    @BindView(R.id.llTutor)
    protected LinearLayout llTutor;

    @BindString(R.string.sel_cud)
    protected String title;

    /**
     * Ids that fillRadioGroup returns for each group. A checked id counts as an answer only if it
     * is in its group's list, and the lists start empty, so every such check fails until initStep
     * fills them.
     */
    private ArrayList<Integer> procedureIds = new ArrayList<>();
    private ArrayList<Integer> ageIds = new ArrayList<>();
    private ArrayList<Integer> signIds = new ArrayList<>();
    private ArrayList<Integer> tutorIds = new ArrayList<>();

    /**
     * Supplied by newInstanceWithRequirement or created with defaults in initStep; the listeners,
     * onResume and submitForm all read or write it.
     */
    public CudRequirement requirement;

    /**
     * Every procedure change first resets the procedure flags. The checked id is used as a child
     * index to read the tag. For the minor or adult procedure, the other three sections hide, the
     * requirement is reset, the matching flag is set and the other groups are cleared. For any
     * other procedure the age section shows, and if an age is already chosen, edad decides whether
     * the sign or the tutor section follows.
     */
    private void onProcedureChanged(RadioGroup group, int checkedId) {
        requirement.setProceduresDefault();
        if (group.getChildAt(checkedId).getTag().equals(getString(R.string.sel_cud_procedure_minor)) ||
                group.getChildAt(checkedId).getTag().equals(getString(R.string.sel_cud_procedure_adult))) {
            llAge.setVisibility(View.GONE);
            llSign.setVisibility(View.GONE);
            llTutor.setVisibility(View.GONE);
            if (group.getChildAt(checkedId).getTag().equals(getString(R.string.sel_cud_procedure_minor))) {
                requirement.setDefault();
                requirement.fallecimiento = true;
                // Clearing the groups fires their own listeners: the age listener hides the sign
                // and tutor sections, and the sign and tutor listeners reset the age conditions.
                age.clearCheck();
                sign.clearCheck();
                tutor.clearCheck();
            }

            if (group.getChildAt(checkedId).getTag().equals(getString(R.string.sel_cud_procedure_adult))) {
                requirement.setDefault();
                requirement.bajaVoluntaria = true;
                age.clearCheck();
                sign.clearCheck();
                tutor.clearCheck();
            }
        } else {
            llAge.setVisibility(View.VISIBLE);
            // edad still holds the value from the last age answer, so switching between the other
            // procedures keeps the same follow-up section.
            if (ageIds.contains(age.getCheckedRadioButtonId())) {
                if (requirement.edad) {
                    llTutor.setVisibility(View.GONE);
                    llSign.setVisibility(View.VISIBLE);
                } else {
                    llTutor.setVisibility(View.VISIBLE);
                    llSign.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * When a listed age is checked, its tag is stored and edad is derived from it. The
     * sel_cud_kind_first tag gives edad false and shows the tutor section; any other tag gives
     * edad true and shows the sign section. With no listed age, as after clearCheck, both
     * follow-up sections hide.
     */
    private void onAgeChanged(RadioGroup group, int checkedId) {
        if (ageIds.contains(age.getCheckedRadioButtonId())) {
            requirement.isOlderHelper = age.findViewById(age.getCheckedRadioButtonId()).getTag().toString();
            if (group.getChildAt(checkedId).getTag().equals(getString(R.string.sel_cud_kind_first))) {
                requirement.edad = false;
                llTutor.setVisibility(View.VISIBLE);
                llSign.setVisibility(View.GONE);
            } else {
                requirement.edad = true;
                llTutor.setVisibility(View.GONE);
                llSign.setVisibility(View.VISIBLE);
            }
        } else {
            llSign.setVisibility(View.GONE);
            llTutor.setVisibility(View.GONE);
        }
    }

    /**
     * Any new sign or tutor answer resets the age conditions; the sign and tutor flags themselves
     * are set only in submitForm.
     */
    private void onSignChanged(@SuppressWarnings("unused") RadioGroup group, @SuppressWarnings("unused") int checkedId) {
        requirement.setAgeConditionsDefault();
    }

    private void onTutorChanged(@SuppressWarnings("unused") RadioGroup group, @SuppressWarnings("unused") int checkedId) {
        requirement.setAgeConditionsDefault();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cud_requirement_kind_of_procedure;
    }

    public static CudRequirementKindOfProcedureFragment newInstance() {
        return new CudRequirementKindOfProcedureFragment();
    }

    /**
     * Keeps the earlier answers so onResume can restore them. newInstance leaves requirement null,
     * and initStep then creates one.
     */
    public static CudRequirementKindOfProcedureFragment newInstanceWithRequirement(CudRequirement requirement) {
        CudRequirementKindOfProcedureFragment fragment = new CudRequirementKindOfProcedureFragment();
        fragment.requirement = requirement;
        return fragment;
    }

    @Override
    public void initStep(int step) {
        super.initStep(step);
        // title is replaced by the full step title built from screenName, which bindViews has just
        // set.
        title = getString(R.string.sel_ga_step, title, screenName);
        TrackerHelper.logTitle(title);

        if (requirement == null) {
            requirement = new CudRequirement();
            requirement.setDefault();
        }

        // The loading views come from the base step setup; they are shown only while the groups
        // are filled, then hidden again.
        loadingText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        // Each fill returns the ids used for its group; the listeners, submitForm and isFormValid
        // check selections against them.
        procedureIds = fillRadioGroup(procedure, R.array.sel_cud_procedures);
        ageIds = fillRadioGroup(age, R.array.sel_cud_ages);
        signIds = fillRadioGroup(sign, R.array.sel_cud_signs);
        tutorIds = fillRadioGroup(tutor, R.array.sel_cud_tutors);

        loadingText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStepBack() {
        // Only tracks the action; this step does not navigate on back.
        ScreenTracker.trackBack(screenName);
    }

    public void bindViews(@NonNull View view) {
        super.initStepViews();
        ButterKnife.bind(this, view);
        screenName = getString(R.string.sel_cud_step_screen, getString(R.string.sel_cud_step_kind));
    }

    public void setListeners() {
        // Listeners are attached only after initStep has filled the groups, so nothing fires while
        // buttons are added.
        procedure.setOnCheckedChangeListener((group, checkedId) -> onProcedureChanged(group, checkedId));
        age.setOnCheckedChangeListener((group, checkedId) -> onAgeChanged(group, checkedId));
        sign.setOnCheckedChangeListener((group, checkedId) -> onSignChanged(group, checkedId));
        tutor.setOnCheckedChangeListener((group, checkedId) -> onTutorChanged(group, checkedId));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onViewCreated has attached the listeners, so restoring the saved tags goes
        // through the same change logic that sets section visibility.
        checkByTag(procedure, this.requirement.procedure);
        checkByTag(sign, this.requirement.signHelper);
        checkByTag(age, this.requirement.isOlderHelper);
        checkByTag(tutor, this.requirement.tutorStatus);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        initStep(1);
        setListeners();
    }

    @Override
    protected void submitForm() {
        ScreenTracker.trackContinue(screenName);
        // The checked procedure's tag is stored and mapped to a single flag; a tag that matches
        // none of the listed strings sets no flag.
        requirement.procedure = procedure.findViewById(procedure.getCheckedRadioButtonId()).getTag().toString();

        if (requirement.procedure.equals(getString(R.string.sel_cud_procedure_first))) {
            requirement.primeraVez = true;
        } else if (requirement.procedure.equals(getString(R.string.sel_cud_procedure_renewal))) {
            requirement.renovacion = true;
        } else if (requirement.procedure.equals(getString(R.string.sel_cud_procedure_update))) {
            requirement.perdidaDelCertificado = true;
        } else if (requirement.procedure.equals(getString(R.string.sel_cud_procedure_duplicate))) {
            requirement.agravamiento = true;
        } else if (requirement.procedure.equals(getString(R.string.sel_cud_procedure_minor))) {
            requirement.fallecimiento = true;
        } else if (requirement.procedure.equals(getString(R.string.sel_cud_procedure_adult))) {
            requirement.bajaVoluntaria = true;
        } else if (requirement.procedure.equals(getString(R.string.sel_cud_procedure_tutor))) {
            requirement.cambioIdentidadAdopcion = true;
        } else if (requirement.procedure.equals(getString(R.string.sel_cud_procedure_other))) {
            requirement.cambioIdentidadGenero = true;
        }

        // Sign and tutor answers count only when their section is visible, so an answer left in a
        // hidden section is ignored. For example, with edad true the sign section shows: a checked
        // sel_cud_sign_helper tag sets firmaConOtraPersona, and any tutor choice is skipped.
        if (signIds.contains(sign.getCheckedRadioButtonId()) && llSign.getVisibility() == View.VISIBLE) {
            requirement.signHelper = sign.findViewById(sign.getCheckedRadioButtonId()).getTag().toString();
            if (requirement.signHelper.equals(getString(R.string.sel_cud_sign_self))) {
                requirement.firmaPorSiMisma = true;
            } else if (requirement.signHelper.equals(getString(R.string.sel_cud_sign_helper))) {
                requirement.firmaConOtraPersona = true;
            } else if (requirement.signHelper.equals(getString(R.string.sel_cud_sign_representative))) {
                requirement.curatela = true;
            }
        }
        if (tutorIds.contains(tutor.getCheckedRadioButtonId()) && llTutor.getVisibility() == View.VISIBLE) {
            requirement.tutorStatus = tutor.findViewById(tutor.getCheckedRadioButtonId()).getTag().toString();
            // tutor is true only for the sel_cud_tutor_yes tag; tutorStatus keeps the raw tag for
            // onResume.
            requirement.tutor = tutor.findViewById(tutor.getCheckedRadioButtonId()).getTag().toString().equals(getString(R.string.sel_cud_tutor_yes));
        }
        // The minor and adult procedures skip step 2 and go straight to step 3; every other
        // procedure goes to step 2.
        if (requirement.procedure.equals(getString(R.string.sel_cud_procedure_minor)) || requirement.procedure.equals(getString(R.string.sel_cud_procedure_adult))) {
            CudNavigator.goToStep(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId(), 3, requirement);
        } else {
            CudNavigator.goToStep(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId(), 2, requirement);
        }
    }

    @Override
    protected boolean isFormValid() {
        // Checked procedure ids 4 and 5 pass before any other check, whatever the other groups
        // hold.
        if (procedure.getCheckedRadioButtonId() == 4 || procedure.getCheckedRadioButtonId() == 5) {
            return true;
        }

        // Otherwise a listed procedure and a listed age are both required. An age id of 0 then
        // needs a listed sign, and any other age id needs a listed tutor; for example, a listed
        // procedure with age id 0 and no sign checked returns false.
        if (!procedureIds.contains(procedure.getCheckedRadioButtonId())) {
            return false;
        }

        if (ageIds.contains(age.getCheckedRadioButtonId())) {
            return (age.getCheckedRadioButtonId() == 0) ? signIds.contains(sign.getCheckedRadioButtonId()) : tutorIds.contains(tutor.getCheckedRadioButtonId());
        } else {
            return false;
        }
    }
}
