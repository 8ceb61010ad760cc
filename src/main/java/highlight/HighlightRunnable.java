/*
 * Carries a highlight request as a Runnable so it can be posted and run later. It holds the
 * Highlighter, an amount, an int value, a view and a target that is either a Path or a View. run()
 * casts the target back and calls the matching static post method. Whatever those methods would
 * return is discarded, since run() is void.
 */
package highlight;

import android.graphics.Path;
import android.view.View;

import com.soltario.tutorial.explanator.highlight.Highlighter;

public final class HighlightRunnable implements Runnable {
    // 0 when target is a Path, 1 when target is a View.
    public final int variant;
    public final Highlighter highlighter;
    /**
     * Typed as Object so one field can hold either target kind; variant records which one it is.
     */
    public final Object target;
    public final View view;
    public final float amount;
    public final int value;

    /**
     * Path form: sets variant 0, so run() treats target as a Path.
     */
    public HighlightRunnable(Highlighter highlighter, float amount, int value, View view, Path path) {
        this.variant = 0;
        this.highlighter = highlighter;
        this.target = path;
        this.view = view;
        this.amount = amount;
        this.value = value;
    }

    /**
     * View form: sets variant 1. Here view is the host and targetView the element to highlight.
     */
    public HighlightRunnable(Highlighter highlighter, float amount, int value, View view, View targetView) {
        this.variant = 1;
        this.highlighter = highlighter;
        this.view = view;
        this.target = targetView;
        this.amount = amount;
        this.value = value;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        View view = this.view;
        Highlighter highlighter = this.highlighter;
        int value = this.value;
        float amount = this.amount;
        Object target = this.target;
        switch (variant) {
            case 0:
                Highlighter.postPathHighlight(highlighter, amount, value, view, (Path) target);
                return;
            // Reached only for variant 1, where target was stored as a View.
            default:
                Highlighter.postViewHighlight(highlighter, amount, value, view, (View) target);
                return;
        }
    }
}
