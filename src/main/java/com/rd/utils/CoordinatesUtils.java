/*
 * Computes a coordinate for a given position of an Indicator. b steps through the positions while
 * accumulating an offset, and a adds indicator.e or indicator.f to that offset depending on
 * orientation.
 */
package com.rd.utils;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;

import unnamed.BuildHelpers;

public class CoordinatesUtils {

    /**
     * A null indicator gives 0. Both branches return b(indicator, position), plus e when
     * indicator.b() is HORIZONTAL and f otherwise.
     */
    public static int a(Indicator indicator, int position) {
        if (indicator == null) {
            return 0;
        }

        if (indicator.b() == Orientation.HORIZONTAL) {
            int coordinate;
            if (indicator.b() == Orientation.HORIZONTAL) {
                coordinate = b(indicator, position);
            } else {
                coordinate = indicator.c;
                AnimationType animationType = indicator.a();
                if (animationType == AnimationType.DROP) {
                    coordinate = coordinate * 3;
                }
            }
            return coordinate + indicator.e;
        } else {
            int coordinate;
            if (indicator.b() == Orientation.HORIZONTAL) {
                coordinate = indicator.c;
                AnimationType animationType = indicator.a();
                if (animationType == AnimationType.DROP) {
                    coordinate = coordinate * 3;
                }
            } else {
                coordinate = b(indicator, position);
            }
            return coordinate + indicator.f;
        }
    }

    /**
     * Position i sits at radius + space/2 past the running coordinate, so position 0 with radius 6
     * and space 8 is at 10. Each step then sets the coordinate to BuildHelpers.sum of radius,
     * padding, half the space and that result.
     */
    public static int b(Indicator indicator, int position) {
        int count = indicator.s;
        int radius = indicator.c;
        int padding = indicator.d;
        int space = indicator.i;
        int coordinate = 0;

        for (int i = 0; i < count; i++) {
            int result = radius + (space / 2) + coordinate;

            if (position == i) {
                return result;
            }

            coordinate = BuildHelpers.sum(radius, padding, space / 2, result);
        }

        // Reached only when position is negative or not below count; with DROP, two radii are then
        // added to the final coordinate.
        AnimationType animationType = indicator.a();
        if (animationType == AnimationType.DROP) {
            coordinate = coordinate + (radius * 2);
        }

        return coordinate;
    }
}
