/*
 * Defers one bitmap composition until invoked: it holds two views, two bitmaps and a background
 * processor, and invoke() passes them to the static composeBitmap of either BlurProcessor or
 * DimProcessor, returning whatever that call produces. The constructor used fixes variant, and
 * invoke() casts processor back to the matching subtype, so the variant and the processor type
 * always agree. The two constructors differ in parameter order, mirroring the argument order of
 * the two composeBitmap methods.
 */
package background;

import android.graphics.Bitmap;
import android.view.View;

import com.soltario.tutorial.explanator.highlight.BackgroundProcessor;
import com.soltario.tutorial.explanator.highlight.blur.BlurProcessor;
import com.soltario.tutorial.explanator.highlight.dim.DimProcessor;

import kotlin.jvm.functions.Function0;

public final class BackgroundBitmapTask implements Function0 {
    // 0 for a BlurProcessor, 1 for a DimProcessor.
    public final int variant;
    public final View firstView;
    public final BackgroundProcessor processor;
    public final Bitmap firstBitmap;
    public final View secondView;
    public final Bitmap secondBitmap;

    /**
     * Blur form: the processor is the second parameter, matching the argument order of
     * BlurProcessor.composeBitmap.
     */
    public BackgroundBitmapTask(View firstView, BlurProcessor blurProcessor, Bitmap firstBitmap, View secondView, Bitmap secondBitmap) {
        this.variant = 0;
        this.firstView = firstView;
        this.processor = blurProcessor;
        this.firstBitmap = firstBitmap;
        this.secondView = secondView;
        this.secondBitmap = secondBitmap;
    }

    /**
     * Dim form: the processor is the fourth parameter, matching DimProcessor.composeBitmap.
     */
    public BackgroundBitmapTask(View firstView, Bitmap firstBitmap, View secondView, DimProcessor dimProcessor, Bitmap secondBitmap) {
        this.variant = 1;
        this.firstView = firstView;
        this.firstBitmap = firstBitmap;
        this.secondView = secondView;
        this.processor = dimProcessor;
        this.secondBitmap = secondBitmap;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        View secondView = this.secondView;
        Bitmap firstBitmap = this.firstBitmap;
        View firstView = this.firstView;
        Bitmap secondBitmap = this.secondBitmap;
        BackgroundProcessor processor = this.processor;
        // Only the two constructors set variant, so the default branch is reached only for 1,
        // where processor is a DimProcessor.
        switch (variant) {
            case 0:
                return BlurProcessor.composeBitmap(firstView, (BlurProcessor) processor, firstBitmap, secondView, secondBitmap);
            default:
                return DimProcessor.composeBitmap(firstView, firstBitmap, secondView, (DimProcessor) processor, secondBitmap);
        }
    }
}
