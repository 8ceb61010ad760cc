package com.drareza.capture;

/**
 * Gaussian blur by two one-dimensional passes: each pass convolves the rows with the kernel and
 * writes the result transposed, so the second pass blurs the columns and restores the layout.
 */
public class ConvolutionFilter {
    public FloatGrid kernel;
    public float radius;
    public final boolean useAlpha = true;
    public final boolean premultiply = true;

    public ConvolutionFilter(float[] values) {
        // The value count must be a perfect square: 9 values give a 3 x 3 grid.
        int side = (int) Math.sqrt(values.length);
        this.kernel = new FloatGrid(values, side, side);
    }

    // A one-row Gaussian kernel reaching radius pixels each way (sigma a third of the radius).
    public void setRadius(float radius) {
        this.radius = radius;
        // Radius 2.5 gives half 3, seven taps and sigma about 0.83; the radius must be above zero.
        int half = (int) Math.ceil(radius);
        float sigma = radius / 3.0F;
        float[] values = new float[half * 2 + 1];
        float total = 0.0F;
        for (int i = -half; i <= half; i++) {
            values[i + half] = (float) Math.exp(-(i * i) / (2.0F * sigma * sigma));
            total += values[i + half];
        }
        // Normalised so the weights sum to 1, which keeps overall brightness.
        for (int i = 0; i < values.length; i++) {
            values[i] /= total;
        }
        // One row of 2 * half + 1 weights, the first row convolveTransposed reads.
        this.kernel = new FloatGrid(values, values.length, 1);
    }

    /**
     * Convolves each row of in (width x height) with the kernel's first row, clamping at the
     * borders, and writes pixel (x, y) to out[x * height + y]. Premultiply scales colour by alpha
     * before, unpremultiply undoes it after.
     */
    public static void convolveTransposed(FloatGrid kernel, int[] in, int[] out, int width, int height,
                                          boolean alpha, boolean premultiply, boolean unpremultiply) {
        // The kernel width is expected to be odd: seven taps give half 3, centred on the pixel.
        int half = kernel.width / 2;
        for (int y = 0; y < height; y++) {
            int rowStart = y * width;
            for (int x = 0; x < width; x++) {
                float a = 0, r = 0, g = 0, b = 0;
                for (int k = -half; k <= half; k++) {
                    float weight = kernel.values[k + half];
                    // Zero weights add nothing, so they are skipped.
                    if (weight == 0.0F) continue;
                    // Out-of-range columns repeat the edge pixel.
                    int pixel = in[rowStart + Math.min(Math.max(x + k, 0), width - 1)];
                    // Unpacks ARGB channels, 0..255 each.
                    int pa = pixel >> 24 & 0xff;
                    int pr = pixel >> 16 & 0xff;
                    int pg = pixel >> 8 & 0xff;
                    int pb = pixel & 0xff;
                    if (premultiply) {
                        float factor = pa / 255.0F;
                        pr = (int) (pr * factor);
                        pg = (int) (pg * factor);
                        pb = (int) (pb * factor);
                    }
                    a += weight * pa;
                    r += weight * pr;
                    g += weight * pg;
                    b += weight * pb;
                }
                // Skipped at alpha 0 to avoid dividing by zero, and at 255 where the factor is 1.
                if (unpremultiply && a != 0 && a != 255) {
                    float factor = 255.0F / a;
                    r *= factor;
                    g *= factor;
                    b *= factor;
                }
                // Adding 0.5 rounds to nearest; with alpha off every pixel is opaque.
                int outAlpha = alpha ? ColorClamp.clamp((int) (a + 0.5)) : 0xff;
                // out must hold width * height values; running the second pass with width and
                // height swapped restores the layout.
                out[x * height + y] = outAlpha << 24 | ColorClamp.clamp((int) (r + 0.5)) << 16
                        | ColorClamp.clamp((int) (g + 0.5)) << 8 | ColorClamp.clamp((int) (b + 0.5));
            }
        }
    }
}
