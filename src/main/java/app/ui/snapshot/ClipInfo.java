/*
 * Immutable bundle of per-axis flip flags, offsets and scales plus a clip rectangle. The RectF is
 * kept by reference, not copied, so later edits the caller makes to it show through clipRect.
 */
package app.ui.snapshot;

import android.graphics.RectF;

public final class ClipInfo {
   public final boolean flipX;
   public final boolean flipY;
   public final float offsetX;
   public final float offsetY;
   public final float scaleX;
   public final float scaleY;
   public final RectF clipRect;

   public ClipInfo(boolean flipX, boolean flipY, float offsetX, float offsetY, float scaleX, float scaleY, RectF clipRect) {
      oa.o0_2.n(clipRect, "clipRect");
      this.flipX = flipX;
      this.flipY = flipY;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      this.clipRect = clipRect;
   }
}
