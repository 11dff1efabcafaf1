/*
 * Fixed-size grid of ARGB ints stored row by row in one array, with value equality, an opacity
 * check and a readable dump. Iteration yields the ints in storage order through CompositeIterator.
 */
package app.lifecycle;

import android.graphics.Color;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

import oa.o0_2;

import app.support.WireframeNodes;

public final class ColorGrid implements Iterable, KMappedMarker {

    /**
     * A 1 × 1 grid holding color 0, whose alpha is 0, so isOpaque returns false for it.
     */
    public static final ColorGrid EMPTY = new ColorGrid(0);
    public final int width;
    public final int height;
    public final int[] colors;

    public ColorGrid(int[] colors, int width, int height) {
        o0_2.n(colors, "colors");
        // The array must hold exactly width × height entries, for example 6 for a 3 × 2 grid; any
        // other length throws.
        if (colors.length != height * width) {
            throw new IllegalArgumentException("Wrong colors size");
        }
        this.width = width;
        this.height = height;
        // The array is stored as passed, not copied.
        this.colors = colors;
    }

    public ColorGrid(int color) {
        this(new int[]{color}, 1, 1);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Equal when both sizes and every color match, so a 2 × 3 grid and a 3 × 2 grid with
            // the same six colors differ.
            return other instanceof ColorGrid &&
                    width == ((ColorGrid)other).width &&
                    height == ((ColorGrid)other).height &&
                    Arrays.equals(colors, ((ColorGrid)other).colors);
        }
        return true;
    }

    public final boolean isOpaque() {
        int[] colors = this.colors;
        int length = colors.length;
        for (int i = 0; i < length; i++) {
            // Returns false at the first color whose alpha is not 255; a grid with no colors
            // counts as opaque.
            if (!Boolean.valueOf(Color.alpha(Integer.valueOf(colors[i]).intValue()) == 255)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in width and height after the colors, matching the fields that equals compares.
        return (Arrays.hashCode(colors) * 31 + width) * 31 + height;
    }


    @Override
    public final Iterator iterator() {
        return new CompositeIterator(this.colors);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append('[');
        int row = 0;
        while (row < this.height) {
            builder.append('[');
            for (int column = 0; column < this.width; column++) {
                if (column != 0) {
                    builder.append(", ");
                }
                // Row-major index: in a 3-wide grid, row 1 column 2 is index 5.
                int color = this.colors[(this.width * row) + column];
                builder.append(WireframeNodes.formatColor(color));
            }
            builder.append(']');
            if (row != this.height - 1) {
                builder.append(", ");
            }
            row++;
        }
        builder.append(']');
        // A 2 × 1 grid prints as Colors(width: 2, height: 1, colors: [[c0, c1]]), with each color
        // as formatted by WireframeNodes.formatColor.
        return "Colors(width: " + this.width + ", height: " + this.height + ", colors: " + builder.toString() + ")";
    }
}
