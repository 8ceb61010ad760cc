package ar.gob.selrorel.components.flows;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Steps of the flows that check the user's identity before an action.
 */
public class IdentityValidator {

    /**
     * Takes the fragment off its host, so the screen that follows replaces it in the back stack.
     */
    public static void removeFragment(AppCompatActivity activity, Fragment fragment) {
        // commitNow runs at once, so the fragment is gone before the next screen starts; it throws
        // once the state is saved.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    }

    /**
     * Before the step that follows: the screen that asked for it leaves the back stack.
     */
    public static void start(AppCompatActivity activity, Fragment fragment) {
        removeFragment(activity, fragment);
    }
}
