/*
 * Draws a full-size coloured sheet with a circular window over its child views, with the colours
 * chosen from three flags. The sheet is white until the test begins, then the ok or the normal
 * overlay colour depending on whether a face is detected. With the startup dark effect on and no
 * face, the circle is drawn black. dispatchDraw rebuilds the bitmap at the current size on every
 * draw and paints it after the children, so a flag change shows at the next redraw, which the
 * setters do not request.
 */
package com.drareza.vuonboardingsdk.selfie.camera;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.drareza.vuonboardingsdk.R;

public class SelfieOverlayStatusView extends LinearLayout {
    private Bitmap overlayBitmap;

    private boolean testBegun = true;
    private boolean startupDarkEffect = false;
    private boolean faceDetected;

    public SelfieOverlayStatusView(Context context) {
        super(context);
    }

    public SelfieOverlayStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfieOverlayStatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public SelfieOverlayStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void renderOverlay() {
        // createBitmap rejects a zero width or height, so this relies on being called after the
        // view has a size.
        overlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlayBitmap);

        RectF rect = new RectF(0, 0, getWidth(), getHeight());

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if(!testBegun){
            paint.setColor(getResources().getColor(R.color.white));
        }else{
            paint.setColor(faceDetected ? getResources().getColor(R.color.overlay_ok) : getResources().getColor(R.color.overlay));
        }

        // Draw rect
        canvas.drawRect(rect, paint);

        // Draw circle
        if(!faceDetected && startupDarkEffect){
            paint.setColor(Color.BLACK);
        } else{
            paint.setColor(Color.TRANSPARENT);
        }

        // SRC_OUT keeps the circle's colour only where the sheet below is not opaque, so over an
        // opaque fill it punches a transparent hole. Before the test begins the circle is painted
        // normally instead, either as a black disc or not visibly at all.
        if(testBegun) paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        // The radius is 95% of half the shorter side. For 1080x1920, min / 2 is 540 and the inset
        // is 27, giving 513.
        canvas.drawCircle(
                getWidth() / 2,
                getHeight() / 2,
                (float) (Math.min(getWidth(), getHeight()) / 2 - Math.min(getWidth(), getHeight()) / 2 * 0.05),
                paint);
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        renderOverlay();

        canvas.drawBitmap(overlayBitmap, 0, 0, null);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Clear overlay
        overlayBitmap = null;
    }

    public void setEnableStartupDarkEffect(boolean enableStartupDarkEffect) {
        startupDarkEffect = enableStartupDarkEffect;
    }

    public void setFaceDetected(boolean faceDetected) {
        this.faceDetected = faceDetected;
    }

    public void setTestBegun(boolean testBegun) { this.testBegun = testBegun; }
}
