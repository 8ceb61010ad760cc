/*
 * Request body for the selfie log, extending SaveLogBodyBase with gesture totals, the pass result
 * and one detail entry per gesture. The TestResult constructor copies these from a finished
 * gesture test. The no-argument constructor and setters let Gson or callers fill it field by
 * field.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.drareza.vuonboardingsdk.selfie.results.GestureResult;
import com.drareza.vuonboardingsdk.selfie.results.TestResult;

import java.util.ArrayList;
import java.util.List;

public class SaveSelfieLogBody extends SaveLogBodyBase {
    private int minimumValidGestures;
    private int validGestures;
    private int invalidGestures;
    private boolean passedTest;

    /**
     * Has no setter, so only the TestResult constructor or reflection fills it.
     */
    private List<SaveSelfieLogDetailBody> detail;

    public SaveSelfieLogBody(TestResult testResult) {
        // A null TestResult yields zero counts, passedTest false and a null detail list rather
        // than an empty one.
        if (testResult != null) {
            this.setMinimumValidGestures(testResult.getMinimumValidGestures());
            this.setValidGestures(testResult.getValidGestures());
            this.setInvalidGestures(testResult.getInvalidGestures());
            this.setPassedTest(testResult.isPassedTest());

            // Each GestureResult becomes one SaveSelfieLogDetailBody in iteration order, so detail
            // follows the order of getGestureResults.
            this.detail = new ArrayList<>();
            for (GestureResult gestureResult : testResult.getGestureResults()) {
                this.detail.add(new SaveSelfieLogDetailBody(gestureResult));
            }
        }
    }

    public SaveSelfieLogBody() {
    }

    public List<SaveSelfieLogDetailBody> getDetail() {
        return detail;
    }

    public int getInvalidGestures() {
        return invalidGestures;
    }

    public int getMinimumValidGestures() {
        return minimumValidGestures;
    }

    public int getValidGestures() {
        return validGestures;
    }

    public boolean isPassedTest() {
        return passedTest;
    }

    public void setInvalidGestures(int invalidGestures) {
        this.invalidGestures = invalidGestures;
    }

    public void setMinimumValidGestures(int minimumValidGestures) {
        this.minimumValidGestures = minimumValidGestures;
    }

    public void setPassedTest(boolean passedTest) {
        this.passedTest = passedTest;
    }

    public void setValidGestures(int validGestures) {
        this.validGestures = validGestures;
    }
}
