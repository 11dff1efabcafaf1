/*
 * Reduces a rectangle of a bitmap to a grid of at most 2x2 averaged colors and caches the result
 * per bitmap. blur turns flag bits into default arguments for blurCached. blurCached returns the
 * stored grid when region, options, generation id and paint hash all match. Otherwise computeBlur
 * samples the bitmap, or a software copy of a hardware one, sums pixels into pooled tiles,
 * averages them, raises alpha by the share of near-transparent samples, and may run each color
 * through the paint. The cache, tile pool, one-pixel bitmap and canvas are static and shared by
 * every call.
 */
package app.ui.snapshot;

import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.SparseArray;

import androidx.recyclerview.widget.o1_2;
import app.concurrent.ThreadGuard;
import app.lifecycle.ColorGrid;
import oa.o0_2;
import kotlin.ranges.IntProgression;

import java.util.WeakHashMap;

public abstract class FastBlur {
    /**
     * Weak keys let an entry go once its bitmap is otherwise unreachable, and 512 is only the
     * initial capacity. Each bitmap holds one entry, so a request with another region or option
     * replaces the earlier one.
     */
    public static final WeakHashMap blurCache = new WeakHashMap(512);
    public static final Bitmap cachedBitmapSource =
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    public static final Canvas scratchCanvas = new Canvas(cachedBitmapSource);
    public static final ThreadGuard sampleBufferPool = new ThreadGuard(27);

    /**
     * Each flag bit swaps one argument for its default, and the region is anchored at 0,0. Bit
     * 0x08 takes right from the bitmap width, 0x10 takes bottom from its height, 0x20 clears
     * downsample, 0x40 drops the paint and 0x80 clears useGaussian. Flags 0x18 on a 320x200 bitmap
     * sample 0,0 to 320,200, whatever width and height say.
     */
    public static ColorGrid blur(
            Bitmap bitmap,
            int width,
            int height,
            boolean downsample,
            Paint paint,
            boolean useGaussian,
            int flags)
    {
        int right = (flags & 8) != 0 ? bitmap.getWidth() : width;

        int bottom = (flags & 0x10) != 0 ? bitmap.getHeight() : height;

        downsample = (flags & 0x20) != 0 ? false : downsample;

        paint = (flags & 0x40) != 0 ? null : paint;

        useGaussian = (flags & 0x80) != 0 ? false : useGaussian;
        return blurCached(
                        bitmap,
                        0,
                        0,
                        right,
                        bottom,
                        downsample,
                        paint,
                        useGaussian);
    }

    /**
     * A recycled bitmap gives ColorGrid.EMPTY without touching the cache. The generation id in the
     * key changes whenever the bitmap's pixels are modified, so an edited bitmap is sampled again
     * even with identical arguments.
     */
    public static ColorGrid blurCached(
            Bitmap bitmap,
            int left,
            int top,
            int right,
            int bottom,
            boolean downsample,
            Paint paint,
            boolean useGaussian)
    {
        o0_2.n(bitmap, "bitmap");
        if (bitmap.isRecycled()) {
            return ColorGrid.EMPTY;
        }
        WeakHashMap cache = blurCache;
        BlurCacheEntry entry = (BlurCacheEntry) cache.get(bitmap);

        // Hash of the paint attributes that affect the sampled colors
        int paintHash = 0;
        // Folds the listed attributes with the multiply-by-31 pattern, and a null paint leaves 0.
        // Attributes not listed, such as stroke width or antialiasing, never change the key, so
        // paints differing only there share one entry.
        if (paint != null) {
            paintHash = paint.getColor() * 31;
            Xfermode xfermode = paint.getXfermode();
            paintHash = (paintHash + (xfermode != null ? xfermode.hashCode() : 0)) * 31;
            ColorFilter colorFilter = paint.getColorFilter();
            paintHash = (paintHash + (colorFilter != null ? colorFilter.hashCode() : 0)) * 31;
            MaskFilter maskFilter = paint.getMaskFilter();
            paintHash = (paintHash + (maskFilter != null ? maskFilter.hashCode() : 0)) * 31;
            PathEffect pathEffect = paint.getPathEffect();
            paintHash = (paintHash + (pathEffect != null ? pathEffect.hashCode() : 0)) * 31;
            Shader shader = paint.getShader();
            paintHash = paintHash + (shader != null ? shader.hashCode() : 0);
            if (Build.VERSION.SDK_INT >= 29) {
                BlendMode blendMode = paint.getBlendMode();
                paintHash = paintHash * 31 + (blendMode != null ? blendMode.hashCode() : 0);
            }
        }

        boolean cacheHit = entry != null
                && entry.left == left
                && entry.top == top
                && entry.right == right
                && entry.bottom == bottom
                && entry.downsample == downsample
                && entry.useGaussian == useGaussian
                && entry.generationId == bitmap.getGenerationId()
                && entry.paintHash == paintHash;
        if (cacheHit) {
            return entry.result;
        }

        ColorGrid grid;
        if (bitmap.getConfig() == Bitmap.Config.HARDWARE) {
            // Hardware bitmaps cannot be read pixel by pixel, so a software copy is sampled instead
            Bitmap copy = null;
            try {
                copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            } catch (OutOfMemoryError ignored) {
            }
            // A failed copy, by OutOfMemoryError or a null return, drops the stale entry and
            // returns EMPTY without caching it, so the next call tries again.
            if (copy == null) {
                if (entry != null) {
                    cache.remove(bitmap);
                }

                return ColorGrid.EMPTY;
            }
            grid = computeBlur(copy, left, top, right, bottom, downsample, paint, useGaussian);
        } else {
            grid = computeBlur(bitmap, left, top, right, bottom, downsample, paint, useGaussian);
        }

        // The entry is stored under the caller's bitmap and its generation id even when a copy was
        // sampled. An EMPTY grid is stored too, so a near-transparent region is not resampled
        // until the request or the pixels change.
        cache.put(
                bitmap,
                new BlurCacheEntry(
                        left,
                        top,
                        right,
                        bottom,
                        downsample,
                        paintHash,
                        useGaussian,
                        bitmap.getGenerationId(),
                        grid));
        return grid;
    }

    public static ColorGrid computeBlur(
            Bitmap bitmap,
            int left,
            int top,
            int right,
            int bottom,
            boolean downsample,
            Paint paint,
            boolean useGaussian
    ) {
        int colWidth = right - left;
        int rowHeight = bottom - top;
        int step = 1;
        // Downsampling sets the step to a seventh of the longer side, at least 1, and moves the
        // start in by half the sample count on each axis. A 700x350 region gives step 100 and
        // counts 7 and 3, so left gains 3 and top gains 1.
        if (downsample) {
            int divisor = colWidth > rowHeight ? colWidth : rowHeight;
            int stepSize = Math.max(divisor / 7, 1);
            int digitsCount = colWidth / stepSize;
            int numDigits = rowHeight / stepSize;
            step = stepSize;
            left = left + (digitsCount / 2);
            top = top + (numDigits / 2);
        }
        // An axis splits into two tiles only with useGaussian and more than one pixel on that
        // side, so a 1x50 gaussian region gets 1 column and 2 rows.
        int cols = (colWidth <= 1 || !useGaussian) ? 1 : 2;
        int rows = (rowHeight <= 1 || !useGaussian) ? 1 : 2;

        // Tile grids are pooled per layout and cleared before reuse
        ThreadGuard pool = sampleBufferPool;
        int poolKey = rows * 1000 + cols;
        TileGrid tileGrid = (TileGrid) ((SparseArray) pool.value).get(poolKey);
        if (tileGrid == null) {
            tileGrid = new TileGrid(rows, cols);
            ((SparseArray) pool.value).put(poolKey, tileGrid);
        } else {
            // Tiles accumulate sums and counts, so a reused grid must be zeroed first or the
            // previous call's samples would leak into this average.
            for (o1_2 tile : tileGrid.tiles) {
                tile.b = 0;
                tile.c = 0;
                tile.d = 0;
                tile.e = 0;
                tile.a = 0;
            }
        }
        o1_2[] tiles = tileGrid.tiles;
        int tilesRows = tileGrid.rows;
        int tilesColumns = tileGrid.columns;
        int validCount = 0;
        int totalCount = 0;
        IntProgression yRange = o0_2.W(o0_2.d0(top, bottom), step);
        int y = yRange.getFirst();
        int yLast = yRange.getLast();
        int yStep = yRange.getStep();
        if (yStep > 0 && y <= yLast || yStep < 0 && yLast <= y) {
            while (true) {
                IntProgression xRange = o0_2.W(o0_2.d0(left, right), step);
                int x = xRange.getFirst();
                int xLast = xRange.getLast();
                int xStep = xRange.getStep();
                if (xStep > 0 && x <= xLast || xStep < 0 && xLast <= x) {
                    while (true) {
                        int sampledColor = bitmap.getPixel(x, y);
                        int alpha = Color.alpha(sampledColor);
                        totalCount += 1;
                        // Pixels with alpha under 16 still count in totalCount but reach no tile,
                        // and that gap later drives the alpha adjustment.
                        if (alpha >= 16) {
                            int red = Color.red(sampledColor);
                            int green = Color.green(sampledColor);
                            int blue = Color.blue(sampledColor);
                            // Row and column scale against bottom and right. With a 2x2 grid,
                            // right 100 and bottom 80, the pixel at x 60, y 30 gives row 0 and
                            // column 1, so index 1.
                            o1_2 tile = tiles[(int) ((float) (tilesRows * y) / bottom) * tilesColumns
                                    + (int) ((float) (tilesColumns * x) / right)];
                            // The tile gains this pixel's alpha, red, green and blue, plus one to
                            // its sample count.
                            tile.b += alpha;
                            tile.c += red;
                            tile.d += green;
                            tile.e += blue;
                            tile.a += 1;
                            validCount += 1;
                        }
                        if (x == xLast) {
                            break;
                        }
                        x += xStep;
                    }
                }
                if (y == yLast) {
                    break;
                }
                y += yStep;
            }
        }
        ColorGrid computedGrid;
        if (validCount > 0) {
            // The ratio is the share of samples skipped as near-transparent. With 75 kept out of
            // 100 it is 0.25, and the factor is 1 minus 0.0625, or 0.9375.
            float opaqueAlpha = 1f - (float) validCount / totalCount;
            float degradedAlphaFactor1 = 1f - (opaqueAlpha * opaqueAlpha);
            computedGrid = new ColorGrid(new int[tilesRows * tilesColumns], tilesColumns, tilesRows);
            int[] colors = computedGrid.colors;
            for (int i = 0, size = colors.length; i < size; i++) {
                o1_2 tile = tiles[i];
                int tileCount = tile.a;
                int tileColor;
                if (tileCount == 0) {
                    tileColor = 0;
                } else {
                    // Integer division truncates, so sums of 301 over 4 samples average 75.
                    tileColor = Color.argb(tile.b / tileCount,
                            tile.c / tileCount,
                            tile.d / tileCount,
                            tile.e / tileCount);

                }
                // Keeps the RGB bits and sets alpha to 255 minus the missing opacity times the
                // factor. With factor 0.9375, a tile alpha of 200 becomes 203 and an empty tile
                // gets 15. With no skipped samples the factor is 1, and alpha is unchanged.
                colors[i] = tileColor & 0xffffff
                        | (int) (255 - (255 - Color.alpha(tileColor)) * degradedAlphaFactor1) << 24;
            }

            // The paint pass runs only for a blend mode other than SRC, SRC_IN, SRC_OUT or
            // SRC_OVER, or for a color filter, mask filter, path effect or shader. An xfermode
            // alone never triggers it.
            boolean requiresPaint = false;
            if (paint != null) {
                boolean customBlendMode = false;
                if (Build.VERSION.SDK_INT >= 29) {
                    BlendMode blendMode = paint.getBlendMode();
                    customBlendMode = blendMode != null
                            && blendMode != BlendMode.SRC
                            && blendMode != BlendMode.SRC_IN
                            && blendMode != BlendMode.SRC_OUT
                            && blendMode != BlendMode.SRC_OVER;
                }
                requiresPaint = customBlendMode
                                        ||
                                        (
                                                paint.getColorFilter() != null
                                                        ||
                                                        paint.getMaskFilter() != null
                                                        ||
                                                        paint.getPathEffect() != null
                                                        ||
                                                        paint.getShader() != null
                                        )
                                ;
            }
            if (requiresPaint) {
                // Run each averaged color through the paint on a 1x1 bitmap
                for (int i = 0, count = colors.length; i < count; i++) {
                    Bitmap pixelBitmap = cachedBitmapSource;
                    pixelBitmap.setPixel(0, 0, 0);
                    int sourceColor = colors[i];
                    int originalColor = paint.getColor();
                    // The paint's color is swapped for the averaged color for the draw and then
                    // put back. The pixel was cleared first, so no earlier color blends in.
                    paint.setColor(sourceColor);
                    scratchCanvas.drawPaint(paint);
                    paint.setColor(originalColor);
                    colors[i] = pixelBitmap.getPixel(0, 0);
                }
            }
        } else {
            // Reached when no sample had alpha of 16 or more, including when either progression
            // was empty.
            computedGrid = ColorGrid.EMPTY;
        }
        return computedGrid;
    }
}
