/*
 * Displays a drawable that the user can pan with one finger and pinch-zoom with two, by keeping
 * one Matrix that is applied as the image matrix. onMeasure fits the drawable centred in the view
 * and records its fitted size in contentWidth and contentHeight. The touch listener translates the
 * matrix on drags, and ScaleListener scales it while keeping currentZoom between minZoom and
 * maxZoom. After each change, clampTranslation pulls the translation back so the scaled content
 * either covers the view edges or stays inside the view when it is smaller. A press released less
 * than three pixels from where it went down, in each axis, triggers performClick.
 */
package ar.gob.selrorel.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class ImageViewCustom extends androidx.appcompat.widget.AppCompatImageView {

    Context context;

    /**
     * Custom ImageView that supports drag and zoom
     *
     * @param context
     */
    public ImageViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * The single transform shared by the touch listener, ScaleListener and onMeasure; it is edited
     * in place and then handed back through setImageMatrix.
     */
    Matrix matrix;

    private void initialize(Context context) {
        super.setClickable(true);
        this.context = context;
        // The detector is fed every event before the drag logic runs, so a pinch updates touchMode
        // and the matrix first.
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        matrix = new Matrix();
        matrixValues = new float[9];
        // The image matrix is only honoured with ScaleType.MATRIX; it stays identity until
        // onMeasure fits the drawable.
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);

        this.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                scaleDetector.onTouchEvent(event);
                PointF curPoint = new PointF(event.getX(), event.getY());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // lastPoint is the base for each move delta, and downPoint is kept
                        // unchanged for the tap test at ACTION_UP.
                        lastPoint.set(curPoint);
                        downPoint.set(lastPoint);
                        touchMode = 1; // drag
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Panning happens only in mode 1. After a pinch, ACTION_POINTER_UP sets
                        // the mode to 0, so the finger left on screen doesn't pan until a new
                        // ACTION_DOWN.
                        if (touchMode == 1) {
                            float thisX = curPoint.x - lastPoint.x;
                            float thisY = curPoint.y - lastPoint.y;
                            // Along an axis where the zoomed content fits inside the view the
                            // delta becomes 0, so the image pans only along axes where it
                            // overflows.
                            thisX = translationIfOverflow(thisX, viewWidth, contentWidth * currentZoom);
                            thisY = translationIfOverflow(thisY, viewHeight, contentHeight * currentZoom);
                            matrix.postTranslate(thisX, thisY);
                            clampTranslation();
                            // Moving the base to this event makes the next delta relative to it
                            // rather than to the press point.
                            lastPoint.set(curPoint.x, curPoint.y);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        touchMode = 0; // none
                        int xDiff = (int) Math.abs(curPoint.x - downPoint.x);
                        int yDiff = (int) Math.abs(curPoint.y - downPoint.y);
                        // For example, down at (100,100) and up at (102,101) gives diffs 2 and 1,
                        // which counts as a click; a diff of 3 in either axis does not.
                        if (xDiff < 3 && yDiff < 3) {
                            performClick();
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = 0; // none
                        break;
                }
                setImageMatrix(matrix);
                invalidate();
                // Consuming the event, ACTION_DOWN included, keeps the rest of the gesture coming
                // to this listener.
                return true;
            }
        });

    }

    /**
     * Reads the current translation and shifts it by the correction boundsCorrection computes for
     * each axis, using the content size scaled by currentZoom.
     */
    void clampTranslation() {

        matrix.getValues(matrixValues);
        float coercedTransX = matrixValues[Matrix.MTRANS_X], coercedTransY = matrixValues[Matrix.MTRANS_Y];
        float deltaClampedX = boundsCorrection(coercedTransX, viewWidth, contentWidth * currentZoom);
        float deltaClampedY = boundsCorrection(coercedTransY, viewHeight, contentHeight * currentZoom);
        if (deltaClampedX != 0 || deltaClampedY != 0) {
            matrix.postTranslate(deltaClampedX, deltaClampedY);
        }
    }


    int viewWidth, viewHeight;
    int prevViewWidth, prevViewHeight;
    float[] matrixValues;
    ScaleGestureDetector scaleDetector;

    /**
     * Size of the drawable as fitted at minimum zoom, in view pixels; code elsewhere multiplies it
     * by currentZoom to get the on-screen size.
     */
    protected float contentWidth, contentHeight;
    // 0 = none, 1 = drag, 2 = zoom
    int touchMode = 0;

    PointF lastPoint = new PointF();
    PointF downPoint = new PointF();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (prevViewHeight == viewWidth && prevViewHeight == viewHeight
                || viewWidth == 0 || viewHeight == 0)
            return;

        prevViewHeight = viewHeight;
        prevViewWidth = viewWidth;

        // The fit runs only while the zoom is at its minimum, so a resize while zoomed keeps the
        // user's matrix and only clamps it.
        if (currentZoom == minZoom) { // Aseguro el alto inicial de la imagen
            Drawable d = getDrawable();
            if (d == null || d.getIntrinsicWidth() == 0 || d.getIntrinsicHeight() == 0)
                return;
            int bmWidth = d.getIntrinsicWidth();
            int bmHeight = d.getIntrinsicHeight();

            String sizeMessage = "bmWidth: " + bmWidth + " bmHeight : " + bmHeight;
            float scaleX = (float) viewWidth / (float) bmWidth;
            float scaleY = (float) viewHeight / (float) bmHeight;
            // For example, a 1000x500 view and a 200x200 drawable give scaleX 5 and scaleY 2.5;
            // the smaller value, 2.5, fits the whole image.
            float scale = Math.min(scaleX, scaleY);
            matrix.setScale(scale, scale);

            float redundantYSpace = (viewHeight - (scale * bmHeight));
            float redundantXSpace = (viewWidth - (scale * bmWidth));
            redundantYSpace /= (float) 2;
            redundantXSpace /= (float) 2;
            matrix.postTranslate(redundantXSpace, redundantYSpace);

            // Continuing the example, redundantXSpace is (1000-500)/2 = 250 and redundantYSpace is
            // 0, so the content is 500x500.
            contentWidth = viewWidth - 2 * redundantXSpace;
            contentHeight = viewHeight - 2 * redundantYSpace;
            setImageMatrix(matrix);

        }
        clampTranslation();
    }


    /**
     * Tracks cumulative zoom in currentZoom and applies each frame's scale factor to the shared
     * matrix.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            touchMode = 2; // zoom
            return true;
        }
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();

            float prevZoom = currentZoom;
            // For example, at zoom 2.8 with factor 1.2 the product 3.36 exceeds maxZoom 3, so zoom
            // becomes 3 and the applied factor becomes 3/2.8.
            currentZoom *= scaleFactor;

            //Solo volver a max/zoom si se pasó el rango.
            if (currentZoom > maxZoom) {
                currentZoom = maxZoom;
                scaleFactor = maxZoom / prevZoom;
            } else if (currentZoom < minZoom) {
                currentZoom = minZoom;
                scaleFactor = minZoom / prevZoom;
            }

            // While the content fits in either axis, scaling pivots on the view centre so it stays
            // centred; otherwise it pivots under the fingers.
            if (contentWidth * currentZoom <= viewWidth || contentHeight * currentZoom <= viewHeight) {
                matrix.postScale(scaleFactor, scaleFactor, viewWidth / 2, viewHeight / 2);
            } else {
                matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            }
            clampTranslation();
            return true;
        }
    }


    /**
     * If this is set below the current zoom, the next scale event clamps currentZoom to the new
     * maximum and shrinks the matrix to match.
     */
    public void setMaxZoom(float x) {
        maxZoom = x;
    }

    float minZoom = 1;
    float maxZoom = 3;
    /**
     * Starts equal to minZoom, which lets onMeasure perform its initial fit.
     */
    float currentZoom = 1;

    float translationIfOverflow(float delta, float dim, float contentDim) {
        if (contentDim <= dim) {
            return 0;
        }
        return delta;
    }

    /**
     * Returns the shift that puts trans back inside the allowed range. With dim 100 and content
     * 150 the range is -50..0, so trans 10 gives -10 and trans -60 gives 10. With content 80 the
     * range is 0..20, so trans 25 gives -5.
     */
    float boundsCorrection(float trans, float dim, float contentDim) {
        float minTrans, maxTrans;
        if (contentDim <= dim) {
            minTrans = 0;
            maxTrans = dim - contentDim;
        } else {
            minTrans = dim - contentDim;
            maxTrans = 0;
        }

        if (trans < minTrans) {
            return -trans + minTrans;
        }

        if (trans > maxTrans) {
            return -trans + maxTrans;
        }

        return 0;
    }


}
