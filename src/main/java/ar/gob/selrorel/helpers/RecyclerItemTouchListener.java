/*
 * Turns touch gestures on RecyclerView rows into OnItemClickListener callbacks. The constructor
 * builds a GestureDetector. onInterceptTouchEvent feeds intercepted events to it, but only when a
 * row is under the touch and a listener is set. A single tap makes the detector return true, which
 * reports onItemClick and consumes the event. A long press is reported from inside the detector
 * through three long-press callbacks. With a null listener nothing is reported.
 */
package ar.gob.selrorel.helpers;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.listeners.OnItemClickListener;

/**
 * Turns taps and long presses on a RecyclerView's rows into OnItemClickListener calls.
 */
public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemTouchListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here makes gestureDetector.onTouchEvent return true for the up
                // event of a single tap, which is how onInterceptTouchEvent recognises a tap.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && RecyclerItemTouchListener.this.listener != null) {
                    // The position is the adapter position and is RecyclerView.NO_POSITION (-1)
                    // for a row that no longer belongs to the adapter.
                    int position = recyclerView.getChildAdapterPosition(child);
                    // All three long-press callbacks receive the same row, position and touch
                    // coordinates, in this order, so an implementer should handle only one of
                    // them.
                    RecyclerItemTouchListener.this.listener.onItemLongClick(child, position, e.getX(), e.getY());
                    RecyclerItemTouchListener.this.listener.onItemLongPress(child, position, e.getX(), e.getY());
                    RecyclerItemTouchListener.this.listener.onLongItemClick(child, position, e.getX(), e.getY());
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // Because of the && order, the detector sees the event only when a row is under the touch
        // and a listener exists; otherwise the event passes through untouched.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, view.getChildAdapterPosition(child));
            // Returning true claims the event for this listener, so the RecyclerView does not also
            // handle the tap.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {}

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
}
