/*
 * Decides whether a SurfaceView draws above its window and caches the answer in a view tag, so the
 * reflection runs once per view. Only the Flutter surface view class can answer true, taken from
 * its private transparency field.
 */
package app.image;

import android.view.SurfaceView;

import app.util2.WireframeUtils;

import app.support.FieldAccess;

import oa.o0_2;

import ra.c_2;

import stepup.walkingapp.pedometer.steptracker.R;

import zd.g_2;

public abstract class SurfaceViewUtils {
    private static final String FLUTTER_SURFACE_VIEW_CLASS_NAME = "io.flutter.embedding.android.FlutterSurfaceView";

    public static final Class FLUTTER_SURFACE_VIEW_CLASS = WireframeUtils.classForName(FLUTTER_SURFACE_VIEW_CLASS_NAME);

    public static final boolean isDrawnOnTop(SurfaceView view) {
        o0_2.n(view, "<this>");
        Object tag = view.getTag(R.id.sl_tag_drawn_on_top);
        Boolean cached = tag instanceof Boolean ? (Boolean) tag : null;
        if (cached != null) {
            return cached;
        }
        Boolean drawnOnTop;
        if (o0_2.b(view.getClass(), FLUTTER_SURFACE_VIEW_CLASS)) {
            // Flutter keeps whether it renders transparently in a private field.
            Object result;
            try {
                result = (Boolean) FieldAccess.getPrivateField(view, "renderTransparently");
            } catch (Throwable e) {
                // Any throwable is turned into a value by c_2.I; a g_2 value is then treated as
                // absent, and an absent flag counts as false.
                result = c_2.I(e);
            }
            Boolean renderTransparently = (Boolean) (result instanceof g_2 ? null : result);
            drawnOnTop = renderTransparently != null ? renderTransparently : false;
        } else {
            drawnOnTop = Boolean.FALSE;
        }
        // The Boolean is stored even when false, so later calls return at the tag check.
        view.setTag(R.id.sl_tag_drawn_on_top, drawnOnTop);
        return drawnOnTop;
    }
}
