/*
 * Turns a ProgressBar into wireframe skeletons and a role. addBackground first adds the inherited
 * backgrounds, then either one tile for the indeterminate drawable or the shapes captured by
 * drawing the progress drawable into a RecordingCanvas that each instance keeps and reuses. Every
 * captured skeleton is shifted by the left and top padding into view coordinates.
 * getAccessibilityRole separates indeterminate bars from determinate ones, and isTransparent
 * narrows the inherited answer when a drawable is animated.
 */
package app.ui.snapshot;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import app.replay.wireframe.Skeleton;
import app.replay.wireframe.WireframeType;
import app.wireframe.mapper.WireframeMapper;

import java.util.ArrayList;
import java.util.Iterator;

public class ProgressBarType extends WireframeMapper {
   /**
    * Reused for every progress-drawable capture; addBackground saves and restores its state around
    * drawing and clears the returned skeleton list after copying from it.
    */
   public final RecordingCanvas recorder = new RecordingCanvas();
   public final Class viewClass;

   public ProgressBarType() {
      this.viewClass = ProgressBar.class;
   }

   @Override
   public int classifyView(View view) {
      oa.o0_2.n(view, "view");
      return 1;
   }

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }

   @Override
   public void addBackground(View view, ArrayList backgrounds) {
      oa.o0_2.n(view, "view");
      super.addBackground(view, backgrounds);
      if (view instanceof ProgressBar) {
         ProgressBar bar = (ProgressBar)view;
         if (bar.isIndeterminate()) {
            Skeleton skeleton;
            // The labeled block leaves skeleton null when there is no indeterminate drawable or
            // createTile returns null, and offsets it by the padding otherwise.
            found: {
               Drawable drawable = bar.getIndeterminateDrawable();
               if (drawable != null) {
                  skeleton = DrawableBounds.createTile(drawable, null);
                  if (skeleton != null) {
                     skeleton.bounds.offset(bar.getPaddingLeft(), bar.getPaddingTop());
                     break found;
                  }
               }

               skeleton = null;
            }

            if (skeleton != null) {
               backgrounds.add(skeleton);
            }
         } else {
            Drawable drawable = bar.getProgressDrawable();
            if (drawable != null) {
               RecordingCanvas recorder = this.recorder;
               int saveCount = recorder.saveState();
               int direction;
               // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL; direction 2 marks the
               // mirrored case.
               if (bar.getLayoutDirection() == 1) {
                  direction = 2;
               } else {
                  direction = 1;
               }

               // Mirror the drawing for right-to-left layouts
               if (direction == 2) {
                  // For a 200px bar with 10px side padding the content width is 180: after
                  // translate(180) and scale(-1), x=0 lands at 180 and x=180 at 0, mirroring
                  // within the content area.
                  recorder.translate((float)(bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()), 0.0F);
                  recorder.scale(-1.0F, 1.0F);
               }

               Rect bounds = drawable.getBounds();
               oa.o0_2.m(bounds, "drawable.bounds");
               // Clipping to the drawable's own bounds limits recording to the area the drawable
               // occupies.
               recorder.clipRect(bounds);
               drawable.draw(recorder);
               // Restored before reading the skeletons, so the flip and clip do not apply to the
               // next capture.
               recorder.restoreState(saveCount);
               ArrayList skeletons = recorder.getSkeletons();
               Iterator iterator = skeletons.iterator();

               while(iterator.hasNext()) {
                  Skeleton skeleton = (Skeleton)iterator.next();
                  skeleton.bounds.offset(bar.getPaddingLeft(), bar.getPaddingTop());
                  backgrounds.add(skeleton);
               }

               skeletons.clear();
            }
         }
      }

   }

   /**
    * Views that are not ProgressBars fall back to PROGRESS; ProgressBars report SPINNING_WHEEL
    * only while indeterminate.
    */
   @Override
   public WireframeType getAccessibilityRole(View view) {
      oa.o0_2.n(view, "view");
      WireframeType role;
      if (view instanceof ProgressBar) {
         if (((ProgressBar)view).isIndeterminate()) {
            role = WireframeType.SPINNING_WHEEL;
         } else {
            role = WireframeType.PROGRESS;
         }
      } else {
         role = WireframeType.PROGRESS;
      }

      return role;
   }

   /**
    * Returns true only when the inherited check says transparent, the view is a ProgressBar, and
    * each drawable is null or static per DrawableBounds.isStatic. Both drawables are checked
    * whatever isIndeterminate says, so an animated indeterminate drawable makes a determinate bar
    * non-transparent too.
    */
   @Override
   public final boolean isTransparent(View view) {
      oa.o0_2.n(view, "view");
      boolean superTransparent = super.isTransparent(view);
      boolean transparent = false;
      if (superTransparent && view instanceof ProgressBar) {
         ProgressBar bar = (ProgressBar)view;
         Drawable drawable = bar.getIndeterminateDrawable();
         boolean noneAnimated;
         boolean indeterminateAnimated;
         boolean progressAnimated;
         if (drawable != null && !DrawableBounds.isStatic(drawable)) {
            indeterminateAnimated = true;
         } else {
            indeterminateAnimated = false;
         }

         if (!indeterminateAnimated) {
            drawable = bar.getProgressDrawable();
            if (drawable != null && !DrawableBounds.isStatic(drawable)) {
               progressAnimated = true;
            } else {
               progressAnimated = false;
            }

            if (!progressAnimated) {
               noneAnimated = true;
            } else {
               noneAnimated = false;
            }

            if (noneAnimated) {
               transparent = true;
            }
         }
      }

      return transparent;
   }
}
