package com.drareza.capture;

/**
 * Right comes first: HeadTurnCheck reads the ordinal, 0 being the turn that starts at a yaw of -10
 * or less.
 */
public enum Side {
    /**
     * Reordering these constants changes which turn HeadTurnCheck expects first.
     */
    Right,
    Left
}
