/*
 * Stands in for an EdgeEffect by sending each overridden call to the given delegate, so pull,
 * release, absorb, size, color and blend state all live there. The draw method only consults the
 * delegate's finished state when recording, and passes through to the delegate's drawing on any
 * other canvas.
 */
package app.ui.snapshot;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

/**
 * Forwards everything to the wrapped EdgeEffect; on a RecordingCanvas nothing is drawn.
 */
public final class WrappedEdgeEffect extends EdgeEffect {
    public final EdgeEffect delegate;

    public WrappedEdgeEffect(Context context, EdgeEffect delegate) {
        // super(context) builds an EdgeEffect state of its own, but the overridden methods never
        // read it; they read the delegate instead.
        super(context);
        oa.o0_2.n(context, "context");
        this.delegate = delegate;
    }

    @Override
    public final int getMaxHeight() {
        return this.delegate.getMaxHeight();
    }

    @Override
    public final void onPull(float deltaDistance) {
        this.delegate.onPull(deltaDistance);
    }

    @Override
    public final void onRelease() {
        this.delegate.onRelease();
    }

    @Override
    public final void onAbsorb(int velocity) {
        this.delegate.onAbsorb(velocity);
    }

    @Override
    public final boolean draw(Canvas canvas) {
        oa.o0_2.n(canvas, "canvas");
        if (canvas instanceof RecordingCanvas) {
            // EdgeEffect.draw returns true while its animation needs more frames. Returning
            // !isFinished gives the caller that same answer without painting or advancing the
            // delegate during recording; mid-pull, for example, it reports true so the host keeps
            // redrawing.
            return !this.delegate.isFinished();
        }
        // Any other canvas gets the delegate's real drawing and its return value.
        return this.delegate.draw(canvas);
    }

    @Override
    public final void finish() {
        this.delegate.finish();
    }

    @Override
    public final boolean isFinished() {
        return this.delegate.isFinished();
    }

    @Override
    public final float getDistance() {
        return this.delegate.getDistance();
    }

    @Override
    public final void onPull(float deltaDistance, float displacement) {
        this.delegate.onPull(deltaDistance, displacement);
    }

    @Override
    public final float onPullDistance(float deltaDistance, float displacement) {
        return this.delegate.onPullDistance(deltaDistance, displacement);
    }

    @Override
    public final void setSize(int width, int height) {
        this.delegate.setSize(width, height);
    }

    @Override
    public final int getColor() {
        return this.delegate.getColor();
    }

    @Override
    public final void setColor(int color) {
        this.delegate.setColor(color);
    }

    @Override
    public final BlendMode getBlendMode() {
        return this.delegate.getBlendMode();
    }

    @Override
    public final void setBlendMode(BlendMode blendMode) {
        this.delegate.setBlendMode(blendMode);
    }
}
