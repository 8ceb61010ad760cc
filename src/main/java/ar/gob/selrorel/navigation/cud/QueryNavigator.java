/*
 * Turns a step number into the screen for that step of the CUD return request and hands it to
 * FragmentReplacer with the request filled so far, so each screen starts from the earlier answers.
 * The step numbers run one ahead of the fragment names, and every move passes false for the back
 * stack, so these replacements are not recorded on it. goToStep and navigateWithResult only
 * forward to navigate and goToResult, so both names lead to the same screens.
 */
package ar.gob.selrorel.navigation.cud;

import android.app.Activity;

import ar.gob.selrorel.models.minhealth.cudReturnQuery.CudReturnQuery;
import ar.gob.selrorel.presentation.navigation.FragmentReplacer;
import ar.gob.selrorel.ui.fragments.cudQueryReturn.ReturnQueryData2Fragment;
import ar.gob.selrorel.ui.fragments.cudQueryReturn.ReturnQueryData3Fragment;
import ar.gob.selrorel.ui.fragments.cudQueryReturn.ReturnQueryData4Fragment;
import ar.gob.selrorel.ui.fragments.cudQueryReturn.ReturnQueryData5Fragment;
import ar.gob.selrorel.ui.fragments.cudQueryReturn.ReturnQueryDataResultFragment;
import ar.gob.selrorel.ui.fragments.cudQueryReturn.ReturnQueryFragment;

/**
 * The steps of a CUD return request: 1 who hands the certificate back, 2 and 3 the applicant's
 * address, 4 the applicant's answers, 5 the representative, 6 the representative's e-mail; then
 * the result. Each step carries the request filled so far.
 */
public final class QueryNavigator {

    private QueryNavigator() {}

    public static void navigate(Activity activity, int transition, int step, CudReturnQuery query) {
        // Steps 2 and 3 share ReturnQueryData2Fragment, step 4 opens ReturnQueryData3Fragment and
        // so on up to step 6; any other number, such as 1, 0 or 7, falls to the first screen.
        switch (step) {
            case 2:
            case 3:
                FragmentReplacer.navigate(activity, transition, ReturnQueryData2Fragment.newInstance(query), false);
                break;
            case 4:
                FragmentReplacer.navigate(activity, transition, ReturnQueryData3Fragment.newInstance(query), false);
                break;
            case 5:
                FragmentReplacer.navigate(activity, transition, ReturnQueryData4Fragment.newInstance(query), false);
                break;
            case 6:
                FragmentReplacer.navigate(activity, transition, ReturnQueryData5Fragment.createForQuery(query), false);
                break;
            default:
                FragmentReplacer.navigate(activity, transition, ReturnQueryFragment.createForQuery(query), false);
                break;
        }
    }

    public static void goToStep(Activity activity, int transition, int step, CudReturnQuery query) {
        navigate(activity, transition, step, query);
    }

    /**
     * The success flag goes to the result screen with the request, which is how one screen serves
     * both outcomes.
     */
    public static void goToResult(Activity activity, int transition, CudReturnQuery query, boolean success) {
        FragmentReplacer.navigate(activity, transition, ReturnQueryDataResultFragment.createForResult(query, success), false);
    }

    public static void navigateWithResult(Activity activity, int transition, CudReturnQuery query, boolean success) {
        goToResult(activity, transition, query, success);
    }
}
