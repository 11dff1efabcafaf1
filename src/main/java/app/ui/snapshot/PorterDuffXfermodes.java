/*
 * Holds one shared transfer-mode object for each listed Porter-Duff mode, each created once when
 * the class loads, so callers can reuse them on paints instead of allocating a new one for each.
 */
package app.ui.snapshot;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public abstract class PorterDuffXfermodes {
    /**
     * Clears the destination to transparent wherever the source is drawn.
     */
    public static final PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    /**
     * Replaces the destination with the source, alpha included.
     */
    public static final PorterDuffXfermode srcMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
    /**
     * Keeps the destination and discards the source.
     */
    public static final PorterDuffXfermode dstMode = new PorterDuffXfermode(PorterDuff.Mode.DST);
    /**
     * Ordinary alpha blending of source over destination, the default for Paint.
     */
    public static final PorterDuffXfermode srcOverMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
    public static final PorterDuffXfermode dstOverMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OVER);
    /**
     * Keeps the source only where the destination has alpha.
     */
    public static final PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public static final PorterDuffXfermode dstInMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    public static final PorterDuffXfermode srcOutMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
    /**
     * Keeps the destination only where the source is absent.
     */
    public static final PorterDuffXfermode dstOutMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    public static final PorterDuffXfermode srcAtopMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    public static final PorterDuffXfermode dstAtopMode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
    /**
     * Keeps only the parts where exactly one of source and destination is present.
     */
    public static final PorterDuffXfermode xorMode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
    public static final PorterDuffXfermode darkenMode = new PorterDuffXfermode(PorterDuff.Mode.DARKEN);
    public static final PorterDuffXfermode lightenMode = new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN);
    public static final PorterDuffXfermode multiplyMode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
    public static final PorterDuffXfermode screenMode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
    public static final PorterDuffXfermode addMode = new PorterDuffXfermode(PorterDuff.Mode.ADD);
    public static final PorterDuffXfermode overlayMode = new PorterDuffXfermode(PorterDuff.Mode.OVERLAY);

}
