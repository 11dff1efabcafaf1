/*
 * A LinearLayout that holds a TabLayout's tab views and draws the drawable in tabLayout.D behind
 * them. The drawable's horizontal span is set by updateIndicatorForPosition or, during a move, by
 * updateIndicatorForOffset, which delegates to the interpolator in tabLayout.W; draw then sets the
 * vertical span and paints it. animateToPosition starts or retargets a ValueAnimator running from
 * 0 to 1 with a MultiUpdateListener built from the start and target views. tabLayout.a records the
 * position the indicator sits at or is heading to, and onLayout uses it to resync after each
 * layout pass.
 */
package app.tabs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import app.animation.MultiUpdateListener;
import app.compat.ViewCompatHelper;
import app.ui.CallbackChainUtils;

import app.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import java.util.WeakHashMap;

/**
 * Draw Tab Indicator and handle animations.
 */
public final class SlidingTabIndicator extends LinearLayout {
    public final TabLayout tabLayout;
    public static final int DEFAULT_MODE = 0;
    /**
     * Created only by animateToPosition when recreateAnimator is true; retargeting with false
     * needs it to exist already.
     */
    public ValueAnimator animator;

    public SlidingTabIndicator(TabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        // ViewGroups skip their own draw by default; clearing the flag lets the overridden draw
        // paint the indicator.
        setWillNotDraw(false);
    }

    /**
     * Update indicator to the current selected position.
     *
     * @param position a position of the selected tab
     */
    public final void updateIndicatorForPosition(int position) {
        TabLayout tabLayout = this.tabLayout;
        Object spec = TabLayout.g0;
        tabLayout.getClass();
        View selectedTitle = getChildAt(position);
        TabIndicatorInterpolator tabIndicatorInterpolator = tabLayout.W;
        Drawable indicator = tabLayout.D;
        tabIndicatorInterpolator.getClass();
        // Changes only the left and right edges, moving them to the child's indicator rectangle,
        // then records the position in tabLayout.a.
        RectF rect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, selectedTitle);
        indicator.setBounds((int) rect.left, indicator.getBounds().top, (int) rect.right, indicator.getBounds().bottom);
        tabLayout.a = position;
    }

    /**
     * Set indicator's height
     *
     * @param height The height to apply to indicator.
     */
    public final void setIndicatorHeight(int height) {
        Drawable indicator = this.tabLayout.D;
        Rect bounds = indicator.getBounds();
        // Top becomes 0, so the bounds height equals height; draw reads that height back and
        // recomputes top and bottom from it.
        indicator.setBounds(bounds.left, 0, bounds.right, height);
        requestLayout();
    }

    /**
     * Animate the indicator.
     *
     * @param startTitle  the startTitle View
     * @param targetTitle the targetTitle View
     * @param fraction    the animation fraction
     */
    public final void updateIndicatorForOffset(View startTitle, View targetTitle, float fraction) {
        // A missing start view, or one with zero width, gives bounds with left and right both at
        // -1. That is a width of 0, which draw skips.
        boolean startOkByWidth = startTitle != null && startTitle.getWidth() > 0;
        TabLayout tabLayout = this.tabLayout;
        if (startOkByWidth) {
            tabLayout.W.updateIndicatorForOffset(tabLayout, startTitle, targetTitle, fraction, tabLayout.D);
        } else {
            // Nothing to animate from: hide the indicator
            Drawable indicator = tabLayout.D;
            indicator.setBounds(-1, indicator.getBounds().top, -1, indicator.getBounds().bottom);
        }

        WeakHashMap viewMap = ViewCompatHelper.viewMap;
        postInvalidateOnAnimation();
    }

    /**
     * Animated moving indicator to the target position.
     *
     * @param targetPosition   the target position
     * @param duration         the duration of the animation
     * @param recreateAnimator whether to start a new animator instead of retargeting the current one
     */
    public final void animateToPosition(final int targetPosition, int duration, final boolean recreateAnimator) {
        TabLayout tabLayout = this.tabLayout;
        final int startPosition = tabLayout.a;
        if (startPosition == targetPosition) return;
        final View startTitle = getChildAt(tabLayout.getSelectedTabPosition());
        final View targetTitle = getChildAt(targetPosition);
        if (targetTitle == null) {
            // Commit indicator if the selected tab isn't visible.
            updateIndicatorForPosition(tabLayout.getSelectedTabPosition());
            return;
        }

        // The target is recorded before animating, so a repeated call for the same target returns
        // early at the check above.
        tabLayout.a = targetPosition;
        ValueAnimator.AnimatorUpdateListener updateListener = new MultiUpdateListener(
                1, startTitle, targetTitle, this
        );

        // With false, the existing animator keeps its timing and progress and only receives the
        // new views, and duration is ignored. onLayout passes false only while an animator is
        // running, so one exists on that path.
        if (!recreateAnimator) {
            animator.removeAllUpdateListeners();
            animator.addUpdateListener(updateListener);
        } else {
            ValueAnimator animator = new ValueAnimator();
            this.animator = animator;
            // Each new animator uses tabLayout.a0 as its interpolator and runs from 0 to 1 over
            // the given duration.
            animator.setInterpolator(tabLayout.a0);
            animator.setDuration(duration);
            animator.setFloatValues(0f, 1f);
            animator.addUpdateListener(updateListener);
            animator.start();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        TabLayout tabLayout = this.tabLayout;
        int indicatorHeight = tabLayout.D.getBounds().height();
        if (indicatorHeight < 0) {
            indicatorHeight = tabLayout.D.getIntrinsicHeight();
        }

        int indicatorTop = 0;
        int indicatorBottom = 0;
        // tabLayout.P chooses the vertical placement. Value 0 pins the indicator to the bottom, 1
        // centres it, 2 pins it to the top, and 3 stretches it to full height ignoring
        // indicatorHeight; other values leave top and bottom at 0. Example: a height of 48 and an
        // indicator of 4 give 44 to 48 for 0, and 22 to 26 for 1.
        switch (tabLayout.P) {
            case 0:
                indicatorTop = getHeight() - indicatorHeight;
                indicatorBottom = getHeight();
                break;
            case 1:
                indicatorTop = (getHeight() - indicatorHeight) / 2;
                indicatorBottom = (getHeight() + indicatorHeight) / 2;
                break;
            case 2:
                indicatorBottom = indicatorHeight;
                break;
            case 3:
                indicatorBottom = getHeight();
                break;
        }

        // A width of zero or less, as after the -1 bounds set when there is no start view, skips
        // painting the indicator.
        if (tabLayout.D.getBounds().width() > 0) {
            Rect bounds = tabLayout.D.getBounds();
            tabLayout.D.setBounds(bounds.left, indicatorTop, bounds.right, indicatorBottom);
            Drawable indicator = tabLayout.D;
            indicator.draw(canvas);
        }
        // Draw the tab item contents (icon and label) on top of the background + indicator layers
        super.draw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ValueAnimator animator = this.animator;
        TabLayout tabLayout = this.tabLayout;
        // While an animation runs, layout retargets it to the selected tab, which does nothing if
        // it is already heading there. Otherwise the indicator snaps to tabLayout.a, which is
        // filled with the selected position when it is -1.
        if (animator != null && this.animator.isRunning()) {
            animateToPosition(tabLayout.getSelectedTabPosition(), -1, false);
        } else {
            if (tabLayout.a == -1) {
                tabLayout.a = tabLayout.getSelectedTabPosition();
            }
            updateIndicatorForPosition(tabLayout.a);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.EXACTLY) {
            return;
        }
        TabLayout tabLayout = this.tabLayout;
        // Equal tab widths are only applied for centered gravity or auto mode.
        if (tabLayout.N != 1 && tabLayout.Q != 2) {
            return;
        }
        // The count includes hidden children, so each one adds to the total width even though its
        // width never sets largestTabWidth.
        int count = getChildCount();
        int largestTabWidth = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                largestTabWidth = Math.max(largestTabWidth, child.getMeasuredWidth());
            }
        }
        if (largestTabWidth <= 0) {
            return;
        }
        final int gutter = (int) CallbackChainUtils.dpToPx(getContext(), 16);
        boolean remeasure = false;
        // Example: tabs at most 100 px wide, 3 tabs, a measured width of 400 px and a 16 dp gutter
        // of 32 px give 300 <= 336, so every tab gets width 100 and weight 0.
        if (largestTabWidth * count <= getMeasuredWidth() - gutter * 2) {
            for (int i = 0; i < count; i++) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getChildAt(i).getLayoutParams();
                if (lp.width != largestTabWidth || lp.weight != 0) {
                    lp.width = largestTabWidth;
                    lp.weight = 0;
                    remeasure = true;
                }
            }
        } else {
            // The tabs don't fit with the gutters, so switch the gravity to fill the width instead.
            tabLayout.N = 0;
            tabLayout.k(false);
            remeasure = true;
        }
        if (remeasure) {
            // Re-measure the child views with the updated LayoutParams
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
    }
}
