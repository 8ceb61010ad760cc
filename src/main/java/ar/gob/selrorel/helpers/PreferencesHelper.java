package ar.gob.selrorel.helpers;

/**
 * The step of the consumer-protection claim the user is in, kept between its screens, and the
 * call event of the programme screens.
 */
public final class PreferencesHelper {

    private static final String CLAIM_STEP = "cp_step";

    private PreferencesHelper() {}

    public static void setStep(String step) {
        PreferencesManager.getInstance().putString(CLAIM_STEP, step);
    }

    public static void clearStep() {
        PreferencesManager.getInstance().remove(CLAIM_STEP);
    }

    /**
     * A new lookup starts with no step and no provider entered yet.
     */
    public static void prepareSubmission() {
        clearStep();
        PreferencesManager.getInstance().putBoolean("cp_first_provider", false);
    }

    public static void trackCall(String program) {
        AnalyticsTracker.log("call", program, null);
    }
}
