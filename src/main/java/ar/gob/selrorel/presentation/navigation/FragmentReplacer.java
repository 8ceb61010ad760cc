/*
 * Shows a fragment by replacing the content of the current activity's fragment_container or, when
 * the activity is not a FragmentActivity or has no such view, by opening it in SectionActivity.
 * animations maps a transition id to the four animation ids the replace uses, and other navigators
 * reuse it for their own moves.
 */
package ar.gob.selrorel.presentation.navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.ui.activities.SectionActivity;

/**
 * Shows a screen: in the current activity's fragment container when it has one, else in a new
 * section activity. The transition id picks the slide.
 */
public final class FragmentReplacer {

    private FragmentReplacer() {}

    public static void navigate(Activity activity, int transition, Fragment fragment) {
        // The short form records the move on the back stack, so Back returns to the previous
        // screen.
        navigate(activity, transition, fragment, true);
    }

    public static void navigate(Activity activity, int transition, Fragment fragment, boolean addToBackStack) {
        if (activity instanceof FragmentActivity && activity.findViewById(R.id.fragment_container) != null) {
            int[] animations = animations(transition);
            // The fragment's simple class name serves as both its tag and its back stack entry
            // name.
            androidx.fragment.app.FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(animations[0], animations[1], animations[2], animations[3])
                    .replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
            if (addToBackStack) {
                transaction.addToBackStack(fragment.getClass().getSimpleName());
            }
            // The move is committed even after the activity has saved its state, at the cost of
            // losing it if that state is later restored.
            transaction.commitAllowingStateLoss();
        } else {
            SectionActivity.open(activity, fragment, transition);
        }
    }

    /**
     * Enter, exit, pop enter and pop exit animations of a transition.
     */
    public static int[] animations(int transition) {
        if (transition == TransitionType.FROM_LEFT_TO_RIGHT.getId()) {
            return new int[]{android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.fade_out};
        } else if (transition == TransitionType.FROM_RIGHT_TO_LEFT.getId()) {
            return new int[]{android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.slide_in_left, android.R.anim.slide_out_right};
        }
        // Any other id gives zeros, which setCustomAnimations treats as no animation.
        return new int[]{0, 0, 0, 0};
    }
}
