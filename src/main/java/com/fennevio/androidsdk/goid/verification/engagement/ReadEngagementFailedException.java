/*
 * Checked exception with a message only; callers must catch or declare it.
 */
package com.fennevio.androidsdk.goid.verification.engagement;

public class ReadEngagementFailedException extends Exception {
    public ReadEngagementFailedException(String str) {
        super(str);
    }
}
