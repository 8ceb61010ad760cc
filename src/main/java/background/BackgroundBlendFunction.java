/*
 * Adapts a two-argument Function2 call into a bitmap blend. The two untyped arguments are cast to
 * Bitmap and passed, together with the stored processor, views and HighlightCallback, to the
 * static combineBitmaps of BlurProcessor or DimProcessor. The result comes straight back from that
 * call. Unlike the task classes, variant is supplied by the caller, so the processor passed in
 * must match it.
 */
package background;

import android.graphics.Bitmap;
import android.view.View;

import com.soltario.tutorial.explanator.highlight.BackgroundProcessor;
import com.soltario.tutorial.explanator.highlight.HighlightCallback;
import com.soltario.tutorial.explanator.highlight.blur.BlurProcessor;
import com.soltario.tutorial.explanator.highlight.dim.DimProcessor;

import kotlin.jvm.functions.Function2;

public final class BackgroundBlendFunction implements Function2 {
    // 0 for a BlurProcessor, otherwise a DimProcessor.
    public final int variant;
    public final BackgroundProcessor processor;
    public final View firstView;
    public final View secondView;
    public final HighlightCallback callback;

    /**
     * No check ties variant to the processor's class; 0 with a DimProcessor, or a nonzero value
     * with a BlurProcessor, fails with a ClassCastException in invoke().
     */
    public BackgroundBlendFunction(BackgroundProcessor processor, View firstView, View secondView, HighlightCallback callback, int variant) {
        this.variant = variant;
        this.processor = processor;
        this.firstView = firstView;
        this.secondView = secondView;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        BackgroundProcessor backgroundProcessor = this.processor;
        switch (variant) {
            case 0:
                // Both arguments must be Bitmaps or null; any other type throws ClassCastException
                // here.
                return BlurProcessor.combineBitmaps((BlurProcessor) backgroundProcessor, this.firstView, this.secondView, this.callback, (Bitmap) first, (Bitmap) second);
            default:
                return DimProcessor.combineBitmaps((DimProcessor) backgroundProcessor, this.firstView, this.secondView, this.callback, (Bitmap) first, (Bitmap) second);
        }
    }
}
