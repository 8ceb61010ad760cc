/*
 * Builds the ordered list of gesture checks for a capture session from intent extras.
 * createGestures clamps the requested count to 1..4. Unless the head turn is disabled, it reserves
 * one slot for it, fills the remaining slots through createGesturesRandomly, shuffles them and
 * appends the head turn last. createGesturesRandomly builds each enabled wink, eyes-closed and
 * smile check with texts, hold ranges and minimum scores from the intent. It orders them by
 * weighted random draws, shuffles, and trims the list to the count.
 */
package com.drareza.capture;

import android.app.Activity;
import android.content.Intent;

import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;

import java.util.ArrayList;
import java.util.Collections;

public abstract class GestureFactory {
    /**
     * Returns an untyped list; it is empty when the count extra is 0, and the count defaults to 3
     * when absent.
     */
    public static ArrayList createGestures(Activity activity, Intent intent) {
        ArrayList gestures = new ArrayList();
        int gesturesCount = intent.getIntExtra(activity.getString(R.string.GESTURES_AMOUNT), 3);
        // Zero disables every gesture; negative values fall through and are raised to 1 below.
        if (gesturesCount != 0) {
            boolean disableMoveFace = intent.getBooleanExtra(activity.getString(R.string.DISABLE_FACE_MOVE_GESTURE), false);
            if (gesturesCount < 1) gesturesCount = 1;
            if (gesturesCount > 4) gesturesCount = 4;
            // The head turn gesture takes one of the requested slots
            if (!disableMoveFace) gesturesCount--;
            // With a count of 1 and the head turn enabled, the count drops to 0, so the head turn
            // is the only gesture.
            if (gesturesCount > 0) {
                gestures = createGesturesRandomly(gesturesCount, activity, intent);
            }
            Collections.shuffle(gestures);
            if (!disableMoveFace) {
                // Inserting at size() places the head turn after all shuffled gestures, so it
                // always comes last.
                int position = gestures.size();
                String leftMessage = OnboardingUtils.getIntentString(intent, "Mirá tu hombro izquierdo", activity.getString(R.string.MOVE_FACE_TO_LEFT_MESSAGE), activity.getString(R.string.MOVE_FACE_TO_LEFT_TEXT));
                String rightMessage = OnboardingUtils.getIntentString(intent, "Mirá tu hombro derecho", activity.getString(R.string.MOVE_FACE_TO_RIGHT_MESSAGE), activity.getString(R.string.MOVE_FACE_TO_RIGHT_TEXT));
                String helpMessage = OnboardingUtils.getIntentString(intent, "Girar la cara lentamente hacia los hombros.", activity.getString(R.string.MOVE_FACE_HELP_MESSAGE), activity.getString(R.string.MOVE_FACE_HELP_TEXT));
                // Both angles go unchanged to HeadTurnCheck, with defaults of 22 and 30.
                int minAngle = intent.getIntExtra(activity.getString(R.string.MINIMUM_ANGLE), 22);
                int maxAngleJump = intent.getIntExtra(activity.getString(R.string.MAX_ANGLE_JUMP_ALLOWED), 30);

                // Math.round(Math.random()) yields 0 or 1, so one of the first two Side values is
                // picked with about even odds.
                Side side = Side.values()[(int) Math.round(Math.random())];
                HeadTurnCheck headTurnCheck = new HeadTurnCheck(side.equals(Side.Left) ? leftMessage : rightMessage,
                        side, minAngle, maxAngleJump, helpMessage);
                gestures.add(position, headTurnCheck);
            }
        }

        return gestures;
    }

    /**
     * Candidates are added in the order wink, eyes closed, smile, and each is skipped if its
     * disable extra is true.
     */
    private static ArrayList createGesturesRandomly(int gesturesCount, Activity activity, Intent intent) {
        ArrayList<Gesture> selectedGestures = new ArrayList();

        ArrayList gesturesToPick = new ArrayList();

        // WinkCheck
        if (!intent.getBooleanExtra(activity.getString(R.string.DISABLE_WINK_GESTURE), false)) {
            String title = OnboardingUtils.getIntentString(intent, "Guiñe un ojo", activity.getString(R.string.WINK_EYE_MESSAGE), activity.getString(R.string.WINK_EYE_TEXT));
            String help = OnboardingUtils.getIntentString(intent, "Mantener el ojo cerrado hasta escuchar el sonido.", activity.getString(R.string.WINK_HELP_MESSAGE), activity.getString(R.string.WINK_HELP_TEXT));
            // Default hold range is 3 to 4 seconds; GestureCheck randomizes within it.
            int minSeconds = intent.getIntExtra(activity.getString(R.string.WINK_MIN_SECONDS), 3);
            int maxSeconds = intent.getIntExtra(activity.getString(R.string.WINK_MAX_SECONDS), 4);

            int minimumScore = intent.getIntExtra(activity.getString(R.string.WINK_MINIMUM_SCORE), 60);
            // A score outside 1..100 becomes 50, not the 60 default; e.g. 0 or 150 both yield 50.
            if (!(minimumScore >= 1 && minimumScore <= 100)) minimumScore = 50;

            // The side picks the drawable, and GestureCheck later reads that drawable to name the
            // wink left or right.
            Side side = Side.values()[(int) Math.round(Math.random())];

            WinkCheck winke = new WinkCheck(title, "key_closedEye", side == Side.Left ? R.drawable.gesture_winklefteye : R.drawable.gesture_winkrighteye, minSeconds, maxSeconds, minimumScore, help);
            winke.instructionRes = R.raw.instruction_wink;
            gesturesToPick.add(winke);
        }

        // EyesClosedCheck
        if (!intent.getBooleanExtra(activity.getString(R.string.DISABLE_EYES_CLOSED_GESTURE), false)) {
            String title = OnboardingUtils.getIntentString(intent, "Cierre los ojos", activity.getString(R.string.CLOSE_EYES_MESSAGE), activity.getString(R.string.CLOSE_EYES_TEXT));
            String help = OnboardingUtils.getIntentString(intent, "Mantener los ojos cerrados hasta escuchar el sonido.", activity.getString(R.string.CLOSE_EYES_HELP_MESSAGE), activity.getString(R.string.CLOSE_EYES_HELP_TEXT));
            int minSeconds = intent.getIntExtra(activity.getString(R.string.EYES_CLOSED_MIN_SECONDS), 3);
            int maxSeconds = intent.getIntExtra(activity.getString(R.string.EYES_CLOSED_MAX_SECONDS), 4);

            int minimumScore = intent.getIntExtra(activity.getString(R.string.EYES_CLOSED_MINIMUM_SCORE), 60);
            if (!(minimumScore >= 1 && minimumScore <= 100)) minimumScore = 50;

            EyesClosedCheck eyesClosedCheck = new EyesClosedCheck(title, "SCE", R.drawable.gesture_eyesclosed, minSeconds, maxSeconds, minimumScore, help);
            eyesClosedCheck.instructionRes = R.raw.instruction_eyes_closed;
            gesturesToPick.add(eyesClosedCheck);
        }

        // SmileCheck
        if (!intent.getBooleanExtra(activity.getString(R.string.DISABLE_SMILE_GESTURE), false)) {
            String title = OnboardingUtils.getIntentString(intent, "Sonria", activity.getString(R.string.SMILE_MESSAGE), activity.getString(R.string.SMILE_TEXT));
            String help = OnboardingUtils.getIntentString(intent, "Sonreir mostrando los dientes.", activity.getString(R.string.SMILE_HELP_MESSAGE), activity.getString(R.string.SMILE_HELP_TEXT));
            int minSeconds = intent.getIntExtra(activity.getString(R.string.SMILE_MIN_SECONDS), 3);
            int maxSeconds = intent.getIntExtra(activity.getString(R.string.SMILE_MAX_SECONDS), 4);

            int minimumScore = intent.getIntExtra(activity.getString(R.string.SMILE_MINIMUM_SCORE), 60);
            if (!(minimumScore >= 1 && minimumScore <= 100)) minimumScore = 50;

            SmileCheck smileCheck = new SmileCheck(title, "SS", R.drawable.gesture_smile, minSeconds, maxSeconds, minimumScore, help);
            smileCheck.instructionRes = R.raw.instruction_smile;
            gesturesToPick.add(smileCheck);
        }

        // The target size after trimming; candidates beyond it are dropped at the end.
        int leftGestures = gesturesCount;
        if (gesturesToPick.size() > 0) {
            double totalWeight = 0;

            for (Object gestureObj : gesturesToPick) { // First get total weight
                Gesture gesture = (Gesture) gestureObj;
                totalWeight += gesture.getWeight();
            }

            // Now choose each element randomly by weight
            while (selectedGestures.size() != gesturesToPick.size()) {
                double r = Math.random();
                int randomIndex = -1;
                // Scales r into [0, totalWeight) and subtracts weights until the total reaches
                // zero or less. With three weights of 100 and r = 0.5, 150 becomes 50 and then
                // -50, giving index 1.
                double weightTotal = r * totalWeight;
                for (int i = 0; i < gesturesToPick.size(); ++i) {
                    weightTotal -= ((Gesture) gesturesToPick.get(i)).getWeight();
                    if (weightTotal <= 0.0) {
                        randomIndex = i;
                        break;
                    }
                }

                // contains() uses equals(), so the same instance is never added twice.
                if (!selectedGestures.contains((Gesture) gesturesToPick.get(randomIndex))) {
                    selectedGestures.add((Gesture) gesturesToPick.get(randomIndex));
                }
            }
        }

        // The shuffle discards the weighted order before trimming from the front; e.g. three
        // candidates with a count of 2 lose one. With fewer candidates than the count, the list
        // stays shorter.
        Collections.shuffle(selectedGestures);
        while (selectedGestures.size() > leftGestures) selectedGestures.remove(0);

        return selectedGestures;
    }
}
