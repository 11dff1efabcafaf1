/*
 * Inspects Paint objects for snapshotting: resolveSolidColor reduces a paint to one ARGB color,
 * shadowTextTone grades its text shadow as none, light or dark, and describePaint renders a
 * readable summary. The static initializer creates a shared 1x1 ARGB_8888 bitmap with its canvas
 * and fixes the shadow radius threshold from the display density. Every sampled call clears, draws
 * into and reads that one shared pixel. RuntimeShader is resolved by name and checked for null
 * before use.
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
import android.os.Build;

import app.lifecycle.DisplayUtils;
import app.support.WireframeNodes;
import app.util2.WireframeUtils;

public abstract class PaintUtilsKt {
   /**
    * Shared sample target; each sampling call in resolveSolidColor resets and overwrites pixel
    * (0,0).
    */
   public static final Bitmap scratchBitmap;
   public static final Canvas scratchCanvas;
   public static final Class runtimeShaderClass = WireframeUtils.classForName("android.graphics.RuntimeShader");
   /**
    * Minimum shadow blur radius in pixels, equal to 5 density-independent units: on a density of
    * 2.0 it is 10.0.
    */
   public static final float shadowRadiusThreshold;

   /**
    * A paint with no shader, color filter or mask filter returns getColor directly, so plain
    * 0xFF00FF00 yields 0xFF00FF00. Any RuntimeShader yields 0, and every other paint is sampled by
    * drawing it onto the scratch pixel.
    */
   public static int resolveSolidColor(Paint $this$resolveSolidColor) {
      oa.o0_2.n($this$resolveSolidColor, "<this>");
      int color = 0;
      boolean isRuntimeShader = false;
      if (runtimeShaderClass != null) {
         isRuntimeShader = runtimeShaderClass.isInstance($this$resolveSolidColor.getShader());
      }

      if (isRuntimeShader) {
         return 0;
      } else if ($this$resolveSolidColor.getShader() != null
              || $this$resolveSolidColor.getColorFilter() != null
              || $this$resolveSolidColor.getMaskFilter() != null) {
         // Path effect, cap and style are saved so they can be put back after the sample; FILL
         // with no path effect makes the paint cover the whole 1x1 rect instead of only stroking
         // its edge.
         PathEffect originalEffect = $this$resolveSolidColor.getPathEffect();
         Paint.Cap originalCap = $this$resolveSolidColor.getStrokeCap();
         Paint.Style originalStyle = $this$resolveSolidColor.getStyle();
         $this$resolveSolidColor.setPathEffect((PathEffect)null);
         $this$resolveSolidColor.setStrokeCap(Paint.Cap.BUTT);
         $this$resolveSolidColor.setStyle(Paint.Style.FILL);
         // Sample the effective color by drawing the paint onto a single pixel
         scratchBitmap.setPixel(0, 0, 0);
         scratchCanvas.drawRect(0.0F, 0.0F, 1.0F, 1.0F, $this$resolveSolidColor);
         // Restoring the three properties before the read leaves the caller's Paint as it was
         // passed in.
         $this$resolveSolidColor.setPathEffect(originalEffect);
         $this$resolveSolidColor.setStrokeCap(originalCap);
         $this$resolveSolidColor.setStyle(originalStyle);
         color = scratchBitmap.getPixel(0, 0);

         return color;
      } else {
         return $this$resolveSolidColor.getColor();
      }
   }

   // Returns 0 for no visible shadow, 1 for a light shadow and 2 for a dark one
   public static final int shadowTextTone(Paint $this$shadowTextTone) {
      oa.o0_2.n($this$shadowTextTone, "<this>");
      // getShadowLayerColor and getShadowLayerRadius exist only from API 29, so older devices
      // always get 0.
      int sdkInt = Build.VERSION.SDK_INT;
      boolean opaqueEnough = true;
      if (sdkInt >= 29) {
         int shadowColor = $this$shadowTextTone.getShadowLayerColor();
         boolean belowThreshold;
         // Shadows blurred less than shadowRadiusThreshold count as none; at density 2.0 a radius
         // of 9.5 gives 0.
         if ($this$shadowTextTone.getShadowLayerRadius() < shadowRadiusThreshold) {
            belowThreshold = true;
         } else {
            belowThreshold = false;
         }

         if (!belowThreshold) {
            boolean hasColor;
            if (shadowColor != 0) {
               hasColor = true;
            } else {
               hasColor = false;
            }

            if (hasColor) {
               // Alpha under 25 out of 255 counts as invisible, so a shadow of 0x14000000 (alpha
               // 20) gives 0.
               if (Color.alpha(shadowColor) < 25) {
                  opaqueEnough = false;
               }

               if (opaqueEnough) {
                  int r = Color.red(shadowColor);
                  int g = Color.green(shadowColor);
                  int b = Color.blue(shadowColor);
                  // Integer weighted sum divided by 1000: gray 0xFF808080 gives 128 and tone 1,
                  // while 0xFF404040 gives 64 and tone 2.
                  int perceptualLuminance = (b * 114 + (g * 587 + r * 299)) / 1000;
                  byte tone;
                  if (perceptualLuminance >= 128) {
                     tone = 1;
                  } else {
                     tone = 2;
                  }

                  return tone;
               }
            }
         }
      }

      return 0;
   }

   /**
    * Each filter, effect and shader appears only by its simple class name, and an absent one
    * prints as null through StringBuilder.append.
    */
   public static final String describePaint(Paint $this$describePaint) {
      oa.o0_2.n($this$describePaint, "<this>");
      BlendMode blendMode;
      // getBlendMode is unavailable below API 29, so blendMode prints as null there.
      if (Build.VERSION.SDK_INT >= 29) {
         blendMode = $this$describePaint.getBlendMode();
      } else {
         blendMode = null;
      }

      ColorFilter colorFilter = $this$describePaint.getColorFilter();
      String colorFilterName = colorFilter != null ? colorFilter.getClass().getSimpleName() : null;
      MaskFilter maskFilter = $this$describePaint.getMaskFilter();
      String maskFilterName = maskFilter != null ? maskFilter.getClass().getSimpleName() : null;
      PathEffect pathEffect = $this$describePaint.getPathEffect();
      String pathEffectName = pathEffect != null ? pathEffect.getClass().getSimpleName() : null;
      Shader shader = $this$describePaint.getShader();
      String shaderName = shader != null ? shader.getClass().getSimpleName() : null;
      StringBuilder builder = new StringBuilder("Paint(color: ");
      builder.append(WireframeNodes.formatColor($this$describePaint.getColor()));
      builder.append(", blendMode: ");
      builder.append(blendMode);
      builder.append(", colorFilter: ");
      builder.append(colorFilterName);
      builder.append(", maskFilter: ");
      builder.append(maskFilterName);
      builder.append(", pathEffect: ");
      builder.append(pathEffectName);
      builder.append(", shader: ");
      builder.append(shaderName);
      builder.append(", style: ");
      builder.append($this$describePaint.getStyle());
      builder.append(", strokeWidth: ");
      builder.append($this$describePaint.getStrokeWidth());
      builder.append(", textSize: ");
      builder.append($this$describePaint.getTextSize());
      builder.append(", textScaleX: ");
      builder.append($this$describePaint.getTextScaleX());
      builder.append(')');
      return builder.toString();
   }

   static {
      // Built once at class load; ARGB_8888 keeps the full 8-bit alpha of a sampled color.
      Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
      scratchBitmap = bitmap;
      scratchCanvas = new Canvas(scratchBitmap);
      // Density is read only here, so the threshold does not follow later changes to
      // DisplayUtils.density.
      shadowRadiusThreshold = DisplayUtils.density * 5.0F;
   }
}
