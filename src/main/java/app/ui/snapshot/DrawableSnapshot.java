/*
 * Reduces a drawable to a ColorGrid of colors sampled over a rect. After unwrapping, a
 * ColorDrawable is read from one pixel and a BitmapDrawable's own bitmap goes straight to
 * FastBlur. Any other drawable is drawn scaled into a small scratch bitmap by drawToBitmap and
 * blurred, with a retry on a larger bitmap when nothing visible came out. One static canvas and a
 * few static bitmaps serve every call, so each call overwrites the previous pixels.
 */
package app.ui.snapshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import app.lifecycle.ColorGrid;
import app.support.CaptureCounters;

public abstract class DrawableSnapshot {

    public static final HardwareBitmapCanvas sharedCanvas = new HardwareBitmapCanvas();
    public static final Bitmap bitmapPixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    /**
     * Width 6 fixes the longer side of drawToBitmap's output. The 10x10 bitmap is drawn into only
     * when the 6x6 result has no pixel with nonzero alpha.
     */
    public static final Bitmap bitmapGeneral = Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888);
    public static final Bitmap bitmapGeneralFallback = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);

    /**
     * Samples the colors of a drawable inside the given rect.
     * Call count and time spent are added to CaptureCounters.
     */
    public static ColorGrid sampleColor(Drawable drawable, Rect rect) {
        CaptureCounters.callCount++;
        // Timing starts before unwrapping, and the finally block adds the elapsed time even on
        // early returns or exceptions.
        long time = System.nanoTime();
        try {
            drawable = unwrap(drawable);
            if (drawable == null) {
                return ColorGrid.EMPTY;
            }

            // Query color value from ColorDrawable
            if (drawable instanceof ColorDrawable) {
                Bitmap bitmap = bitmapPixel;
                // Reset to transparent first, so a drawable that paints nothing yields 0 rather
                // than the previous call's pixel.
                bitmap.setPixel(0, 0, 0);

                Canvas canvas = sharedCanvas;
                canvas.setBitmap(bitmap);

                ColorDrawable colorDrawable = (ColorDrawable) drawable;
                Rect bounds = colorDrawable.getBounds();
                int save = canvas.save();
                // The shift puts the drawable's top-left bound on pixel (0, 0).
                canvas.translate(-bounds.left, -bounds.top);
                colorDrawable.draw(canvas);
                canvas.restoreToCount(save);

                return new ColorGrid(bitmap.getPixel(0, 0));
            }

            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmapSource = bitmapDrawable.getBitmap();
                if (bitmapSource != null) {
                    int radius = 30;
                    Paint paint = bitmapDrawable.getPaint();
                    boolean clipToScreen = true;
                    // The source bitmap is sampled directly with the drawable's paint; rect plays
                    // no part on this path.
                    return FastBlur.blur(bitmapSource, 0, 0, true, paint, clipToScreen, radius);
                }

                return ColorGrid.EMPTY;
            }

            boolean hasRadius = false;

            if (drawable instanceof GradientDrawable) {
                hasRadius = true;
            } else if (drawable instanceof LayerDrawable) {
                hasRadius = true;
                // A LayerDrawable counts as rounded only if every non-mask layer is a
                // GradientDrawable. For example, [gradient, mask, gradient] keeps true, [gradient,
                // bitmap] sets false, and a layer list with no layers stays true.
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                int count = layerDrawable.getNumberOfLayers();

                for (int i = 0; i < count; i++) {
                    if (layerDrawable.getId(i) != android.R.id.mask) { // Mask layers are skipped
                        Drawable layer = layerDrawable.getDrawable(i);
                        if (!(layer instanceof GradientDrawable)) {
                            hasRadius = false;
                            break;
                        }
                    }
                }
            }

            Bitmap bitmap = bitmapGeneral;
            ColorGrid colorGrid = drawToBitmap(drawable, rect, bitmap, hasRadius);

            // Retry with the larger fallback bitmap if every sampled pixel is fully transparent
            boolean isTransparent = true;

            for (int argb : colorGrid.colors) {
                if (Color.alpha(argb) != 0) {
                    isTransparent = false;
                    break;
                }
            }

            if (isTransparent) {
                colorGrid = null;
            }

            // The fallback result is returned even if it is transparent too.
            return colorGrid != null ? colorGrid : drawToBitmap(drawable, rect, bitmapGeneralFallback, hasRadius);
        } finally {
            CaptureCounters.totalTime += System.nanoTime() - time;
        }
    }

    // Resolves the drawable that containers and wrappers actually draw.
    public static Drawable unwrap(Drawable drawable) {
        // Recurses through any nesting; for example, an InsetDrawable around a StateListDrawable
        // ends at the current state's drawable. A null child or null input comes back as null,
        // which sampleColor turns into ColorGrid.EMPTY.
        if (drawable instanceof DrawableWrapper) {
            drawable = unwrap(((DrawableWrapper) drawable).getDrawable());
        } else if (drawable instanceof DrawableContainer) {
            drawable = unwrap(((DrawableContainer) drawable).getCurrent());
        }
        return drawable;
    }

    public static ColorGrid drawToBitmap(Drawable drawable, Rect rect, Bitmap bitmap, boolean hasRadius) {
        int width = bitmap.getWidth();
        float scalePreferredX = width;
        float scalePreferredY = 1.0f;
        int rectWidth = rect.width();
        int rectHeight = rect.height();

        // Fits the rect's longer side to the bitmap width at one uniform scale. On the 6 px
        // bitmap, 120x40 draws into 6x2 at 0.05 on both axes and 40x120 into 2x6; square rects
        // take the else branch and fill 6x6.
        if (rectWidth > rectHeight) {
            scalePreferredY = scalePreferredX / rectWidth * rectHeight;
            // The shorter side is clamped to 1 px, so very thin rects lose uniform scaling:
            // 1000x10 becomes 6x1, with scaleX 0.006 but scaleY 0.1.
            if (scalePreferredY < 1.0f) {
                scalePreferredY = 1.0f;
            }
        } else {
            float ratioHeightWidth = scalePreferredX / rectHeight * rectWidth;
            if (ratioHeightWidth < 1.0f) {
                scalePreferredX = 1.0f;
                scalePreferredY = width;
            } else {
                scalePreferredX = ratioHeightWidth;
                scalePreferredY = width;
            }
        }

        float scaleX = scalePreferredX / rectWidth;
        float scaleY = scalePreferredY / rectHeight;
        bitmap.eraseColor(0);

        Canvas canvas = sharedCanvas;
        int save = canvas.save();
        canvas.setBitmap(bitmap);
        canvas.scale(scaleX, scaleY);
        canvas.translate(-rect.left, -rect.top);
        drawable.draw(canvas);
        canvas.restoreToCount(save);

        // The blur receives the drawn area's size truncated to int, not the full bitmap size.
        return FastBlur.blur(bitmap, (int) scalePreferredX, (int) scalePreferredY, false, null, hasRadius, 102);
    }
}
