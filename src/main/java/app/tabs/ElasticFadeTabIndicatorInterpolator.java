/*
 * Positions and fades a TabLayout's indicator drawable for an offset between a start tab and an
 * end tab, using each tab's rectangle from calculateIndicatorWidthForTab. Mode 0 interpolates the
 * left and right edges on separate sine and cosine curves, so the indicator stretches and then
 * contracts. Other modes keep the indicator on one tab and change its alpha. Top and bottom bounds
 * are always kept as they are.
 */
package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.motion.MotionUtils;

import app.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

/**
 * Interpolator specification for the tab's indicator.
 * Mode 0 moves the indicator's edges with eased timing; any other mode fades it between tabs.
 */
public final class ElasticFadeTabIndicatorInterpolator extends TabIndicatorInterpolator {
    public final int mode;

    public ElasticFadeTabIndicatorInterpolator(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, final View startView, final View endView, final float offset, final Drawable indicator) {

        switch (mode) {
            case 0: {
                final RectF startIndicator = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startView);
                final RectF endIndicator = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endView);

                // Decides which edge leads. When moving toward a tab further right, the right edge
                // follows sin and the left edge follows 1 - cos. At offset 0.5 the right edge has
                // covered about 71% of its distance and the left edge about 29%, which stretches
                // the indicator; both reach 1 at offset 1.
                final boolean isStartLeft = startIndicator.left < endIndicator.left;
                final float left;
                final float right;
                if (isStartLeft) {
                    double angle = (float) offset * 3.141592653589793 / 2.0;
                    left = (float) (1.0D - Math.cos(angle));
                    right = (float) Math.sin(angle);
                } else {
                    double angle = (float) offset * 3.141592653589793 / 2.0;
                    left = (float) Math.sin(angle);
                    right = (float) (1.0D - Math.cos(angle));
                }

                indicator.setBounds(
                        MotionUtils.roundedLerp(left, (int) startIndicator.left, (int) endIndicator.left),
                        indicator.getBounds().top,
                        MotionUtils.roundedLerp(right, (int) startIndicator.right, (int) endIndicator.right),
                        indicator.getBounds().bottom
                );
                break;
            }
            default: {
                // The indicator fades out on the start tab during the first half,
                // then fades in on the end tab during the second half.
                final View targetView = offset < 0.5F ? startView : endView;
                final RectF targetIndicator = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, targetView);

                // Each half of the offset maps onto its own 0 to 1 range. Offset 0.25 gives
                // clampedLerp(1, 0, 0, 0.5, 0.25) = 0.5, which is alpha 127. Offset 0.5 switches
                // to the end tab at alpha 0. Offset 0.75 gives 0.5 again.
                float startOffset = offset < 0.5F ? 1.0F : 0.0F;
                float endOffset = offset < 0.5F ? 0.0F : 1.0F;
                float animationOffset = offset < 0.5F
                        ? MotionUtils.clampedLerp(startOffset, endOffset, 0.0F, 0.5F, offset)
                        : MotionUtils.clampedLerp(startOffset, endOffset, 0.5F, 1.0F, offset);
                indicator.setBounds(
                        (int) targetIndicator.left,
                        indicator.getBounds().top,
                        (int) targetIndicator.right,
                        indicator.getBounds().bottom
                );
                indicator.setAlpha((int) (animationOffset * 255.0F));
                break;
            }
        }
    }
}
