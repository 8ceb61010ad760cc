/*
 * Unscaled counterpart of the scaled function. It casts its first argument to View and forwards it
 * with the stored value to Highlighter.highlightView or highlightPath. For variant 0 the second
 * argument is treated as a View, otherwise as a Path.
 */
package highlight;

import android.graphics.Path;
import android.view.View;

import com.soltario.tutorial.explanator.highlight.Highlighter;

import kotlin.jvm.functions.Function2;

public final class HighlightViewFunction implements Function2 {
    // Selects which Highlighter callback this function forwards to.
    public final int variant;
    public final Highlighter highlighter;
    public final int value;

    /**
     * No amount is stored; only value reaches the Highlighter methods.
     */
    public HighlightViewFunction(Highlighter highlighter, int value, int variant) {
        this.variant = variant;
        this.highlighter = highlighter;
        this.value = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        int value = this.value;
        Highlighter highlighter = this.highlighter;
        View view = (View) first;
        // The variant is fixed at construction, so every call on one instance must pass the same
        // kind of second argument.
        switch (variant) {
            case 0:
                return Highlighter.highlightView(highlighter, value, view, (View) second);
            default:
                return Highlighter.highlightPath(highlighter, value, view, (Path) second);
        }
    }
}
