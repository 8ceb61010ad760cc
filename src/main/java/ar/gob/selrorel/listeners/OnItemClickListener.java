/*
 * Callbacks for gestures on list rows. Only onItemClick must be implemented; every other method
 * defaults to doing nothing, so an implementer overrides just the gestures it needs. For one long
 * press all three long-press variants are called in turn.
 */
package ar.gob.selrorel.listeners;

import android.view.View;

/**
 * Gestures on a list row, reported by RecyclerItemTouchListener.
 */
public interface OnItemClickListener {

    void onItemClick(View view, int position);

    default void onItemLongClick(View view, int position, float x, float y) {}

    default void onLongItemClick(View view, int position, float x, float y) {}

    default void onItemLongPress(View view, int position, float x, float y) {}

    default void onItemSwipe(View view, int position, float dX, float dY) {}

    default void onItemTouch(View view, int position, float dx, float dy) {}
}
