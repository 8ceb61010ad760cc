/*
 * Picks the fragment for each step of the CUD requirement flow and hands it to FragmentReplacer
 * with the given transition. The same CudRequirement is passed along, so every screen sees the
 * answers collected so far. navigate and goToStep select a step by number, while showResponse and
 * showErrorResponse end the flow with the results tabs or the error screen.
 */
package ar.gob.selrorel.ui.navigation;

import android.app.Activity;

import ar.gob.selrorel.models.minhealth.CudRequirement;
import ar.gob.selrorel.models.minhealth.responseCudRequirement.ResponseCudRequirement;
import ar.gob.selrorel.presentation.navigation.FragmentReplacer;
import ar.gob.selrorel.ui.fragments.cudRequirement.CudRequirementAddressFragment;
import ar.gob.selrorel.ui.fragments.cudRequirement.CudRequirementErrorResponseFragment;
import ar.gob.selrorel.ui.fragments.cudRequirement.CudRequirementKindOfProcedureFragment;
import ar.gob.selrorel.ui.fragments.cudRequirement.CudRequirementMedicalCoverageFragment;
import ar.gob.selrorel.ui.fragments.cudRequirement.CudRequirementTabs;

/**
 * The CUD requirement steps: 1 the kind of procedure, 2 the medical coverage, 3 the address; then
 * the requirements found or the error screen. Each step carries the answers given so far.
 */
public final class CudNavigator {

    private CudNavigator() {}

    public static void navigate(Activity activity, int transition, int step, CudRequirement requirement) {
        // Only 2 and 3 are matched; 1 and any other number, such as 0 or 4, fall to default and
        // open the kind-of-procedure step.
        switch (step) {
            case 2:
                FragmentReplacer.navigate(activity, transition, CudRequirementMedicalCoverageFragment.newInstance(requirement), false);
                break;
            case 3:
                FragmentReplacer.navigate(activity, transition, CudRequirementAddressFragment.newInstance(requirement), false);
                break;
            default:
                FragmentReplacer.navigate(activity, transition, CudRequirementKindOfProcedureFragment.newInstanceWithRequirement(requirement), false);
                break;
        }
    }

    public static void goToStep(Activity activity, int transition, int step, CudRequirement requirement) {
        // Same as navigate; both names lead to the one switch.
        navigate(activity, transition, step, requirement);
    }

    public static void showResponse(Activity activity, int transition, ResponseCudRequirement response, CudRequirement requirement) {
        // The lookup response and the requirement that produced it both go to the tabs.
        FragmentReplacer.navigate(activity, transition, CudRequirementTabs.newInstance(response, requirement), false);
    }

    public static void showErrorResponse(Activity activity, int transition, CudRequirement requirement) {
        FragmentReplacer.navigate(activity, transition, CudRequirementErrorResponseFragment.newInstance(requirement), false);
    }
}
