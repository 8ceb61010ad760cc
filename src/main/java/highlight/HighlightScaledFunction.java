/*
 * Turns a two-argument call into a scaled highlight. The first argument is cast to View. The
 * second is cast to a View for variant 0, or to a Path for any other variant, and both go with the
 * stored amount and value to the matching Highlighter static. The result is returned unchanged.
 */
package highlight;

import android.graphics.Path;
import android.view.View;

import com.soltario.tutorial.explanator.highlight.Highlighter;

import kotlin.jvm.functions.Function2;

public final class HighlightScaledFunction implements Function2 {
    // Selects which Highlighter callback this function forwards to.
    public final int variant;
    public final int value;
    public final Highlighter highlighter;
    public final float amount;

    /**
     * The caller picks variant, so it must match the kind of second argument later passed to
     * invoke().
     */
    public HighlightScaledFunction(Highlighter highlighter, float amount, int value, int variant) {
        this.variant = variant;
        this.highlighter = highlighter;
        this.amount = amount;
        this.value = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        int value = this.value;
        float amount = this.amount;
        Highlighter highlighter = this.highlighter;
        View view = (View) first;
        switch (variant) {
            case 0:
                return Highlighter.highlightViewScaled(highlighter, amount, value, view, (View) second);
            // Any nonzero variant is handled as a Path target; a View passed here throws
            // ClassCastException.
            default:
                return Highlighter.highlightPathScaled(highlighter, amount, value, view, (Path) second);
        }
    }
}
