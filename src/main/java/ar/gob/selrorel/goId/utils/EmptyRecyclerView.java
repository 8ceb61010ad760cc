/*
 * Shows a separate empty-state view in place of the list while the adapter has no items.
 */
package ar.gob.selrorel.goId.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Only full onChanged notifications are handled, so item-range notifications such as
     * notifyItemInserted leave both visibilities as they were.
     */
    private final RecyclerView.AdapterDataObserver adapterObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            Adapter<?> adapter = getAdapter();

            if (emptyView != null && adapter != null) {
                setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        }
    };

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (null != adapter) {
            adapter.registerAdapterDataObserver(adapterObserver);
            // Runs the check right away so the correct view shows before the adapter reports any
            // change. An empty view set after this only takes effect on the next onChanged.
            adapterObserver.onChanged();
        }
    }


    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
}
