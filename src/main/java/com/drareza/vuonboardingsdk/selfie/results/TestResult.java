/*
 * Serializable summary of a test. It holds one GestureResult for each item whose type is not "SN",
 * the counts of approved and unapproved gestures, and whether the approved count reaches the
 * required minimum.
 */
package com.drareza.vuonboardingsdk.selfie.results;

import com.drareza.capture.GestureItem;
import com.drareza.capture.TestItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TestResult implements Serializable {
    private final List<GestureResult> gestureResults;
    private final int invalidGestures;
    private final int minimumValidGestures;
    private final boolean passedTest;
    private final int validGestures;

    public TestResult(int minimumValidGestures, List<TestItem> items){
        this.minimumValidGestures = minimumValidGestures;
        this.gestureResults = new ArrayList<>();

        for(TestItem testItem : items){
            // Every item not typed "SN" must be a GestureItem, or the cast below throws
            // ClassCastException.
            if(!testItem.getType().equals("SN")){
                GestureItem gestureItem = (GestureItem) testItem;
                this.gestureResults.add(new GestureResult(gestureItem));
            }
        }

        this.validGestures      = getApprovedGestures();
        this.invalidGestures    = this.gestureResults.size() - this.validGestures;
        // Example: with a minimum of 3 and 4 gestures of which 3 are approved, invalidGestures is
        // 1 and the test passes. A minimum of 0 passes even with no gestures.
        this.passedTest         = this.validGestures >= this.minimumValidGestures;
    }

    private int getApprovedGestures(){
        int result = 0;
        for(GestureResult gr : this.gestureResults) result += gr.isApproved() ? 1 : 0;
        return result;
    }

    public List<GestureResult> getGestureResults() {
        return gestureResults;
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
}
