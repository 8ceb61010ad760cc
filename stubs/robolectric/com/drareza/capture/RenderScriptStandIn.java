// STAND-IN (stubs/robolectric, Robolectric shadows for tests): the RenderScript YUV-to-RGB
// intrinsic the onboarding SDK's document screens run on each camera frame
// (BitmapUtils2.yuvToRgb). RenderScript is a GPU/CPU compute engine that the host can't run;
// Robolectric creates its contexts, elements, types and allocations but computes nothing. These
// shadows keep the bytes copied into an allocation, convert an NV21 input (the camera's preview
// format) to ARGB in forEach with the BT.601 formulas, and copy the result into a Bitmap.
package com.drareza.capture;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.ScriptIntrinsicYuvToRGB;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

public class RenderScriptStandIn {

    @Implements(Allocation.class)
    public static class AllocationStandIn {
        @RealObject
        private Allocation real;
        private byte[] bytes;
        private int[] pixels;

        @Implementation
        protected void copyFrom(byte[] data) {
            bytes = data.clone();
        }

        @Implementation
        protected void copyTo(Bitmap bitmap) {
            // Until a forEach fills this allocation, the bitmap is left unchanged, while
            // RenderScript copies the allocation's contents.
            if (pixels != null) {
                bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
        }
    }

    @Implements(ScriptIntrinsicYuvToRGB.class)
    public static class YuvToRgbStandIn {
        private Allocation input;

        @Implementation
        protected void setInput(Allocation allocation) {
            input = allocation;
        }

        @Implementation
        protected void forEach(Allocation output) {
            byte[] nv21 = ((AllocationStandIn) Shadow.extract(input)).bytes;
            int width = output.getType().getX();
            int height = output.getType().getY();
            int[] argb = new int[width * height];
            int frame = width * height;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int luma = Math.max(0, (nv21[y * width + x] & 0xff) - 16);
                    int uv = frame + (y >> 1) * width + (x & ~1);
                    int v = (nv21[uv] & 0xff) - 128;
                    int u = (nv21[uv + 1] & 0xff) - 128;
                    int r = clamp((298 * luma + 409 * v + 128) >> 8);
                    int g = clamp((298 * luma - 100 * u - 208 * v + 128) >> 8);
                    int b = clamp((298 * luma + 516 * u + 128) >> 8);
                    argb[y * width + x] = 0xff000000 | r << 16 | g << 8 | b;
                }
            }
            ((AllocationStandIn) Shadow.extract(output)).pixels = argb;
        }

        private static int clamp(int value) {
            return Math.max(0, Math.min(255, value));
        }
    }
}
