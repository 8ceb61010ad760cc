/*
 * A ViewPager that installs its own CardPagerAdapter and CardPageTransformer when constructed. Its
 * setters forward layout options and the renderer to that adapter.
 */
package ar.gob.selrorel.dni.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import ar.gob.selrorel.dni.ui.adapter.CardPagerAdapter;
import ar.gob.selrorel.dni.ui.card.CardPageTransformer;
import ar.gob.selrorel.dni.ui.card.CardRenderer;

import com.rd.PageIndicatorView;

import java.util.Objects;

public class CardViewPager extends ViewPager {
    private CardPagerAdapter adapter;

    public CardViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    private void init() {
        setPageTransformer(false, new CardPageTransformer());
        adapter = new CardPagerAdapter(getContext());
        setAdapter(adapter);
    }

    /**
     * Each option setter calls notifyDataSetChanged after changing the adapter so the pager
     * refreshes its pages with the new setting.
     */
    public void setCenterHorizontal(boolean z) {
        adapter.setCenterHorizontal(z);
        adapter.notifyDataSetChanged();
    }

    public void setCenterVertical(boolean z) {
        adapter.setCenterVertical(z);
        adapter.notifyDataSetChanged();
    }

    public void setOnCardClickedListener(View.OnClickListener onClickListener) {
        // Reads the adapter through getAdapter rather than the field; requireNonNull throws
        // NullPointerException if no adapter is set.
        CardPagerAdapter adapter2 = (CardPagerAdapter) getAdapter();
        Objects.requireNonNull(adapter2);
        adapter2.setOnCardClickedListener(onClickListener);
    }

    public void setPadding(int i) {
        adapter.setPadding(i);
        adapter.notifyDataSetChanged();
    }

    public void setPageIndicator(PageIndicatorView pageIndicatorView) {
        pageIndicatorView.setViewPager(this);
        // The indicator shows when there is no adapter or more than one card, and is hidden for
        // zero or one card; for example, a count of 1 gives GONE.
        if (getAdapter() == null || getAdapter().getCount() > 1) {
            pageIndicatorView.setVisibility(View.VISIBLE);
        } else {
            pageIndicatorView.setVisibility(View.GONE);
        }
    }

    public void setRenderer(CardRenderer cardRenderer) {
        adapter.setRenderer(cardRenderer);
        adapter.notifyDataSetChanged();
    }
}
