/*
 * Builds a fill paint whose shader repeats a square tile crossed by diagonal stripes in the paint
 * color. The tile side is 28 dp rounded to whole pixels, and each stripe is 35% of that wide.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import app.lifecycle.DisplayUtils;

import oa.o0_2;

public final class TransparencyPaint extends Paint {
    public static final float STROKE_WIDTH;
    public static final int TILE_SIZE;

    static {
        // Rounded to the nearest pixel: at density 2.0 the tile is (int) 56.5 = 56 px and the
        // stroke 19.6 px.
        TILE_SIZE = (int) ((28.0f * DisplayUtils.density) + 0.5f);
        STROKE_WIDTH = TILE_SIZE * 0.35f;
    }

    public TransparencyPaint() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        super(1);
        Bitmap bitmap = Bitmap.createBitmap(TILE_SIZE, TILE_SIZE, Bitmap.Config.ARGB_8888);
        o0_2.m(bitmap, "createBitmap(TILE_SIZE, … Bitmap.Config.ARGB_8888)");
        setStrokeWidth(STROKE_WIDTH);
        setColor(-8882056);
        setStyle(Paint.Style.STROKE);
        // Draw one diagonally striped tile, then repeat it as the fill shader.
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(-2039584);
        // Each line runs one stroke width past the tile, so the edges cut off its ends. The two
        // corner pieces and the middle diagonal join up across neighbouring tiles into continuous
        // stripes.
        canvas.drawLine(-this.getStrokeWidth(), this.getStrokeWidth(), this.getStrokeWidth(), -this.getStrokeWidth(), this);
        canvas.drawLine(-this.getStrokeWidth(), ((float) TransparencyPaint.TILE_SIZE) + this.getStrokeWidth(), ((float) TransparencyPaint.TILE_SIZE) + this.getStrokeWidth(), -this.getStrokeWidth(), this);
        canvas.drawLine(((float) TransparencyPaint.TILE_SIZE) - this.getStrokeWidth(), ((float) TransparencyPaint.TILE_SIZE) + this.getStrokeWidth(), ((float) TransparencyPaint.TILE_SIZE) + this.getStrokeWidth(), ((float) TransparencyPaint.TILE_SIZE) - this.getStrokeWidth(), this);
        setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        // Switched to FILL after drawing so that shapes drawn with this paint are filled with the
        // repeated tile.
        setStyle(Paint.Style.FILL);
    }
}
