/*
 * Captures the arguments of one deferred ExplanatorImpl call so it can run later as a Runnable;
 * the same recyclerView, position, explanatorImpl and value go to whichever static helper kind
 * picks. All fields are final, so an instance makes the same call each time it runs.
 */
package com.soltario.tutorial.explanator;

import androidx.recyclerview.widget.RecyclerView;

public final class ExplanatorRunnable implements Runnable {

    // 0 runs showAtItem, any other value runs showNearItem
    public final int kind;

    public final RecyclerView recyclerView;

    public final int position;

    public final ExplanatorImpl explanatorImpl;

    public final Integer value;

    public ExplanatorRunnable(RecyclerView recyclerView, int position, ExplanatorImpl explanatorImpl, Integer value, int kind) {
        this.kind = kind;
        this.recyclerView = recyclerView;
        this.position = position;
        this.explanatorImpl = explanatorImpl;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int position = this.position;
        RecyclerView recyclerView = this.recyclerView;
        Integer value = this.value;
        ExplanatorImpl explanatorImpl = this.explanatorImpl;
        // For example, kind 1 and kind -1 both reach showNearItem; only exactly 0 reaches
        // showAtItem.
        switch (kind) {
            case 0:
                ExplanatorImpl.showAtItem(recyclerView, position, explanatorImpl, value);
                return;
            default:
                ExplanatorImpl.showNearItem(recyclerView, position, explanatorImpl, value);
                return;
        }
    }
}
