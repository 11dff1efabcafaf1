/*
 * Custom circular view that shows a water level as animated waves, rising bubbles and a centred
 * percentage label. onMeasure forces a square, and onSizeChanged records the size and resets the
 * horizontal wave offset. Each onDraw clips to a circle, paints a faint gradient background, draws
 * and moves the bubbles, then draws two wave paths whose height comes from progress. It ends by
 * scheduling another draw after 10 ms, so the view keeps animating. setProgress starts a
 * one-second animator whose updates go to ProgressUpdateListener.
 */
package stepup.walkingapp.pedometer.steptracker.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.collections.EmptyList;

import stepup.walkingapp.pedometer.steptracker.R;

import water.Bubble;
import water.ProgressUpdateListener;

public final class AddWaterView extends View {
    public static final int zeroValue = 0;
    /**
     * Starts as the shared empty list, and onDraw fills it with ten bubbles on the first frame;
     * after that the same Bubble objects are moved on every frame.
     */
    public List bubbles;
    public Paint borderPaint;
    public Paint frontWavePaint;
    public Paint backWavePaint;
    public Paint textPaint;
    /**
     * Value printed in the label; onDraw does not change it.
     */
    public float displayedProgress;
    /**
     * The x part scrolls the waves sideways; the y part is set again on each frame from progress
     * and acts as the wave baseline.
     */
    public final Point waveOffset;
    public final int waveAmplitude;
    /**
     * Percentage from 0 to 100 that sets the wave height; onDraw divides it by 100 to get the fill
     * fraction.
     */
    public float progress;
    /**
     * Copied from onSizeChanged; they stay 0 until the first layout, and the wave and clip maths
     * depend on them.
     */
    public int viewHeight;
    public int viewWidth;

    /**
     * Paints are set up once here, but onDraw replaces backWavePaint on each frame and changes
     * textPaint's style, size, colour and font before drawing.
     */
    public AddWaterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        this.waveAmplitude = 50;
        this.waveOffset = new Point();
        this.bubbles = EmptyList.INSTANCE;
        this.frontWavePaint = new Paint();
        this.frontWavePaint.setAntiAlias(true);
        this.frontWavePaint.setStrokeWidth(1.0F);
        this.backWavePaint = new Paint();
        this.backWavePaint.setAntiAlias(true);
        this.backWavePaint.setStrokeWidth(1.0F);
        this.textPaint = new Paint();
        this.textPaint.setStyle(Paint.Style.STROKE);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        this.textPaint.setTextSize(50.0F);
        this.borderPaint = new Paint();
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setColor(ContextCompat.getColor(getContext(), R.color.stroke_black_water));
        this.borderPaint.setStrokeWidth(3.0F);
        this.borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Appends alternating up/down quadratic segments to the path and closes it
     * below the wave so it can be filled.
     */
    public final void buildWavePath(Path path, int startX, int waveLength, int waveCount, int amplitude) {
        // Each step adds a span two waveLengths wide, so waveCount steps cover waveCount * 2 *
        // waveLength pixels from startX.
        for (int index = 0; index < waveCount; index++) {
            int segmentStart = index * waveLength * 2 + startX;
            int segmentEnd = waveLength * 2 + segmentStart;
            Point waveOffset = this.waveOffset;
            // Integer division on the two ends: segmentStart 0 and segmentEnd 200 put the control
            // point at x 100.
            float controlX = (segmentStart + segmentEnd) / 2;
            int baseY;
            int controlY;
            // Even spans bend toward +amplitude (down on screen) and odd spans toward -amplitude,
            // which gives the alternating crest and trough.
            if (index % 2 == 0) {
                baseY = waveOffset.y;
                controlY = baseY + amplitude;
            } else {
                baseY = waveOffset.y;
                controlY = baseY - amplitude;
            }
            path.quadTo(controlX, controlY, segmentEnd, baseY);
        }
        // Closes the shape past the wave: out to the right edge at half the view height below the
        // translated origin, back to the left, and up to y 0, so the fill covers the water body.
        path.lineTo(this.viewWidth, this.viewHeight / 2);
        path.lineTo(-(float) this.viewWidth, this.viewHeight / 2);
        path.lineTo(-(float) this.viewWidth, 0.0F);
        path.close();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint backgroundPaint = new Paint(1);
        Context context = this.getContext();
        int topColor = ContextCompat.getColor(context, R.color.black);
        Context context1 = this.getContext();
        int bottomColor = ContextCompat.getColor(context1, R.color.white);
        backgroundPaint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, this.viewHeight, topColor, bottomColor,
                Shader.TileMode.CLAMP));
        backgroundPaint.setAlpha(40);
        Path backgroundClip = new Path();
        float clipCenterX = this.viewWidth / 2;
        float clipRadius = this.viewHeight / 2;
        // The circle is centred at (viewWidth/2, viewHeight/2) with radius viewHeight/2, which
        // fills the square that onMeasure produces.
        backgroundClip.addCircle(clipCenterX, clipRadius, clipRadius, Path.Direction.CW);
        canvas.clipPath(backgroundClip);
        canvas.drawRect(0.0F, 0.0F, this.viewWidth, this.viewHeight, backgroundPaint);
        // Bubble placement and the second clip use getWidth/getHeight, while other drawing uses
        // the stored viewWidth/viewHeight; both equal the laid-out size after onSizeChanged.
        float circleRadius = Math.min(this.getWidth(), this.getHeight()) / 2.0F;
        float circleX = this.getWidth() / 2.0F;
        float circleY = this.getHeight() / 2.0F;
        // Bubbles are created once, scattered around the centre in the lower half
        if (this.bubbles.isEmpty()) {
            ArrayList list = new ArrayList<>();
            Random random = new Random();
            // Each bubble gets radius 5–15, x within one circle radius left or right of centre, y
            // from the centre down to half a radius below it, and a rise speed of 1–3 px per
            // frame.
            for (int index = 0; index < 10; index++) {
                float size = random.nextFloat() * 10 + 5;
                float x = random.nextFloat() * circleRadius * (random.nextBoolean() ? 1 : -1) + circleX;
                float offsetY = random.nextFloat() * circleRadius;
                float speed = random.nextFloat() * 2 + 1;
                list.add(new Bubble(x, offsetY / 2 + circleY, size, speed));
            }
            this.bubbles = list;
        }

        Path bubbleClip = new Path();
        bubbleClip.addCircle(circleX, circleY, circleRadius, Path.Direction.CW);
        canvas.clipPath(bubbleClip);
        Paint bubblePaint = new Paint();
        bubblePaint.setColor(-1);
        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setAlpha(100);
        for (Bubble bubble : (List<Bubble>) this.bubbles) {
            canvas.drawCircle(bubble.x, bubble.y, bubble.radius, bubblePaint);
        }

        // Move bubbles up; one that leaves the top restarts at the bottom of the circle
        for (Bubble bubble : (List<Bubble>) this.bubbles) {
            // The update runs after drawing, so the new positions show on the next frame; a bubble
            // whose bottom edge rises above y 0 restarts at the bottom of the circle.
            if ((bubble.y -= bubble.speed) + bubble.radius < 0.0F) {
                bubble.y = circleY + circleRadius;
            }
        }

        float borderRadius = this.viewHeight / 2;
        // Outline circle at (h/2, h/2) with radius h/2, drawn before the canvas is shifted for the
        // waves.
        canvas.drawCircle(borderRadius, borderRadius, borderRadius, this.borderPaint);
        float level = this.progress / 100;
        float height = this.viewHeight;
        Point waveOffset = this.waveOffset;
        // Example: progress 50 and height 400 give level 0.5 and a baseline of -200, which after
        // the translate below sits at y 200, half way up.
        waveOffset.y = -(int) (level * height);
        // Moves the origin to the bottom edge, so negative y values measure the water height
        // upward from the floor.
        canvas.translate(0.0F, height);
        this.frontWavePaint.setStyle(Paint.Style.FILL);
        this.frontWavePaint.setColor(ContextCompat.getColor(this.getContext(), R.color.water_wave_2));
        Paint gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        Context context2 = this.getContext();
        int waveTopColor = ContextCompat.getColor(context2, R.color.water_wave_1);
        Context context3 = this.getContext();
        int waveBottomColor = ContextCompat.getColor(context3, R.color.blue_408EDD);
        gradientPaint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, this.viewHeight, waveTopColor, waveBottomColor,
                Shader.TileMode.CLAMP));
        // A fresh gradient paint is built on each frame and stored as the back wave paint, running
        // from water_wave_1 at the top to blue_408EDD at the bottom.
        this.backWavePaint = gradientPaint;
        int width = this.viewWidth;
        int waveLength = width / 4;
        // For width 400: waveLength 100, ceil(4) * 2 gives 8 spans of 200 px, 1600 px in total
        // starting at -400, which is wide enough to cover the view while the offset scrolls.
        int waveCount = (int) Math.ceil((double) width / waveLength) * 2;
        Path frontWave = new Path();
        frontWave.moveTo(waveOffset.x, waveOffset.y);
        this.buildWavePath(frontWave, waveOffset.x, waveLength, waveCount, 70);
        canvas.drawPath(frontWave, this.frontWavePaint);
        // Shifting the back wave by one full waveLength puts its crests where the front wave has
        // troughs; its smaller amplitude of 50 against 70 adds depth.
        int backShift = waveLength / 1;
        Path backWave = new Path();
        backWave.moveTo((float) waveOffset.x - backShift, waveOffset.y);
        this.buildWavePath(backWave, waveOffset.x - backShift, waveLength, waveCount, 50);
        canvas.drawPath(backWave, this.backWavePaint);
        // Scroll the waves sideways and wrap around
        if ((waveOffset.x += 5) > 0) {
            // The offset moves 5 px per frame from -viewWidth; once it passes 0 it jumps back to
            // -viewWidth, starting the scroll again.
            waveOffset.x = -this.viewWidth;
        }

        Rect textBounds = new Rect(0, -this.viewHeight, this.viewWidth, 0);
        Paint.FontMetricsInt fontMetricsInt = this.textPaint.getFontMetricsInt();
        // Baseline that centres the text vertically in the bounds
        int baseline = (textBounds.bottom + textBounds.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        Paint textPaint = this.textPaint;
        // The null checks never fail here because the constructor always assigns textPaint, but
        // they guard the styling if that changes.
        if (textPaint != null) {
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(60.0F);
            Context themeContext = this.getContext();
            TypedValue typedValue = new TypedValue();
            themeContext.getTheme().resolveAttribute(R.attr.textcolork, typedValue, true);
            int textColor = typedValue.data;
            Paint colorPaint = this.textPaint;
            if (colorPaint != null) {
                colorPaint.setColor(textColor);
            }
        }

        Paint fontPaint = this.textPaint;
        if (fontPaint != null) {
            fontPaint.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.poppins_semibold));
        }

        // Float concatenation prints the value as Java formats a float, for example 45.0 becomes
        // "45.0%".
        String text = this.displayedProgress + "%";
        float textX = textBounds.centerX();
        canvas.drawText(text, textX, baseline, this.textPaint);
        // Schedules the next frame after about 10 ms; this self-scheduling drives the bubble and
        // wave motion even when progress does not change.
        this.postInvalidateDelayed(10L);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // Integer.MIN_VALUE and 1073741824 are MeasureSpec AT_MOST and EXACTLY; with either mode
        // the given size is used, and with UNSPECIFIED it falls back to 200 px.
        int width = widthMode != Integer.MIN_VALUE && widthMode != 1073741824 ? 200 : widthSize;
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // The smaller side wins, so the view is always square: EXACTLY 600 wide with an
        // UNSPECIFIED height gives min(600, 200) = 200 by 200.
        int size = Math.min(width, heightMode == Integer.MIN_VALUE || heightMode == 1073741824 ? heightSize : 200);
        this.setMeasuredDimension(size, size);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.viewWidth = width;
        this.viewHeight = height;
        // Starts the scroll one full width to the left, which is the same point the wrap in onDraw
        // returns to.
        this.waveOffset.x = -this.viewWidth;
    }

    public final void setProgress(float value) {
        // Animates from the current progress field to the target over 1000 ms with ease-in-out;
        // the update listener receives both this view and the target value.
        ValueAnimator animator = ValueAnimator.ofFloat(this.progress, value);
        animator.setDuration((long) 1000);
        animator.addUpdateListener(new ProgressUpdateListener(this, value));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }
}
