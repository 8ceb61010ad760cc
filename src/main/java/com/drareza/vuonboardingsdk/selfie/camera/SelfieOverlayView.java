/*
 * Draws a sheet of one colour over its child views, with a transparent circle cut out that touches
 * the shorter sides. The colour comes from the hosting Activity's intent through OnboardingUtils
 * and falls back to the white resource. The bitmap is cached: dispatchDraw builds it only when it
 * is absent, and onLayout discards it so the next draw rebuilds it at the new size.
 */
package com.drareza.vuonboardingsdk.selfie.camera;

import android.annotation.TargetApi;
import android.app.Activity;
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
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;

public class SelfieOverlayView extends LinearLayout {
    private Bitmap overlayBitmap;

    public SelfieOverlayView(Context context) {
        super(context);
    }

    public SelfieOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfieOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public SelfieOverlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void renderOverlay() {
        overlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlayBitmap);

        RectF rect = new RectF(0, 0, getWidth(), getHeight());

        // Requires the view's context to be an Activity; any other context makes this cast throw
        // ClassCastException.
        String colorHex = OnboardingUtils.getIntentString(((Activity)getContext()).getIntent(), "",
                getContext().getString(R.string.BACKGROUND_COLOR_HEX),
                getContext().getString(R.string.BACKGROUND_COLOR));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A null or empty string selects white. Any other string goes to Color.parseColor, which
        // throws IllegalArgumentException if it cannot parse it.
        if(colorHex != null && !colorHex.isEmpty()) {
            int intColor = Color.parseColor(colorHex);
            paint.setColor(intColor);
        }else{
            paint.setColor(getResources().getColor(R.color.white));
        }

        // Draw rect
        canvas.drawRect(rect, paint);

        // Draw circle
        paint.setColor(Color.TRANSPARENT);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // The radius is half the shorter side, so in a 1080x1920 view the hole is centred at (540,
        // 960) with radius 540 and touches both side edges.
        canvas.drawCircle(
                getWidth() / 2,
                getHeight() / 2,
                Math.min(getWidth(), getHeight()) / 2,
                paint);
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (overlayBitmap == null) {
            renderOverlay();
        }
        canvas.drawBitmap(overlayBitmap, 0, 0, null);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Clear overlay
        overlayBitmap = null;
    }
}
