/*
 * Decides whether a bitmap is blurred by measuring how wide its edges are. The image, optionally
 * cropped to its centre, is turned to gray through PixelBuffer and passed through two
 * ConvolutionFilter passes. It is then premultiplied, convolved with a horizontal Sobel kernel,
 * unpremultiplied and packed into an RGB_565 bitmap. Each row of that edge map is scanned for
 * rises from a zero pixel to a peak at or above blurThreshold, and the average rise length
 * relative to the width decides the answer. Wide rises, or no qualifying rise at all, count as
 * blurred, and any exception yields false.
 */
package com.drareza.capture;

import android.graphics.Bitmap;

import androidx.constraintlayout.core.widgets.Rectangle;

public abstract class BlurDetector {
//        blur test - works by applying an edge filter
    public static boolean isBlurred(Bitmap evalImage, int blurThreshold, boolean withCrop) {
        Bitmap image;
        if (withCrop) {
            int width = evalImage.getWidth();
            int height = evalImage.getHeight();
//            get intermediate section to avoid borders
            Rectangle rectangle = new Rectangle();
            // setBounds takes x, y, width and height, so the crop is the centre half in each
            // direction; a 400x300 frame gives a 200x150 region starting at (100, 75).
            rectangle.setBounds(width/4,height/4, width/2, height/2);
            image = Bitmap.createBitmap(evalImage, rectangle.x, rectangle.y, rectangle.width,rectangle.height);
        } else {
            image = evalImage;
        }

        int evalImageWidth = image.getWidth();
        int evalImageHeight = image.getHeight();

        // get photo pixels
        int[] sourcePixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(sourcePixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
//          translate image to grayscale colors
        PixelBuffer resultGray = new PixelBuffer();
        resultGray.width = evalImageWidth;
        resultGray.height = evalImageHeight;
        int[] row = new int[evalImageWidth];
        int pixelCount = evalImageWidth * evalImageHeight;
        int[] pixels = new int[pixelCount];
        // Each row is copied into the row buffer, converted pixel by pixel with toGray, then
        // written back at the same offsets, so pixels ends up as the gray image in row-major
        // order.
        for(int i = 0; i < resultGray.height; ++i) {
            // read from evalImage pixels
            for(int posX = resultGray.width * i, k = 0; posX < i * resultGray.width + resultGray.width; posX++, k++) {
                row[k] = sourcePixels[posX];
            }
            // here calculate grey levels
            for(int k = 0; k < resultGray.width; ++k) {
                row[k] = resultGray.toGray(row[k]);
            }
            // save in result pixels grayscale
            for(int posX = resultGray.width * i, k = 0; posX < i * resultGray.width + resultGray.width; posX++, k++) {
                pixels[posX] = row[k];
            }
        }
        // convolute filter
        ConvolutionFilter filter = new ConvolutionFilter(new float[9]);
        filter.setRadius(2.0f);
        filter.setRadius(5.0f);
        int[] spareBuffer = new int[pixelCount];
        int[] transposed = new int[pixelCount];
        // This block only runs for a positive radius. The first pass reads pixels with the image's
        // width and height and writes to transposed. The second pass reads transposed with the
        // dimensions swapped and writes back to pixels, so the filtered result is back in pixels
        // in its original orientation for the steps below.
        if(filter.radius > 0.0F) {
            FloatGrid kernel = filter.kernel;
            boolean useAlpha = filter.useAlpha;
            boolean premultiply = filter.premultiply;
            ConvolutionFilter.convolveTransposed(kernel, pixels, transposed, evalImageWidth, evalImageHeight, useAlpha, useAlpha && premultiply, false);
            kernel = filter.kernel;
            useAlpha = filter.useAlpha;
            ConvolutionFilter.convolveTransposed(kernel, transposed, pixels, evalImageHeight, evalImageWidth, useAlpha, false, useAlpha && premultiply);
        }
// convolute filter completed
        EdgeKernel edgeKernel = new EdgeKernel(new float[]{1.0F, 0.0F, -1.0F, 2.0F, 0.0F, -2.0F, 1.0F, 0.0F, -1.0F});
        int[] spareEdgeBuffer = new int[pixelCount];
        int[] edges = new int[pixelCount];
//          premultiply color channels by alpha
        for(int index = 0; index < pixelCount; ++index) {
            int pixel = pixels[index];
            int alpha = pixel >> 24 & 0xff;
            float factor = alpha * 0.003921569F;
            pixels[index] = (int) ((pixel & 0xff) * factor)
                    | (alpha << 24 | (int) ((pixel >> 16 & 0xff) * factor) << 16 | (int) ((pixel >> 8 & 0xff) * factor) << 8);
        }
        //   edge detection
        FloatGrid grid = edgeKernel.grid;
        int rows = grid.height;
        boolean useAlpha = edgeKernel.useAlpha;
        int edgeMode = edgeKernel.edgeMode;
        int columns = grid.width;
        float[] matrix = grid.values;
        if(rows == 1) {
            int half = columns / 2;
            int outIndex = 0;
            for(int y = 0; y < evalImageHeight; y++) {
                int rowStart = y * evalImageWidth;
                for(int x = 0; x < evalImageWidth; x++, outIndex++) {
                    float alphaSum = 0.0F;
                    float blueSum = 0.0F;
                    float greenSum = 0.0F;
                    float redSum = 0.0F;
                    for(int offset = -half; offset <= half; offset++) {
                        float weight = matrix[half + offset];
                        if(weight != 0.0F) {
                            int sampleX = x + offset;
                            if(sampleX < 0) {
                                if(edgeMode == 1) {
                                    sampleX = 0;
                                } else if(edgeMode == 2) {
                                    sampleX = (x + evalImageWidth) % evalImageWidth;
                                }
                            } else if(sampleX >= evalImageWidth) {
                                if(edgeMode == 1) {
                                    sampleX = evalImageWidth - 1;
                                } else if(edgeMode == 2) {
                                    sampleX = (x + evalImageWidth) % evalImageWidth;
                                }
                            }
                            int sample = pixels[rowStart + sampleX];
                            alphaSum = (sample >> 24 & 0xff) * weight + alphaSum;
                            redSum = (sample >> 16 & 0xff) * weight + redSum;
                            greenSum = (sample >> 8 & 0xff) * weight + greenSum;
                            blueSum = weight * (sample & 0xff) + blueSum;
                        }
                    }
                    int alphaOut;
                    if(useAlpha) {
                        // Adding 0.5 before the int cast rounds positive sums to the nearest
                        // integer before each channel is clamped.
                        alphaOut = ColorClamp.clamp((int)(alphaSum + 0.5));
                    } else {
                        alphaOut = 255;
                    }
                    int redOut = ColorClamp.clamp((int)(redSum + 0.5));
                    int greenOut = ColorClamp.clamp((int)(greenSum + 0.5));
                    edges[outIndex] = ColorClamp.clamp((int)(blueSum + 0.5)) | (alphaOut << 24 | redOut << 16 | greenOut << 8);
                }
            }
        } else if(columns == 1) {
            int half = rows / 2;
            int outIndex = 0;
            for(int y = 0; y < evalImageHeight; y++) {
                for(int x = 0; x < evalImageWidth; x++, outIndex++) {
                    float alphaSum = 0.0F;
                    float blueSum = 0.0F;
                    float greenSum = 0.0F;
                    float redSum = 0.0F;
                    for(int offset = -half; offset <= half; offset++) {
                        int sampleY = y + offset;
                        int rowStart;
                        if(sampleY < 0) {
                            if(edgeMode == 1) {
                                rowStart = 0;
                            } else if(edgeMode != 2) {
                                rowStart = sampleY * evalImageWidth;
                            } else {
                                rowStart = (y + evalImageHeight) % evalImageHeight * evalImageWidth;
                            }
                        } else if(sampleY < evalImageHeight) {
                            rowStart = sampleY * evalImageWidth;
                        } else if(edgeMode == 1) {
                            rowStart = (evalImageHeight - 1) * evalImageWidth;
                        } else if(edgeMode != 2) {
                            rowStart = sampleY * evalImageWidth;
                        } else {
                            rowStart = (y + evalImageHeight) % evalImageHeight * evalImageWidth;
                        }
                        float weight = matrix[offset + half];
                        if(weight != 0.0F) {
                            int sample = pixels[rowStart + x];
                            alphaSum += (sample >> 24 & 0xff) * weight;
                            redSum += (sample >> 16 & 0xff) * weight;
                            greenSum += (sample >> 8 & 0xff) * weight;
                            blueSum += weight * (sample & 0xff);
                        }
                    }
                    edges[outIndex] = (useAlpha ? ColorClamp.clamp((int)(alphaSum + 0.5)) : 255) << 24 | ColorClamp.clamp((int)(redSum + 0.5)) << 16
                            | ColorClamp.clamp((int)(greenSum + 0.5)) << 8 | ColorClamp.clamp((int)(blueSum + 0.5));
                }
            }
        } else {
            // matrixRow points at the centre weight of the kernel row for rowOffset, so adding
            // columnOffset gives the weight index; for a 3x3 kernel, rowOffset -1 and columnOffset
            // -1 give (0 * 3 + 1) - 1 = 0, the first weight.
            int halfRows = rows / 2;
            int halfColumns = columns / 2;
            int outIndex = 0;
            for(int y = 0; y < evalImageHeight; y++) {
                for(int x = 0; x < evalImageWidth; x++, outIndex++) {
                    float alphaSum = 0.0F;
                    float blueSum = 0.0F;
                    float greenSum = 0.0F;
                    float redSum = 0.0F;
                    for(int rowOffset = -halfRows; rowOffset <= halfRows; rowOffset++) {
                        int sampleY = y + rowOffset;
                        int rowStart;
                        if(sampleY >= 0 && sampleY < evalImageHeight) {
                            rowStart = sampleY * evalImageWidth;
                        } else if(edgeMode == 1) {
                            rowStart = y * evalImageWidth;
                        } else {
                            if(edgeMode != 2) {
                                continue;
                            }
                            rowStart = (sampleY + evalImageHeight) % evalImageHeight * evalImageWidth;
                        }
                        int matrixRow = (rowOffset + halfRows) * columns + halfColumns;
                        for(int columnOffset = -halfColumns; columnOffset <= halfColumns; columnOffset++) {
                            float weight = matrix[matrixRow + columnOffset];
                            if(weight != 0.0F) {
                                int sampleX = x + columnOffset;
                                // The same rule applies per column: mode 1 reuses the pixel's own
                                // column, and modes other than 1 and 2 drop the sample.
                                if(sampleX < 0 || sampleX >= evalImageWidth) {
                                    if(edgeMode == 1) {
                                        sampleX = x;
                                    } else {
                                        if(edgeMode != 2) {
                                            continue;
                                        }
                                        sampleX = (x + evalImageWidth) % evalImageWidth;
                                    }
                                }
                                int sample = pixels[rowStart + sampleX];
                                greenSum = (sample >> 8 & 0xff) * weight + greenSum;
                                blueSum = weight * (sample & 0xff) + blueSum;
                                redSum = (sample >> 16 & 0xff) * weight + redSum;
                                alphaSum = (sample >> 24 & 0xff) * weight + alphaSum;
                            }
                        }
                    }
                    edges[outIndex] = (useAlpha ? ColorClamp.clamp((int)(alphaSum + 0.5)) : 255) << 24 | ColorClamp.clamp((int)(redSum + 0.5)) << 16
                            | ColorClamp.clamp((int)(greenSum + 0.5)) << 8 | ColorClamp.clamp((int)(blueSum + 0.5));
                }
            }
        }

        // find edges - generate gradients
        for(int index = 0; index < pixelCount; ++index) {
            int alpha=0, red=0, green=0, blue=0;
            int pixelInt = edges[index];
            alpha = pixelInt >> 24 & 0xff;
            red = (pixelInt >> 16 & 0xff);
            green = (pixelInt >> 8 & 0xff);
            blue = (pixelInt  >> 0 & 0xff);
            // Reverses the premultiply for partly transparent pixels by scaling with 255/alpha and
            // capping at 255; for alpha 128 a stored 100 becomes (int)(100 * 1.992) = 199. Alpha 0
            // and 255 are left alone, which also avoids dividing by zero.
            if (alpha != 0 && alpha != 255) {
                float f3 = 255.0F / (float)alpha;
                red = (int)((float)red * f3);
                green = (int)((float)green * f3);
                blue = (int)((float)blue * f3);
                if (red > 255) {
                    red = 255;
                }

                if (green > 255) {
                    green = 255;
                }

                if (blue > 255) {
                    blue = 255;
                }

                edges[index] = alpha << 24 | red << 16 | green << 8 | blue;
            }
        }

        // RGB_565 keeps no alpha and stores blue in 5 bits, so the blue values read back below
        // move in coarse steps; only blue feeds the statistics.
        Bitmap resulBitmap = Bitmap.createBitmap(edges, 0, evalImageWidth, evalImageWidth, evalImageHeight, Bitmap.Config.RGB_565);

//          get some statistics of pixeles with this threshold
        try {
            int width2 = resulBitmap.getWidth();
            int height2 =resulBitmap.getHeight();
            int ntotalBreaks=0;
            int totalDistance=0;
            for(int crossY=0; crossY<height2; crossY++){
                // This is reset per row, so a rise never spans two rows; -1 means no zero pixel
                // has been seen since the last break.
                int lastWhitePixeX=-1;
                for(int crossX=0; crossX< width2; crossX++){
                    int blue2 = resulBitmap.getPixel(crossX, crossY) & 0x000000ff;
                    // A break is a drop after a rise that began at a zero pixel: the left
                    // neighbour is the peak, and if it reaches blurThreshold the rise length
                    // crossX - lastWhitePixeX - 1 is added. For example, a zero at x = 10, then
                    // 40, 120 and 200, and a drop to 150 at x = 14 with threshold 100 adds 14 - 10
                    // - 1 = 3. Any drop resets the start.
                    if(lastWhitePixeX>=0 && crossX> lastWhitePixeX){
                        int nextPixel = resulBitmap.getPixel(crossX-1, crossY) & 0x000000ff;
                        if(blue2< nextPixel){
                            if(nextPixel>=blurThreshold){
                                ntotalBreaks=ntotalBreaks+1;
                                totalDistance=totalDistance+(crossX-lastWhitePixeX-1);
                            }
                            lastWhitePixeX=-1;
                        }
                    }
                    // remember last pixel without edge response
                    if(blue2==0){
                        lastWhitePixeX=crossX;
                    }
                }
            }
            if (ntotalBreaks != 0) {
                int offset = totalDistance / ntotalBreaks / width2;
            }
            // When no breaks are found, no edge reaches the threshold and the image counts as
            // blurred. For example, 50 pixels over 5 breaks on a 400-wide image gives 10/400*100 =
            // 2.5, which is above 0.8 and counts as blurred.
            if (ntotalBreaks == 0) {
                return true;
            }
            // totalDistance / ntotalBreaks is integer division, so the average is truncated before
            // scaling; 7 over 2 breaks gives 3, not 3.5.
            return (float) (totalDistance / ntotalBreaks) / width2 * 100.0F > 0.8F;
        } catch (Exception e) {
            // Any exception during the scan reports the image as not blurred.
            return false;
        }
    }

}
