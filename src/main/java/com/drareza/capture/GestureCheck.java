/*
 * Abstract base for a timed facial gesture check. start() stamps the start time and clears the
 * frame counters. checkFrame() flips started to true the first time the subclass's gesture is
 * seen, picking the HexBase test by runtime class. getStatus() and getProgress() measure elapsed
 * time against holdMillis. getResult() scores the share of correct frames in the public counters
 * against minScore percent.
 */
package com.drareza.capture;

import android.graphics.Bitmap;

import com.drareza.vuonboardingsdk.R;

import java.util.Date;
import java.util.Random;

public abstract class GestureCheck {

    public int drawableRes;
    public final String title;
    public String key;
    /**
     * Null until start() runs; getStatus() reports Processing while it is null.
     */
    public Date startTime;
    /**
     * Milliseconds the gesture must be held; fixed once in the constructor.
     */
    public int holdMillis;
    public int correctFrames;
    public int incorrectFrames;
    public final String helpText;
    public int instructionRes;
    public boolean started = false;
    /**
     * Pass threshold as a percentage, compared with the correct-frame ratio in getResult().
     */
    public final int minScore;

    /**
     * Stores the bitmap even when one is already set, and always returns true.
     */
    public boolean setFrameIfEmpty(Bitmap bitmap) {
        this.frame = bitmap;
        return true;
    }

    public Bitmap frame;

    /**
     * Valid once holdMillis has passed since startTime; e.g. started at 1000 ms with a 3500 ms
     * hold, it is Valid from 4500 ms on.
     */
    public CheckStatus getStatus(){
        if(startTime != null)
            if(new Date().getTime() >= startTime.getTime() + holdMillis)
                return CheckStatus.Valid;
        return CheckStatus.Processing;
    }


    public final String getTitle()
    {
        return title;
    }


    public GestureCheck(String title, String key, int drawableRes, int minSeconds, int maxSeconds, int minScore, String helpText) {
        this.minScore = minScore;
        this.helpText = helpText;
        this.title = title;
        this.key = key;
        if(maxSeconds == minSeconds) { //No randomness applies
            this.holdMillis = maxSeconds * 1000;
        }else{
            //Randomize!
            Random r = new Random();
            // Random.nextInt(bound) yields 0..bound-1, so the hold falls in [min, max) seconds;
            // e.g. 3 and 4 give 3000..3999 ms. If maxSeconds is below minSeconds the bound is
            // negative and nextInt throws IllegalArgumentException.
            int randomSecond = r.nextInt((maxSeconds * 1000) - (minSeconds * 1000)) + (minSeconds * 1000);
            this.holdMillis = randomSecond;
        }
        this.drawableRes = drawableRes;
    }

    public int getWeight()
    {
        return 100;
    }

    /**
     * Resets both counters so the result covers only frames seen after this start.
     */
    public final void start(){
        this.startTime = new Date();
        this.started = true;
        this.incorrectFrames = 0;
        this.correctFrames = 0;
    }

    /**
     * Only evaluates while not started; once true, started stays true and later frames are not
     * tested here. Classes not listed below never start through this method.
     */
    public boolean checkFrame(Frame frame, Calibration calibration){
        if(!started){
            if(this.getClass().equals(EyeOpenCheck.class)){
                started = HexBase.isEyeOpen(frame, calibration);
            }else if(this.getClass().equals(SmileCheck.class)){
                started = HexBase.isSmiling(frame, calibration);
            }else if(this.getClass().equals(EyesClosedCheck.class)){
                started = !HexBase.isRightEyeOpen(frame, calibration) && !HexBase.isLeftEyeOpen(frame,calibration);
            }else if(this.getClass().equals(WinkCheck.class)){
                // Exactly one eye open counts as a wink; the non-short-circuit | evaluates both
                // sides.
                started = (HexBase.isLeftEyeOpen(frame, calibration) && !HexBase.isRightEyeOpen(frame,calibration))
                        | (HexBase.isRightEyeOpen(frame, calibration) && !HexBase.isLeftEyeOpen(frame, calibration));
            }else if(this.getClass().equals(HeadTurnCheck.class)){
                // The drawable sets the direction: the left-turn drawable needs yaw of at least
                // 10, and any other needs yaw of -10 or less.
                if(this.drawableRes == R.drawable.gesture_movefaceleft)
                    started = (frame.headYaw >= 10);
                else
                    started = (frame.headYaw <= -10);
            }
        }
        return started;
    }

    /**
     * The name comes from the runtime class, and for wink and head turn also from the drawable;
     * other classes get an empty string.
     */
    public final String getGestureName() {
        if (this.getClass().equals(EyeOpenCheck.class))
            return "Neutral";
        else if (this.getClass().equals(SmileCheck.class))
            return "Sonrisa";
        else if (this.getClass().equals(EyesClosedCheck.class))
            return "Ojos Cerrados";
        else if (this.getClass().equals(WinkCheck.class))
            return this.drawableRes == R.drawable.gesture_winklefteye ? "Guiño Izquierdo" : "Guiño Derecho";
        else if (this.getClass().equals(HeadTurnCheck.class))
            return this.drawableRes == R.drawable.gesture_movefaceleft ? "Gesto no a Izquierda" : "Gesto no a Derecha";

        return "";
    }

    public final int getDrawableRes() {
        return drawableRes;
    }

    public final int getIncorrectFrames() {
        return incorrectFrames;
    }

    public final String getKey() {
        return key;
    }

    public String getSummary(){
        return String.format("Gesto %s", this.getGestureName())
                + System.getProperty("line.separator")
                + String.format("Frames Correctos: %s Incorrectos: %s", correctFrames,incorrectFrames);
    }

    /**
     * Returns "n/a" unless incorrect frames strictly outnumber correct ones.
     */
    public String getMessage(){
        if(incorrectFrames > correctFrames)
            return "Frames incorrectos superan los correctos";
        return "n/a";
    }
    public CheckStatus getResult() {
        // With both counters at zero this is 0/0, which is NaN; NaN >= anything is false, so the
        // result is Invalid. Example: 7 correct and 3 incorrect give 0.7.
        double score = ((double) correctFrames / (double) (incorrectFrames + correctFrames));
        // Dividing minScore as a double keeps the fraction; e.g. 60 becomes 0.6, so 0.7 is Valid.
        return score >= (double) minScore / 100 ? CheckStatus.Valid : CheckStatus.Invalid;
    }

    /**
     * Does nothing; counters are cleared only by start().
     */
    public final void onReset(){
    }

    public final int getInstructionRes() {
        return instructionRes;
    }

    // Fraction of the hold time elapsed since the gesture started
    public final double getProgress() {
        // Not clamped, so it passes 1.0 after the hold; e.g. 4500 ms elapsed with a 3000 ms hold
        // gives 1.5.
        return started && startTime != null ? (double) (new Date().getTime() - startTime.getTime()) / holdMillis : 0.0;
    }

    public final String getHelpText() {
        return helpText;
    }

    /**
     * Encodes whatever bitmap is stored in frame.
     */
    public final String getFrameBase64() {
        return ImageUtils.encodeToBase64(frame);
    }

    public final int getCorrectFrames() {
        return correctFrames;
    }

    public final Bitmap getFrame() {
        return frame;
    }

    public final boolean isStarted() {
        return started;
    }
}
