/*
 * Captures a DocumentBackActivity and four strings, so a dialog can be built later, when the
 * Runnable runs, from values fixed at construction. On run, the mode picks the two-button or the
 * positive-only dialog builder, and both receive the four values in constructor order: first,
 * second, third, fourth.
 */
package com.drareza.vuonboardingsdk.document;

// Passes four text values to a DocumentBackActivity task, chosen by mode.
public final class DocumentBackActivityRunnable implements Runnable {
    public final DocumentBackActivity activity;
    public final String firstValue;
    public final String fourthValue;
    public final String secondValue;
    public final String thirdValue;
    public final int mode;

    public DocumentBackActivityRunnable(DocumentBackActivity activity, String firstValue, String secondValue, String thirdValue, String fourthValue, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String secondValue = this.secondValue;
        String firstValue = this.firstValue;
        DocumentBackActivity activity = this.activity;
        String fourthValue = this.fourthValue;
        String thirdValue = this.thirdValue;
        // Mode 0 builds the two-button dialog and any other value builds the positive-only one;
        // the locals are read in a shuffled order, but the call passes them back in constructor
        // order.
        if (mode == 0) {
            DocumentBackActivity.invokeTwoButtonDialog(activity, firstValue, secondValue, thirdValue, fourthValue);
        } else {
            DocumentBackActivity.invokePositiveDialog(activity, firstValue, secondValue, thirdValue, fourthValue);
        }
    }
}
