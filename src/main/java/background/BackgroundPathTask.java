/*
 * Defers rendering of a bitmap with a Path against a view. invoke() sends the stored bitmap, view,
 * path and processor to the static renderWithPath of BlurProcessor or DimProcessor and returns
 * that result. The constructor chosen sets variant, and invoke() relies on it to cast processor to
 * the right subtype.
 */
package background;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.view.View;

import com.soltario.tutorial.explanator.highlight.BackgroundProcessor;
import com.soltario.tutorial.explanator.highlight.blur.BlurProcessor;
import com.soltario.tutorial.explanator.highlight.dim.DimProcessor;

import kotlin.jvm.functions.Function0;

public final class BackgroundPathTask implements Function0 {
    // 0 for a BlurProcessor, 1 for a DimProcessor.
    public final int variant;
    public final Bitmap bitmap;
    public final BackgroundProcessor processor;
    public final View view;
    public final Path path;

    /**
     * Dim form: parameters follow the argument order of DimProcessor.renderWithPath, with the
     * bitmap first and the processor third.
     */
    public BackgroundPathTask(Bitmap bitmap, View view, DimProcessor dimProcessor, Path path) {
        this.variant = 1;
        this.bitmap = bitmap;
        this.view = view;
        this.processor = dimProcessor;
        this.path = path;
    }

    /**
     * Blur form: the processor comes first, matching BlurProcessor.renderWithPath.
     */
    public BackgroundPathTask(BlurProcessor blurProcessor, Bitmap bitmap, View view, Path path) {
        this.variant = 0;
        this.processor = blurProcessor;
        this.bitmap = bitmap;
        this.view = view;
        this.path = path;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        View view = this.view;
        Bitmap bitmap = this.bitmap;
        Path path = this.path;
        BackgroundProcessor processor = this.processor;
        // Each constructor pairs its variant with the matching processor type, so the casts below
        // succeed.
        switch (variant) {
            case 0:
                return BlurProcessor.renderWithPath((BlurProcessor) processor, bitmap, view, path);
            default:
                return DimProcessor.renderWithPath(bitmap, view, (DimProcessor) processor, path);
        }
    }
}
