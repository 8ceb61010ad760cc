// Stand-in for the page indicator view of the PageIndicatorView library (com.rd, served by no
// registry): a plain view that draws nothing; only the member the app calls is here.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The pager whose pages the indicator follows; the stand-in shows no dots for them.
     */
    public void setViewPager(ViewPager pager) {
    }
}
