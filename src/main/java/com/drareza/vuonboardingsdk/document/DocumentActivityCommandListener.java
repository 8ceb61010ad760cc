/*
 * Fills two unrelated callback roles with one object, so the constructor's Object argument must
 * have the type the called method expects. As a negative-button listener it casts that field to
 * DocumentActivity and passes the stored int to one of three decline handlers chosen by mode. As
 * an accessibility command it casts the same field to SideSheetBehavior and hands over the int,
 * the view and the command arguments.
 */
package com.drareza.vuonboardingsdk.document;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;

// Holds either a DocumentActivity (negative dialog clicks) or a SideSheetBehavior (accessibility command).
public final class DocumentActivityCommandListener implements MessageDialog.OnNegativeListener, AccessibilityViewCommand {
    public final Object activity;
    public final int argument;
    public final int mode;

    public DocumentActivityCommandListener(int argument, int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
        this.argument = argument;
    }

    @Override
    public final void onClick() {
        int mode = this.mode;
        int argument = this.argument;
        // The cast runs before the mode check, so onClick on an instance built with a
        // SideSheetBehavior throws whatever the mode.
        DocumentActivity documentActivity = (DocumentActivity) this.activity;
        // Mode 0 selects the value handler, 1 the code handler and any other value the index
        // handler.
        if (mode != 0) {
            if (mode != 1) {
                DocumentActivity.onDeclineWithIndex(documentActivity, argument);
            } else {
                DocumentActivity.onDeclineWithCode(documentActivity, argument);
            }
        } else {
            DocumentActivity.onDeclineWithValue(documentActivity, argument);
        }
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // The boolean from SideSheetBehavior's static a is returned unchanged as the command's
        // result.
        return SideSheetBehavior.a((SideSheetBehavior) this.activity, this.argument, view, commandArguments);
    }
}
