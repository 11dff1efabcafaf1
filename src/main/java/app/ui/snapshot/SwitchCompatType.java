/*
 * Extends the compound-button backgrounds of a SwitchCompat with one tile for its track drawable
 * and one for its thumb, added in that order after the inherited ones. Each drawable is read
 * inside a try/catch, and a failed read, a null drawable or a null tile adds nothing, so one
 * missing part does not stop the other.
 */
package app.ui.snapshot;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.replay.wireframe.Skeleton;
import app.util2.WireframeUtils;

import java.util.ArrayList;

public class SwitchCompatType extends CompoundButtonHandler {
   /**
    * Resolved by name, while addBackground tests against the SwitchCompat class literal; only
    * views passing that instanceof test get the extra tiles.
    */
   public final Class viewClass = WireframeUtils.classForName("androidx.appcompat.widget.SwitchCompat");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }

   @Override
   public final void addBackground(View view, ArrayList backgrounds) {
      oa.o0_2.n(view, "view");
      super.addBackground(view, backgrounds);
      if (view instanceof SwitchCompat) {
         SwitchCompat switchCompat = (SwitchCompat)view;
         Object result;
         Drawable trackDrawable;
         boolean trackFailed;
         boolean thumbFailed;
         Skeleton skeleton;
         // A drawable getter that throws is treated as having no drawable
         try {
            result = switchCompat.getTrackDrawable();
         } catch (Throwable e) {
            result = ra.c_2.I(e);
         }

         Object value = result;
         // Any result of this type is replaced by null before the Drawable cast a few lines below.
         if (value instanceof zd.g_2) {
            trackFailed = true;
         } else {
            trackFailed = false;
         }

         if (trackFailed) {
            value = null;
         }

         trackDrawable = (Drawable)value;
         if (trackDrawable != null) {
            skeleton = DrawableBounds.createTile(trackDrawable, null);
         } else {
            skeleton = null;
         }

         WireframeUtils.addIfNotNull(backgrounds, skeleton);

         Drawable thumbDrawable;
         // The thumb is read the same way as the track, independently, so an exception from one
         // getter leaves the other's tile in place.
         try {
            result = switchCompat.getThumbDrawable();
         } catch (Throwable e) {
            result = ra.c_2.I(e);
         }

         value = result;
         if (value instanceof zd.g_2) {
            thumbFailed = true;
         } else {
            thumbFailed = false;
         }

         if (thumbFailed) {
            value = null;
         }

         thumbDrawable = (Drawable)value;
         if (thumbDrawable != null) {
            skeleton = DrawableBounds.createTile(thumbDrawable, null);
         } else {
            skeleton = null;
         }

         WireframeUtils.addIfNotNull(backgrounds, skeleton);
      }

   }
}
