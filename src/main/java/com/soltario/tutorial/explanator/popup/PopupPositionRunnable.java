/*
 * Defers one popup placement on DynamicPopupWindow as a Runnable. The two constructors differ only
 * in parameter order, and that order fixes kind: offset before anchorView sets kind 0, anchorView
 * before offset sets kind 1. run then forwards the same five values, in the same order, to
 * placeAtAnchor or placeNearAnchor.
 */
package com.soltario.tutorial.explanator.popup;

import android.graphics.Rect;
import android.view.View;

public final class PopupPositionRunnable implements Runnable {

    // 0 runs placeAtAnchor, any other value runs placeNearAnchor
    public final int kind;

    public final DynamicPopupWindow dynamicPopupWindow;

    public final Rect rect;

    public final int offset;

    public final View anchorView;

    public final int limit;

    /**
     * Overload resolution on (int, View) versus (View, int) picks this constructor, so swapping
     * offset and anchorView at a call site switches the placement method.
     */
    public PopupPositionRunnable(DynamicPopupWindow dynamicPopupWindow, Rect rect, int offset, View anchorView, int limit) {
        this.kind = 0;
        this.dynamicPopupWindow = dynamicPopupWindow;
        this.rect = rect;
        this.offset = offset;
        this.anchorView = anchorView;
        this.limit = limit;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        View anchorView = this.anchorView;
        Rect rect = this.rect;
        DynamicPopupWindow dynamicPopupWindow = this.dynamicPopupWindow;
        int limit = this.limit;
        int offset = this.offset;
        switch (kind) {
            case 0:
                DynamicPopupWindow.placeAtAnchor(dynamicPopupWindow, rect, offset, anchorView, limit);
                return;
            default:
                DynamicPopupWindow.placeNearAnchor(dynamicPopupWindow, rect, offset, anchorView, limit);
                return;
        }
    }

    public PopupPositionRunnable(DynamicPopupWindow dynamicPopupWindow, Rect rect, View anchorView, int offset, int limit) {
        this.kind = 1;
        this.dynamicPopupWindow = dynamicPopupWindow;
        this.rect = rect;
        this.anchorView = anchorView;
        this.offset = offset;
        this.limit = limit;
    }
}
