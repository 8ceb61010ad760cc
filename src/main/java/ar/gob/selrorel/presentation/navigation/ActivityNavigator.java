package ar.gob.selrorel.presentation.navigation;

import android.app.Activity;

import ar.gob.selrorel.models.minprod.Issue;
import ar.gob.selrorel.models.minprod.ProjectResponse;
import ar.gob.selrorel.models.minprod.Provider;
import ar.gob.selrorel.ui.fragments.consumer.ConsumerProtectionClaimDataFragment;
import ar.gob.selrorel.ui.fragments.consumer.ConsumerProtectionIssueFragment;
import ar.gob.selrorel.ui.fragments.consumer.ConsumerProtectionIssueResultFragment;
import ar.gob.selrorel.ui.fragments.consumer.ConsumerProtectionProviderDataFragment;
import ar.gob.selrorel.ui.fragments.consumer.ConsumerProtectionProviderFormFragment;
import ar.gob.selrorel.ui.fragments.consumer.ConsumerProtectionResultFragment;

/**
 * The consumer-protection screens: the claim's steps and the claim look-up, each shown in the
 * activity's fragment container.
 */
public final class ActivityNavigator {

    private ActivityNavigator() {}

    public static void openConsumerProtection(Activity activity, int transition) {
        // This screen and the others here go on the back stack, because the three-argument
        // navigate adds them.
        FragmentReplacer.navigate(activity, transition, ConsumerProtectionClaimDataFragment.newInstance());
    }

    public static void openConsumerProtectionIssue(Activity activity, int transition) {
        FragmentReplacer.navigate(activity, transition, ConsumerProtectionIssueFragment.newInstance());
    }

    /**
     * A claim found (exists) shows its details; otherwise the screen says there is none.
     */
    public static void openIssue(Activity activity, Issue issue, ProjectResponse project, boolean exists, int transition) {
        // newInstance is called on a new instance, and the fragment it returns is the one shown.
        FragmentReplacer.navigate(activity, transition, new ConsumerProtectionIssueResultFragment().newInstance(issue, project, exists));
    }

    /**
     * Same screen as openConsumerProtectionIssue.
     */
    public static void openIssueConsult(Activity activity, int transition) {
        openConsumerProtectionIssue(activity, transition);
    }

    /**
     * The claim's id and success go to the result screen.
     */
    public static void openConsumerResult(Activity activity, double issueId, boolean success, int transition) {
        FragmentReplacer.navigate(activity, transition, new ConsumerProtectionResultFragment().newInstance(issueId, success));
    }

    /**
     * Ends the claim and goes back to the screen it was started from.
     */
    public static void openMain(Activity activity, int transition) {
        // finish comes first so that overridePendingTransition applies to this activity closing.
        // Only the enter and exit animations are used.
        activity.finish();
        int[] animations = FragmentReplacer.animations(transition);
        activity.overridePendingTransition(animations[0], animations[1]);
    }

    /**
     * The provider form: a new provider (null) or the one at position; firstStart goes on to the
     * providers list once saved.
     */
    public static void openProvider(Activity activity, int transition, Provider provider, int position, boolean firstStart) {
        FragmentReplacer.navigate(activity, transition, ConsumerProtectionProviderFormFragment.newInstance(provider, position, firstStart));
    }

    /**
     * Same as openProvider.
     */
    public static void openScreen(Activity activity, int transition, Provider provider, int position, boolean firstStart) {
        openProvider(activity, transition, provider, position, firstStart);
    }

    public static void openProviderData(Activity activity, int transition) {
        FragmentReplacer.navigate(activity, transition, ConsumerProtectionProviderDataFragment.newInstance());
    }

    /**
     * Same as openProviderData.
     */
    public static void openProvidersScreen(Activity activity, int transition) {
        openProviderData(activity, transition);
    }
}
