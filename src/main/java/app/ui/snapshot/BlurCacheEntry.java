/*
 * Pairs a blurred ColorGrid with the rectangle, flags, paint hash and generation id it was
 * produced from. Every field is final and set once in the constructor, so no field can be
 * reassigned after an entry is built.
 */
package app.ui.snapshot;

import app.lifecycle.ColorGrid;

/**
 * One cached FastBlur result with the inputs it was computed from.
 */
public final class BlurCacheEntry {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final boolean downsample;
    public final int paintHash;
    public final boolean useGaussian;
    public final int generationId;
    public final ColorGrid result;

    /**
     * Arguments are stored as given, with no copy and no check.
     */
    public BlurCacheEntry(int left, int top, int right, int bottom, boolean downsample, int paintHash, boolean useGaussian, int generationId, ColorGrid result) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.downsample = downsample;
        this.paintHash = paintHash;
        this.useGaussian = useGaussian;
        this.generationId = generationId;
        this.result = result;
    }
}
