/*
 * Routes a finished BitmapDrawable to one of four static processor callbacks, chosen by variant,
 * together with the stored HighlightCallback. Variants 0 and 1 go to BlurProcessor's created and
 * applied hooks. Variant 2 and every other value go to DimProcessor's hooks, with all other values
 * treated like 3. The callback's return value is passed back unchanged.
 */
package background;

import android.graphics.drawable.BitmapDrawable;

import com.soltario.tutorial.explanator.highlight.HighlightCallback;
import com.soltario.tutorial.explanator.highlight.blur.BlurProcessor;
import com.soltario.tutorial.explanator.highlight.dim.DimProcessor;

import kotlin.jvm.functions.Function1;

public final class BackgroundCallbackFunction implements Function1 {
    // Selects which processor callback the drawable is passed to.
    public final int variant;
    public final HighlightCallback callback;

    public BackgroundCallbackFunction(HighlightCallback callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        HighlightCallback highlightCallback = this.callback;
        // The single argument must be a BitmapDrawable or null; any other type throws
        // ClassCastException before any hook runs.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) obj;
        switch (variant) {
            case 0:
                return BlurProcessor.onDrawableCreated(highlightCallback, bitmapDrawable);
            case 1:
                return BlurProcessor.onDrawableApplied(highlightCallback, bitmapDrawable);
            case 2:
                return DimProcessor.onDrawableCreated(highlightCallback, bitmapDrawable);
            // Covers 3 and any value outside 0 to 2.
            default:
                return DimProcessor.onDrawableApplied(highlightCallback, bitmapDrawable);
        }
    }
}
