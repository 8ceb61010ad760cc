package ar.gob.selrorel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the credential images; the pages change with the arrows, not by swiping.
 */
public class ViewPagerCustum extends ViewPager {

    public ViewPagerCustum(Context context) {
        super(context);
    }

    public ViewPagerCustum(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Never intercepts touches, so children still get them and a swipe cannot start a page change.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Consumes no touch, so dragging never moves pages. setCurrentItem still changes them.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
