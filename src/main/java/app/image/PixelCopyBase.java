/*
 * Shared base for pixel copying. Each instance starts its own background looper thread whose
 * handler receives copy callbacks, and keeps one reusable source rectangle. getPopupInset works
 * out how far a view's content sits inside its surface.
 */
package app.image;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.util2.WireframeUtils;

import oa.o0_2;

import kotlin.text.StringsKt;

public abstract class PixelCopyBase {
    public static final Class POPUP_DECOR_VIEW_CLASS = WireframeUtils.classForName("android.widget.PopupWindow$PopupDecorView");
    public final Handler handler;
    public final PixelCopyCallback callback = new PixelCopyCallback(0);
    public final Rect surfaceInsets = new Rect();

    public PixelCopyBase() {
        super();
        new Rect();
        HandlerThread thread = new HandlerThread("PixelCopier");
        thread.start();

        handler = new Handler(thread.getLooper());
    }

    public static int getPopupInset(View view) {
        o0_2.n(view, "view");
        // Exact class match, so subclasses of the popup decor view take the elevation branch
        // instead.
        if (o0_2.b(view.getClass(), POPUP_DECOR_VIEW_CLASS)) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            WindowManager.LayoutParams layoutParams = params instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) params : null;
            if (layoutParams == null) {
                return 0;
            }
            String s = layoutParams.toString();
            o0_2.m(s, "layoutParams.toString()");
            // The inset is parsed from the text form of the parameters: for
            // "surfaceInsets=Rect(12, 12 - 12, 12)," the text between the 19-character prefix and
            // the next comma is "12".
            int start = StringsKt.indexOf(s, "surfaceInsets=", 0, false);
            if (start == -1) {
                return 0;
            }
            int end = StringsKt.indexOf(s, ',', start, false);
            if (end == -1) {
                return 0;
            }
            // Skip "surfaceInsets=Rect(" to read the left inset.
            String s1 = s.substring(start + 19, end);
            o0_2.m(s1, "this as java.lang.String…ing(startIndex, endIndex)");
            Integer inset = StringsKt.toIntOrNull(s1);
            // Any missing piece or non-numeric text yields 0 instead of an error.
            return inset == null ? 0 : ((int) inset);
        }
        // Other views use twice the elevation rounded up, e.g. z 4.3 gives ceil(8.6) = 9.
        return (int) (float) Math.ceil(view.getZ() * 2);
    }
}
